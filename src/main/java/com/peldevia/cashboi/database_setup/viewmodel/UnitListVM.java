/*
 * Serves unit screens from two separate sources that use different types. AllUnitsApiCall fetches
 * AllUnit items from the API into the allUnits MutableLiveData. getAllUnit, insertUnit and
 * deletUnit work on AddUnit rows in the local Room database. This class never copies one list into
 * the other. Database writes go through AsyncTasks so the DAO runs off the main thread.
 */
package com.peldevia.cashboi.database_setup.viewmodel;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.peldevia.cashboi.database_setup.dao.AddUnitDao;
import com.peldevia.cashboi.database_setup.db.RoomDB;
import com.peldevia.cashboi.model.AddUnit;
import com.peldevia.cashboi.model.AllUnit;
import com.peldevia.cashboi.model.AllUnitRP;
import com.peldevia.cashboi.network.ApiService;
import com.peldevia.cashboi.network.RetrofitInstanse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitListVM extends AndroidViewModel {
    private RoomDB roomDB;
    private AddUnitDao addUnitDao;
    /**
     * DAO LiveData fetched once in the constructor and shared by every getAllUnit call.
     */
    private LiveData<List<AddUnit>> allUnit;
    /**
     * Null until AllUnitsApiCall completes, and null again after any failed call.
     */
    private MutableLiveData<List<AllUnit>> allUnits;

    public UnitListVM(Application application) {
        super(application);
        this.roomDB  = RoomDB.getDatabase(application);
        this.addUnitDao = roomDB.addUnitDao();
        allUnit = addUnitDao.allUnit();
        allUnits = new MutableLiveData<List<AllUnit>>();
    }

    public MutableLiveData<List<AllUnit>> getallUnitsListObserver()
    {
        return allUnits;
    }

    public void AllUnitsApiCall(String Authorization) {
        ApiService apiService = RetrofitInstanse.getRetroClient().create(ApiService.class);
        Call<AllUnitRP> call = apiService.getAllUnitList(
                Authorization);
        call.enqueue(new Callback<AllUnitRP>() {
            @Override
            public void onResponse(Call<AllUnitRP> call, Response<AllUnitRP> response) {
                if (response.isSuccessful()) {
                    // Retrofit delivers onResponse on the main thread, so setValue is allowed
                    // here.
                    allUnits.setValue(response.body().getData());
                } else {
                    allUnits.setValue(null);

                }
            }

            @Override
            public void onFailure(Call<AllUnitRP> call, Throwable t) {
                allUnits.setValue(null);
                Log.d("CategoryListFragment", "getCause: "+t.getCause());
                Log.d("CategoryListFragment", "getStackTrace: "+t.getStackTrace());
            }
        });

    }

    /**
     * Returns immediately. The insert runs later on an AsyncTask thread, with no completion
     * callback.
     */
    public void insertUnit(AddUnit addUnit) {
        new InsertUnitAyncTask(addUnitDao).execute(addUnit);
    }

    public LiveData<List<AddUnit>> getAllUnit() {
        return allUnit;
    }


    /**
     * Same background pattern as insertUnit, passing the given AddUnit to the DAO's deleteUnit.
     */
    public void deletUnit(AddUnit deletUnit) {
        new DeletUnitAyncTask(addUnitDao).execute(deletUnit);
    }


    public class InsertUnitAyncTask extends AsyncTask<AddUnit, Void, Void> {

        AddUnitDao addUnitDao;

        public InsertUnitAyncTask(AddUnitDao addUnitDao) {
            this.addUnitDao = addUnitDao;
        }

        @Override
        protected Void doInBackground(AddUnit... addUnits) {
            // Only addUnits[0] is written, so execute() with no argument would throw
            // ArrayIndexOutOfBoundsException.
            addUnitDao.insertUnit(addUnits[0]);
            return null;
        }
    }



    public class DeletUnitAyncTask extends AsyncTask<AddUnit, Void, Void>{

        AddUnitDao deletUnitDao;

        public DeletUnitAyncTask(AddUnitDao deletUnitDao) {
            this.deletUnitDao = deletUnitDao;
        }

        @Override
        protected Void doInBackground(AddUnit... deletUnits) {
            // As in the insert task, only the first argument is deleted and any others are
            // ignored.
            deletUnitDao.deleteUnit(deletUnits[0]);
            return null;
        }
    }


}
