/*
 * Declares access to the department table: an insert that replaces rows on conflict, a delete that
 * matches the entity's primary key, and a LiveData list ordered by dpt_id descending that updates
 * when the table changes.
 */
package com.peldevia.cashboi.database_setup.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldevia.cashboi.model.AddDepartment;

import java.util.List;

@Dao
public interface AddDepartmentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDepartment(AddDepartment department);
    @Delete()
    void deleteDepartment(AddDepartment department);
    @Query("Select * from department_table Order By dpt_id desc")
    LiveData<List<AddDepartment>> allDepartment();
}
