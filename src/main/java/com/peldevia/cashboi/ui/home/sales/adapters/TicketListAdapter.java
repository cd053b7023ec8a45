/*
 * RecyclerView adapter that lists TicketSaleListModel tickets in the same recy_salse_invoice_main
 * row layout the sales adapters use, mapping ticket fields onto the invoice views. setTicketList
 * and filterListFun replace the held list by reference and redraw all rows. A tap on a row's view
 * button stores the "TicketAda" marker in the static Const.Where and opens InvoiceViewActivity. It
 * passes the ticket id under the same "saleid" key the sale adapters use.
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
import com.peldevia.cashboi.ui.home.sales.model.TicketSaleListModel;
import com.peldevia.cashboi.ui.invoice.InvoiceViewActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TicketListAdapter extends RecyclerView.Adapter<TicketListAdapter.TicketListVH> {

    Context context;
    List<TicketSaleListModel> ticketList;

    public TicketListAdapter(Context context, List<TicketSaleListModel> ticketList) {
        this.context = context;
        this.ticketList = ticketList;
    }

    /**
     * Swaps the list reference without copying; notifyDataSetChanged rebinds every row.
     */
    public void setTicketList(List<TicketSaleListModel> SalseList){
        this.ticketList = SalseList;
        notifyDataSetChanged();
    }

    public void filterListFun(ArrayList<TicketSaleListModel> FilterItem){
        this.ticketList = FilterItem;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TicketListAdapter.TicketListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.recy_salse_invoice_main, parent, false);
        return new TicketListAdapter.TicketListVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketListAdapter.TicketListVH holder, int position) {

        TicketSaleListModel sale = ticketList.get(position);

        if(sale!=null){
            // A ticket carries one amount, so the due view gets a bare "Due: " label and the
            // amount goes to the total view; if the amount is null or empty, neither view is
            // touched.
            if(sale.getAmount() != null && !sale.getAmount().equals("")){

                holder.salseRitem_invoicedue.setText("Due: ");
                holder.salseRitem_invoicetotal.setText("Total: "+sale.getAmount());

            }

            // The invoice-number view shows the ticket number, and the customer-name view shows
            // the vehicle category name.
            holder.salseRitem_invoicenmbr.setText(String.valueOf(sale.getTicketNo()));
            holder.salseRitem_invoicecustomername.setText(sale.getVehicleCatname());
            if (sale.getTicketDate() != null && !sale.getTicketDate().equals("")){

                // The ticket date is read as yyyy-MM-dd and shown day first; a parse failure gives
                // null.
                holder.salseRitem_invoicedate.setText(parseDateandTime(sale.getTicketDate(), "dd-MM-yyy"));

            }

        }

        // The intent carries the ticket id under "saleid" just as the sale adapters do; only the
        // "TicketAda" value in Const.Where differs between them.
        holder.salseRitem_invoicViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Const.Where = "TicketAda";
                Intent intent = new Intent(context, InvoiceViewActivity.class);
                intent.putExtra("saleid", sale.getTicketID());
                Log.d("ticketId", sale.getTicketID());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (ticketList != null ) return ticketList.size();
        return 0;
    }


    /**
     * Parses with the fixed yyyy-MM-dd pattern and formats with outputPattern in the default
     * locale; on ParseException it prints the trace and returns null.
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
     * Finds the row's child views once per inflated row so binding reuses them; the view button is
     * a TextView serving as the click target.
     */
    public class TicketListVH extends RecyclerView.ViewHolder {
        private TextView salseRitem_invoicenmbr, salseRitem_invoicecustomername, salseRitem_invoicetotal, salseRitem_invoicedate, salseRitem_invoicedue, salseRitem_invoicViewBtn;
        private LinearLayout salseRitem_invoicdtailBtn;
        public TicketListVH(@NonNull View v) {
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
