/*
 * Shows a company's products as a scrolling stock list, filled from a view model and narrowed by a
 * search box. onCreateView reads the login session for the token and company id and builds the
 * list with its adapter. It then observes the view model's product list before asking it to load,
 * so the result reaches the adapter when it arrives. The fragment keeps the full list in stockList
 * while the adapter may hold a filtered subset, and each search filters again from that full list.
 */
package com.peldevia.cashboi.ui.stock;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.ProductListVM;
import com.peldevia.cashboi.global.Const;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.AllProduct;
import com.peldevia.cashboi.ui.stock.adapter.StockAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StockFragment extends Fragment {
    TextView head;
    RecyclerView rv_stocklist;
    EditText search_stock;

    /**
     * Full, unfiltered product list. It starts empty and is shared with the adapter until the
     * observer replaces it. filter always reads from it, so an earlier search never shrinks the
     * results of a later one.
     */
    List<AllProduct> stockList = new ArrayList<>();
    ProductListVM productListVM;
    StockAdapter stockListAdapter;

    SessionM sm;
    HashMap<String , String> getuserInfo;
    String uid, companyid, companyName,Authorization;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_stock, container, false);
        productListVM = new ViewModelProvider(this).get(ProductListVM.class);
        //user info from session
        sm = new SessionM(getActivity());
        // The session map supplies the token and company id passed to the load call below; a
        // missing key gives null for that value.
        getuserInfo = sm.getloginUserInfo();
        uid = getuserInfo.get("uid");
        companyid = getuserInfo.get("compid");
        companyName = getuserInfo.get("compname");
        Authorization = getuserInfo.get("token");
        // Must run before the switch and the observer, since it assigns head and stockListAdapter,
        // which both of them use.
        prepareRecyclerView(v);

        // heading depends on which screen opened the stock view
        switch (Const.Where){
            case "Repmain":
                head.setText("Stock Report");
                break;

            case "Product":
                head.setText("Stock List");
                break;
        }

        // The observer is tied to the view lifecycle and registered before the load call, so the
        // response reaches the adapter. A null list is ignored, and the rows already shown stay.
        productListVM.getAllProductlistObserver().observe(getViewLifecycleOwner(), new Observer<List<AllProduct>>() {
            @Override
            public void onChanged(List<AllProduct> allProducts) {
                if (allProducts != null){
                    // Handing the whole list back to the adapter here also drops any search filter
                    // that was active.
                    stockList = allProducts;
                    stockListAdapter.setStockList(allProducts);
                    stockListAdapter.notifyDataSetChanged();
                }
            }
        });
        //call all product list API
        productListVM.AllProductApiCall(Authorization,companyid);

        //search
        search(v);

        return v;
    }

    private void prepareRecyclerView(View v) {
        head = v.findViewById(R.id.head);
        rv_stocklist = v.findViewById(R.id.rv_stocklist);
        rv_stocklist.setLayoutManager(new LinearLayoutManager(getActivity()));

        //set the rv adapter
        stockListAdapter = new StockAdapter(getActivity(),stockList);
        rv_stocklist.setAdapter(stockListAdapter);

    }

    private void search(View v) {
        //search start
        search_stock = v.findViewById(R.id.search_stock);
        search_stock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Hides the list while each edit is applied; afterTextChanged runs next and shows
                // it again with the filtered rows.
                rv_stocklist.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
                rv_stocklist.setVisibility(View.VISIBLE);
            }
        });
        //search end
    }

    /**
     * Case-insensitive substring match on the product name. For example, "sug" keeps "Brown
     * Sugar", and an empty word keeps every product because every string contains the empty
     * string.
     */
    private void filter(String word) {
        ArrayList<AllProduct> filterwordlist = new ArrayList<>();

        for (AllProduct words: stockList) {
            if(words.getProductName().toLowerCase().contains(word.toLowerCase())){
                filterwordlist.add(words);
            }
        }
        // Only the adapter gets the subset; stockList keeps every product for the next search.
        stockListAdapter.filterListFun(filterwordlist);
        stockListAdapter.notifyDataSetChanged();

    }
}
