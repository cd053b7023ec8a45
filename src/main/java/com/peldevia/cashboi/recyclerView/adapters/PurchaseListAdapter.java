/*
 * Lists purchases in a RecyclerView, showing the date, supplier, total price and amount still due,
 * with a view link that opens PurchaseView for that purchase. The due amount is worked out per row
 * from the total and paid strings. parseDateandTime rewrites the date from yyyy-MM-dd into the
 * row's pattern. setPurchaseList sets the data and redraws; filterListFun only swaps the
 * reference.
 */
package com.peldevia.cashboi.recyclerView.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.model.AllPurchase;
import com.peldevia.cashboi.ui.home.purchase.PurchaseView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PurchaseListAdapter extends RecyclerView.Adapter<PurchaseListAdapter.PurchaseListVH> {
    Context context;
    List<AllPurchase> PurchaseList;

    /**
     * Starts with no list, so getItemCount reports 0 until setPurchaseList is called.
     */
    public PurchaseListAdapter(Context context) {
        this.context = context;
    }

    public void setPurchaseList(List<AllPurchase> purchaseList){
        this.PurchaseList = purchaseList;
        notifyDataSetChanged();
    }
    public class PurchaseListVH extends RecyclerView.ViewHolder{

        private TextView purchaseIdShowId, purchaseSuplierShowId, purchasePriceShowId, purchaseDueShowId, purchaseViewId , purchaseDateShowId;

        private ImageView purchaseEditShowId;
        /**
         * Looks up the five views that onBindViewHolder fills.
         */
        public PurchaseListVH(View v) {
            super(v);
            purchaseSuplierShowId = v.findViewById(R.id.purchaseSuplierShowId);
            purchasePriceShowId = v.findViewById(R.id.purchasePriceShowId);
            purchaseDueShowId   = v.findViewById(R.id.purchaseDueShowId);
            purchaseViewId      = v.findViewById(R.id.purchaseViewId);
            purchaseDateShowId  = v.findViewById(R.id.purchaseDateShowId);
        }
    }
    @Override
    public PurchaseListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recy_item_purchaselist, parent,false);
        return new PurchaseListVH(v);
    }

    @Override
    public void onBindViewHolder(PurchaseListVH holder, int position) {
        final AllPurchase purchase = PurchaseList.get(position);
        // If the date string does not parse, parseDateandTime returns null, and setText(null)
        // shows empty text.
        holder.purchaseDateShowId.setText(parseDateandTime(purchase.getPurchaseDate(), "dd-MM-yyy"));
        holder.purchaseSuplierShowId.setText(purchase.getSupplierName());
        holder.purchasePriceShowId.setText(purchase.getTotalPrice());


        // Both amounts must be integer strings, or parseInt throws NumberFormatException. For
        // example, a total of "500" and paid "350" give a due of 150, and an overpayment gives a
        // negative due.
        int due =Integer.parseInt(purchase.getTotalPrice())-Integer.parseInt(purchase.getPaidAmount());
        holder.purchaseDueShowId.setText(String.valueOf(due));

        // No NEW_TASK flag is added, so context must be able to start activities directly, as an
        // Activity can. The purchase id travels under the key purchase_id.
        holder.purchaseViewId.setOnClickListener(v -> {
            Const.Where = "PurInvAdap";
            Intent in = new Intent(context, PurchaseView.class);
            in.putExtra("purchase_id", purchase.getPurchaseID());
            context.startActivity(in);
        });

    }

    @Override
    public int getItemCount() {
        if (PurchaseList != null) {
            return PurchaseList.size();
        }
        return 0;
    }

    /**
     * Swaps the reference without notifying, so the rows change only after the caller calls
     * notifyDataSetChanged.
     */
    public void filterListFun(List<AllPurchase> PurchaseList) {
        this.PurchaseList = PurchaseList;
    }
    /**
     * Parses with yyyy-MM-dd, reformats with outputPattern, and returns null after printing the
     * stack trace if parsing fails. The formatters are built on every call, so no formatter state
     * is shared between calls.
     */
    public String parseDateandTime(String dates, String outputPattern) {
        String returnDateString = null;
        String inputPattern = "yyyy-MM-dd";

        final SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        final SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;

        try {
            // DateFormat.parse reads from the start of the string and may ignore trailing text, so
            // an input with a time after the date still gives the date part.
            date = inputFormat.parse(dates);
            returnDateString = outputFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnDateString;
    }
}
