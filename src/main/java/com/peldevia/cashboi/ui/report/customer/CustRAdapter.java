/*
 * Binds customer sales rows into recy_customereport items. setCustReportList and filterListFun
 * each replace the whole list reference and then refresh everything. onBindViewHolder reads the
 * row at the given position to fill in name, mobile, sale, paid and a computed due amount.
 * getItemCount reports zero while the list is null, so no row is bound before a list arrives.
 */
package com.peldevia.cashboi.ui.report.customer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.ui.md.MDToast;

import java.util.ArrayList;
import java.util.List;

public class CustRAdapter extends RecyclerView.Adapter<CustRAdapter.CRVH> {

    Context context;
    List<Sales> SRL;

    public CustRAdapter(Context context) {
        this.context = context;
        this.SRL = SRL;
    }

    /**
     * Keeps the caller's list reference itself, so any later change the caller makes to that list
     * shows up on the next bind.
     */
    public void setCustReportList(List<Sales> SRL){
        this.SRL = SRL;
        notifyDataSetChanged();
    }

    /**
     * Called by the search filter. The filtered list replaces the one held here, so the full list
     * has to be kept by the caller.
     */
    public void filterListFun(ArrayList<Sales> FilterItem){
        this.SRL = FilterItem;
        notifyDataSetChanged();
    }


    @Override
    public CRVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recy_customereport,parent,false);
        return new CRVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CRVH holder, int position) {
        if (SRL!=null){
            Sales ct = SRL.get(position);
            holder.custrp_name.setText(ct.getCustomerName());
            holder.custrp_mobile.setText(ct.getMobile());
            holder.custrp_sale.setText(ct.getTotalAmount());
            holder.custrp_paid.setText(ct.getTotalPaid());
            // Due is total minus paid, both parsed from strings. For example, "500" and "320.5"
            // give 179.5, which is shown as "179.5"; equal amounts show "0.0". A null or
            // non-numeric string makes parseDouble throw.
            Double due = Double.parseDouble(ct.getTotalAmount()) - Double.parseDouble(ct.getTotalPaid());
            holder.custep_due.setText(String.valueOf(due));
            SRL.get(position).toString();


        }else {
            MDToast mdToast = MDToast.makeText(context, "Customer Not Found", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO);
            mdToast.show();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView requests no binds until a list has been
        // set.
        if (SRL!=null){
            return SRL.size();
        }else {
            return 0;
        }
    }

    /**
     * Looks up the row's text views once per inflated item, so each rebind reuses them instead of
     * searching the view tree again.
     */
    public class CRVH extends RecyclerView.ViewHolder{

        TextView custrp_name;
        TextView custrp_mobile;
        TextView custrp_sale;
        TextView custrp_paid;
        TextView custep_due;
        TextView custrp_addrs;

        public CRVH(@NonNull View v) {
            super(v);
            custrp_name = v.findViewById(R.id.custRname);
            custrp_mobile = v.findViewById(R.id.custRphn);
            custrp_sale = v.findViewById(R.id.custRsales);
            custrp_paid = v.findViewById(R.id.custRpaid);
            custep_due = v.findViewById(R.id.custRdue);
            custrp_addrs = v.findViewById(R.id.custRadd);
        }
    }
}
