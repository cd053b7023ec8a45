/*
 * Shows customers in a RecyclerView, one row per customer with the name, mobile number, address
 * and a "Due:" balance line, plus a menu icon. Tapping the icon opens a popup menu. Its edit entry
 * sets the shared Const.Where marker to "custadapter" and starts NewCustomerActivity, passing the
 * row customer's fields as extras. Data arrives through setCustomer or filterListFun, and both
 * swap the list reference and redraw every row.
 */
package com.peldevia.cashboi.recyclerView.adapters;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.CustomerListVM;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.model.AddCustomer;
import com.peldevia.cashboi.ui.custsupstuff.NewCustomerActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.AddCustomerVH> {
    Context context;
    List<AddCustomer> customerList;

    private OnDeletListener onDeletListener;
    Application application;

    public interface OnDeletListener {
        void OnDeletListener(AddCustomer customer);
    }

    public CustomerListAdapter(Context context, OnDeletListener onDeletListener) {
        this.context = context;
        this.onDeletListener = onDeletListener;
    }

    /**
     * Swaps in the filtered list by reference and redraws all rows.
     */
    public void filterListFun(ArrayList<AddCustomer> FilterItem) {
        this.customerList = FilterItem;
        notifyDataSetChanged();
    }

    public class AddCustomerVH extends RecyclerView.ViewHolder {
        TextView custId, custName, custAdd, custMobile, custDue, custBal;
        ImageView cust_morepop;

        /**
         * Looks up the name, mobile, due and address text views and the menu icon; these are the
         * views onBindViewHolder fills and wires.
         */
        public AddCustomerVH(View v) {
            super(v);
            custName = v.findViewById(R.id.customer_recyName);
            custMobile = v.findViewById(R.id.customer_recyMobile);
            custDue = v.findViewById(R.id.customer_recyDue);
            custAdd = v.findViewById(R.id.customer_recyAddress);
            cust_morepop = v.findViewById(R.id.cust_morepop);
        }
    }

    @Override
    public AddCustomerVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.recy_add_customer, parent, false);
        return new AddCustomerVH(v);
    }

    @Override
    public void onBindViewHolder(AddCustomerVH holder, int position) {

        // getItemCount returns 0 for a null list, so binding normally happens only once a list has
        // been set.
        if (customerList != null) {
            AddCustomer ct = customerList.get(position);
            holder.custName.setText(ct.getCustomerName());
            holder.custMobile.setText(ct.getMobile());
            holder.custAdd.setText(ct.getAddress());
            // The balance is joined after the prefix as is; for example, a balance of 250 shows
            // "Due: 250".
            holder.custDue.setText("Due: " + ct.getBalance());

            // The listener captures ct, the customer bound to this row, so the edit extras come
            // from that object.
            holder.cust_morepop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The popup is anchored to the tapped icon v.
                    PopupMenu popupMenu = new PopupMenu(context, v);

                    popupMenu.getMenuInflater().inflate(R.menu.popup_edmenuonly, popupMenu.getMenu());
                    // The item listener is attached in this same click handler, before any menu
                    // tap can reach it, so calling show first does no harm.
                    popupMenu.show();

                    int positionz = holder.getAdapterPosition();
                    CustomerListVM cvm = new CustomerListVM(application);

                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int id = item.getItemId();
                            // Only the edit item is handled; any other item falls through to
                            // return false.
                            if (id == R.id.action_menu_product_edit) {
                                // Const.Where is a shared static value. It is set before the
                                // launch so that it is already in place when the activity starts.
                                Const.Where="custadapter";
                                Intent inent = new Intent(context, NewCustomerActivity.class);
                                // The extras carry the customer's current fields under the keys
                                // id, name, address, balance, mobile and email.
                                inent.putExtra("id", ct.getCustomerID());
                                inent.putExtra("name", ct.getCustomerName());
                                inent.putExtra("address", ct.getAddress());
                                inent.putExtra("balance", ct.getBalance());
                                inent.putExtra("mobile", ct.getMobile());
                                inent.putExtra("email", ct.getEmail());
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is
                                // not an Activity, for example an application context.
                                inent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(inent);
                            }
                            // Returning false reports the menu click as not consumed.
                            return false;
                        }
                    });
                }
            });
        } else {
            // Reached only if a bind happens while the list is null.
            Toast.makeText(context, "No Customer Found", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public int getItemCount() {
        if (customerList != null) {
            return customerList.size();
        }
        return 0;
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void setCustomer(List<AddCustomer> custlist) {
        this.customerList = custlist;
        notifyDataSetChanged();
    }
}
