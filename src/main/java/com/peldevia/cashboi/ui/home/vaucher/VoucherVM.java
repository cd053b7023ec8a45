/*
 * Holds voucher data for the voucher screens and fetches it from the server. Each public
 * ...ApiCall method builds an ApiService from the shared Retrofit client, enqueues one request,
 * and sets the matching MutableLiveData in the callback. The screens observe these through the
 * getter methods and react to each new value. Calling setValue directly works because Retrofit on
 * Android runs callbacks on the main thread. The getters return the mutable objects themselves, so
 * callers can also write to them.
 */
package com.peldevia.cashboi.ui.home.vaucher;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.peldevia.cashboi.model.AddExpense;
import com.peldevia.cashboi.model.GetExpenseListRP;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.home.vaucher.network.model.AllVauData;
import com.peldevia.cashboi.ui.home.vaucher.network.model.Particular;
import com.peldevia.cashboi.ui.home.vaucher.network.request.AddVauRQ;
import com.peldevia.cashboi.ui.home.vaucher.network.rp.AllVauRP;
import com.peldevia.cashboi.ui.home.vaucher.network.rp.VauPatriRP;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherVM extends AndroidViewModel {

    /**
     * Voucher list for the list screen; null means the last list request got an error status or
     * failed.
     */
    private MutableLiveData<List<AllVauData>> vauDataList = new MutableLiveData<>();
    /**
     * Line items of one voucher, filled only by getVouPartiApiCall on success.
     */
    private MutableLiveData<List<Particular>> particulerDataList = new MutableLiveData<>();
    /**
     * Expense types, filled only by getVouExpTypeApiCall on success.
     */
    private MutableLiveData<List<AddExpense>> expenseTypeList = new MutableLiveData<>();
    /**
     * "Vaucher Added" on an HTTP success, "Vaunotadded" on an error status and null when the call
     * fails.
     */
    private MutableLiveData<String> vauAddSuccess = new MutableLiveData<>();


    /**
     * AndroidViewModel requires the Application, which ViewModelProvider passes when it creates
     * this object.
     */
    public VoucherVM(Application application) {
        super(application);
    }

    public MutableLiveData<List<AllVauData>> getVauDataListObserver() {
        return vauDataList;
    }

    public MutableLiveData<List<Particular>> getPariListObserver() {
        return particulerDataList;
    }

    public MutableLiveData<List<AddExpense>> getVauExpListObserver() {
        return expenseTypeList;
    }

    public MutableLiveData<String> getVauAddObserver() {
        return vauAddSuccess;
    }

    /**
     * Requests every voucher of the company. A successful body with data posts that list; an error
     * status and a failed call both post null, which the list screen treats as no data.
     */
    public void getVaudataApiCall(String authorization, String company_id) {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<AllVauRP> call = apiService.getAllVouList(authorization, company_id);
        call.enqueue(new Callback<AllVauRP>() {
            @Override
            public void onResponse(Call<AllVauRP> call,
                                   Response<AllVauRP> response) {
                if (response.isSuccessful() && response.body().getData() != null) {
                    vauDataList.setValue(response.body().getData());
                    Log.d("VoucherVM", "onResponse: data " + response.body().getData());
                } else {

                    Log.d("VoucherVM", "oNo re ");
                    vauDataList.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<AllVauRP> call, Throwable t) {
                vauDataList.setValue(null);
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());
            }
        });
    }


    /**
     * Requests the line items of the voucher whose id the detail screen read from the header
     * response. Only a successful answer with data changes particulerDataList, so the detail
     * screen otherwise keeps its current rows.
     */
    public void getVouPartiApiCall(String authorization, String voucher_id) {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<VauPatriRP> call = apiService.getVouParti(authorization, voucher_id);
        call.enqueue(new Callback<VauPatriRP>() {
            @Override
            public void onResponse(Call<VauPatriRP> call,
                                   Response<VauPatriRP> response) {
                if (response.isSuccessful() && response.body().getData() != null) {
                    particulerDataList.setValue(response.body().getData());
                    Log.d("VoucherVM", "onResponse: data " + response.body().getData());
                } else {

                    Log.d("VoucherVM", "oNo re ");
                    vauDataList.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<VauPatriRP> call, Throwable t) {
                vauDataList.setValue(null);
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());
            }
        });
    }

    /**
     * Requests the company's expense types. A successful answer with data replaces
     * expenseTypeList; any other outcome leaves it unchanged.
     */
    public void getVouExpTypeApiCall(String authorization, String company_id) {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<GetExpenseListRP> call = apiService.getVouExpenseType(authorization, company_id);
        call.enqueue(new Callback<GetExpenseListRP>() {
            @Override
            public void onResponse(Call<GetExpenseListRP> call,
                                   Response<GetExpenseListRP> response) {
                if (response.isSuccessful() && response.body().getData() != null) {
                    expenseTypeList.setValue(response.body().getData());
                    Log.d("VoucherVM", "onResponse: data " + response.body().getData());
                } else {

                    Log.d("VoucherVM", "oNo re ");
                    vauDataList.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<GetExpenseListRP> call, Throwable t) {
                vauDataList.setValue(null);
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());
            }
        });
    }

    /**
     * Sends a new voucher and reports the outcome as a string through vauAddSuccess. The response
     * body is not read, so any HTTP success counts as added.
     */
    public void saveVaucharApiCall(String authorization, AddVauRQ vauchar) {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<String> call = apiService.saveVoucher(authorization, vauchar);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call,
                                   Response<String> response) {
                if (response.isSuccessful()) {
                    vauAddSuccess.setValue("Vaucher Added");
                } else {

                    Log.d("VoucherVM", "oNo re ");
                    vauAddSuccess.setValue("Vaunotadded");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Posting null here lets observers tell a network failure apart from a rejection
                // by the server.
                vauAddSuccess.setValue(null);
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());
            }
        });
    }


}
