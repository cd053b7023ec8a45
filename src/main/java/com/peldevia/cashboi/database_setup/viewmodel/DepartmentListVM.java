/*
 * Gives the department screens a local-only view of departments, using no network calls and only
 * the Room DAO. The constructor gets the shared database and the DAO's LiveData list once. Inserts
 * and deletes run on AsyncTasks so they stay off the main thread, and Room then pushes the changed
 * list to observers of getAllDepartment.
 */
package com.peldevia.cashboi.database_setup.viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.peldevia.cashboi.database_setup.dao.AddDepartmentDao;
import com.peldevia.cashboi.database_setup.db.RoomDB;
import com.peldevia.cashboi.model.AddDepartment;

import java.util.List;

public class DepartmentListVM extends AndroidViewModel {
    private LiveData<List<AddDepartment>> allDepartment;
    private AddDepartmentDao addDepartmentDao;
    private RoomDB roomDB;


    public DepartmentListVM(Application application) {
        super(application);
        roomDB = RoomDB.getDatabase(application);
        addDepartmentDao = roomDB.addDepartmentDao();
        allDepartment = addDepartmentDao.allDepartment();
    }

    /**
     * Returns the same LiveData object on every call; observers receive the current table contents
     * and each later change.
     */
    public LiveData<List<AddDepartment>> getAllDepartment() {
        return allDepartment;
    }

    /**
     * Returns at once; the row is written later on the AsyncTask worker.
     */
    public void insertDepartment(AddDepartment department) {
        new InsertDepAyncTask(addDepartmentDao).execute(department);
    }

    /**
     * Also asynchronous, so the removal shows in getAllDepartment only after the task runs.
     */
    public void deletDepartment(AddDepartment department) {
        new DeletDeptAyncTask(addDepartmentDao).execute(department);
    }

    /**
     * Writes only addDepartments[0]; extra arguments passed to execute are ignored.
     */
    public class InsertDepAyncTask extends AsyncTask<AddDepartment, Void, Void> {
        AddDepartmentDao addDepartmentDao;

        public InsertDepAyncTask(AddDepartmentDao addDepartmentDao) {
            this.addDepartmentDao = addDepartmentDao;
        }

        @Override
        protected Void doInBackground(AddDepartment... addDepartments) {
            addDepartmentDao.insertDepartment(addDepartments[0]);
            return null;
        }
    }

    /**
     * Deletes only the first department passed to execute.
     */
    public class DeletDeptAyncTask extends AsyncTask<AddDepartment, Void, Void> {
        AddDepartmentDao deletDepartmentDao;

        public DeletDeptAyncTask(AddDepartmentDao deletDepartmentDao) {
            this.deletDepartmentDao = deletDepartmentDao;

        }

        @Override
        protected Void doInBackground(AddDepartment... addDepartments) {
            deletDepartmentDao.deleteDepartment(addDepartments[0]);
            return null;
        }
    }

}
