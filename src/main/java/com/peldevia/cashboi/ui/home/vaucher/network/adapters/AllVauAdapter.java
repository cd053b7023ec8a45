/*
 * Shows voucher records in a RecyclerView, one row per AllVauData, with its invoice, type, date
 * and amount. The list reference is kept as given and can be swapped wholesale through
 * filterListFun, which redraws every row. Each view holder looks up its text views once; binding
 * fills them and colors the type label and the button view red or green by the voucher type text.
 * Tapping the button view sets Const.Where to "VauAdap" and opens VaucherView with the row's
 * voucher id.
 */
package com.peldevia.cashboi.ui.home.vaucher.network.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.ui.home.vaucher.VaucherView;
import com.peldevia.cashboi.ui.home.vaucher.network.model.AllVauData;

import java.util.List;

public class AllVauAdapter extends RecyclerView.Adapter<AllVauAdapter.AVVH>{

  Context context;
  List<AllVauData> allvauList;
  public AllVauAdapter(Context ctx, List<AllVauData> allvauList) {
    this.context = ctx;
    this.allvauList = allvauList;
  }
  /**
   * Replaces the whole list reference with the given one and redraws all rows; passing null makes
   * getItemCount return 0.
   */
  public void filterListFun(List<AllVauData> filterwordlist){
    allvauList = filterwordlist;
    notifyDataSetChanged();
  }

  @Override
  public AllVauAdapter.AVVH onCreateViewHolder(ViewGroup parent,int viewType) {

    View v = LayoutInflater.from(context).inflate(R.layout.recy_allvau, parent, false);
    return new AllVauAdapter.AVVH(v);
  }
  @Override
  public void onBindViewHolder(AllVauAdapter.AVVH holder,int position) {
    if (allvauList != null) {
      AllVauData ct = allvauList.get(position);
      holder.vauinv.setText(ct.getInvoice());
      holder.vautype.setText(ct.getVauchertype());
      // Change Text Color According to Vaucher type
      if (holder.vautype.getText().toString().trim().equals("Debit Voucher")){
        // The match is exact and case-sensitive on the trimmed label text, so a type other than
        // these two strings gets no color set here.
        holder.vautype.setTextColor(ContextCompat.getColor(context, R.color.them_red));
        holder.vauview.setBackgroundResource(R.color.them_red);
      }else if (holder.vautype.getText().toString().trim().equals("Credit Voucher")) {
        holder.vautype.setTextColor(ContextCompat.getColor(context, R.color.them_green));
        holder.vauview.setBackgroundResource(R.color.them_green);
      }
      holder.vaudate.setText(ct.getVoucherdate());
      holder.vauamount.setText(ct.getTotalamount());

      // The lambda captures ct, so a tap opens the voucher that was bound to this row when the
      // listener was set.
      holder.vauview.setOnClickListener(v -> {
        Const.Where="VauAdap";
        Intent gotoview = new Intent(context, VaucherView.class);
        gotoview.putExtra("voucher_id",ct.getVuid());
        context.startActivity(gotoview);
      });
    } else {
      Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
    }

  }
  @Override
  public int getItemCount() {
    // A null list counts as empty, so the RecyclerView asks for no rows.
    if (allvauList != null){
      return allvauList.size();}
    else {
      return 0;
    }
  }
  /** View holder class */
  public class AVVH extends RecyclerView.ViewHolder {
    /**
     * vauview is a TextView that serves as the tap target and takes the type color as its
     * background.
     */
    TextView vauinv, vautype, vauempname,vauamount,vaudate,vauview;
    public AVVH(View v) {
      super(v);
      vauinv=v.findViewById(R.id.vaucheRitem_invoicenmbr);
      vauamount=v.findViewById(R.id.vaucheRitem_amount);
      vaudate=v.findViewById(R.id.vaucheRitem_date);
      vautype=v.findViewById(R.id.vaucheRitem_type);
      vauview=v.findViewById(R.id.vaucheRitem_invoicEdtBtn);
    }
  }
}
