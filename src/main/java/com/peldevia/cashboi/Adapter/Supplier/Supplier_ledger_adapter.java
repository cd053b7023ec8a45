/*
 * Shows ledger entries for a supplier in a RecyclerView, one supplier_ledger_card per entry.
 * onCreateViewHolder inflates a card, and the ViewHolder caches its six text views.
 * onBindViewHolder copies the challan number, account type, purchase date, total price, paid
 * amount and due of the entry at that position into those views. getItemCount limits positions to
 * the size of the list passed to the constructor, which is the only state the adapter keeps.
 */
package com.peldevia.cashboi.Adapter.Supplier;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.model.Supplier.Supplier_ledger_response;

import java.util.List;

public class Supplier_ledger_adapter extends RecyclerView.Adapter<Supplier_ledger_adapter.ViewHolder>  {

    /**
     * This holds the caller's list directly; a null list throws in getItemCount, and a list that
     * shrinks unannounced can push get out of range.
     */
    private List<Supplier_ledger_response.Purchase> ledgerList;

    public Supplier_ledger_adapter(List<Supplier_ledger_response.Purchase> ledgerList) {
        this.ledgerList = ledgerList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing parent gives the card its layout params, and false leaves attaching the card to
        // the RecyclerView.
        View view = layoutInflater.inflate(R.layout.supplier_ledger_card, parent, false);

        // Return a new holder instance
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Get the data model based on position
        Supplier_ledger_response.Purchase response = ledgerList.get(position);

        // The invoice number view shows the challan number.
        holder.invoiceNoText.setText(response.challanNo);
        // The view named for a name shows the entry's account type.
        holder.nameText.setText(response.accountType);
        holder.dateText.setText(response.purchaseDate);
        holder.totalText.setText(response.totalPrice);
        holder.paidText.setText(response.paidAmount);
        holder.dueText.setText(response.due);

    }

    @Override
    public int getItemCount() {
        return ledgerList.size();
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView invoiceNoText,nameText,dateText,dueText,totalText,paidText;

        public ViewHolder(View itemView) {
            super(itemView);

            // Any lookup order works, but a missing id leaves its field null and the matching
            // setText in onBindViewHolder throws.
            invoiceNoText = itemView.findViewById(R.id.invoiceNoTextID);
            nameText = itemView.findViewById(R.id.nameTextID);
            dateText = itemView.findViewById(R.id.dateTextID);
            dueText = itemView.findViewById(R.id.dueTextID);
            totalText = itemView.findViewById(R.id.totalTextID);
            paidText = itemView.findViewById(R.id.paidTextID);

        }
    }
}
