/*
 * Fetches profit and loss data and publishes it through LiveData for an observing screen. Each
 * ProfitLossApiCall creates its own ApiService and enqueues the request, and Retrofit runs the
 * callback on the main thread on Android, which is why setValue is used. A successful reply
 * publishes the body's data, while an HTTP error or a network failure publishes null, so observers
 * read null as no data.
 */
package com.peldevia.cashboi.ui.home.reports.profitloss;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.home.reports.profitloss.response.PLData;
import com.peldevia.cashboi.ui.home.reports.profitloss.response.ProfitlossRP;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfitlossVM extends AndroidViewModel {

    /**
     * Holds only the latest result; each call overwrites it, and null means the last request did
     * not succeed.
     */
    private MutableLiveData<PLData> rcvProfloss = new MutableLiveData<>();

    public ProfitlossVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<PLData> getProflossObserver() {
        return rcvProfloss;
    }

    public void ProfitLossApiCall(String authorization, HashMap<String, String> map){

        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);

        Call<ProfitlossRP> call = apiService.getReportProfitloss(authorization, map);

        call.enqueue(new Callback<ProfitlossRP>() {
            @Override
            public void onResponse(@NonNull Call<ProfitlossRP> call, @NonNull Response<ProfitlossRP> response) {

                if(response.isSuccessful()) {
                    rcvProfloss.setValue(response.body().getData());
                } else {
                    rcvProfloss.setValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProfitlossRP> call, @NonNull Throwable t) {
                rcvProfloss.setValue(null);
                // The failure is logged at debug level under a fixed tag and is not passed on
                // beyond the null value.
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());
            }
        });
    }
}
