/*
 * Shows sale report rows in a RecyclerView, one row per SaleReportModel with invoice number,
 * customer, date, total, due and paid amounts. The list is swapped in through setSaleReportList or
 * filterListFun, and each call redraws every row. getItemCount reports zero while no list is set.
 * Tapping a row's view area opens InvoiceViewActivity for that sale, and each model date is
 * reformatted by parseDateandTime before display.
 */
package com.peldevia.cashboi.ui.report.sale;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.ui.invoice.InvoiceViewActivity;
import com.peldevia.cashboi.ui.md.MDToast;
import com.peldevia.cashboi.ui.report.sale.model.SaleReportModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaleRAdapter extends RecyclerView.Adapter<SaleRAdapter.SAlVH> {
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up on the
     * next redraw; null means no data.
     */
    List<SaleReportModel> SRL;
    Context context;
    public SaleRAdapter (Context context){
        this.context=context;
    }

    public void setSaleReportList (List<SaleReportModel> SRL){
        this.SRL=SRL;
        notifyDataSetChanged();
    }
    /**
     * The filtered list replaces the current one and the adapter keeps no other copy, so the
     * caller must pass the full list back to undo the filter.
     */
    public void filterListFun(ArrayList<SaleReportModel> FilterItem){
        this.SRL = FilterItem;
        notifyDataSetChanged();
    }

    @Override
    public SAlVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recy_salereport,parent,false);
        return new SAlVH(v);
    }

    @Override
    public void onBindViewHolder(SAlVH holder, int position) {

        if(SRL!=null) {
            final SaleReportModel ct = SRL.get(position);
            holder.salseRitem_invoicenmbr.setText(ct.getInvoiceNo());
            holder.salseRitem_customername.setText(ct.getCustomerName());
            // A stored date such as "2023-05-07" is parsed as yyyy-MM-dd and shown as
            // "07-05-2023".
            holder.salseRitem_date.setText(parseDateandTime(ct.getSaleDate(), "dd-MM-yyy"));
            holder.salseRitem_total.setText(ct.getTotalAmount());
            holder.salseRitem_due.setText(ct.getDueamount());
            holder.salseRitem_paid.setText(ct.getPaidAmount());
            // ct is final so the listener captures this row's model; a recycled holder gets a
            // fresh listener on each bind, so it never opens a stale sale.
            holder.viewrep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared static marker is set before the launch, so it is already in place
                    // when InvoiceViewActivity starts.
                    Const.Where="SalRadap";
                    Intent intent = new Intent(context, InvoiceViewActivity.class);
                    // The sale ID travels to the invoice screen under the extra key "saleid".
                    intent.putExtra("saleid",ct.getSaleID());
                    context.startActivity(intent);
                }
            });

        }else {
            MDToast mdToast = MDToast.makeText(context,"Sales Report Empty", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
            mdToast.show();
        }
    }

    @Override
    public int getItemCount() {
        if(SRL!=null){
            return SRL.size();
        }else {
            return 0;
        }

    }

    public class SAlVH extends RecyclerView.ViewHolder {
        TextView salseRitem_invoicenmbr,salseRitem_customername,salseRitem_date,salseRitem_total
                ,salseRitem_due,salseRitem_paid;
        LinearLayout viewrep;
        public SAlVH(View v){
            super(v);
            salseRitem_invoicenmbr= v.findViewById(R.id.salseRitem_invoicenmbr);
            salseRitem_customername=v.findViewById(R.id.salseRitem_customername);
            salseRitem_date=v.findViewById(R.id.salseRitem_date);
            salseRitem_total=v.findViewById(R.id.salseRitem_total);
            salseRitem_due=v.findViewById(R.id.salseRitem_due);
            salseRitem_paid=v.findViewById(R.id.salseRitem_paid);
            viewrep = v.findViewById(R.id.viewrep);
        }
    }


    /**
     * Parses a date in yyyy-MM-dd form and renders it with outputPattern. On a ParseException the
     * stack trace is printed and null is returned instead of throwing. Both formatters are built
     * on each call, so no formatter is shared between binds.
     */
    public String parseDateandTime(String dates,String outputPattern){
        String inputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = null;
        try {
            date = inputFormat.parse(dates);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  str;
    }


}
