/*
 * Lets supplier screens load the supplier list and add a new supplier through the Retrofit API,
 * with results delivered through three LiveData. getAllSupplierApiCall posts the list or null.
 * AddSupplierApiCall splits its outcome across two channels: a "supadded" string on success and
 * the server's RPError otherwise. A screen that adds suppliers therefore has to observe both
 * AddSupplierObserver and AllSupplierErrorObserver.
 */
package com.peldevia.cashboi.database_setup.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.peldevia.cashboi.model.AddSupplier;
import com.peldevia.cashboi.model.AddSupplierRP;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.home.user.suppliers.responses.RPError;
import com.peldevia.cashboi.ui.home.user.suppliers.responses.getSupRP;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupplierListVM extends AndroidViewModel {
    private MutableLiveData<List<AddSupplier>> allSupplier = new MutableLiveData<>();
    private MutableLiveData<String> addSupplier = new MutableLiveData<>();
    /**
     * Written only by AddSupplierApiCall and read through AllSupplierErrorObserver. It can receive
     * null when the response has no body.
     */
    private MutableLiveData<RPError> addSupplierError = new MutableLiveData<>();

    public SupplierListVM(Application application) {
        super(application);
    }

    public MutableLiveData<List<AddSupplier>> AllSupplierObserver()
    {
        return allSupplier;
    }

    public MutableLiveData<String> AddSupplierObserver()
    {
        return addSupplier;
    }

    public MutableLiveData<RPError> AllSupplierErrorObserver()
    {
        return addSupplierError;
    }


    /**
     * Posts the body's list on a 2xx response. Both a non-2xx status and a network failure post
     * null, so observers see an empty result in either case.
     */
    public void getAllSupplierApiCall(String Authorization, String compid) {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<getSupRP> call = apiService.getAllSupplier(
                Authorization,
                compid);
        call.enqueue(new Callback<getSupRP>() {
            @Override
            public void onResponse(Call<getSupRP> call, Response<getSupRP> response) {
                if (response.isSuccessful()) {
                    allSupplier.setValue(response.body().getData());
                } else {
                    allSupplier.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<getSupRP> call, Throwable t) {
                allSupplier.setValue(null);
                Log.d("CategoryListFragment", "getCause: "+t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: "+t.getStackTrace());
            }
        });
    }

    public void AddSupplierApiCall(String authorization, HashMap<String, String> savesupmap) {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<AddSupplierRP> call = apiService.addSupplier(
                authorization,
                savesupmap);
        call.enqueue(new Callback<AddSupplierRP>() {
            @Override
            public void onResponse(Call<AddSupplierRP> call, Response<AddSupplierRP> response) {
                // Success needs both a 2xx status and a body status of 200. For example, an HTTP
                // 200 reply whose body status is 422 falls to the else branch, and its getError()
                // value is posted to addSupplierError.
                if (response.isSuccessful() && response.body().getStatus() == 200) {
                    addSupplier.setValue("supadded");
                } else {
                    // Unsuccessful HTTP responses carry no parsed body
                    addSupplierError.setValue(response.body() != null ? response.body().getError() : null);
                }
            }

            // A network failure is only logged. Neither LiveData changes, so observers keep their
            // last value.
            @Override
            public void onFailure(Call<AddSupplierRP> call, Throwable t) {
                Log.d("CategoryListFragment", "getCause: "+t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: "+t.getStackTrace());
            }
        });

    }
}
