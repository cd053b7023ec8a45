/*
 * RecyclerView adapter that shows one row per SalselistModel sale in the shared
 * recy_salse_invoice_main layout. The list is held by reference and replaced through
 * setProductList or filterListFun, each of which redraws all rows. Binding clears and then fills
 * the invoice number, customer, total, amount due and a reformatted sale date. The row's view
 * button stores the "Saleadap" marker in the static Const.Where and opens InvoiceViewActivity with
 * the sale id under "saleid".
 */
package com.peldevia.cashboi.ui.home.sales.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.peldevia.cashboi.ui.invoice.InvoiceViewActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SalseListAdapter extends RecyclerView.Adapter<SalseListAdapter.SalseListVH> {

    /**
     * Inflates rows and starts InvoiceViewActivity when a row is tapped.
     */
    Context context;
    List<SalselistModel> SalseList;

    public SalseListAdapter(Context context, List<SalselistModel> salseList) {
        this.context = context;
        SalseList = salseList;
    }

    /**
     * Replaces the list reference without copying and rebinds every row via notifyDataSetChanged;
     * filterListFun behaves the same.
     */
    public void setProductList(List<SalselistModel> SalseList){
        this.SalseList = SalseList;
        notifyDataSetChanged();
    }

    public void filterListFun(ArrayList<SalselistModel> FilterItem){
        this.SalseList = FilterItem;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SalseListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.recy_salse_invoice_main, parent, false);
        return new SalseListVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SalseListVH holder, int position) {

        SalselistModel sale = SalseList.get(position);

        if(sale!=null){
            // A recycled row still shows the sale it showed before: due, total and date start empty.
            holder.salseRitem_invoicedue.setText("");
            holder.salseRitem_invoicetotal.setText("");
            holder.salseRitem_invoicedate.setText("");
            // Due and total are filled only when both the total and paid strings are non-empty;
            // otherwise they keep the blank text set above.
            if(sale.getTotalAmount() != null && !sale.getTotalAmount().equals("")){

                if(sale.getPaidAmount() != null && !sale.getPaidAmount().equals("")){

                    // Amounts are parsed as doubles, so decimals work and the due prints with a
                    // fraction: total "500" and paid "200" give "Due: 300.0", and paid "200.5"
                    // gives "Due: 299.5". Non-numeric text throws NumberFormatException.
                    double due = Double.parseDouble(sale.getTotalAmount()) - Double.parseDouble(sale.getPaidAmount());
                    holder.salseRitem_invoicedue.setText("Due: "+due);
                    // The total shows the raw string rather than the parsed number, so "500" stays
                    // "Total: 500".
                    holder.salseRitem_invoicetotal.setText("Total: "+sale.getTotalAmount());
                }
            }

            holder.salseRitem_invoicenmbr.setText(String.valueOf(sale.getInvoiceNo()));
            holder.salseRitem_invoicecustomername.setText(sale.getCustomerName());
            if (sale.getSaleDate() != null && !sale.getSaleDate().equals("")){

                // A date that fails yyyy-MM-dd parsing makes parseDateandTime return null.
                holder.salseRitem_invoicedate.setText(parseDateandTime(sale.getSaleDate(), "dd-MM-yyy"));

            }

        }

        // The lambda captures this sale, and rebinding a recycled row sets a new listener, so each
        // tap opens the sale the row currently shows.
        holder.salseRitem_invoicViewBtn.setOnClickListener(v -> {

            Const.Where = "Saleadap";
            Intent intent = new Intent(context, InvoiceViewActivity.class);
            intent.putExtra("saleid", sale.getSaleID());
            Log.d("dataxx", sale.getSaleID());
            context.startActivity(intent);

        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (SalseList != null ) return SalseList.size();
        return 0;
    }


    /**
     * Reads with the fixed yyyy-MM-dd pattern and writes with outputPattern, both in the default
     * locale; on ParseException the trace is printed and null comes back.
     */
    public String parseDateandTime(String dates, String outputPattern) {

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

        return str;
    }

    /**
     * Holds the row views found once at inflation; the view button is a TextView acting as the
     * click target.
     */
    public class SalseListVH extends RecyclerView.ViewHolder {
        private TextView salseRitem_invoicenmbr, salseRitem_invoicecustomername, salseRitem_invoicetotal, salseRitem_invoicedate, salseRitem_invoicedue, salseRitem_invoicViewBtn;
        private LinearLayout salseRitem_invoicdtailBtn;
        public SalseListVH(@NonNull View v) {
            super(v);
            salseRitem_invoicenmbr=v.findViewById(R.id.salseRitem_invoicenmbr);
            salseRitem_invoicecustomername=v.findViewById(R.id.salseRitem_invoicecustomername);
            salseRitem_invoicetotal=v.findViewById(R.id.salseRitem_invoicetotal);
            salseRitem_invoicedate=v.findViewById(R.id.salseRitem_invoicedate);
            salseRitem_invoicedue=v.findViewById(R.id.salseRitem_invoicedue);
            salseRitem_invoicViewBtn=v.findViewById(R.id.salseRitem_invoicViewBtn);

        }
    }
}
