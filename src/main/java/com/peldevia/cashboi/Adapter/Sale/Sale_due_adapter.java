/*
 * Shows sale records with money still owed in a RecyclerView, one sale_due_card per record.
 * onCreateViewHolder inflates a card, and the ViewHolder caches its six text views.
 * onBindViewHolder then fills them with the invoice number, customer name, date, total, paid and
 * due amount of the record at that position. getItemCount ties the positions to the size of the
 * list passed to the constructor, which is the adapter's only state.
 */
package com.peldevia.cashboi.Adapter.Sale;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.model.Sale.Sale_Due_response;

import java.util.List;

public class Sale_due_adapter extends RecyclerView.Adapter<Sale_due_adapter.ViewHolder> {

    /**
     * This is the caller's own list, not a copy; if it shrinks without the adapter being notified,
     * the get in onBindViewHolder can go out of range.
     */
    private List<Sale_Due_response.Sale> saleDueList;

    public Sale_due_adapter(List<Sale_Due_response.Sale> saleDueList) {
        this.saleDueList = saleDueList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The false flag leaves attaching the card to the RecyclerView, while parent still
        // supplies its layout params.
        View view = layoutInflater.inflate(R.layout.sale_due_card, parent, false);

        // Return a new holder instance
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Get the data model based on position
        Sale_Due_response.Sale response = saleDueList.get(position);

        // The values are passed to setText as they are; the due view reads the dueamount field.
        holder.invoiceNoText.setText(response.invoiceNo);
        holder.nameText.setText(response.customerName);
        holder.dateText.setText(response.saleDate);
        holder.totalText.setText(response.totalAmount);
        holder.paidText.setText(response.paidAmount);
        holder.dueText.setText(response.dueamount);

    }

    @Override
    public int getItemCount() {
        return saleDueList.size();
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView invoiceNoText,nameText,dateText,dueText,totalText,paidText;

        public ViewHolder(View itemView) {
            super(itemView);

            // Any lookup order works, but each id must exist in sale_due_card or the field stays
            // null and binding throws.
            invoiceNoText = itemView.findViewById(R.id.invoiceNoTextID);
            paidText = itemView.findViewById(R.id.paidTextID);
            nameText = itemView.findViewById(R.id.nameTextID);
            dateText = itemView.findViewById(R.id.dateTextID);
            totalText = itemView.findViewById(R.id.totalTextID);
            dueText = itemView.findViewById(R.id.dueTextID);

        }
    }
}
