/*
 * Shows top-selling products in a RecyclerView, one top_sell_card row per product with its name
 * and total. onCreateViewHolder inflates a row and caches its text views in a ViewHolder, and
 * onBindViewHolder fills them from the product at that position.
 */
package com.peldevia.cashboi.Adapter.TopSell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.model.TopSell.Top_sell_response;

import java.util.List;

public class Top_sell_adapter extends RecyclerView.Adapter<Top_sell_adapter.ViewHolder> {

    private List<Top_sell_response.Product> productList;

    /**
     * The adapter keeps the caller's list itself, so the list must not be null, and later changes
     * to it reach the screen only once the RecyclerView is told of them.
     */
    public Top_sell_adapter(List<Top_sell_response.Product> productList) {
        this.productList = productList;
    }

    @Override
    public Top_sell_adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        // Passing false gives the row the parent's layout params but leaves attaching it to the
        // RecyclerView.
        View mainGroup = mInflater.inflate(R.layout.top_sell_card, viewGroup, false);
        return new Top_sell_adapter.ViewHolder(mainGroup);
    }

    @Override
    public void onBindViewHolder(final Top_sell_adapter.ViewHolder viewHolder,  int position) {
        Top_sell_response.Product response = productList.get(position);
        viewHolder.nameText.setText(response.productName);
        viewHolder.quantityText.setText(response.total);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText,serialText, quantityText;
        public ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.nameTextID);
            quantityText = view.findViewById(R.id.quantityTextID);
        }
    }

}
