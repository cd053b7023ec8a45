/*
 * Holds product and stock data from two sources: a local product table and several server calls.
 * getAllProduct exposes the DAO's LiveData, while insert, delete and delete-all each run one DAO
 * call inside an AsyncTask. Each API method builds a Retrofit service, enqueues one request and
 * reports the outcome into its own MutableLiveData: lists for products and stock, status strings
 * for add and delete. Screens subscribe through the observer getters before calling the matching
 * ...ApiCall, because results only arrive through those LiveData.
 */
package com.peldevia.cashboi.database_setup.viewmodel;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.peldevia.cashboi.database_setup.dao.AddProductToCartDao;
import com.peldevia.cashboi.database_setup.dao.AllProductDao;
import com.peldevia.cashboi.database_setup.db.RoomDB;
import com.peldevia.cashboi.model.AddProductRP;
import com.peldevia.cashboi.model.AddProductToCart;
import com.peldevia.cashboi.model.AllProduct;
import com.peldevia.cashboi.model.AllProductRP;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.report.stock.model.StockReportModel;
import com.peldevia.cashboi.ui.report.stock.model.StockReportRP;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListVM extends AndroidViewModel {

    private AllProductDao allProductDao;
    private AddProductToCartDao addProductToCartDao;
    private RoomDB roomDB;
    private LiveData<List<AllProduct>> allProduct;

    /**
     * These are created at declaration, so the getters can hand them out before any request. Each
     * holds no value until its call answers.
     */
    private MutableLiveData<List<AllProduct>> rcvAllProductlist = new MutableLiveData<>();
    private MutableLiveData<List<StockReportModel>> rcvAllStocklist = new MutableLiveData<>();
    private MutableLiveData<String> deletprod = new MutableLiveData<>();
    private MutableLiveData<String> addprod = new MutableLiveData<>();

    public ProductListVM(@NonNull Application application) {
        super(application);
        roomDB = RoomDB.getDatabase(application);
        allProductDao = roomDB.allProductDao();
        allProduct = allProductDao.allProduct();
    }

    public MutableLiveData<List<AllProduct>> getAllProductlistObserver() {
        return rcvAllProductlist;
    }

    public MutableLiveData<List<StockReportModel>> getAllStocktlistObserver() {
        return rcvAllStocklist;
    }

    public MutableLiveData<String> addprodObserver() {
        return addprod;
    }

    public MutableLiveData<String> deleteProductObserver() {
        return deletprod;
    }

    /**
     * Each call creates a fresh service from the client returned by getRetroClient. If this is
     * called twice, whichever response arrives last overwrites the list.
     */
    public void AllProductApiCall(String token, String company_id) {
        ApiService service = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<AllProductRP> apiCalling = service.getAllProductList(token, company_id);

        apiCalling.enqueue(new Callback<AllProductRP>() {
            @Override
            public void onResponse(Call<AllProductRP> call, Response<AllProductRP> response) {
                if (response.isSuccessful()) {
                    // Callbacks land on the main thread, so setValue is allowed. A non-2xx status
                    // and a network failure both publish null, and observers cannot tell them
                    // apart.
                    rcvAllProductlist.setValue(response.body().getData());
                } else {
                    rcvAllProductlist.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<AllProductRP> call, Throwable t) {
                rcvAllProductlist.setValue(null);
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());

            }
        });
    }

    public void AddProductApiCall(String token, HashMap<String, String> body) {
        ApiService service = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<AddProductRP> apiCalling = service.addProduct(token, body);

        apiCalling.enqueue(new Callback<AddProductRP>() {
            @Override
            public void onResponse(Call<AddProductRP> call, Response<AddProductRP> response) {
                // Success is judged by the HTTP status alone and the AddProductRP body is never
                // read, so the observer only ever receives "prodadd" or "prodnotadd".
                if (response.isSuccessful()) {

                    addprod.setValue("prodadd");

                } else {

                    // This is the same string that onFailure posts, so an HTTP error and a
                    // transport failure look identical to the observer.
                    addprod.setValue("prodnotadd");
                }
            }

            @Override
            public void onFailure(Call<AddProductRP> call, Throwable t) {
                addprod.setValue("prodnotadd");
                Log.d("ProductListFragment", "getCause: " + t.getCause());
                Log.d("ProductListFragment", "getStackTrace: " + t.getStackTrace());

            }
        });
    }

    public void DeleteProductApiCall(String token, String product_id) {
        ApiService service = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<Void> apiCalling = service.deleteItem(token, product_id);

        apiCalling.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only a 2xx status posts "deleted". A non-2xx response sets nothing, so deletprod
                // keeps whatever value it held before.
                if (response.isSuccessful()) {

                    deletprod.setValue("deleted");

                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

                // "failed" is posted only when the request could not complete at all, for example
                // with no connection or after a timeout.
                deletprod.setValue("failed");
            }
        });
    }

    public void AllStockApiCall(String token, String company_id) {
        ApiService service = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<StockReportRP> apiCalling = service.getAllStockList(token, company_id);

        apiCalling.enqueue(new Callback<StockReportRP>() {
            @Override
            public void onResponse(Call<StockReportRP> call, Response<StockReportRP> response) {
                if (response.isSuccessful()) {
                    // Stock rows follow the same null-on-error contract as the product list.
                    rcvAllStocklist.setValue(response.body().getData());
                } else {
                    rcvAllStocklist.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<StockReportRP> call, Throwable t) {
                rcvAllStocklist.setValue(null);
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());

            }
        });
    }

    public void insertProduct(AllProduct allProduct) {
        // The write runs on a background thread; this method returns immediately and the row lands
        // later.
        new InsertProdAyncTask(allProductDao).execute(allProduct);
    }

    public void insertProductToLocalCart(AddProductToCart addProductToCart) {
        new InsertProdToCartAyncTask(addProductToCartDao).execute(addProductToCart);
    }

    public LiveData<List<AllProduct>> getAllProduct() {
        return allProduct;
    }

    public void deletProduct(AllProduct allProduct) {
        new DeletProdAyncTask(allProductDao).execute(allProduct);
    }

    public void deletAllProduct() {
        // Passing no arguments to execute is fine here, because this task ignores its params and
        // clears the table through the DAO's no-argument deleteAllProduct.
        new deleteAllProdAsyncTask(allProductDao).execute();
    }

    public class InsertProdAyncTask extends AsyncTask<AllProduct, Void, Void> {
        AllProductDao allProductDao;

        public InsertProdAyncTask(AllProductDao allProductDao) {
            this.allProductDao = allProductDao;
        }

        @Override
        protected Void doInBackground(AllProduct... addProducts) {
            // Only addProducts[0] is written; extra arguments are ignored, and an empty call
            // throws on this index.
            allProductDao.insertAllProduct(addProducts[0]);
            return null;
        }
    }

    public class InsertProdToCartAyncTask extends AsyncTask<AddProductToCart, Void, Void> {
        AddProductToCartDao addProductToCartDao;

        public InsertProdToCartAyncTask(AddProductToCartDao addProductToCartDao) {
            this.addProductToCartDao = addProductToCartDao;
        }

        @Override
        protected Void doInBackground(AddProductToCart... addProduct) {
            addProductToCartDao.insertCartProduct(addProduct[0]);
            return null;
        }
    }

    public class DeletProdAyncTask extends AsyncTask<AllProduct, Void, Void> {
        AllProductDao deletProductDao;

        public DeletProdAyncTask(AllProductDao allProductDao) {
            this.deletProductDao = allProductDao;
        }

        @Override
        protected Void doInBackground(AllProduct... deletProducts) {
            // This uses the one-argument deleteAllProduct overload, which is a different DAO
            // method from the no-argument one called by deleteAllProdAsyncTask.
            deletProductDao.deleteAllProduct(deletProducts[0]);
            return null;
        }
    }

    public class deleteAllProdAsyncTask extends AsyncTask<Void, Void, Void> {
        AllProductDao mAsyncTaskDao;

        deleteAllProdAsyncTask(AllProductDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {

            // The task runs with an empty params array, which is never read.
            mAsyncTaskDao.deleteAllProduct();
            return null;
        }

    }
}
