package com.peldevia.cashboi.Adapter.Supplier;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.model.Supplier.Data_response;

import java.util.List;

/**
 * One supplier_report_card row per supplier summary, in list order.
 */
public class Supplier_report_adapter extends RecyclerView.Adapter<Supplier_report_adapter.ViewHolder> {

    private List<Data_response> supplierList;

    public Supplier_report_adapter(List<Data_response> supplierList) {
        // The list is held by reference and must not be null; getItemCount reads its size on every
        // call.
        this.supplierList = supplierList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // parent gives layout params; false because RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.supplier_report_card, parent, false);

        // Return a new holder instance
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Get the data model based on position
        Data_response response = supplierList.get(position);

        // All five views, id included, are set on each bind, so recycled rows never show another
        // supplier's figures.
        holder.idText.setText(response.id);
        holder.nameText.setText(response.name);
        holder.totalText.setText(response.total);
        holder.paidText.setText(response.paid);
        holder.dueText.setText(response.due);

    }

    @Override
    public int getItemCount() {
        return supplierList.size();
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView idText,nameText,dueText,totalText,paidText;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each id must exist in supplier_report_card, or the field stays null.
            idText = itemView.findViewById(R.id.idTextID);
            nameText = itemView.findViewById(R.id.nameTextID);
            dueText = itemView.findViewById(R.id.dueTextID);
            totalText = itemView.findViewById(R.id.totalTextID);
            paidText = itemView.findViewById(R.id.paidTextID);

        }
    }
}
