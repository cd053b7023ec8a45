/*
 * Shows stock report rows in a RecyclerView, each listing a product's name, code, sold quantity
 * and stock. The list can arrive through the constructor, even as null, or later through
 * setStockList, which redraws all rows. While the list is null, getItemCount returns zero and no
 * rows are drawn.
 */
package com.peldevia.cashboi.ui.report.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.ui.md.MDToast;
import com.peldevia.cashboi.ui.report.stock.model.StockReportModel;

import java.util.List;

public class StockRAdapter extends RecyclerView.Adapter<StockRAdapter.SAVH> {
    List<StockReportModel> SRL;
    Context context;
    /**
     * SRL may be null here; the adapter then shows no rows until setStockList supplies data.
     */
    public StockRAdapter (Context context,List<StockReportModel> SRL){
        this.context=context;
        this.SRL = SRL;
    }

    /**
     * Keeps the given list by reference and redraws every row, since no finer change notifications
     * are sent.
     */
    public void setStockList (List<StockReportModel> SRL){
        this.SRL=SRL;
        notifyDataSetChanged();
    }

    @Override
    public SAVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recy_stockreport,parent,false);
        return new SAVH(v);
    }

    @Override
    public void onBindViewHolder(SAVH holder, int position) {
        if(SRL!= null) {
            final StockReportModel ct = SRL.get(position);
            holder.stock_recyName.setText(ct.getProductName());
            holder.stock_recyCode.setText(ct.getProductCode());
            holder.stock_recySaleqty.setText(ct.getSaleQuantity());
            holder.stock_recyStock.setText(ct.getStock());
            SRL.get(position).toString();
        }else {
            MDToast mdToast = MDToast.makeText(context,"Stock is Empty", MDToast.LENGTH_SHORT, MDToast.TYPE_INFO);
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

    /**
     * Looks up the four text views once per inflated row, so binding does not search the layout
     * again.
     */
    public class SAVH extends RecyclerView.ViewHolder {
        TextView stock_recyName,stock_recyCode,stock_recySaleqty,stock_recyStock;
        public SAVH(View v){
            super(v);
            stock_recyName = v.findViewById(R.id.stock_recyName);
            stock_recyCode = v.findViewById(R.id.stock_recyCode);
            stock_recySaleqty = v.findViewById(R.id.stock_recySaleqty);
            stock_recyStock = v.findViewById(R.id.stock_recyStock);
        }
    }
}
