/*
 * Room access to customer_table: an insert replaces a row that has the same key, deletes take one
 * customer or clear the table, and all customers are observed as LiveData sorted by customerID
 * descending.
 */
package com.peldevia.cashboi.database_setup.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldevia.cashboi.model.AddCustomer;

import java.util.List;

@Dao
public interface AddCustomerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCustomer(AddCustomer addCustomer);

    @Delete
    void deleteCustomar(AddCustomer addCustomer);

    @Query("DELETE FROM customer_table")
    void deleteAllCustomer();

    @Query("SELECT * FROM customer_table ORDER BY customerID desc")
    LiveData<List<AddCustomer>> allCustomar();
}
