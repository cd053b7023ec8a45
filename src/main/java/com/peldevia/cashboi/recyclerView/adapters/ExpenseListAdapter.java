/*
 * Lists expense cost types in a RecyclerView, showing each one's id and cost name with a delete
 * icon. It uses the shared category row layout and its ids. A delete tap only passes the bound
 * expense to the optional OnDeletListener, so any removal and refresh happens in the listener's
 * owner. Data is supplied through setExpenseList.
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
import com.peldevia.cashboi.model.AddExpense;

import java.util.List;

public class ExpenseListAdapter extends RecyclerView.Adapter<ExpenseListAdapter.AddExpenseVH> {
    Context context;
    List<AddExpense> expenseList;
    private OnDeletListener onDeletListener;

    /**
     * The listener receives the expense object bound to the tapped row.
     */
    public interface OnDeletListener{
        void OnDeletListener(AddExpense expense);
    }
    public ExpenseListAdapter(Context context, OnDeletListener onDeletListener) {
        this.context = context;
        this.onDeletListener = onDeletListener;
    }

    public class AddExpenseVH extends RecyclerView.ViewHolder {
        TextView expId, expName, expStatus;
        ImageView expDelet;

        /**
         * The category_* ids are used because the row layout is shared with the category list.
         */
        public AddExpenseVH(View v) {
            super(v);
            expId = v.findViewById(R.id.category_recyId);
            expName = v.findViewById(R.id.category_recyName);
            expDelet = v.findViewById(R.id.category_recyDelet);

        }
    }

    @NonNull
    @Override
    public AddExpenseVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the shared category row layout.
        View v = LayoutInflater.from(context).inflate(R.layout.recy_item_categorylist, parent,false);
        return new AddExpenseVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpenseListAdapter.AddExpenseVH holder, final int position) {

        // Binding normally happens only with a list, since getItemCount returns 0 for null.
        if (expenseList != null){
            AddExpense ct = expenseList.get(position);
            holder.expId.setText(ct.getCtId());
            holder.expName.setText(ct.getCostName());
            // The listener captures ct, so a tap reports the expense bound to this row.
            holder.expDelet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is ignored when no listener was given.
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
        if (expenseList !=null){
            return expenseList.size();
        }
        return 0;
    }

    /**
     * Keeps the given list by reference and redraws all rows.
     */
    public void setExpenseList(List<AddExpense> explist){
        this.expenseList = explist;
        notifyDataSetChanged();
    }
}
