/*
 * Declares the Room access to supplier_table: an insert that overwrites any conflicting row, a
 * delete of one supplier, and a live list of every supplier with the highest supplierID first.
 */
package com.peldevia.cashboi.database_setup.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldevia.cashboi.model.AddSupplier;

import java.util.List;

@Dao
public interface AddSupplierDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertSupplier(AddSupplier addSupplier);

    @Delete
    public void deleteSupplier(AddSupplier addSupplier);

    @Query("Select * from supplier_table Order By supplierID desc")
    public LiveData<List<AddSupplier>> allSupplier();
}
