/*
 * Shows sale records with their profit in a RecyclerView, one sale_profit_card per record.
 * onCreateViewHolder inflates the card, and the ViewHolder caches five text views.
 * onBindViewHolder writes the invoice number, sale date and sale total of the record at each
 * position, plus its purchase total and profit converted to text. getItemCount bounds the
 * positions by the size of the list given to the constructor, and that list is the only state the
 * adapter holds.
 */
package com.peldevia.cashboi.Adapter.Sale;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.model.Sale.Sale_profit_response;

import java.util.List;

public class Sale_profit_adapter extends RecyclerView.Adapter<Sale_profit_adapter.ViewHolder> {

    /**
     * This keeps the caller's list reference, so changes to it reach the screen only after the
     * adapter is notified.
     */
    private List<Sale_profit_response.Sale> saleList;

    public Sale_profit_adapter(List<Sale_profit_response.Sale> saleList) {
        this.saleList = saleList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing parent gives the card its layout params, and false leaves attaching the card to
        // the RecyclerView.
        View view = layoutInflater.inflate(R.layout.sale_profit_card, parent, false);

        // Return a new holder instance
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Get the data model based on position
        Sale_profit_response.Sale response = saleList.get(position);

        holder.invoiceNoText.setText(response.invoiceNo);
        holder.dateText.setText(response.saleDate);
        holder.totalSaleText.setText(response.saleTotal);
        // These two values go through String.valueOf, so setText receives text whatever their
        // type, while the three above are passed unchanged.
        holder.purchaseText.setText(String.valueOf(response.purchaseTotal));
        holder.profitText.setText(String.valueOf(response.profit));

    }

    @Override
    public int getItemCount() {
        return saleList.size();
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView invoiceNoText,dateText,totalSaleText,purchaseText,profitText;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each id must exist in sale_profit_card, or its field stays null and the matching
            // setText throws.
            invoiceNoText = itemView.findViewById(R.id.invoiceNoTextID);
            dateText = itemView.findViewById(R.id.dateTextID);
            totalSaleText = itemView.findViewById(R.id.totalSaleTextID);
            purchaseText = itemView.findViewById(R.id.purchaseTextID);
            profitText = itemView.findViewById(R.id.profitTextID);

        }
    }
}
