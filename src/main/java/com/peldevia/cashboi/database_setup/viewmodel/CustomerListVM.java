/*
 * Backs the customer screens by combining Retrofit calls for customers and shops with the local
 * Room customer table. Each API method enqueues a request and reports its outcome on one
 * MutableLiveData: lists or null on allCustomer and allShops, and status strings on addCustomer,
 * updateCustomer and deletcustomer. Local inserts and deletes go through AsyncTasks on the
 * customer DAO, and getAllCustomer exposes the DAO's LiveData, which Room refreshes after those
 * writes. createCustomerOffline reports the same "custadded" status as a successful server add, so
 * one observer can handle both paths.
 */
package com.peldevia.cashboi.database_setup.viewmodel;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.peldevia.cashboi.database_setup.dao.AddCustomerDao;
import com.peldevia.cashboi.database_setup.db.RoomDB;
import com.peldevia.cashboi.model.AddCustomer;
import com.peldevia.cashboi.model.AddCustomerRP;
import com.peldevia.cashboi.model.AllCustomerRP;
import com.peldevia.cashboi.model.AllShopsRP;
import com.peldevia.cashboi.model.ShopData;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerListVM extends AndroidViewModel {
    /**
     * Room LiveData of stored customers, kept separate from allCustomer, which holds only the last
     * server fetch.
     */
    private LiveData<List<AddCustomer>> allLocalCustomer;
    private MutableLiveData<List<AddCustomer>>  allCustomer;
    private MutableLiveData<String> updateCustomer;
    private MutableLiveData<String> addCustomer;
    private MutableLiveData<String> deletcustomer;
    /**
     * Shop list from AllShopsApiCall; null after a failed or non-2xx call.
     */
    private MutableLiveData<List<ShopData>> allShops;
    private AddCustomerDao addCustomerDao;
    private RoomDB roomDB;

    public CustomerListVM(Application application) {
        super(application);
        roomDB = RoomDB.getDatabase(application);
        addCustomerDao = roomDB.addCustomerDao();
        allLocalCustomer = addCustomerDao.allCustomar();
        addCustomer = new MutableLiveData<>();
        allCustomer = new MutableLiveData<>();
        allShops = new MutableLiveData<>();
        updateCustomer = new MutableLiveData<>();
        deletcustomer = new MutableLiveData<>();


    }
    public MutableLiveData<List<AddCustomer>> allCustObserver() {
        return allCustomer;
    }
    public MutableLiveData<List<ShopData>> allShopsObserver() {
        return allShops;
    }

    public MutableLiveData<String> addCustObserver() {
        return addCustomer;
    }

    public MutableLiveData<String> updateCustomerObserver() {
        return updateCustomer;
    }
    public MutableLiveData<String> deletCustomerObserver () {
        return deletcustomer;
    }

    /**
     * A save counts only when HTTP is 2xx and the body's status field equals 200, giving
     * "custadded"; any other reply gives "not added". The failure callback only logs, so
     * addCustomer keeps its previous value.
     */
    public void AddCustApiCall(String token, HashMap<String, String> savecustmap) {

        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);

        final Call<AddCustomerRP> call = apiService.addCustomer(token, savecustmap);
        call.enqueue(new Callback<AddCustomerRP>() {
            @Override
            public void onResponse(Call<AddCustomerRP> call, Response<AddCustomerRP> response) {
                if (response.isSuccessful() && response.body().getStatus() == 200)
                {

                    addCustomer.setValue("custadded");
                }
                else{
                    addCustomer.setValue("not added");
                }
            }

            @Override
            public void onFailure(Call<AddCustomerRP> call, Throwable t) {

                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());
            }
        });
    }
    /**
     * Sends the changed fields for customer custid. isSuccessful already requires a 2xx code, so
     * the extra check narrows success to exactly 200. For example, a 204 reply yields "not
     * updatecust", while a network failure yields "failed".
     */
    public void UpdateCustApiCall(String token, String custid, HashMap<String, String> updatecustmap) {

        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        final Call<String> call = apiService.updateCustomer(token, custid, updatecustmap);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.code() == 200)
                {
                    updateCustomer.setValue("updatecustomer");
                }
                else{
                    updateCustomer.setValue("not updatecust");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                updateCustomer.setValue("failed");
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());
            }
        });
    }
    /**
     * Sets "deletedcust" on a 2xx reply and "failed" on a network failure. A non-2xx reply leaves
     * deletcustomer unchanged.
     */
    public void DeleteCustApiCall(String token, String cust_id) {

        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        final Call<Void> call = apiService.deleteCustomer(token, cust_id);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    deletcustomer.setValue("deletedcust");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                deletcustomer.setValue("failed");


            }
        });
    }
    /**
     * Loads customers for company cmpid into allCustomer. The log right after setValue can read
     * the value back because setValue updates it synchronously on the main thread, where Retrofit
     * runs this callback.
     */
    public void AllCustApiCall(String token, String cmpid) {

        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        final Call<AllCustomerRP> listCall = apiService.getAllCustomerList(token,cmpid);
        listCall.enqueue(new Callback<AllCustomerRP>() {
            @Override
            public void onResponse(Call<AllCustomerRP> call, Response<AllCustomerRP> response) {
                if (response.isSuccessful()) {

                     Log.d("Response", response.toString());
                    allCustomer.setValue(response.body().getData());

                     Log.d("CustomerData", allCustomer.getValue().toString() );
                } else {
                    allCustomer.setValue(null);
                 }
            }

            @Override
            public void onFailure(Call<AllCustomerRP> call, Throwable t) {
                allCustomer.setValue(null);
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());
            }
        });
    }

    /**
     * Fills allShops with the server's shop list, or with null on a non-2xx reply or a failed
     * request.
     */
    public void AllShopsApiCall(String token, String cmpid) {

        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        final Call<AllShopsRP> listCall = apiService.getAllShopList(token);
        listCall.enqueue(new Callback<AllShopsRP>() {
            @Override
            public void onResponse(Call<AllShopsRP> call, Response<AllShopsRP> response) {
                if (response.isSuccessful()) {

                    Log.d("Response", response.toString());
                    allShops.setValue(response.body().getData());

                    Log.d("ShopData", allShops.getValue().toString() );
                } else {
                    allShops.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<AllShopsRP> call, Throwable t) {
                allShops.setValue(null);
                Log.d("ShopList", "getCause: " + t.getCause());
                Log.d("ShopList", "getStackTrace: " + t.getStackTrace());
            }
        });
    }

    /**
     * Stores a customer locally without setting any status observer.
     */
    public void insertCustomer(AddCustomer customer) {
        new InsertCustomerAyncTask(addCustomerDao).execute(customer);
    }

    /**
     * Schedules the local insert and sets "custadded" at once. The status therefore arrives before
     * the background write finishes, and the new row may appear in getAllCustomer slightly later.
     */
    public void createCustomerOffline(AddCustomer customer) {
        new InsertCustomerAyncTask(addCustomerDao).execute(customer);
        addCustomer.setValue("custadded");
    }

    public LiveData<List<AddCustomer>> getAllCustomer() {
        return allLocalCustomer;
    }

    /**
     * Removes the given customer from the local table on a worker thread; the server copy is left
     * unchanged.
     */
    public void deletCustomer(AddCustomer customer) {
        new DeletCustomerAyncTask(addCustomerDao).execute(customer);
    }
    /**
     * Clears every local customer row on a worker thread.
     */
    public void deletAllCustomer() {
        new deleteAllCustomerAsyncTask(addCustomerDao).execute();
    }

    /**
     * Only addCustomer[0] is inserted; any extra arguments to execute are ignored.
     */
    public class InsertCustomerAyncTask extends AsyncTask<AddCustomer, Void, Void> {
        AddCustomerDao addCustomerDao;

        public InsertCustomerAyncTask(AddCustomerDao addCustomerDao) {
            this.addCustomerDao = addCustomerDao;
        }

        @Override
        protected Void doInBackground(AddCustomer... addCustomer) {
            addCustomerDao.insertCustomer(addCustomer[0]);
            return null;
        }
    }

    public class DeletCustomerAyncTask extends AsyncTask<AddCustomer, Void, Void> {
        AddCustomerDao deletCustomerDao;

        public DeletCustomerAyncTask(AddCustomerDao deletCustomerDao) {
            this.deletCustomerDao = deletCustomerDao;

        }

        @Override
        protected Void doInBackground(AddCustomer... addCustomers) {
            deletCustomerDao.deleteCustomar(addCustomers[0]);
            return null;
        }
    }
    /**
     * Takes no parameters, so it is started with execute() and no arguments.
     */
    public class deleteAllCustomerAsyncTask extends AsyncTask<Void, Void, Void> {

        AddCustomerDao mAsyncTaskDao;

        deleteAllCustomerAsyncTask(AddCustomerDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... voids) {
            mAsyncTaskDao.deleteAllCustomer();

            return null;
        }

    }

}
