/*
 * Shows the point-of-sale cart and reports each row's button presses to a listener supplied by the
 * host. Each bound row shows the product name, quantity and total price strings. Delete, and minus
 * when the quantity is "1", notify the listener with the cpid and 1 and also remove the row
 * locally. Other minus presses and all add presses only notify the listener, which leaves any data
 * change and refresh to the host. The adapter works on the caller's own ArrayList, so local
 * removals change the caller's list as well.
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
import com.peldevia.cashboi.ui.home.possale.ModelPosCart;

import java.util.ArrayList;
import java.util.List;

public class Pos_Sale_Cart_adapter extends RecyclerView.Adapter<Pos_Sale_Cart_adapter.ViewHolder> {
    Context context;
    private ArrayList<ModelPosCart> cartList;
    OnItemClickListener listener;


    //Constructor of this class
    public Pos_Sale_Cart_adapter(Context context, List<ModelPosCart> cartList, OnItemClickListener listener) {
        this.context = context;
        // The cast needs the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        this.cartList = (ArrayList<ModelPosCart>) cartList;
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.rv_pos_cart_item, parent, false);

        return new Pos_Sale_Cart_adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // position and cartModel are captured when the row is bound, and the click listeners are
        // replaced on every bind so they match the row's current item.
        final ModelPosCart cartModel = cartList.get(position);
        holder.tv_itemname.setText(cartModel.getProductName());
        holder.tv_itemqty.setText(cartModel.getQuantity());
        holder.tv_price.setText(cartModel.getTprice());

        // The listener is notified before the row is removed. notifyDataSetChanged then rebinds
        // every row, so each listener is re-created with its updated position.
        holder.btnDelete.setOnClickListener(view -> {
            listener.onItemClick(cartModel.getCpid(), 1, cartModel.getUprice(), false);
            cartList.remove(position);
            notifyDataSetChanged();
        });

        holder.btnMinus.setOnClickListener(view -> {
            // Quantity is compared as text. Only exactly "1" removes the row. Any other value,
            // such as "3", sends the pid with 2 and leaves the list unchanged here.
            if (cartModel.getQuantity().equals("1")){
                listener.onItemClick(cartModel.getCpid(), 1, cartModel.getUprice(), false);
                cartList.remove(position);
                notifyDataSetChanged();
            }else {
                listener.onItemClick(cartModel.getPid(), 2, cartModel.getUprice(), false);
            }
        });

        holder.btnAdd.setOnClickListener(view -> {
            // Passes the cart's current row count as the int argument along with the total price
            // and increase set to true; with three rows in the cart the argument is 3 whatever
            // this row's quantity is.
            listener.onItemClick(cartModel.getPid(), cartList.size(), cartModel.getTprice(), true);

        });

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
     * increase is true only for add. The int argument is chosen by each button as described above,
     * so the host has to read it together with which id arrives (cpid or pid).
     */
    public interface OnItemClickListener {
        void onItemClick( String id , int quantity,String price, Boolean increase);
    }

}
