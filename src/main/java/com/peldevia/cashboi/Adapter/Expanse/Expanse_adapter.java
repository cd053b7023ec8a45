/*
 * Shows expense records in a RecyclerView using the expense report card layout. The ViewHolder
 * looks up the five text views once per inflated row. onBindViewHolder copies the invoice, total
 * amount and cost name into them, and adds a fixed label in front of the voucher type and account
 * type. The row count comes straight from the list handed to the constructor.
 */
package com.peldevia.cashboi.Adapter.Expanse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.model.Expanse.Expanse_response;

import java.util.List;

public class Expanse_adapter extends RecyclerView.Adapter<Expanse_adapter.ViewHolder> {

    /**
     * Holds the caller's own list rather than a copy, so rows follow its contents only after the
     * owner notifies this adapter; a null list makes getItemCount throw.
     */
    private List<Expanse_response.Expense> expanseList;

    public Expanse_adapter(List<Expanse_response.Expense> expanseList) {
        this.expanseList = expanseList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.expanse_report_card, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Expanse_response.Expense expense = expanseList.get(position);
        holder.idText.setText(expense.invoice);
        // The total amount is joined after the taka sign as text, so its display depends on the
        // field's own string form.
        holder.amountText.setText("৳ " + expense.totalamount);
        holder.costTypeText.setText(expense.costName);
        // Voucher and account types get literal labels, e.g. a voucher type of "Cash" shows as
        // "Voucher Type: Cash".
        holder.voucherTypeText.setText("Voucher Type: " + expense.vauchertype);
        holder.accountTypeText.setText("Account Type: " + expense.accountType);
    }

    @Override
    public int getItemCount() {
        return expanseList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView idText, amountText, costTypeText, accountTypeText, voucherTypeText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in expanse_report_card, or the lookup returns null and binding
            // fails on setText.
            idText = itemView.findViewById(R.id.idTextID);
            amountText = itemView.findViewById(R.id.amountTextID);
            costTypeText = itemView.findViewById(R.id.costTypeTextID);
            accountTypeText = itemView.findViewById(R.id.accountTypeTextID);
            voucherTypeText = itemView.findViewById(R.id.voucherTypeTextID);
        }
    }
}
