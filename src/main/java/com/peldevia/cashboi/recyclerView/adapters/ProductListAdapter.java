/*
 * Shows products as tappable tiles in a RecyclerView, each with its name and sale price followed
 * by "Tk". A tap reports the row's current adapter position and the product id to the
 * OnItemClickListener given at construction. The list can be replaced through setProductList or
 * filterListFun, and both keep the new list by reference and redraw everything.
 */
package com.peldevia.cashboi.recyclerView.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.model.AllProduct;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductListVH> {
    Context context;
    List<AllProduct> ProductList;

    /**
     * listener must be non-null, because the click lambda calls it without a check.
     */
    public ProductListAdapter(Context context, List<AllProduct> ProductList, OnItemClickListener listener) {
        this.context = context;
        this.ProductList = ProductList;
        this.listener = listener;
    }

    public void setProductList(List<AllProduct> ProductList){
        this.ProductList = ProductList;
        notifyDataSetChanged();
    }

    /**
     * Shows only the filtered list until another list is set.
     */
    public void filterListFun(ArrayList<AllProduct> FilterItem) {
        this.ProductList = FilterItem;
        notifyDataSetChanged();

    }

    /**
     * Static because it uses nothing from the adapter; it only caches the tile's views.
     */
    public static class ProductListVH extends RecyclerView.ViewHolder {
        private final TextView pName;
        private final TextView pSalePrice;
        private final CircleImageView ivProductImage;
        private final ConstraintLayout item;

        public ProductListVH(View v) {
            super(v);
            pName = v.findViewById(R.id.tv_itemname);
            pSalePrice = v.findViewById(R.id.tv_price);
            ivProductImage = v.findViewById(R.id.iv_itemimage);
            item = v.findViewById(R.id.item);
        }
    }

    OnItemClickListener listener;

    /**
     * Receives the position at tap time and the id of the product bound to that tile.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String productId);
    }

    @Override
    public ProductListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.rv_pos_item, parent, false);
        return new ProductListVH(v);
    }

    @Override
    public void onBindViewHolder(ProductListVH holder, int position) {
        // getItemCount returns 0 for a null list, so this runs only once a list is set.
        AllProduct product = ProductList.get(position);

        holder.pName.setText(product.getProductName());
        // The price is followed by "Tk" with no space; for example, 120 shows as "120Tk".
        holder.pSalePrice.setText(product.getSprice()+"Tk");
        // The position is read at tap time, so it reflects moves since binding. It is
        // RecyclerView.NO_POSITION (-1) while the row is being removed and is passed on as is.
        holder.item.setOnClickListener(view -> listener.onItemClick(holder.getAdapterPosition(),product.getProductID()));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (ProductList != null) {
            return ProductList.size();
        }
        return 0;
    }


}
