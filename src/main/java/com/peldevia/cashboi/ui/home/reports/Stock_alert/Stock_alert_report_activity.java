/*
 * Fetches the stock alert report for the logged-in company and shows its products in a list, once,
 * when the screen opens. onCreate runs init_view before the request, because init_view sets the
 * company id, the token and the API service that get_stock_alert_product reads. The request is
 * asynchronous, and the list's adapter is set only inside its callback.
 */
package com.peldevia.cashboi.ui.home.reports.Stock_alert;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.Adapter.StockAlert.Stock_alert_adapter;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.StockAlert.Stock_alert_response;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Stock_alert_report_activity extends AppCompatActivity {

    RecyclerView stockView;
    /**
     * Replaced by the server's list on each accepted reply. The adapter is built around this same
     * list object.
     */
    private List<com.peldevia.cashboi.model.StockAlert.Stock_alert_response.Stock> stockList;
    private Stock_alert_adapter alert_adapter;
    String Authorization, companyid;
    HashMap<String, String> getuserInfo;
    SessionM session;
    ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_alert_report);

        // Must come before the request, which reads apiService, Authorization and companyid
        // without checking them.
        init_view();

        get_stock_alert_product();
    }

    private void get_stock_alert_product() {
        // The call is queued and answered later through the callback, so onCreate returns before
        // any data arrives.
        Call<Stock_alert_response> call = apiService.low_product_stock_reports(Authorization, companyid);

        call.enqueue(new Callback<Stock_alert_response>() {
            @Override
            public void onResponse(Call<Stock_alert_response> call, Response<Stock_alert_response> response) {

                // The adapter is replaced only when the body reports status 200. Any other status,
                // a refused reply with no body, or a failed call, leaves the list as it was.
                if (response.body() != null && response.body().status == 200) {
                    stockList = new ArrayList<>();

                    stockList = response.body().stock;

                    // A new adapter is built around the received list rather than updating an old
                    // one, so each accepted reply redraws the whole list.
                    alert_adapter = new Stock_alert_adapter(stockList);
                    stockView.setAdapter(alert_adapter);
                }
            }

            @Override
            public void onFailure(Call<Stock_alert_response> call, Throwable t) {

            }
        });
    }

    private void init_view() {
        session = new SessionM(getApplicationContext());
        getuserInfo = session.getloginUserInfo();
        companyid = getuserInfo.get("compid");
        Authorization = getuserInfo.get("token");

        stockView = findViewById(R.id.stockViewID);
        // Tells RecyclerView that changes to its items will not change its own size, so it can
        // skip measuring itself again.
        stockView.setHasFixedSize(true);
        stockView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
    }
}
