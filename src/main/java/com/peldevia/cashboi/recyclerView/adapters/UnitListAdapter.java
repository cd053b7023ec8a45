/*
 * Shows units as rows with an id and a name in the category row layout, each row with a delete
 * icon. There are two constructors. One takes a delete listener and starts with no data until
 * setUnit is called. The other takes an initial list but no listener. Tapping a row's delete icon
 * passes that unit to OnDeletListener, but only if a listener was supplied.
 */
package com.peldevia.cashboi.recyclerView.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.model.AddUnit;

import java.util.List;

public class UnitListAdapter extends RecyclerView.Adapter<UnitListAdapter.AddUnitVH> {
    List<AddUnit> unitList;
    Context context;
    private OnDeletListener onDeletListener;

    public UnitListAdapter(Context context, OnDeletListener onDeletListener) {
        this.context = context;
        this.onDeletListener = onDeletListener;
    }

    /**
     * Leaves onDeletListener null, so delete taps do nothing on adapters built this way.
     */
    public UnitListAdapter(Context context, List<AddUnit> unitList) {
        this.context = context;
        this.unitList = unitList;
    }

    @Override
    public AddUnitVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recy_item_categorylist, parent, false);
        return new AddUnitVH(v);
    }

    @Override
    public void onBindViewHolder(AddUnitVH holder, int position) {

        // With no list, binding shows a "No Unit" toast rather than filling in the row.
        if(unitList!=null){
            AddUnit ct = unitList.get(position);
            holder.unitId.setText(ct.getId());
            holder.unitName.setText(ct.getUnitName());

            // A new listener is set on each bind, so a recycled row deletes the unit it currently
            // shows and not the one it first displayed.
            holder.unitdel.setOnClickListener(new View.OnClickListener() {
                // hands the clicked unit to the listener for deletion
                @Override
                public void onClick(View v) {
                    if (onDeletListener != null) {
                        onDeletListener.OnDeletListener(ct);
                    }
                }
            });
        }else {
            Toast.makeText(context, "No Unit", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        if(unitList!=null){
            return unitList.size();
        }else {
            return 0;
        }
    }

    /**
     * Replaces the list and redraws all rows; this is how the constructor that takes only a
     * listener gets its data.
     */
    public void setUnit(List<AddUnit> unilist){
        unitList = unilist;
        notifyDataSetChanged();
    }

    public class AddUnitVH extends RecyclerView.ViewHolder{
        TextView unitName;
        TextView unitId;
        ImageView unitdel;

        public AddUnitVH(View v) {
            super(v);
            unitId = v.findViewById(R.id.category_recyId);
            unitName = v.findViewById(R.id.category_recyName);
            unitdel = v.findViewById(R.id.category_recyDelet);
        }
    }

    /**
     * Receives the unit whose delete icon was tapped; the adapter itself does not remove it, so
     * updating the data and calling setUnit is up to the implementer.
     */
    public interface OnDeletListener {
        void OnDeletListener(AddUnit unit);
    }

}
