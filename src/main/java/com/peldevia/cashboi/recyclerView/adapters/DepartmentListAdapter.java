/*
 * Lists departments in a RecyclerView, showing each department's id and name with a delete icon.
 * It reuses the category row layout and that layout's view ids. A delete tap does nothing on its
 * own: it only hands the bound department to the optional OnDeletListener. Removing the department
 * and refreshing the rows is left to the listener's owner, for example by calling setDepartment
 * with a new list.
 */
package com.peldevia.cashboi.recyclerView.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.model.AddDepartment;

import java.util.List;

public class DepartmentListAdapter extends RecyclerView.Adapter<DepartmentListAdapter.AddDepartmentVH> {
    Context context;
    List<AddDepartment> departmentList;
    private OnDeletListener onDeletListener;

    /**
     * The listener receives the department object bound to the tapped row.
     */
    public interface OnDeletListener{
        void OnDeletListener(AddDepartment department);
    }
    public DepartmentListAdapter(Context context, OnDeletListener onDeletListener) {
        this.context = context;
        this.onDeletListener = onDeletListener;
    }

    public class AddDepartmentVH extends RecyclerView.ViewHolder {
        TextView deptId, deptName, deptStatus;
        ImageView deptDelet;

        /**
         * Uses the category_* ids because the row layout is shared with the category list.
         */
        public AddDepartmentVH(View v) {
            super(v);
            deptId = v.findViewById(R.id.category_recyId);
            deptName = v.findViewById(R.id.category_recyName);
            deptDelet = v.findViewById(R.id.category_recyDelet);

        }
    }

    @NonNull
    @Override
    public DepartmentListAdapter.AddDepartmentVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the same row layout that the category list uses.
        View v = LayoutInflater.from(context).inflate(R.layout.recy_item_categorylist, parent,false);
        return new AddDepartmentVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentListAdapter.AddDepartmentVH holder, final int position) {

        // getItemCount returns 0 while the list is null, so this branch normally has a list.
        if (departmentList != null){
            AddDepartment ct = departmentList.get(position);
            holder.deptId.setText(ct.getDptId());
            holder.deptName.setText(ct.getDeptName());
            holder.deptDelet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the tap is ignored.
                    if (onDeletListener != null){
                        onDeletListener.OnDeletListener(ct);
                    }
                }
            });

        }else {
            Toast.makeText(context, "No category", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (departmentList !=null){
            return departmentList.size();
        }
        return 0;
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void setDepartment(List<AddDepartment> deplist){
        this.departmentList = deplist;
        notifyDataSetChanged();
    }
}
