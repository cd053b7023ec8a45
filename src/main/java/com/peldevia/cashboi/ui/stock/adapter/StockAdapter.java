/*
 * Binds product rows into a RecyclerView, inflating one recy_item_productlist view per item that
 * shows its code, name, buy price, sell price and total pieces. The list it shows is replaced
 * wholesale, either with a full list through setStockList or with a filtered subset through
 * filterListFun. Each replacement refreshes every row. The adapter keeps only a reference to the
 * list it was given, so the caller owns the full list.
 */
package com.peldevia.cashboi.ui.stock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.model.AllProduct;

import java.util.ArrayList;
import java.util.List;

public class StockAdapter  extends RecyclerView.Adapter<StockAdapter.ProductListVH>{
    Context context;
    List<AllProduct> StockList;

    /**
     * The list is held by reference, not copied, so changes the caller makes to it appear after
     * the next refresh.
     */
    public StockAdapter(Context context, List<AllProduct> stockList) {
        this.context = context;
        StockList = stockList;
    }

    public void setStockList (List<AllProduct> stockList) {
        StockList = stockList;
        notifyDataSetChanged();
    }
    //set filtering
    public void filterListFun(ArrayList<AllProduct> FilterItem) {
        StockList = FilterItem;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recy_item_productlist, parent, false);
        return new ProductListVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductListVH holder, int position) {
        // RecyclerView binds only positions below getItemCount, so StockList is non-null and the
        // index is in range here.
        AllProduct data = StockList.get(position);

        holder.productCode.setText(data.getProductcode());
        holder.productNameShowId.setText(data.getProductName());
        holder.productBuyShowId.setText(data.getPprice());
        holder.productSellShowId.setText(data.getSprice());
        holder.productStockUnitShowId.setText(data.getTotalPices());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        if(StockList != null){
            return StockList.size();
        }
        return 0;
    }

    /**
     * Looks up each row's views once when the row is created, so binding only has to set text.
     */
    public class ProductListVH extends RecyclerView.ViewHolder {
        private TextView productNameShowId,productStockUnitShowId,productBuyShowId,productSellShowId,productCode;
        private ImageView productViewShowId,productEditdelShowId;
        private LinearLayout rowLayout;

        public ProductListVH(@NonNull View itemView) {
            super(itemView);

            productNameShowId = itemView.findViewById(R.id.productNameShowId);
            productStockUnitShowId = itemView.findViewById(R.id.productStockUnitShowId);
            productBuyShowId = itemView.findViewById(R.id.productBuyShowId);
            productSellShowId = itemView.findViewById(R.id.productSellShowId);
            rowLayout = itemView.findViewById(R.id.ll11);
            productCode = itemView.findViewById(R.id.productCode);
        }
    }
}
