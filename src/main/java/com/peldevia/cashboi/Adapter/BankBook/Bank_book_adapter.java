/*
 * Shows bank book entries in a RecyclerView, one row per entry of the list given to the
 * constructor. onCreateViewHolder inflates the row layout and the ViewHolder caches its two text
 * views once. onBindViewHolder then fills them with the bank name and the amount.
 */
package com.peldevia.cashboi.Adapter.BankBook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.model.BankBook.Bank_book_item_response;

import java.util.ArrayList;

public class Bank_book_adapter extends RecyclerView.Adapter<Bank_book_adapter.ViewHolder> {

    /**
     * The constructor stores the caller's list itself, so later changes by the owner appear only
     * after a notify call on this adapter; a null list fails in getItemCount.
     */
    private ArrayList<Bank_book_item_response> bankBookItemList;

    public Bank_book_adapter(ArrayList<Bank_book_item_response> bankBookItemList) {
        this.bankBookItemList = bankBookItemList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.bank_book_adapter , parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Bank_book_item_response bankBookItem = bankBookItemList.get(position);
        holder.typeText.setText(bankBookItem.bank_name);
        // The amount is joined as text after the taka sign and a space, so it shows in whatever
        // string form the field has, with no rounding or grouping.
        holder.amountText.setText("৳ " + bankBookItem.amount);
    }

    @Override
    public int getItemCount() {
        return bankBookItemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView typeText, amountText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.typeTextID);
            amountText = itemView.findViewById(R.id.amountTextID);
        }
    }
}
