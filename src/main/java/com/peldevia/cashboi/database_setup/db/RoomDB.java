/*
 * Holds the single Room database for the app, stored under the name SaasDatabase, and exposes one
 * accessor per DAO. getDatabase builds the instance on its first call and returns that same object
 * afterwards. As a result, every repository and view model that calls it reads and writes the same
 * tables.
 */
package com.peldevia.cashboi.database_setup.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.peldevia.cashboi.database_setup.dao.AddCategoryDao;
import com.peldevia.cashboi.database_setup.dao.AddCustomerDao;
import com.peldevia.cashboi.database_setup.dao.AddDepartmentDao;
import com.peldevia.cashboi.database_setup.dao.AddExpenseDao;
import com.peldevia.cashboi.database_setup.dao.AddInvoiceDataDao;
import com.peldevia.cashboi.database_setup.dao.AddProductDao;
import com.peldevia.cashboi.database_setup.dao.AddSalesListDao;
import com.peldevia.cashboi.database_setup.dao.AddSupplierDao;
import com.peldevia.cashboi.database_setup.dao.AddUnitDao;
import com.peldevia.cashboi.database_setup.dao.AllProductDao;

/**
 * Room generates a subclass that implements each abstract DAO accessor below, so callers never
 * construct DAOs themselves.
 */
public abstract class RoomDB extends RoomDatabase {

    public abstract AddInvoiceDataDao addInvoiceDataDao();

    public abstract AddCategoryDao addCategoryDao();
    public abstract AddUnitDao addUnitDao();
    public abstract AddDepartmentDao addDepartmentDao();
    public abstract AddProductDao addProductDao();
    public abstract AddCustomerDao addCustomerDao();
    public abstract AddSupplierDao addSupplierDao();
    public abstract AddSalesListDao addSalesListDao();
    public abstract AddExpenseDao addExpenseDao();
    public abstract AllProductDao allProductDao();




    /**
     * volatile guarantees that a thread seeing a non-null reference outside the lock also sees the
     * fully built database, which the double check in getDatabase relies on.
     */
    private static volatile RoomDB RoomDBInstance;

    private static final String DatabaseName = "SaasDatabase";

    public static RoomDB getDatabase(final Context context) {
        // The outer null test skips locking once the database exists. The inner test stops two
        // threads that both saw null from each building a database.
        if (RoomDBInstance == null) {
            synchronized (RoomDB.class) {
                if (RoomDBInstance == null) {
                    // Uses the application context so the singleton does not keep an Activity
                    // alive. fallbackToDestructiveMigration makes Room drop and recreate tables
                    // when the schema version changes without a migration, so local rows are lost
                    // on such upgrades.
                    RoomDBInstance = Room.databaseBuilder(
                            context.getApplicationContext(),
                            RoomDB.class,
                            DatabaseName)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }

        return RoomDBInstance;
    }
}
