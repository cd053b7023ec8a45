/*
 * Declares access to the expense table: an insert that replaces rows on conflict, a delete that
 * matches the entity's primary key, and an observable list from Expense_table ordered by ExpId
 * descending.
 */
package com.peldevia.cashboi.database_setup.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peldevia.cashboi.model.AddExpense;

import java.util.List;

@Dao
public interface AddExpenseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertExpense(AddExpense expense);
    @Delete()
    void deleteExpense(AddExpense expense);
    @Query("Select * from Expense_table Order By ExpId desc")
    LiveData<List<AddExpense>> allExpense();
}
