/*
 * Shows the top-selling products report as a scrolling list. onCreate first runs init_view, which
 * reads the company id and token from the saved login session, sets up the RecyclerView and builds
 * the Retrofit ApiService. Then get_product sends one asynchronous request with those two values.
 * When the answer arrives on the callback, the product list from its body becomes a new
 * Top_sell_adapter on the view. A failed request leaves the screen unchanged.
 */
package com.peldevia.cashboi.ui.home.reports.Best_sale;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.cashboi.Adapter.TopSell.Top_sell_adapter;
import com.peldevia.cashboi.R;
import com.peldevia.cashboi.global.SessionM;
import com.peldevia.cashboi.model.TopSell.Top_sell_response;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Best_sale_product_report extends AppCompatActivity {

    ApiService apiService;

    /**
     * Filled from the session map keys "compid" and "token"; both go to the report request, token
     * first.
     */
    String companyid,Authorization;

    HashMap<String, String> getuserInfo;
    RecyclerView productView;

    SessionM session;

    //Variable
    private  List<Top_sell_response.Product> productList;
    private Top_sell_adapter top_sell_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_best_sale_product_report);

        // init_view must run first, because get_product uses apiService, the two session values
        // and productView, all of which are set there.
        init_view();

        get_product();
    }

    private void get_product() {
        Call<Top_sell_response> call = apiService.top_sale_product_reports(Authorization,companyid);
        call.enqueue(new Callback<Top_sell_response>() {
            @Override
            public void onResponse(Call<Top_sell_response> call, Response<Top_sell_response> response) {
                // Only a body status of 200 fills the list; any other status, or a refused reply
                // with no body, leaves the view empty.
                if (response.body() != null && response.body().status==200){

                    // The list from the body replaces the empty one made just before, so the
                    // adapter is handed the response's own list.
                    productList = new ArrayList<>();
                    productList = response.body().product;
                    top_sell_adapter = new Top_sell_adapter(productList);
                    productView.setAdapter(top_sell_adapter);

                }
            }

            // A network or parsing failure is ignored and the list stays as it was.
            @Override
            public void onFailure(Call<Top_sell_response> call, Throwable t) {

            }
        });
    }

    private void init_view(){
        //Session
        session = new SessionM(getApplicationContext());
        //get session data
        getuserInfo = session.getloginUserInfo();
        companyid=getuserInfo.get("compid");
        Authorization=getuserInfo.get("token");

        // recycler view
        productView = findViewById(R.id.productViewID);
        // The view's own size does not depend on its contents, so changing the adapter does not
        // force the RecyclerView to re-measure itself.
        productView.setHasFixedSize(true);
        productView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Api
        apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);

    }
}
