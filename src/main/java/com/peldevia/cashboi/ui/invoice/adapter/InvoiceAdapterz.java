/*
 * Shows sale line items in a RecyclerView, one row per SalseProduct with product name, quantity
 * and subtotal. Rows come only from the SalseProduct list; a null list counts as zero rows. Each
 * view holder looks up its three text views once, and binding copies the product's values into
 * them.
 */
package com.peldevia.cashboi.ui.invoice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.ui.home.sales.req.SalseProduct;
import com.peldevia.cashboi.ui.md.MDToast;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapterz extends RecyclerView.Adapter<InvoiceAdapterz.AddInvItemVH> {
  ArrayList<Invoicemdel> invItemList;
  List<SalseProduct> invItemListsp;
  Context context;

  public InvoiceAdapterz(Context ctx, List<SalseProduct> invItemListsp) {
    this.context = ctx;
    this.invItemListsp = invItemListsp;
  }

  public InvoiceAdapterz(Context ctx, ArrayList<Invoicemdel> invItemList) {
    this.context = ctx;
    this.invItemList = invItemList;
  }


  @Override
  public InvoiceAdapterz.AddInvItemVH onCreateViewHolder(ViewGroup parent,int viewType) {

    View v = LayoutInflater.from(context).inflate(R.layout.rv_invoice_items_lay, parent, false);
    return new InvoiceAdapterz.AddInvItemVH(v);
  }
  @Override
  public void onBindViewHolder(InvoiceAdapterz.AddInvItemVH holder,int position) {
    if (invItemListsp != null) {
      SalseProduct ct = invItemListsp.get(position);
      holder.invitemName.setText(ct.getProductName());
      // getQuantity's result goes straight to setText, while the subtotal is turned into text with
      // String.valueOf first.
      holder.invqnt.setText(ct.getQuantity());
      holder.invtotal.setText(String.valueOf(ct.getSubTotal()));
      invItemListsp.get(position).toString();
    } else {
      // Reached only if binding runs with a null list; this adapter uses MDToast where the voucher
      // adapters use a plain Toast.
      MDToast mdToast = MDToast.makeText(context, "Category Not Found", MDToast.LENGTH_SHORT,
          MDToast.TYPE_INFO);
      mdToast.show();
    }

  }

  @Override
  public int getItemCount() {

    // A null list yields a count of 0.
    if (invItemListsp != null){
      return invItemListsp.size();}
    else {
      return 0;
    }

  }

  /** View holder class*/
  public class AddInvItemVH extends RecyclerView.ViewHolder {
    /**
     * Only name, quantity and total are looked up; invprice and serial stay null, so binding must
     * not touch them.
     */
    TextView invitemName, invqnt, invprice, invtotal,serial;
    public AddInvItemVH(View v) {
      super(v);
      invitemName=v.findViewById(R.id.invitemName);
      invqnt=v.findViewById(R.id.invqnt);
      invtotal=v.findViewById(R.id.invtotal);
    }
  }
}
