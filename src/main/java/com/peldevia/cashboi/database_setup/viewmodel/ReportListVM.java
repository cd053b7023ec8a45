/*
 * Holds three server reports: overall sales, per-customer sales and a customer ledger. Each report
 * arrives as one response and is split into two LiveData: a row list, plus either a totals object
 * or a second list. Both are set in the same callback, so a pair either comes from the same
 * response or is null together. Callers pass the filter fields as a HashMap request body, observe
 * the paired getters, then trigger the call. Nothing is cached or stored locally.
 */
package com.peldevia.cashboi.database_setup.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.home.reports.customer_ledger.network.CustLedRP;
import com.peldevia.cashboi.ui.home.sales.model.SalselistModel;
import com.peldevia.cashboi.ui.home.vaucher.network.model.VauInformation;
import com.peldevia.cashboi.ui.report.customer.CustRRP;
import com.peldevia.cashboi.ui.report.customer.GetTotalSaleCustomer;
import com.peldevia.cashboi.ui.report.customer.Sales;
import com.peldevia.cashboi.ui.report.sale.model.SaleReportModel;
import com.peldevia.cashboi.ui.report.sale.model.SaleReportRP;
import com.peldevia.cashboi.ui.report.sale.model.TotalSaleInfo;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportListVM extends AndroidViewModel {


    /**
     * This is paired with getAllSaleReportTotal; the callback writes both, rows first.
     */
    private MutableLiveData<List<SaleReportModel>> getAllSaleReport = new MutableLiveData<>();
    private MutableLiveData<TotalSaleInfo> getAllSaleReportTotal = new MutableLiveData<>();
    /**
     * Customer report pair: the rows live here and the totals in getAllCustTotalReport.
     */
    private MutableLiveData<List<Sales>> getAllCustSaleReport = new MutableLiveData<>();
    private MutableLiveData<GetTotalSaleCustomer> getAllCustTotalReport = new MutableLiveData<>();
    /**
     * Ledger pair: sale entries live here and vouchers in getCustLedVauData, both taken from the
     * same response.
     */
    private MutableLiveData<List<SalselistModel>> getCustLedSaleData = new MutableLiveData<>();
    private MutableLiveData<List<VauInformation>> getCustLedVauData = new MutableLiveData<>();


    public ReportListVM(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<SaleReportModel>> getsaleReportListObserver() {
        return getAllSaleReport;
    }

    public MutableLiveData<TotalSaleInfo> getAllSaleReportTotalObserver() {
        return getAllSaleReportTotal;
    }

    public MutableLiveData<List<Sales>> getAllCustSaleReportObserver() {
        return getAllCustSaleReport;
    }

    public MutableLiveData<GetTotalSaleCustomer> getAllCustTotalReportObserver() {
        return getAllCustTotalReport;
    }

    public MutableLiveData<List<SalselistModel>> getCustSaleledObserver() {
        return getCustLedSaleData;
    }

    public MutableLiveData<List<VauInformation>> getCustVauledObserver() {
        return getCustLedVauData;
    }

    public void getSaleReportApiCall(String token, HashMap<String, String> body) {
        ApiService service = RetrofitInstanse.getRetroClient().create(ApiService.class);
        // The body map goes to the service unchanged; which keys are required is set by the
        // ApiService method.
        Call<SaleReportRP> apiCalling = service.getAllSalesReport(token, body);

        apiCalling.enqueue(new Callback<SaleReportRP>() {
            @Override
            public void onResponse(Call<SaleReportRP> call, Response<SaleReportRP> response) {
                if (response.isSuccessful()) {
                    // Rows are set before totals, and setValue notifies observers at once. While a
                    // list observer runs, the totals LiveData therefore still holds the previous
                    // response's value.
                    getAllSaleReport.setValue(response.body().getData().getSales());
                    getAllSaleReportTotal.setValue(response.body().getData().getTotalSaleInfo());
                } else {
                    getAllSaleReport.setValue(null);
                    // Both are cleared together, so a failed request cannot leave one half from an
                    // earlier response beside the other.
                    getAllSaleReportTotal.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<SaleReportRP> call, Throwable t) {
                getAllSaleReport.setValue(null);
                getAllSaleReportTotal.setValue(null);
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());

            }
        });
    }

    public void getCustReportApiCall(String token, HashMap<String, String> body) {
        ApiService service = RetrofitInstanse.getRetroClient().create(ApiService.class);
        // This takes the same kind of filter map as the sales report but is sent to a different
        // endpoint.
        Call<CustRRP> apiCalling = service.getAllCustReport(token, body);

        apiCalling.enqueue(new Callback<CustRRP>() {
            @Override
            public void onResponse(Call<CustRRP> call, Response<CustRRP> response) {
                if (response.isSuccessful()) {
                    // The customer response nests rows and totals one level down under getData,
                    // unlike the ledger, which reads straight off the body.
                    getAllCustSaleReport.setValue(response.body().getData().getSales());
                    getAllCustTotalReport.setValue(response.body().getData().getGetTotalSaleCustomer());
                } else {
                    getAllCustSaleReport.setValue(null);
                    getAllCustTotalReport.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<CustRRP> call, Throwable t) {
                getAllCustSaleReport.setValue(null);
                getAllCustTotalReport.setValue(null);
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());

            }
        });
    }

    public void getCustLedApiCall(String token, HashMap<String, String> body) {
        ApiService service = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<CustLedRP> apiCalling = service.getCustLeddata(token, body);

        apiCalling.enqueue(new Callback<CustLedRP>() {
            @Override
            public void onResponse(Call<CustLedRP> call, Response<CustLedRP> response) {
                if (response.isSuccessful()) {
                    // Ledger lists come directly from the response body with no data wrapper.
                    // Sales and vouchers stay separate lists and are neither merged nor sorted
                    // here.
                    getCustLedSaleData.setValue(response.body().getSale());
                    getCustLedVauData.setValue(response.body().getVoucher());
                } else {
                    getCustLedSaleData.setValue(null);
                    getCustLedVauData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<CustLedRP> call, Throwable t) {
                // Null in both marks a network failure, the same signal a non-2xx status gives, so
                // observers cannot tell the two apart.
                getCustLedSaleData.setValue(null);
                getCustLedVauData.setValue(null);
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());

            }
        });
    }
}
