/*
 * Displays categories in a RecyclerView, one row per category with its id, name and status and a
 * delete icon. The list arrives through setCategory or filterListFun, and both keep the given list
 * by reference and redraw every row. A delete tap reads the login token from SessionM and sends a
 * delete request for that category id through a CategoryListVM. It then removes the row from the
 * held list, which is the caller's own list object, and finally tells the optional
 * OnDeletListener.
 */
package com.peldevia.cashboi.recyclerView.adapters;

import android.app.Application;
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
import com.peldevia.cashboi.database_setup.viewmodel.CategoryListVM;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AddCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.AddCategoryVH> {
    Context context;
    List<AddCategory> categoryList;
    /**
     * Null when the one-argument constructor is used; deletes still run then, but no one is told
     * about them.
     */
    private OnDeletListener onDeletListener;
    /**
     * Kept so that onBindViewHolder can build a CategoryListVM for each bound row.
     */
    Application application;
    AddCategory category;

    /**
     * Called after the row has already been removed from the list and the view, and receives the
     * removed category.
     */
    public interface OnDeletListener{
        void OnDeletListener(AddCategory category);
    }

    public CategoryListAdapter(Context context, OnDeletListener onDeletListener) {
        this.context = context;
        // The application context is cast to Application because CategoryListVM is constructed
        // from it.
        this.application = (Application) context.getApplicationContext();
        this.onDeletListener = onDeletListener;
    }

    /**
     * Swaps in the filtered list by reference, so later deletes remove entries from this filtered
     * list and not from any full list the caller keeps.
     */
    public void filterListFun(ArrayList<AddCategory> FilterItem) {
        this.categoryList = FilterItem;
        notifyDataSetChanged();
    }

    public class AddCategoryVH extends RecyclerView.ViewHolder {
        TextView categoryId, categoryName, categoryStatus;
        ImageView categoryDelet;

        public AddCategoryVH(View v) {
            super(v);
            categoryId = v.findViewById(R.id.category_recyId);
            categoryName = v.findViewById(R.id.category_recyName);
            categoryStatus = v.findViewById(R.id.category_statusId);
            categoryDelet = v.findViewById(R.id.category_recyDelet);

        }
    }
    /**
     * Builds an adapter with no delete listener, so deletes update only this list and the server
     * request.
     */
    public CategoryListAdapter(Context context) {
        this.context = context;
        this.application = (Application) context.getApplicationContext();
    }

    @NonNull
    @Override
    public AddCategoryVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params of the row XML take effect.
        View v = LayoutInflater.from(context).inflate(R.layout.recy_item_categorylist, parent,false);
        return new AddCategoryVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AddCategoryVH holder, int position) {

        // getItemCount returns 0 while the list is null, so binding normally runs only once a list
        // has been set.
        if (categoryList != null){
            AddCategory ct = categoryList.get(position);
            holder.categoryId.setText(ct.getCategoryID());
            holder.categoryName.setText(ct.getCategoryName());
            holder.categoryStatus.setText(ct.getStatus());

            // A new view model is made on every bind, and the click listener captures it together
            // with ct, the category bound to this row.
            CategoryListVM cvm = new CategoryListVM(application);
            holder.categoryDelet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind, because
                    // earlier removals shift rows without rebinding them. A row already being
                    // removed (a second tap) has none.
                    int positionz = holder.getAdapterPosition();
                    if (positionz == RecyclerView.NO_POSITION) return;

                    SessionM  sm = new SessionM(context);
                    // The session is read at tap time, so the token in use is the one saved when
                    // the user taps.
                    HashMap<String, String> user_apikey = sm.getloginUserInfo();
                    String Auth = user_apikey.get("token");

                    // The request goes out first, and nothing here reads a result from it before
                    // the row is removed locally.
                    cvm.DeleteCatApiCall(Auth, ct.getCategoryID());
                    // The index comes from the current adapter position. For example, after row 0
                    // is deleted, the row first bound at 2 now sits at 1 and removes index 1.
                    categoryList.remove(positionz);
                    notifyItemRemoved(positionz);
                    if (onDeletListener != null) onDeletListener.OnDeletListener(ct);
                }
            });
        }else {
            Toast.makeText(context, "No category", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (categoryList !=null){
            return categoryList.size();
        }
        return 0;
    }

    /**
     * Works like filterListFun but takes any List, which the adapter later shrinks in place on
     * deletes.
     */
    public void setCategory(List<AddCategory> catlist){
        this.categoryList = catlist;
        notifyDataSetChanged();
    }
}
