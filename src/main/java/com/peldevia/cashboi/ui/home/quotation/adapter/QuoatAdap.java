/*
 * Fills the quotation's product table: each ProductP in the given list becomes one row inflated
 * from rv_invoice_items_lay, showing name, unit price, quantity and subtotal. The list reference
 * passed in is what is read, and a null list yields no rows.
 */
package com.peldevia.cashboi.ui.home.quotation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.ProductP;
import com.peldevia.cashboi.ui.md.MDToast;

import java.util.List;

public class QuoatAdap extends RecyclerView.Adapter<QuoatAdap.AddInvItemVH> {
    Context context;
    List<ProductP> invItemListsp;
    /**
     * Stores the caller's list itself, so later changes to it show only after the adapter is
     * notified.
     */
    public QuoatAdap(Context context, List<ProductP> invItemListsp){
        this.context = context;
        this.invItemListsp=invItemListsp;
    }
    @NonNull
    @Override
    public AddInvItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.rv_invoice_items_lay, parent,false);
        return new AddInvItemVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AddInvItemVH holder, int position) {
        if (invItemListsp!=null){
            ProductP ct = invItemListsp.get(position);
            holder.invitemName.setText(ct.getProductName());
            // Price and subtotal are turned into text with String.valueOf, while quantity is
            // passed to setText as returned.
            holder.invprice.setText(String.valueOf(ct.getUnitPrice()));
            holder.invqnt.setText(ct.getQuantity());
            holder.invtotal.setText(String.valueOf(ct.getSubTotal()));
            invItemListsp.get(position).toString();
        }
        else{
            MDToast mdToast = MDToast.makeText(context, "Category Not Found", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO);
            mdToast.show();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks to bind one.
        if (invItemListsp!=null)
            return invItemListsp.size();
        else
            return 0;
    }

    /**
     * Looks each row's text views up once, when the row is inflated, so binding only sets their
     * text.
     */
    public class AddInvItemVH extends RecyclerView.ViewHolder {
        TextView serial, invitemName, invprice, invqnt, invtotal;
        public AddInvItemVH(@NonNull View v) {
            super(v);
            invitemName = v.findViewById(R.id.invitemName);
            invprice = v.findViewById(R.id.invprice);
            invqnt = v.findViewById(R.id.invqnt);
            invtotal = v.findViewById(R.id.invtotal);
        }
    }
}
