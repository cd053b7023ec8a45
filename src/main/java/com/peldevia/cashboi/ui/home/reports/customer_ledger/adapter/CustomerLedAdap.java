/*
 * Shows a customer's ledger as one RecyclerView list, with sale rows first and voucher rows after
 * them, each type with its own layout and holder. A screen passes in the two lists through the
 * setters, and getItemCount reports zero rows until both have been given. getItemViewType splits
 * positions at the sale count, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it, turning server dates into day-month-year text. Tapping a sale row
 * opens the invoice for that sale.
 */
package com.peldevia.cashboi.ui.home.reports.customer_ledger.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.ui.home.sales.model.SalselistModel;
import com.peldevia.cashboi.ui.home.vaucher.network.model.VauInformation;
import com.peldevia.cashboi.ui.invoice.InvoiceViewActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomerLedAdap extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<SalselistModel> SRL;
    List<VauInformation> VI;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; any other code makes onCreateViewHolder return null.
     */
    final int  VIEW_TYPE_Sale = 0, VIEW_TYPE_Vau= 1;

    public CustomerLedAdap(Context context) {
        this.context = context;
    }

    /**
     * Replaces the sale list and redraws every row; voucher rows shift with it, because their
     * positions begin right after the last sale.
     */
    public void setCustLedSData(List<SalselistModel> SRList){
        this.SRL = SRList;
        notifyDataSetChanged();
    }

    public void setCustLedVData(List<VauInformation> VList){
        this.VI = VList;
        notifyDataSetChanged();
    }

    /**
     * Swaps only the sale rows for a filtered list while the vouchers stay. With 4 filtered sales
     * and 2 vouchers the list has 6 rows, and the vouchers sit at positions 4 and 5.
     */
    public void filterListFun(ArrayList<SalselistModel> FilterItem) {
        this.SRL = FilterItem;
        notifyDataSetChanged();
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_Sale) {
            View v = LayoutInflater.from(context).inflate(R.layout.recy_custled, parent, false);
            return new SAlVH(v);
        }else  if (viewType == VIEW_TYPE_Vau) {
            View v = LayoutInflater.from(context).inflate(R.layout.recy_custledvau, parent, false);
            return new VAUVH(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_Sale) {
            // If anything throws while a sale row is being filled, the trace is printed and the
            // row keeps whatever fields were already set.
            try {

                final SalselistModel ct = SRL.get(position);

                SAlVH sAlVH = (SAlVH) holder;
                sAlVH.custLitem_invoicenmbr.setText(ct.getInvoiceNo());
                sAlVH.custLitem_perticular.setText("Sale");
                sAlVH.custLitem_date.setText(parseDateandTime(ct.getSaleDate(), "dd-MM-yyy"));
                sAlVH.custLitem_total.setText(ct.getTotalAmount());
                sAlVH.custLitem_due.setText(ct.getDueamount());
                sAlVH.custLitem_paid.setText(ct.getPaidAmount());
                // The listener is replaced at every bind and holds that row's own model, so a
                // reused holder opens the sale it currently shows.
                sAlVH.viewrepcl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Const.Where = "SalRadap";//save source of move
                        Intent intent = new Intent(context, InvoiceViewActivity.class);
                        intent.putExtra("saleid",ct.getSaleID());
                        context.startActivity(intent);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if (getItemViewType(position) == VIEW_TYPE_Vau){
            // Voucher rows follow the sales, so their index is the position less the sale count.
            VauInformation vi = VI.get(position - SRL.size());
            VAUVH vauvh = (VAUVH) holder;
            vauvh.custLitem_invoicenmbrv.setText(vi.getInvoice());
            vauvh.custLitem_perticularv.setText(vi.getVauchertype());
            vauvh.custLitem_datev.setText(parseDateandTime(vi.getVoucherdate(), "dd-MM-yyy"));
            // A voucher's total amount is shown in the paid column.
            vauvh.custLitem_paidv.setText(vi.getTotalamount());
        }
    }

    @Override
    public int getItemCount() {
        // Both lists must be set; with only one of them given, the list shows no rows at all.
        if (SRL==null || VI==null){
            return 0;
        }else {
            return SRL.size() + VI.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With 3 sales and 2 vouchers, positions 0 to 2 are sales and 3 to 4 are vouchers; any
        // position past 4 yields -1.
        if (position < SRL.size()) {
            return VIEW_TYPE_Sale;
        } else if (position - SRL.size() < VI.size()) {
            return VIEW_TYPE_Vau;
        }
        return -1;
    }



    /**
     * Holder for a sale row; it looks up the six text fields and the clickable wrapper once, when
     * the layout is inflated.
     */
    public class SAlVH extends RecyclerView.ViewHolder{

        TextView custLitem_invoicenmbr, custLitem_perticular, custLitem_date, custLitem_total, custLitem_due, custLitem_paid;
        LinearLayout viewrepcl;

        public SAlVH(@NonNull View v) {
            super(v);

            custLitem_invoicenmbr = v.findViewById(R.id.custLitem_invoicenmbr);
            custLitem_perticular = v.findViewById(R.id.custLitem_perticular);
            custLitem_date = v.findViewById(R.id.custLitem_date);
            custLitem_total = v.findViewById(R.id.custLitem_total);
            custLitem_due = v.findViewById(R.id.custLitem_due);
            custLitem_paid = v.findViewById(R.id.custLitem_paid);
            viewrepcl = v.findViewById(R.id.viewrepcl);

        }
    }

    /**
     * Holder for a voucher row, with the same set of fields under ids ending in v; binding fills
     * four of its text fields.
     */
    public class VAUVH extends RecyclerView.ViewHolder{

        TextView custLitem_invoicenmbrv, custLitem_perticularv, custLitem_datev, custLitem_totalv, custLitem_duev, custLitem_paidv;
        LinearLayout viewrepclv;

        public VAUVH(@NonNull View v) {
            super(v);

            custLitem_invoicenmbrv = v.findViewById(R.id.custLitem_invoicenmbrv);
            custLitem_perticularv = v.findViewById(R.id.custLitem_perticularv);
            custLitem_datev = v.findViewById(R.id.custLitem_datev);
            custLitem_totalv = v.findViewById(R.id.custLitem_totalv);
            custLitem_duev = v.findViewById(R.id.custLitem_duev);
            custLitem_paidv = v.findViewById(R.id.custLitem_paidv);
            viewrepclv = v.findViewById(R.id.viewrepclv);

        }
    }

    /**
     * Reads only the leading year-month-day of the text and writes it with outputPattern. The
     * callers' "dd-MM-yyy" still prints the full year, so a value in year-month-day order comes
     * out day-month-year with all four year digits. On a ParseException the trace is printed and
     * null is returned.
     */
    public String parseDateandTime(String dates, String outputPattern) {

        String inputPattern="yyyy-MM-dd";// even 2012-02-02T12:12:12 is working. Also 2016-04-06 is working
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
        return str;
    }
}
