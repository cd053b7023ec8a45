package com.peldevia.cashboi.Adapter.StockAlert;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.model.StockAlert.Stock_alert_response;

import java.util.List;

/**
 * One stock_alert_card row per stock entry, showing the product name and piece count.
 */
public class Stock_alert_adapter extends  RecyclerView.Adapter<Stock_alert_adapter.ViewHolder>{

    private List<Stock_alert_response.Stock> stockList;

    public Stock_alert_adapter(List<Stock_alert_response.Stock> stockList) {
        // The list is kept by reference and must not be null, since getItemCount calls size on it.
        this.stockList = stockList;
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public Stock_alert_adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // parent supplies layout params; false lets RecyclerView do the attaching.
        View view = layoutInflater.inflate(R.layout.stock_alert_card, parent, false);

        // Return a new holder instance
        return new Stock_alert_adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Stock_alert_adapter.ViewHolder holder, int position) {
        // Get the data model based on position
        Stock_alert_response.Stock response = stockList.get(position);

        holder.nameText.setText(response.productName);
        // Both values are replaced on each bind, so a recycled row never shows another product's
        // count.
        holder.quantityText.setText(response.totalPices);

    }

    @Override
    public int getItemCount() {
        return stockList.size();
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView serialText,nameText,quantityText;

        public ViewHolder(View itemView) {
            super(itemView);

            // Only these two ids are looked up; both must exist in stock_alert_card.
            nameText = itemView.findViewById(R.id.nameTextID);
            quantityText = itemView.findViewById(R.id.quantityTextID);

        }
    }
}
