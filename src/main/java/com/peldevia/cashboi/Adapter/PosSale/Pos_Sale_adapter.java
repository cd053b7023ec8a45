/*
 * Shows the product catalogue for a point-of-sale screen as rows with name, price and a round
 * image. A click on a row sends its current adapter position and product id to the host's
 * listener. filterListFun swaps in another product list, for example a filtered one. The row count
 * and binding both read whichever list is current.
 */
package com.peldevia.cashboi.Adapter.PosSale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.ui.home.possale.ModelPosProduct;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Pos_Sale_adapter extends RecyclerView.Adapter<Pos_Sale_adapter.ViewHolder> {
    Context context;
    private List<ModelPosProduct> productList;
    OnItemClickListener listener;


    //Constructor of this class
    public Pos_Sale_adapter(Context context, List<ModelPosProduct> productList, OnItemClickListener listener) {
        this.context = context;
        // Stored by reference; filterListFun later replaces it, and getItemCount and
        // onBindViewHolder read whichever list is current.
        this.productList = productList;
        this.listener = listener;
    }


    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.rv_pos_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ModelPosProduct itemModel = productList.get(position);
        holder.tv_itemname.setText(itemModel.getProductName());
        // The price string gets a " Tk" suffix, e.g. "120" shows as "120 Tk".
        holder.tv_price.setText(itemModel.getPprice() + " Tk");
        // The image address is a fixed upload base plus the product's image name. Picasso loads it
        // in the background and falls back to mainlogo if the load fails.
        String url = "https://pos-backend.example/upload/company/" + itemModel.getImage();
        Picasso.get().load(url)
                .error(R.drawable.mainlogo)
                .into(holder.iv_itemimage);

        holder.item.setOnClickListener(view -> {
            // getAdapterPosition is read at click time rather than the bound position, so it
            // reflects later moves; RecyclerView returns NO_POSITION (-1) while the row is being
            // removed.
            listener.onItemClick(holder.getAdapterPosition(), itemModel.getProductID());

        });

    }

    /**
     * Only swaps the list reference; the caller must then call notifyDataSetChanged, or the
     * RecyclerView keeps showing rows and counts from the old list.
     */
    public void filterListFun(List<ModelPosProduct> pList) {
        this.productList = pList;
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    //ViewHolder Class Holder View
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_itemname, tv_price;
        ConstraintLayout item;
        CircleImageView iv_itemimage;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);

            //Define xml
            tv_itemname = itemView.findViewById(R.id.tv_itemname);
            tv_price = itemView.findViewById(R.id.tv_price);
            item = itemView.findViewById(R.id.item);
            iv_itemimage = itemView.findViewById(R.id.iv_itemimage);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, String productId);
    }

}
