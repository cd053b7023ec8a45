/*
 * Connects the sales screens to two sources: the Retrofit API, whose sales-list and invoice
 * responses arrive on callbacks, and the local Room database, reached through the sales-list and
 * invoice DAOs. AllSalelistApiCall pushes the fetched list, or null when the call fails, into
 * rcvAllSalselist. getAllSalesList instead exposes the DAO's own LiveData of stored sales.
 * getInvoiceData publishes nothing; it hands a successful invoice to insertInvoiceDataForOffline,
 * which writes it to the database. Every database write or delete runs in an AsyncTask so the DAO
 * call happens off the main thread.
 */
package com.peldevia.cashboi.database_setup.viewmodel;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.peldevia.cashboi.database_setup.dao.AddInvoiceDataDao;
import com.peldevia.cashboi.database_setup.dao.AddSalesListDao;
import com.peldevia.cashboi.database_setup.db.RoomDB;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.home.sales.model.SaleslistRP;
import com.peldevia.cashboi.ui.home.sales.model.SalselistModel;
import com.peldevia.cashboi.ui.home.sales.response.InvoiceData;
import com.peldevia.cashboi.ui.home.sales.response.InvoiceRP;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalesListVM extends AndroidViewModel {
    private RoomDB roomDB;
    private AddSalesListDao addSalesListDao;
    /**
     * Fetched once in the constructor, so every call to getAllSalesList returns this same instance
     * rather than starting a new query.
     */
    private LiveData<List<SalselistModel>> allSalesList;
    /**
     * Filled only by AllSalelistApiCall. It holds null until the first call completes and again
     * after any failed one, so observers must treat null as no data.
     */
    private MutableLiveData<List<SalselistModel>> rcvAllSalselist;
    private AddInvoiceDataDao addInvoiceDataDao;

    public SalesListVM(Application application) {
        super(application);
        // Both DAOs below come from this one RoomDB instance, opened with the Application the
        // ViewModel was built with.
        this.roomDB  = RoomDB.getDatabase(application);
        this.addSalesListDao = roomDB.addSalesListDao();
        this.addInvoiceDataDao = roomDB.addInvoiceDataDao();
        allSalesList = addSalesListDao.allSalesList();
        rcvAllSalselist = new MutableLiveData<List<SalselistModel>>();
    }

    public MutableLiveData<List<SalselistModel>> getAllSalselistObserver()
    {
        return rcvAllSalselist;
    }

    public void AllSalelistApiCall(String Authorization, String company_id) {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<SaleslistRP> call = apiService.getAllSalesList(
                Authorization,
                company_id);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, which is why setValue rather than postValue is used.
        call.enqueue(new Callback<SaleslistRP>() {
            @Override
            public void onResponse(Call<SaleslistRP> call, Response<SaleslistRP> response) {
                if (response.isSuccessful()) {
                    // Only a 2xx response reaches this branch, and the body's list replaces
                    // whatever the LiveData held before.
                    rcvAllSalselist.setValue(response.body().getData());
                } else {
                    // A non-2xx status and a network failure both end as null, so observers cannot
                    // tell them apart; only onFailure logs the cause.
                    rcvAllSalselist.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<SaleslistRP> call, Throwable t) {
                rcvAllSalselist.setValue(null);
                Log.d("InvoiceList", "getCause: "+t.getCause());
                Log.d("InvoiceList", "getStackTrace: "+t.getStackTrace());
            }
        });
    }


    /**
     * Returns at once. The insert finishes later on a background thread, and no completion signal
     * comes back to the caller.
     */
    public void insertSales(SalselistModel addSalesList) {
        new insertSalseAyncTask(addSalesListDao).execute(addSalesList);
    }

    public LiveData<List<SalselistModel>> getAllSalesList() {
        return allSalesList;
    }


    public void deleteSales(SalselistModel deletedSales) {
        new deletSalesAyncTask(addSalesListDao).execute(deletedSales);
    }

    public void deleteAllSales(){
        new deleteAllSalesAsyncTask(addSalesListDao).execute();
    }

    /**
     * Fetches one sale's invoice and stores it for offline use. Nothing is returned or published,
     * so the only effect of a 2xx response with data is a row in the invoice table. Non-2xx
     * responses, a null data field and network failures leave the database untouched.
     */
    public void getInvoiceData(String Authorization, String saleId, String cmp_id) {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<InvoiceRP> call = apiService.getSaleInvView(
                Authorization,
                saleId,
                cmp_id);
        call.enqueue(new Callback<InvoiceRP>() {
            @Override
            public void onResponse(Call<InvoiceRP> call, Response<InvoiceRP> response) {
                if (response.isSuccessful()){
                    if (response.body().getData() != null){
                        InvoiceData indata = response.body().getData();
                        // The saleId argument is written onto the record before the insert, tying
                        // the stored invoice to the sale it was requested for. For example, a call
                        // with saleId "17" stores an invoice whose sale ID is "17", whatever the
                        // body held.
                        indata.setSaleID(saleId);
                        insertInvoiceDataForOffline(indata);
                    }
                }

            }

            @Override
            public void onFailure(Call<InvoiceRP> call, Throwable t) {

            }
        });
    }

    public void insertInvoiceDataForOffline(InvoiceData invoiceData) {
        new InsertInvoiceAyncTask(addInvoiceDataDao).execute(invoiceData);
    }

    public void deleteAllInvoiceData(){
        new deleteAllInvoiceAsyncTask(addInvoiceDataDao).execute();
    }

    /**
     * Each inner task is built with the DAO it needs and makes a single DAO call in
     * doInBackground, on a background thread. None overrides onPostExecute, so callers learn
     * nothing about completion.
     */
    public class deleteAllSalesAsyncTask extends AsyncTask<Void, Void, Void> {

        AddSalesListDao mAsyncTaskDao;

        deleteAllSalesAsyncTask(AddSalesListDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            mAsyncTaskDao.deleteAllSalesList();
            return null;
        }
    }


    public class insertSalseAyncTask extends AsyncTask<SalselistModel, Void, Void>{

        AddSalesListDao addSalesListDao;

        public insertSalseAyncTask(AddSalesListDao addSalesListDao) {
            this.addSalesListDao = addSalesListDao;
        }

        @Override
        protected Void doInBackground(SalselistModel... addSalesLists) {
            // Only addSalesLists[0] is used, so extra arguments passed to execute are ignored, and
            // execute() with no argument would throw ArrayIndexOutOfBoundsException.
            addSalesListDao.insertSalesList(addSalesLists[0]);
            return null;
        }
    }


    public class deletSalesAyncTask extends AsyncTask<SalselistModel, Void, Void>{

        AddSalesListDao deletSalesListDao;

        public deletSalesAyncTask(AddSalesListDao deletSalesListDao) {
            this.deletSalesListDao = deletSalesListDao;
        }

        @Override
        protected Void doInBackground(SalselistModel... deletSalesLists) {
            // As with the insert task, only the first argument is deleted.
            deletSalesListDao.deleteSalesList(deletSalesLists[0]);
            return null;
        }
    }

    public class InsertInvoiceAyncTask extends AsyncTask<InvoiceData, Void, Void> {

        AddInvoiceDataDao addInvoiceDataDao;

        public InsertInvoiceAyncTask(AddInvoiceDataDao addInvoiceDataDao) {
            this.addInvoiceDataDao = addInvoiceDataDao;
        }

        @Override
        protected Void doInBackground(InvoiceData... addSingleInvoiceData) {
            // Receives the InvoiceData that getInvoiceData has already stamped with its sale ID.
            // Only the first argument is inserted.
            addInvoiceDataDao.insertInvoice(addSingleInvoiceData[0]);
            return null;
        }
    }


    public class deleteAllInvoiceAsyncTask extends AsyncTask<Void, Void, Void> {

        AddInvoiceDataDao mAsyncTaskDao;

        deleteAllInvoiceAsyncTask(AddInvoiceDataDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            mAsyncTaskDao.deleteAllInvoice();
            return null;
        }
    }

}
