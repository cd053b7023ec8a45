/*
 * Shows the lines of a sale invoice held in an ArrayList of SalseProduct passed in at
 * construction. Each row shows the list id, product name, unit price, quantity and subtotal. The
 * adapter keeps the caller's list object, so a line removed here is gone from the caller's list as
 * well. Lines the caller adds appear once the adapter is notified. A delete tap removes the line
 * and redraws every row.
 */
package com.peldevia.cashboi.recyclerView.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.ui.home.sales.req.SalseProduct;

import java.util.ArrayList;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceItemVH> {
    Context context;
    /**
     * Must not be null, because getItemCount calls size on it without a check.
     */
    ArrayList<SalseProduct> invoiceItemList;
    /**
     * Stores the list reference, not a copy.
     */
    public InvoiceAdapter(Context context, ArrayList<SalseProduct> invoiceItemList) {
        this.context = context;
        this.invoiceItemList = invoiceItemList;
    }

    public class InvoiceItemVH extends RecyclerView.ViewHolder{
        private TextView invoice_item_id, invoice_item_name, invoice_item_price, invoice_itemintoqty, invoice_item_subtotal;
        private ImageView invoice_item_delete;

        public InvoiceItemVH(View v) {
            super(v);
            invoice_item_id = v.findViewById(R.id.invoice_item_id);
            invoice_item_name = v.findViewById(R.id.invoice_item_name);
            invoice_item_price = v.findViewById(R.id.invoice_item_price);
            invoice_item_subtotal = v.findViewById(R.id.invoice_item_subtotal);
            invoice_itemintoqty = v.findViewById(R.id.invoice_itemintoqty);
            invoice_item_delete = v.findViewById(R.id.invoice_item_delete);
        }
    }

    @Override
    public InvoiceItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.recy_item_invoice, parent,false);
        return new InvoiceItemVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceItemVH holder, int position) {
        SalseProduct product = invoiceItemList.get(position);
        holder.invoice_item_id.setText(product.getListId());
        holder.invoice_item_name.setText(product.getProductName());
        // The numeric price and subtotal are turned into text with String.valueOf.
        holder.invoice_item_price.setText(String.valueOf(product.getUnitPrice()));
        holder.invoice_item_subtotal.setText(String.valueOf(product.getSubTotal()));
        holder.invoice_itemintoqty.setText(product.getQuantity());

        // The listener removes the entry at the index this row had when it was bound.
        // notifyDataSetChanged then rebinds the rows, so each listener picks up its fresh index.
        holder.invoice_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invoiceItemList.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so removals here and the caller's changes both show in
        // the count.
        return invoiceItemList.size();
    }
}
