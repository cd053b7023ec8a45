/*
 * Holds four LiveData channels that service, product and stock screens observe, each filled from a
 * Retrofit callback on the main thread. The two list calls, AllServiceApiCall and AllStockApiCall,
 * post the body's data on success and null otherwise. The add and delete calls post fixed status
 * strings instead of data. Nothing touches the database, so the only effect of each call is a
 * value pushed to its channel.
 */
package com.peldevia.cashboi.database_setup.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.peldevia.cashboi.model.AddProductRP;
import com.peldevia.cashboi.model.AllService;
import com.peldevia.cashboi.model.AllServiceRP;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.report.stock.model.StockReportModel;
import com.peldevia.cashboi.ui.report.stock.model.StockReportRP;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceListVM extends AndroidViewModel {
    private MutableLiveData<List<AllService>> rcvAllServicelist = new MutableLiveData<>();
    private MutableLiveData<List<StockReportModel>> rcvAllStocklist = new MutableLiveData<>();
    /**
     * Receives "deleted" or "failed" from DeleteProductApiCall. It is left unchanged when a
     * response arrives with a non-2xx status.
     */
    private MutableLiveData<String> deletprod = new MutableLiveData<>();
    /**
     * Receives "prodadd" on a 2xx response, and "prodnotadd" on a non-2xx status or a network
     * failure. Observers must compare against these exact literals.
     */
    private MutableLiveData<String> addprod = new MutableLiveData<>();

    public ServiceListVM(Application application) {
        super(application);
    }

    public MutableLiveData<List<AllService>> getAllServicelistObserver()
    {
        return rcvAllServicelist;
    }

    public MutableLiveData<List<StockReportModel>> getAllStocktlistObserver()
    {
        return rcvAllStocklist;
    }

    public MutableLiveData<String> addprodObserver()
    {
        return addprod;
    }

    public MutableLiveData<String> deleteServiceObserver()
    {
        return deletprod;
    }

    /**
     * Posts the body's list on a 2xx response, and null on a non-2xx status or a network failure.
     */
    public void AllServiceApiCall(String Authorization, String company_id) {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<AllServiceRP> call = apiService.getAllServiceList(
                Authorization);
        call.enqueue(new Callback<AllServiceRP>() {
            @Override
            public void onResponse(Call<AllServiceRP> call, Response<AllServiceRP> response) {
                if (response.isSuccessful()) {
                    rcvAllServicelist.setValue(response.body().getData());
                } else {
                    rcvAllServicelist.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<AllServiceRP> call, Throwable t) {
                rcvAllServicelist.setValue(null);
                Log.d("ServiceList", "getCause: "+t.getCause());
                Log.d("ServiceList", "getStackTrace: "+t.getStackTrace());
            }
        });
    }

    /**
     * params is handed as it is to apiService.addProduct. The outcome is reported only as a status
     * string on addprod, never as the created item.
     */
    public void AddServiceApiCall(String Authorization, HashMap<String, String> params) {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<AddProductRP> call = apiService.addProduct(
                Authorization, params);
        call.enqueue(new Callback<AddProductRP>() {
            @Override
            public void onResponse(Call<AddProductRP> call, Response<AddProductRP> response) {
                if (response.isSuccessful()) {
                    // LiveData does not skip equal values, so two successful adds in a row each
                    // notify observers with "prodadd".
                    addprod.setValue("prodadd");
                } else {
                    addprod.setValue("prodnotadd");
                }
            }

            @Override
            public void onFailure(Call<AddProductRP> call, Throwable t) {
                addprod.setValue("prodnotadd");
                Log.d("ProductListFragment", "getCause: "+t.getCause());
                Log.d("ProductListFragment", "getStackTrace: "+t.getStackTrace());
            }
        });
    }

    /**
     * With a Void response type no body is parsed, so success is judged by the HTTP status alone.
     */
    public void DeleteProductApiCall(String authorization, String product_ID) {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<Void> call = apiService.deleteItem(
                authorization,
                product_ID);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    deletprod.setValue("deleted");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                deletprod.setValue("failed");
            }
        });
    }


    /**
     * Follows the same success, null and logging pattern as AllServiceApiCall, but sends
     * company_id and fills rcvAllStocklist, which is read through getAllStocktlistObserver.
     */
    public void AllStockApiCall(String Authorization, String company_id) {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<StockReportRP> call = apiService.getAllStockList(
                Authorization,
                company_id);
        call.enqueue(new Callback<StockReportRP>() {
            @Override
            public void onResponse(Call<StockReportRP> call, Response<StockReportRP> response) {
                if (response.isSuccessful()) {
                    rcvAllStocklist.setValue(response.body().getData());
                } else {
                    rcvAllStocklist.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<StockReportRP> call, Throwable t) {
                rcvAllStocklist.setValue(null);
                Log.d("CategoryListFragment", "getCause: "+t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: "+t.getStackTrace());
            }
        });
    }


}
