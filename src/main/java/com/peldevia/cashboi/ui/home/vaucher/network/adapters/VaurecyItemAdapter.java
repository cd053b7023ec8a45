/*
 * Lists the particulars of one voucher in a RecyclerView, each row showing a particular's text and
 * its amount. The list is held exactly as passed to the constructor and is never replaced here, so
 * changes need a new adapter or changes to that same list object.
 */
package com.peldevia.cashboi.ui.home.vaucher.network.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.ui.home.vaucher.network.model.Particular;

import java.util.List;

public class VaurecyItemAdapter extends RecyclerView.Adapter<VaurecyItemAdapter.AVVH> {


  List<Particular> particularList;
  Context context;

  public VaurecyItemAdapter(Context ctx, List<Particular> particularList) {
    this.context = ctx;
    this.particularList = particularList;
  }


  @Override
  public VaurecyItemAdapter.AVVH onCreateViewHolder(ViewGroup parent,int viewType) {

    View v = LayoutInflater.from(context).inflate(R.layout.rv_vauinvoice_items_lay, parent, false);
    return new AVVH(v);
  }
  @Override
  public void onBindViewHolder(VaurecyItemAdapter.AVVH holder,int position) {
    // With a null list getItemCount returns 0, so the RecyclerView binds no rows and this toast
    // branch is not normally reached.
    if (particularList != null) {
      Particular ct = particularList.get(position);
      holder.vauinvitemName.setText(ct.getParticular());
      holder.vauinvtotal.setText(ct.getAmount());

    } else {
      Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
    }

  }
  @Override
  public int getItemCount() {

    // A null list counts as zero rows.
    if (particularList != null){
      return particularList.size();}
    else {
      return 0;
    }

  }
  /** View holder class */
  public class AVVH extends RecyclerView.ViewHolder {
    /**
     * Both views are found once per holder, so binding only sets text.
     */
    TextView vauinvitemName, vauinvtotal;
    public AVVH(View v) {
      super(v);
      vauinvitemName=v.findViewById(R.id.vauinvitemName);
      vauinvtotal=v.findViewById(R.id.vauinvtotal);
    }
  }
}
