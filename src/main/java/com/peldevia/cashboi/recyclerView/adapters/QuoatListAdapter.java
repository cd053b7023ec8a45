/*
 * Shows quotation summaries in a RecyclerView. setQuotList stores the list and refreshes the rows,
 * onCreateViewHolder inflates one quotation row per holder, and onBindViewHolder fills in the
 * row's date, customer, total price and total quantity. The date arrives as year-month-day text,
 * and parseDateandTime rewrites it as day-month-year before display. Tapping a row's view control
 * stores a marker in the shared static Const.Where, then opens QuoatView with the quotation id as
 * the "qutid" extra.
 */
package com.peldevia.cashboi.recyclerView.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.ui.home.quotation.QuoatView;
import com.peldevia.cashboi.ui.home.quotation.model.QuotInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class QuoatListAdapter extends RecyclerView.Adapter<QuoatListAdapter.QVH> {
    /**
     * Null until setQuotList or filterListFun runs; getItemCount reports zero rows while it is
     * null.
     */
    List<QuotInfo> QuotList;
    Context context;

    public QuoatListAdapter(Context context) {
        this.context = context;
    }

    public void setQuotList(List<QuotInfo> quotList) {
        QuotList = quotList;
        notifyDataSetChanged();
    }

    @Override
    public QVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recy_item_quotlist, parent, false);
        return new QVH(v);
    }

    @Override
    public void onBindViewHolder(QVH holder, int position) {
        QuotInfo quot = QuotList.get(position);

        holder.quotDateShowId.setText(parseDateandTime(quot.getQuotationDate(), "dd-MM-yyy"));
        holder.quotCustShowId.setText(quot.getCustomerName());
        holder.quotPriceShowId.setText(quot.getTotalPrice());
        holder.quotQtyShowId.setText(quot.getTotalQuantity());

        // The lambda captures the quotation from this bind, so a recycled holder gets a new
        // listener carrying the current row's id each time it is rebound.
        holder.quotViewShowId.setOnClickListener(v ->{
            // Set before startActivity, so the shared static value is already in place when
            // QuoatView starts.
            Const.Where = "QuotInvAdap";
            Intent in = new Intent(context, QuoatView.class);
            in.putExtra("qutid", quot.getQutid());
            context.startActivity(in);
        });
    }

    @Override
    public int getItemCount() {
        if(QuotList!=null){
            return QuotList.size();
        }else {
            return 0;
        }
    }

    /**
     * Swaps in the filtered list reference; no change notification is sent here.
     */
    public void filterListFun(List<QuotInfo> FilterItem){
        QuotList = FilterItem;
    }


    public class QVH extends RecyclerView.ViewHolder{
        private TextView quotCustShowId,quotDateShowId,quotPriceShowId,quotViewShowId,quotQtyShowId;

        public QVH(View v) {
            super(v);

            quotCustShowId = v.findViewById(R.id.quotCustShowId);
            quotPriceShowId = v.findViewById(R.id.quotPriceShowId);
            quotDateShowId = v.findViewById(R.id.quotDateShowId);
            quotQtyShowId = v.findViewById(R.id.quotQtyShowId);
            quotViewShowId = v.findViewById(R.id.quotViewShowId);
        }
    }

    /**
     * Parses the input with the fixed pattern yyyy-MM-dd and formats it with outputPattern. On a
     * ParseException the stack trace is printed and null is returned, which onBindViewHolder
     * passes straight to setText. With the "dd-MM-yyy" pattern used here, three y letters still
     * format the full year.
     */
    public String parseDateandTime(String dates, String outputPattern) {
        String inputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String returnDateString = null;
        try {
            date = inputFormat.parse(dates);
            returnDateString = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnDateString;
    }

}
