/*
 * Shows purchase records in a RecyclerView, one purchase_report_card per record. The RecyclerView
 * calls onCreateViewHolder to inflate a card, and the ViewHolder looks up its six text views once.
 * It then calls onBindViewHolder for each visible position, which copies that record's challan
 * number, supplier, date, total, paid and due values into the cached views. getItemCount sets the
 * range of positions it will ask for, and the list given to the constructor is the only state the
 * adapter keeps.
 */
package com.peldevia.cashboi.Adapter.Purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.model.Purchase.Purchase_report_response;

import java.util.List;

public class Purchase_report_adapter  extends RecyclerView.Adapter<Purchase_report_adapter.ViewHolder> {

    /**
     * The constructor stores the caller's list itself, so later edits to that list show up only
     * after the adapter is notified; a null list makes getItemCount throw.
     */
    private List<Purchase_report_response.Purchase> purchaseList;

    public Purchase_report_adapter(List<Purchase_report_response.Purchase> purchaseList) {
        this.purchaseList = purchaseList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing parent gives the card its layout params, and false leaves attaching the card to
        // the RecyclerView.
        View view = layoutInflater.inflate(R.layout.purchase_report_card, parent, false);

        // Return a new holder instance
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Get the data model based on position
        Purchase_report_response.Purchase response = purchaseList.get(position);

        // Each value goes straight to setText, so if an id is missing from purchase_report_card,
        // its field stays null and this line throws.
        holder.purchaseNoText.setText(response.challanNo);
        holder.supplierText.setText(response.supplierName);
        holder.dateText.setText(response.purchaseDate);
        holder.totalText.setText(response.totalPrice);
        holder.paidText.setText(response.paidAmount);
        holder.dueText.setText(response.due);

    }

    @Override
    public int getItemCount() {
        return purchaseList.size();
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView purchaseNoText,supplierText,dateText,dueText,totalText,paidText;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each lookup runs once per holder, not once per bind, and any order works as long as
            // every id exists in the inflated card.
            purchaseNoText = itemView.findViewById(R.id.purchaseNoTextID);
            supplierText = itemView.findViewById(R.id.supplierTextID);
            dateText = itemView.findViewById(R.id.dateTextID);
            dueText = itemView.findViewById(R.id.dueTextID);
            totalText = itemView.findViewById(R.id.totalTextID);
            paidText = itemView.findViewById(R.id.paidTextID);

        }

    }
}
