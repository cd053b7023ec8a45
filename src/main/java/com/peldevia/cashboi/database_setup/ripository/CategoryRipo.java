/*
 * Wraps the category DAO so callers can insert and delete categories away from the main thread and
 * observe the full category list. The constructor gets the shared database and asks the DAO once
 * for a LiveData list. Room refreshes that list after each write made by the background tasks
 * below.
 */
package com.peldevia.cashboi.database_setup.ripository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.peldevia.cashboi.database_setup.dao.AddCategoryDao;
import com.peldevia.cashboi.database_setup.db.RoomDB;
import com.peldevia.cashboi.model.AddCategory;

import java.util.List;

public class CategoryRipo {
    private AddCategoryDao addCategoryDao;
    private LiveData<List<AddCategory>> allCategory;

    public CategoryRipo(Application application) {
        RoomDB roomDinstance = RoomDB.getDatabase(application);
        addCategoryDao = roomDinstance.addCategoryDao();
        allCategory = addCategoryDao.allCategory();
    }

    /**
     * Returns before the row is written, because the insert runs on an AsyncTask worker. Room by
     * default refuses queries on the main thread.
     */
    public void insertCat(AddCategory cat) {
        new InsertCataAyncTask(addCategoryDao).execute(cat);
    }

    /**
     * Also asynchronous; observers of getAllCategory see the removal only after the task
     * completes.
     */
    public void deletCat(AddCategory cat) {
        new DeletCataAyncTask(addCategoryDao).execute(cat);
    }



    public LiveData<List<AddCategory>> getAllCategory() {
        return allCategory;
    }


    /**
     * As a static nested class, the task keeps no reference to the repository. Only
     * addCategories[0] is inserted, so passing several categories to execute writes just the
     * first.
     */
    private static class InsertCataAyncTask extends AsyncTask<AddCategory, Void, Void> {
        private AddCategoryDao addCategoryDao;

        private InsertCataAyncTask(AddCategoryDao addCategoryDao) {
            this.addCategoryDao = addCategoryDao;
        }

        @Override
        protected Void doInBackground(AddCategory... addCategories) {
            addCategoryDao.insertCategory(addCategories[0]);
            return null;
        }
    }

    private static class DeletCataAyncTask extends AsyncTask<AddCategory, Void, Void> {
        private AddCategoryDao addCategoryDao;

        private DeletCataAyncTask(AddCategoryDao addCategoryDao) {
            this.addCategoryDao = addCategoryDao;
        }

        @Override
        protected Void doInBackground(AddCategory... addCategories) {
            addCategoryDao.deleteCategory(addCategories[0]);
            return null;
        }
    }


}
