/*
 * Displays the company's stock report. On view creation it reads the session values, sets up the
 * list with an empty adapter, and subscribes to the stock LiveData of ProductListVM. It then asks
 * that view model to fetch stock for the company using the session token. Each non-null list
 * delivered replaces the adapter's rows.
 */
package com.peldevia.cashboi.ui.report.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.R;
import com.peldevia.cashboi.database_setup.viewmodel.ProductListVM;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.ui.report.stock.model.StockReportModel;

import java.util.HashMap;
import java.util.List;

public class StockReportFragment extends Fragment {
    ProductListVM productListVM;
    StockRAdapter stockRAdapter;
    List<StockReportModel> stockList;
    String uid, companyid, companyName, Authorization;
    RecyclerView rv_stock;
    SessionM sm;
    HashMap<String, String> getuserInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_stock_report, container, false);
        sm = new SessionM(getActivity());
        getuserInfo = sm.getloginUserInfo();
        uid = getuserInfo.get("uid");
        companyid = getuserInfo.get("compid");
        companyName = getuserInfo.get("compname");
        // The session map is read under the keys uid, compid, compname and token; only token and
        // compid are used below.
        Authorization = getuserInfo.get("token");

        // Must run before the observer is registered, because onChanged writes into stockRAdapter.
        prepareRecyclerView(v);

        productListVM=new ViewModelProvider(this).get(ProductListVM.class);
        // Observing with the view's lifecycle stops delivery once the view is destroyed, even if
        // the fragment itself lives on.
        productListVM.getAllStocktlistObserver().observe(getViewLifecycleOwner(), new Observer<List<StockReportModel>>() {
            @Override
            public void onChanged(List<StockReportModel> stockReportModels) {
                // A null delivery is ignored, so the stock already on screen stays.
                if(stockReportModels!=null){
                    stockRAdapter.setStockList(stockReportModels);
                }
            }
        });
        productListVM.AllStockApiCall(Authorization,companyid);


        return  v;
    }
    private void prepareRecyclerView(View v){
        rv_stock=v.findViewById(R.id.rv_stock);
        rv_stock.setLayoutManager(new LinearLayoutManager(getActivity()));
        // stockList has not been assigned at this point, so the adapter starts with no rows.
        stockRAdapter=new StockRAdapter(getActivity(),stockList);
        rv_stock.setAdapter(stockRAdapter);
    }
}
