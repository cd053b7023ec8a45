/*
 * Inflates fragment_supplier and, in init_view, binds a search field and a vertically scrolling
 * list; this happens each time the fragment's view is created.
 */
package com.peldevia.cashboi.ui.report.Supplier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;

public class Supplier_fragment extends Fragment {

    EditText searchEditText;
    RecyclerView supplierListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_supplier, container, false);
        init_view(view);
        return view;
    }

    private void init_view(View view) {
       searchEditText=view.findViewById(R.id.searchEditTextID);
       supplierListView=view.findViewById(R.id.supplierListViewID);
       // Tells RecyclerView that changes to the adapter's contents will not change the list's own
       // size, so it can skip re-measuring itself when items change.
       supplierListView.setHasFixedSize(true);
       // LinearLayoutManager defaults to a vertical, single-column list; getActivity() is non-null
       // here because onCreateView runs while the fragment is attached.
       supplierListView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
}
