/*
 * Fills each row of the purchase invoice list from a ProductP, showing its name, unit price,
 * quantity and line subtotal. The list is held by reference. A null list counts as zero rows, so
 * the screen can attach the adapter before any data arrives.
 */
package com.peldevia.cashboi.ui.home.purchase.adapter;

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

public class PurchaseAdap extends RecyclerView.Adapter<PurchaseAdap.AddInvItemVH> {
    Context context;
    List<ProductP> invItemListsp;
    /**
     * Stores the caller's list itself, not a copy, so later changes to it appear only after the
     * RecyclerView is told to refresh.
     */
    public PurchaseAdap(Context context, List<ProductP> invItemListsp) {
        this.context = context;
        this.invItemListsp = invItemListsp;
    }

    @NonNull
    @Override
    public AddInvItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its RecyclerView layout params
        // without adding it to the parent here.
        View v = LayoutInflater.from(context).inflate(R.layout.rv_invoice_items_lay, parent, false);
        return new AddInvItemVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AddInvItemVH holder, int position) {
        if (invItemListsp != null) {
            ProductP product = invItemListsp.get(position);
            holder.invitemName.setText(product.getProductName());
            // String.valueOf turns the numeric price into text before it is set.
            holder.invprice.setText(String.valueOf(product.getUnitPrice()));
            holder.invqnt.setText(product.getQuantity());
            holder.invtotal.setText(String.valueOf(product.getSubTotal()));
            invItemListsp.get(position).toString();
        } else {
            MDToast mdToast= MDToast.makeText(context,"Category Not Found",MDToast.LENGTH_SHORT,MDToast.TYPE_INFO);
            mdToast.show();
        }
    }
    @Override
    public int getItemCount() {
        // Returning zero for a null list means RecyclerView asks for no rows to bind.
        if (invItemListsp != null) {
            return invItemListsp.size();
        }else {
            return 0;
        }
    }
    /**
     * Looks up the row's text views once per holder, so binding does not search the layout again.
     */
    public class AddInvItemVH extends RecyclerView.ViewHolder {
        TextView serial,invitemName,invprice,invqnt,invtotal;
        public AddInvItemVH(@NonNull View v) {
            super(v);
            invitemName=v.findViewById(R.id.invitemName);
            invprice=v.findViewById(R.id.invprice);
            invqnt=v.findViewById(R.id.invqnt);
            invtotal=v.findViewById(R.id.invtotal);
        }
    }
}
