/*
 * Holds the expense screen's data: a list of locally stored expenses read through the DAO, and a
 * separate list of expense types fetched from the server. Local inserts and deletes go through the
 * same DAO on AsyncTask background threads. The remote fetch is enqueued with Retrofit, and its
 * callback writes the result, or null, into allExpType. The two sources never mix. The constructor
 * wires up only the database side, so callers must start the network fetch themselves and observe
 * each source separately.
 */
package com.peldevia.cashboi.database_setup.viewmodel;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.peldevia.cashboi.database_setup.dao.AddExpenseDao;
import com.peldevia.cashboi.database_setup.db.RoomDB;
import com.peldevia.cashboi.model.AddExpense;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;
import com.peldevia.cashboi.ui.home.expense.model.Expdata;
import com.peldevia.cashboi.ui.home.expense.network.ExpRP;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpenseListVM extends AndroidViewModel {
    private AddExpenseDao addExpenseDao;
    private RoomDB roomDB;
    private LiveData<List<AddExpense>> allExpense;
    private MutableLiveData<List<Expdata>> allExpType;

    public ExpenseListVM(@NonNull Application application) {
        super(application);
        roomDB = RoomDB.getDatabase(application);
        addExpenseDao = roomDB.addExpenseDao();
        // The DAO's LiveData is fetched once here, so every call to getAllExpense hands out this
        // same instance.
        allExpense = addExpenseDao.allExpense();
        // Holds no value until getAllExpTypApiCall answers, so observers see null both before the
        // first fetch and after a failed one.
        allExpType = new MutableLiveData<>();
    }

    public void insertExpense(AddExpense addExpense) {
        // The insert is handed to an AsyncTask to keep database work off the main thread, so this
        // method returns before the row is written.
        new InsertExpenseAyncTask(addExpenseDao).execute(addExpense);
    }

    public void deletExpense(AddExpense addExpense) {
        new DeletExpenseAyncTask(addExpenseDao).execute(addExpense);
    }

    public LiveData<List<AddExpense>> getAllExpense() {
        return allExpense;
    }

    public MutableLiveData<List<Expdata>> getAllExpTypeObserver() {
        return allExpType;
    }

    public void getAllExpTypApiCall(String token, String company_id) {
        ApiService service = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<ExpRP> apiCalling = service.getExpenseTyp(token, company_id);

        apiCalling.enqueue(new Callback<ExpRP>() {
            @Override
            public void onResponse(Call<ExpRP> call, Response<ExpRP> response) {
                if (response.isSuccessful()) {
                    // Retrofit runs these callbacks on the main thread on Android, which is why
                    // setValue, a main-thread-only call, can be used here instead of postValue.
                    allExpType.setValue(response.body().getData());
                } else {
                    // A non-2xx status and a network failure both publish null, so an observer
                    // cannot tell them apart.
                    allExpType.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ExpRP> call, Throwable t) {
                allExpType.setValue(null);
                Log.d("CategoryListFragment", "getCause: " + t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: " + t.getStackTrace());

            }
        });
    }

    public class InsertExpenseAyncTask extends AsyncTask<AddExpense, Void, Void> {
        AddExpenseDao addExpenseDao;

        public InsertExpenseAyncTask(AddExpenseDao addExpenseDao) {
            this.addExpenseDao = addExpenseDao;
        }

        @Override
        protected Void doInBackground(AddExpense... addExpenses) {
            // Only the first vararg is used, and extra arguments are ignored. Calling execute with
            // no expense makes this index throw.
            addExpenseDao.insertExpense(addExpenses[0]);
            return null;
        }
    }

    public class DeletExpenseAyncTask extends AsyncTask<AddExpense, Void, Void> {
        AddExpenseDao deletExpenseDao;

        public DeletExpenseAyncTask(AddExpenseDao addExpenseDao) {
            this.deletExpenseDao = addExpenseDao;
        }

        @Override
        protected Void doInBackground(AddExpense... deletExpense) {
            // Same single-argument rule as the insert task: only deletExpense[0] is removed.
            deletExpenseDao.deleteExpense(deletExpense[0]);
            return null;
        }
    }
}
