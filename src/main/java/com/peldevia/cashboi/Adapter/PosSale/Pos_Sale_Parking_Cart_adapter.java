/*
 * Shows parked cart entries in the same row layout the live cart uses. Only the minus button stays
 * active. It reports the entry to the listener and then removes the row from the caller's list,
 * while add and delete are hidden on every bind. Each row shows the entry's name, quantity and
 * amount strings.
 */
package com.peldevia.cashboi.Adapter.PosSale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.ui.home.possale.ModelPosCartParking;

import java.util.ArrayList;
import java.util.List;

public class Pos_Sale_Parking_Cart_adapter extends RecyclerView.Adapter<Pos_Sale_Parking_Cart_adapter.ViewHolder> {
    Context context;
    private ArrayList<ModelPosCartParking> cartList;
    OnItemClickListener listener;


    //Constructor of this class
    public Pos_Sale_Parking_Cart_adapter(Context context, List<ModelPosCartParking> cartList, OnItemClickListener listener) {
        this.context = context;
        // The cast needs an ArrayList from the caller; another List type throws ClassCastException
        // while the adapter is built.
        this.cartList = (ArrayList<ModelPosCartParking>) cartList;
        this.listener = listener;
    }


    @NonNull
    @Override
    public Pos_Sale_Parking_Cart_adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.rv_pos_cart_item, parent, false);

        return new Pos_Sale_Parking_Cart_adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Pos_Sale_Parking_Cart_adapter.ViewHolder holder, int position) {
        // position and cartModel are fixed at bind time; notifyDataSetChanged after a removal
        // rebinds rows so the captured positions are refreshed.
        final ModelPosCartParking cartModel = cartList.get(position);
        holder.tv_itemname.setText(cartModel.getVcname());
        holder.tv_itemqty.setText(cartModel.getQuantity());
        holder.tv_price.setText(cartModel.getAmount());

        holder.btnMinus.setOnClickListener(view -> {
            // The size is read before the removal, so with four parked rows the listener receives
            // 4 and the list then drops to three.
            listener.onItemClick(cartModel.getCpid(), cartList.size(), cartModel.getUprice(), false);
            cartList.remove(position);
            notifyDataSetChanged();
        });

        // INVISIBLE keeps the buttons' space in the shared layout, so the rows line up like cart
        // rows; they are hidden again on each bind because holders are reused.
        holder.btnAdd.setVisibility(View.INVISIBLE);

        holder.btnDelete.setVisibility(View.INVISIBLE);
    }



    @Override
    public int getItemCount() {
        return cartList.size();
    }

    //ViewHolder Class Holder View
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_itemname, tv_itemqty, tv_price;
        ImageButton btnAdd, btnMinus, btnDelete;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);

            //Define xml
            tv_itemname = itemView.findViewById(R.id.tv_itemname);
            tv_itemqty = itemView.findViewById(R.id.tv_itemqty);
            tv_price = itemView.findViewById(R.id.tv_price);
            btnAdd = itemView.findViewById(R.id.btnAdd);
            btnMinus = itemView.findViewById(R.id.btnMinus);
            btnDelete = itemView.findViewById(R.id.btnDelete);

        }

    }

    /**
     * Same signature as the cart adapter's listener, but its own type, so a host must implement
     * each separately.
     */
    public interface OnItemClickListener {
        void onItemClick( String id , int quantity,String price, Boolean increase);
    }
}
