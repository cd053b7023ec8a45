/*
 * Declares the Room access to unit_table: an insert that replaces on conflict, a delete of one
 * unit, and a live list of every unit ordered by id descending.
 */
package com.peldevia.cashboi.database_setup.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldevia.cashboi.model.AddUnit;

import java.util.List;

@Dao
public interface AddUnitDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertUnit(AddUnit addUnit);

    @Delete
    public void deleteUnit(AddUnit addUnit);

    @Query("Select * From unit_table Order by id desc")
    public LiveData<List<AddUnit>> allUnit();
}
