/*
 * Declares the Room access to all_product: an insert that replaces on conflict, deletion of one
 * product, deletion of every product, and a live list of all rows.
 */
package com.peldevia.cashboi.database_setup.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldevia.cashboi.model.AllProduct;

import java.util.List;

@Dao
public interface AllProductDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAllProduct(AllProduct allProduct);

    @Delete
    public void deleteAllProduct(AllProduct allProduct);

    /**
     * Removes every row in all_product; the overload that takes an AllProduct removes only that
     * entity's row.
     */
    @Query("Delete from all_product")
    public void deleteAllProduct();

    /**
     * No ORDER BY is given, so the query does not fix the list order.
     */
    @Query("Select * from all_product")
    public LiveData<List<AllProduct>> allProduct();
}
