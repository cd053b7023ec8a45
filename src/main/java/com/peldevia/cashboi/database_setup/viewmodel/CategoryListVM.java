/*
 * Backs the category screens with two sources: the remote API through Retrofit and the local Room
 * table through the category DAO. Each API method enqueues a call and reports its outcome on one
 * MutableLiveData: the fetched list or null on allcategory, and a status string on addcategory or
 * deletcat. Local writes run on AsyncTasks, and getAllCategory returns the DAO's LiveData, which
 * reflects those writes. Retrofit delivers callbacks on the Android main thread, which is why
 * setValue rather than postValue is used inside them.
 */
package com.peldevia.cashboi.database_setup.viewmodel;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.peldevia.cashboi.database_setup.dao.AddCategoryDao;
import com.peldevia.cashboi.database_setup.db.RoomDB;
import com.peldevia.cashboi.model.AddCategory;
import com.peldevia.cashboi.model.AddCategoryRP;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.home.settings.category.CategoryRP;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryListVM extends AndroidViewModel {
    /**
     * Room-backed list of local categories, kept separate from allcategory, which holds only the
     * latest API result.
     */
    private LiveData<List<AddCategory>> allCategory;
    /**
     * Latest server list; null means the request failed or returned a non-2xx status.
     */
    private MutableLiveData<List<AddCategory>> allcategory;
    /**
     * Holds "addcategory" or "notaddcategory", set by AddCategoryApiCall.
     */
    private MutableLiveData<String> addcategory;
    /**
     * Holds "deletedcat" after a successful server delete, or "failed" when the request could not
     * complete.
     */
    private MutableLiveData<String> deletcat;
    private AddCategoryDao addCategoryDao;
    private RoomDB roomDB;


    public CategoryListVM(Application application) {
        super(application);
        roomDB = RoomDB.getDatabase(application);
        addCategoryDao = roomDB.addCategoryDao();
        allCategory = addCategoryDao.allCategory();
        addcategory = new MutableLiveData<>();
        allcategory = new MutableLiveData<>();
        deletcat = new MutableLiveData<>();
    }
    public MutableLiveData<List<AddCategory>> getallCategoryListObserver() {
        return allcategory;
    }

    public MutableLiveData<String> addCategoryListObserver() {
        return addcategory;
    }
    public MutableLiveData<String> deletcatObserver () {
        return deletcat;
    }

    /**
     * Fetches categories for company cmpid. Observers of getallCategoryListObserver receive the
     * body's data list, or null when the reply is non-2xx or the request fails.
     */
    public void getAllCategoryApiCall(String token, String cmpid) {

        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        final Call<CategoryRP> listCall = apiService.getAllCategory(token,cmpid);
        listCall.enqueue(new Callback<CategoryRP>() {
            @Override
            public void onResponse(Call<CategoryRP> call, Response<CategoryRP> response) {
                if (response.isSuccessful()) {
                    allcategory.setValue(response.body().getData());
                } else {
                    allcategory.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<CategoryRP> call, Throwable t) {
                allcategory.setValue(null);
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());
            }
        });
    }
    /**
     * A save counts as done only when HTTP is 2xx and the body's own status field is 200. For
     * example, HTTP 200 with a body status of 400 yields "notaddcategory". The failure callback
     * only logs, so addcategory keeps its previous value.
     */
    public void AddCategoryApiCall(String token, HashMap<String, String> savecatmap) {

        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        final Call<AddCategoryRP> call = apiService.addCategory(token, savecatmap);
        call.enqueue(new Callback<AddCategoryRP>() {
            @Override
            public void onResponse(Call<AddCategoryRP> call, Response<AddCategoryRP> response) {
                if (response.isSuccessful() && response.body().getStatus() == 200)
                {
                    response.body().getData();
                    addcategory.setValue("addcategory");

                }else{
                    addcategory.setValue("notaddcategory");
                }
            }

            @Override
            public void onFailure(Call<AddCategoryRP> call, Throwable t) {

                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());
            }
        });
    }
    /**
     * A 2xx reply sets "deletedcat" and a network failure sets "failed". A non-2xx reply leaves
     * deletcat unchanged.
     */
    public void DeleteCatApiCall(String token, String cat_id) {

        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        final Call<Void> call = apiService.deleteCat(token, cat_id);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    deletcat.setValue("deletedcat");
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                deletcat.setValue("failed");


            }
        });
    }

    /**
     * Writes to the local table only; no API call is made.
     */
    public void insertCattegory(AddCategory cat) {
        new InsertCatAyncTask(addCategoryDao).execute(cat);
    }


    public LiveData<List<AddCategory>> getAllCategory() {
        return allCategory;
    }

    public void deletCategory(AddCategory cat) {
        new DeletCatAyncTask(addCategoryDao).execute(cat);
    }
    /**
     * Clears the local category table on a worker thread; observers of getAllCategory then receive
     * the emptied list.
     */
    public void deletAllCategory() {
        new deleteAllCatAsyncTask(addCategoryDao).execute();
    }


    /**
     * Only addCategories[0] is written; any further arguments to execute are ignored.
     */
    public class InsertCatAyncTask extends AsyncTask<AddCategory, Void, Void> {
        AddCategoryDao addCategoryDao;

        public InsertCatAyncTask(AddCategoryDao addCategoryDao) {
            this.addCategoryDao = addCategoryDao;
        }

        @Override
        protected Void doInBackground(AddCategory... addCategories) {
            addCategoryDao.insertCategory(addCategories[0]);
            return null;
        }
    }

    public class DeletCatAyncTask extends AsyncTask<AddCategory, Void, Void> {
        AddCategoryDao deletCategoryDao;

        public DeletCatAyncTask(AddCategoryDao deletCategoryDao) {
            this.deletCategoryDao = deletCategoryDao;

        }

        @Override
        protected Void doInBackground(AddCategory... addCategories) {
            deletCategoryDao.deleteCategory(addCategories[0]);
            return null;
        }
    }

    /**
     * Takes no parameters, so it is started with execute() and no arguments.
     */
    public class deleteAllCatAsyncTask extends AsyncTask<Void, Void, Void> {

        AddCategoryDao mAsyncTaskDao;

        deleteAllCatAsyncTask(AddCategoryDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... voids) {
            mAsyncTaskDao.deleteAllCategory();

            return null;
        }
    }


}
