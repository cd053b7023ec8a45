/*
 * Holds purchase-related LiveData for screens and fills it from the server through Retrofit.
 * AllPurchaseistApiCall posts the fetched purchase list, or null on an HTTP error or network
 * failure, and AddPurchaseApiCall posts "True" or "False" for an add-purchase request. Both calls
 * are asynchronous and use setValue inside Retrofit's callbacks, which Retrofit on Android
 * delivers on the main thread. The product and supplier LiveData are created but not filled by any
 * method here.
 */
package com.peldevia.cashboi.ui.home.purchase;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.peldevia.cashboi.model.AllPurchase;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.home.purchase.network.AllPurchaseRP;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.ProductP;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.PurchaseInvRP;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.SupplierP;
import com.peldevia.cashboi.ui.home.purchase.purchaseviewnetwork.purchasereq.PurchaseReq;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseVM extends AndroidViewModel {

    private MutableLiveData<List<AllPurchase>> purchaseList;
    private MutableLiveData<List<ProductP>> purchaseProductList;
    private MutableLiveData<List<SupplierP>> purchaseSupplierList;
    private MutableLiveData<String> purchaseDone;

    /**
     * All four LiveData objects are created empty here, so screens can subscribe before any
     * request has been made.
     */
    public PurchaseVM(Application application) {
        super(application);

        purchaseList = new MutableLiveData<>();
        purchaseProductList = new MutableLiveData<>();
        purchaseSupplierList = new MutableLiveData<>();
        purchaseDone = new MutableLiveData<>();
    }

    public MutableLiveData<List<AllPurchase>> getAllPurchaseObserver() {
        return purchaseList;
    }

    public MutableLiveData<List<ProductP>> getPurchaseProductObserver() {
        return purchaseProductList;
    }

    public MutableLiveData<List<SupplierP>> getPurchaseSupplierObserver() {
        return purchaseSupplierList;
    }

    public MutableLiveData<String> PurchaseDoneObserver() {
        return purchaseDone;
    }


    public void AllPurchaseistApiCall(String authorization, String company_id) {

        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<AllPurchaseRP> call = apiService.getAllPurchaseList(authorization, company_id);
        call.enqueue(new Callback<AllPurchaseRP>() {
            @Override
            public void onResponse(Call<AllPurchaseRP> call, Response<AllPurchaseRP> response) {
                // On a 2xx response the body's data list is posted as is.
                if (response.isSuccessful()) {

                    purchaseList.setValue(response.body().getData());
                } else {

                    // Null signals that loading failed, so observers must check for it before use,
                    // as PurchaseListFragment does.
                    purchaseList.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<AllPurchaseRP> call, Throwable t) {

                purchaseList.setValue(null);
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());
            }
        });


    }


    public void AddPurchaseApiCall(String authorization, PurchaseReq newPurchaseReq) {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<PurchaseInvRP> call = apiService.addPurchase(authorization,newPurchaseReq);
        call.enqueue(new Callback<PurchaseInvRP>() {
            @Override
            public void onResponse(Call<PurchaseInvRP> call, Response<PurchaseInvRP> response) {
                // "True" requires both a 2xx status and a non-null data object in the body;
                // anything else, including a network failure, posts "False".
                if (response.isSuccessful() && response.body().getData()!=null) {

                    purchaseDone.setValue("True");
                } else {

                    purchaseDone.setValue("False");
                }
            }

            @Override
            public void onFailure(Call<PurchaseInvRP> call, Throwable t) {
                purchaseDone.setValue("False");
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());
            }
        });
    }




}
