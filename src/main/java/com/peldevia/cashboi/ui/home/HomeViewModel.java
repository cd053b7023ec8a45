/*
 * Loads four daily figures for a company (sales, purchase, expense, and profit or loss) from the
 * network API and publishes each as a decimal string in its own LiveData. getHomeData fires four
 * independent asynchronous Retrofit calls, so the values can arrive in any order and each updates
 * only its own field. Every field starts as "0.00" and falls back to "0.00" on an HTTP error or a
 * network failure, giving observers a numeric default before any reply.
 */
package com.peldevia.cashboi.ui.home;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.peldevia.cashboi.model.Home.TodayExpense;
import com.peldevia.cashboi.model.Home.TodayLossProfit;
import com.peldevia.cashboi.model.Home.TodayPurchase;
import com.peldevia.cashboi.model.Home.TodaySales;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeViewModel extends AndroidViewModel {

    private final MutableLiveData<String> todaySales;

    private final MutableLiveData<String> todayExpense;

    private final MutableLiveData<String> todayPurchase;

    private final MutableLiveData<String> todayProfitLoss;

    /**
     * The constructor runs when the provider first creates this model for its owner; later lookups
     * from the same owner reuse it, so the seeding is not repeated when the view is rebuilt.
     */
    public HomeViewModel(Application application) {
        super(application);
        this.todaySales = new MutableLiveData<>();
        this.todayExpense = new MutableLiveData<>();
        this.todayPurchase = new MutableLiveData<>();
        this.todayProfitLoss = new MutableLiveData<>();

        // Seeding with "0.00" gives observers a parseable value at once, before any reply arrives;
        // the fragment shows it as 0.00 until then.
        this.todaySales.setValue("0.00");
        this.todayPurchase.setValue("0.00");
        this.todayExpense.setValue("0.00");
        this.todayProfitLoss.setValue("0.00");
    }

    public LiveData<String> getTodaySales() {
        return this.todaySales;
    }

    public LiveData<String> getTodayPurchase() {
        return this.todayPurchase;
    }

    public LiveData<String> getTodayExpense() {
        return this.todayExpense;
    }

    public LiveData<String> getTodayProfitLoss() {
        return this.todayProfitLoss;
    }

    /**
     * Called with the company id; starts the four requests without waiting for any of them, so
     * calling it again simply starts four more whose replies overwrite the fields as they land.
     */
    public void getHomeData(String cpmID) {
        this.getSales(cpmID);
        this.getPurchase(cpmID);
        this.getExpense(cpmID);
        this.getLossProfit(cpmID);
    }

    private void getSales(String id) {
        // Builds the API service and enqueues the request; enqueue runs it off the main thread and
        // returns at once.
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<TodaySales> call = apiService.getTodaySales(id);
        call.enqueue(new Callback<TodaySales>() {
            @Override
            public void onResponse(Call<TodaySales> call, Response<TodaySales> response) {
                // setValue must run on the main thread, which is where Retrofit on Android
                // delivers callbacks by default.
                if (response.isSuccessful()) {
                    Log.d("Response", response.toString());
                    // A successful reply with null data leaves the previous value in place, for
                    // example "0.00" on the first load, rather than clearing it.
                    if (response.body().getData() != null) {
                        todaySales.setValue(response.body().getData());
                    }
                    Log.d("TodaySales", Objects.requireNonNull(todaySales.getValue()));
                } else {
                    // A non-2xx HTTP status resets the figure to "0.00" instead of keeping an
                    // older value.
                    todaySales.setValue("0.00");
                }
            }

            @Override
            public void onFailure(Call<TodaySales> call, Throwable t) {
                // A network or parsing failure also resets the figure to "0.00", so a failed
                // refresh shows zero rather than older data.
                todaySales.setValue("0.00");
                Log.d("TodaySales", "getCause: " + t.getCause());
                Log.d("TodaySales", "getStackTrace: " + t.getStackTrace());
            }
        });
    }

    private void getPurchase(String id) {
        // Same pattern as getSales: null data keeps the old value, and errors and failures reset
        // it to "0.00".
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<TodayPurchase> call = apiService.getTodayPurchase(id);
        call.enqueue(new Callback<TodayPurchase>() {
            @Override
            public void onResponse(Call<TodayPurchase> call, Response<TodayPurchase> response) {
                if (response.isSuccessful()) {
                    Log.d("Response", response.toString());
                    if (response.body().getData() != null) {
                        todayPurchase.setValue(response.body().getData());
                    }
                    Log.d("TodayPurchase", Objects.requireNonNull(todayPurchase.getValue()));
                } else {
                    todayPurchase.setValue("0.00");
                }
            }

            @Override
            public void onFailure(Call<TodayPurchase> call, Throwable t) {
                todayPurchase.setValue("0.00");
                Log.d("TodayPurchase", "getCause: " + t.getCause());
                Log.d("TodayPurchase", "getStackTrace: " + t.getStackTrace());
            }
        });
    }

    private void getExpense(String id) {
        // Same flow as the other loaders, writing only to todayExpense.
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<TodayExpense> call = apiService.getTodayExpense(id);
        call.enqueue(new Callback<TodayExpense>() {
            @Override
            public void onResponse(Call<TodayExpense> call, Response<TodayExpense> response) {
                if (response.isSuccessful()) {
                    Log.d("Response", response.toString());
                    if (response.body().getData() != null) {
                        todayExpense.setValue(response.body().getData());
                    }
                    Log.d("TodayExpense", Objects.requireNonNull(todayExpense.getValue()));
                } else {
                    todayExpense.setValue("0.00");
                }
            }

            @Override
            public void onFailure(Call<TodayExpense> call, Throwable t) {
                todayExpense.setValue("0.00");
                Log.d("TodayExpense", "getCause: " + t.getCause());
                Log.d("TodayExpense", "getStackTrace: " + t.getStackTrace());
            }
        });
    }

    private void getLossProfit(String id) {
        // Fills todayProfitLoss, which the fragment displays in txtProfitLoss; the fallback rules
        // match the other three loaders.
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<TodayLossProfit> call = apiService.getTodayLossProfit(id);
        call.enqueue(new Callback<TodayLossProfit>() {
            @Override
            public void onResponse(Call<TodayLossProfit> call, Response<TodayLossProfit> response) {
                if (response.isSuccessful()) {
                    Log.d("Response", response.toString());
                    if (response.body().getData() != null) {
                        todayProfitLoss.setValue(response.body().getData());
                    }
                    Log.d("TodayLossProfit", Objects.requireNonNull(todayProfitLoss.getValue()));
                } else {
                    todayProfitLoss.setValue("0.00");
                }
            }

            @Override
            public void onFailure(Call<TodayLossProfit> call, Throwable t) {
                todayProfitLoss.setValue("0.00");
                Log.d("TodayLossProfit", "getCause: " + t.getCause());
                Log.d("TodayLossProfit", "getStackTrace: " + t.getStackTrace());
            }
        });
    }
}
