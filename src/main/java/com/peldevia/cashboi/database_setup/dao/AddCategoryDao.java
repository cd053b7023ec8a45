/*
 * Room access to category_table: an insert replaces a row with the same key, deletes go by one
 * entity or the whole table, and the full list is observed as LiveData.
 */
package com.peldevia.cashboi.database_setup.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldevia.cashboi.model.AddCategory;

import java.util.List;

@Dao
public interface AddCategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCategory(AddCategory addCategory);

    @Delete
    void deleteCategory(AddCategory addCategory);

    @Query("DELETE FROM category_table")
    void deleteAllCategory();

    /**
     * categoryID is a string column, so the descending order is by text, e.g. "9" comes before
     * "10".
     */
    @Query("Select * From category_table Order by categoryID desc")
    LiveData<List<AddCategory>> allCategory();
}
