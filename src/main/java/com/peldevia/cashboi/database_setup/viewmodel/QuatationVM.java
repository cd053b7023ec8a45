/*
 * Holds quotation data in two LiveData: the fetched quotation list and the server's message after
 * a quotation is saved. Each ...ApiCall enqueues one Retrofit request, and its main-thread
 * callback writes the matching LiveData, with null standing for an error or failure. Nothing is
 * stored locally, so a screen observes the getter first and then fires the call. Saving does not
 * touch allQuotlist; the list changes only when getQuotListApiCall runs again.
 */
package com.peldevia.cashboi.database_setup.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.home.quotation.model.QuotInfo;
import com.peldevia.cashboi.ui.home.quotation.req.QuoteRQ;
import com.peldevia.cashboi.ui.home.quotation.rp.QuotRP;
import com.peldevia.cashboi.ui.home.sales.response.InvoiceRP;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuatationVM extends AndroidViewModel {

    /**
     * Holds no value until the first list call answers, so observers must handle null.
     */
    private MutableLiveData<List<QuotInfo>> allQuotlist = new MutableLiveData<>();
    private MutableLiveData<String> addQuotSuccess = new MutableLiveData<>();

    public QuatationVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<QuotInfo>> getQuotListObserver() {
        return allQuotlist;
    }

    public MutableLiveData<String> addquotSuccessObserver() {
        return addQuotSuccess;
    }

    public void getQuotListApiCall(String token, String company_id) {
        ApiService service = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<QuotRP> apiCalling = service.getQuoatList(token, company_id);

        apiCalling.enqueue(new Callback<QuotRP>() {
            @Override
            public void onResponse(Call<QuotRP> call, Response<QuotRP> response) {
                if (response.isSuccessful()) {
                    // The server's list is published as-is. Null marks a non-2xx status or a
                    // network failure, so a successful fetch can be told apart from an error.
                    allQuotlist.setValue(response.body().getData());
                } else {
                    allQuotlist.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<QuotRP> call, Throwable t) {
                allQuotlist.setValue(null);
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());

            }
        });
    }

    public void saveQuotApiCall(String token, QuoteRQ quoteRQ) {
        ApiService service = RetrofitInstanse.getRetroClient().create(ApiService.class);
        // The save response is parsed as InvoiceRP, and only its message is used.
        Call<InvoiceRP> apiCalling = service.saveQuoat(token, quoteRQ);

        apiCalling.enqueue(new Callback<InvoiceRP>() {
            @Override
            public void onResponse(Call<InvoiceRP> call, Response<InvoiceRP> response) {
                if (response.isSuccessful()) {
                    // Observers receive the server's own text rather than a fixed flag. Success
                    // therefore shows up as a non-null message, not as a fixed token like
                    // ProductListVM's "prodadd".
                    addQuotSuccess.setValue(response.body().getMessage());
                } else {
                    // unsuccessful responses carry no parsed body
                    addQuotSuccess.setValue(response.body() != null ? response.body().getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<InvoiceRP> call, Throwable t) {
                // Null here matches the unsuccessful branch when no body was parsed, so null is
                // the single failure signal observers can rely on.
                addQuotSuccess.setValue(null);
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());

            }
        });
    }
}
