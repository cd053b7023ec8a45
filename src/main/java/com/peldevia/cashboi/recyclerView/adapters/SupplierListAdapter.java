/*
 * Lists suppliers by name and mobile number, reusing the customer row layout. setSupplier stores a
 * new list and refreshes every row, while filterListFun only swaps the list reference. Each holder
 * hides the row's more-options icon, and the delete listener passed to the constructor is kept in
 * a field.
 */
package com.peldevia.cashboi.recyclerView.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.model.AddSupplier;

import java.util.ArrayList;
import java.util.List;

public class SupplierListAdapter extends RecyclerView.Adapter<SupplierListAdapter.AddSupplierVH> {
    /**
     * Stays null until setSupplier or filterListFun supplies a list; getItemCount treats null as
     * zero rows.
     */
    List<AddSupplier> supplierList;
    Context context;
    private OnDeletListener onDeletListener;

    public SupplierListAdapter(Context context, OnDeletListener onDeletListener) {
        this.context = context;
        this.onDeletListener = onDeletListener;
    }

    public void filterListFun(ArrayList<AddSupplier> filterwordlist){
        supplierList = filterwordlist;
    }

    @Override
    public AddSupplierVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recy_add_customer, parent, false);
        return new AddSupplierVH(v);
    }

    @Override
    public void onBindViewHolder(AddSupplierVH holder, int position) {

        // When the list is null, the row is not bound and a short "No Customer" toast appears
        // instead.
        if(supplierList!=null){
            AddSupplier ct = supplierList.get(position);
            holder.custName.setText(ct.getSupplierName());
            holder.custMobile.setText(ct.getMobile());
        }else {
            Toast.makeText(context, "No Customer", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        if(supplierList!=null){
            return supplierList.size();
        }else {
            return 0;
        }
    }

    public void setSupplier(List<AddSupplier> suplist){
        supplierList = suplist;
        notifyDataSetChanged();
    }

    public class AddSupplierVH extends RecyclerView.ViewHolder{
        /**
         * Only custName, custMobile and cust_morepop are looked up in the constructor; custId and
         * custBal stay null, so binding must not touch them.
         */
        TextView custName;
        TextView custId;
        TextView custMobile;
        TextView custBal;
        ImageView cust_morepop;
        public AddSupplierVH(View v) {
            super(v);
            custName = v.findViewById(R.id.customer_recyName);
            custMobile = v.findViewById(R.id.customer_recyMobile);
            cust_morepop = v.findViewById(R.id.cust_morepop);
            // Hidden once when each holder is created, so the popup icon stays hidden in every
            // supplier row this adapter builds.
            cust_morepop.setVisibility(View.GONE);
        }
    }

    /**
     * Callback type for handing a supplier back to the owning screen.
     */
    public interface OnDeletListener {
        void OnDeletListener(AddSupplier supplier);
    }

}
