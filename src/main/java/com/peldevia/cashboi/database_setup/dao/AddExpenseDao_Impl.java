/*
 * Stores and reads expense rows in expense_table through a Room database. Inserts upsert a whole
 * AddExpense, and deletes match only on its primary key. The list query returns LiveData that
 * re-runs whenever expense_table changes. The two adapters are built once in the constructor from
 * the shared database and are reused by every write, and each write runs in its own transaction.
 * Rows read back are rebuilt through the AddExpense constructor, and the key is set afterwards
 * through its setter.
 */
package com.peldevia.cashboi.database_setup.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldevia.cashboi.model.AddExpense;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddExpenseDao_Impl implements AddExpenseDao {
  private final RoomDatabase __db;

  // Uses an INSERT OR REPLACE statement, so inserting a row whose key already exists replaces the
  // stored row instead of failing.
  private final EntityInsertionAdapter<AddExpense> __insertionAdapterOfAddExpense;

  private final EntityDeletionOrUpdateAdapter<AddExpense> __deletionAdapterOfAddExpense;

  public AddExpenseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddExpense = new EntityInsertionAdapter<AddExpense>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL instead of a key of 0, so an unsaved object with expense_pkey 0
        // leaves the key for the database to choose. An object with key 7 replaces any existing
        // row 7.
        return "INSERT OR REPLACE INTO `expense_table` (`expense_pkey`,`ct_id`,`compid`,`costName`,`status`,`regby`,`regdate`,`upby`,`update`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddExpense value) {
        // Placeholders are 1-based and follow the column list order in the query above, so the key
        // always goes to placeholder 1.
        stmt.bindLong(1, value.getExpense_pkey());
        // An absent field is bound through bindNull rather than bindString. The same check repeats
        // for each string field up to placeholder 9.
        if (value.getCtId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCtId());
        }
        if (value.getCompid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompid());
        }
        if (value.getCostName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCostName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getRegby() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegby());
        }
        if (value.getRegdate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRegdate());
        }
        if (value.getUpby() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpby());
        }
        if (value.getUpdate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdate());
        }
      }
    };
    // Binds only the key, so the other fields of the passed object play no part in the delete. If
    // the key matches no row, nothing is deleted and no error is raised.
    this.__deletionAdapterOfAddExpense = new EntityDeletionOrUpdateAdapter<AddExpense>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `expense_table` WHERE `expense_pkey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddExpense value) {
        stmt.bindLong(1, value.getExpense_pkey());
      }
    };
  }

  @Override
  public void insertExpense(final AddExpense addExpense) {
    // Refuses to run inside a suspending transaction on this thread. setTransactionSuccessful is
    // reached only if insert does not throw, so endTransaction in the finally block rolls the
    // write back on failure.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddExpense.insert(addExpense);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExpense(final AddExpense addExpense) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the keyed DELETE for this one object inside the surrounding transaction.
      __deletionAdapterOfAddExpense.handle(addExpense);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AddExpense>> allExpense() {
    final String _sql = "Select * from expense_table Order By ct_id desc";
    // Takes no bind arguments because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only expense_table. Each invalidation of that table re-runs the callable and emits
    // a fresh list. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"expense_table"}, false, new Callable<List<AddExpense>>() {
      @Override
      public List<AddExpense> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run, so a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfExpensePkey = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_pkey");
          final int _cursorIndexOfCtId = CursorUtil.getColumnIndexOrThrow(_cursor, "ct_id");
          final int _cursorIndexOfCompid = CursorUtil.getColumnIndexOrThrow(_cursor, "compid");
          final int _cursorIndexOfCostName = CursorUtil.getColumnIndexOrThrow(_cursor, "costName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRegby = CursorUtil.getColumnIndexOrThrow(_cursor, "regby");
          final int _cursorIndexOfRegdate = CursorUtil.getColumnIndexOrThrow(_cursor, "regdate");
          final int _cursorIndexOfUpby = CursorUtil.getColumnIndexOrThrow(_cursor, "upby");
          final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
          // The list is presized to the cursor's row count to avoid regrowth.
          final List<AddExpense> _result = new ArrayList<AddExpense>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddExpense _item;
            final String _tmpCtId;
            // isNull is checked before each read so that SQL NULL becomes Java null rather than a
            // converted value.
            if (_cursor.isNull(_cursorIndexOfCtId)) {
              _tmpCtId = null;
            } else {
              _tmpCtId = _cursor.getString(_cursorIndexOfCtId);
            }
            final String _tmpCompid;
            if (_cursor.isNull(_cursorIndexOfCompid)) {
              _tmpCompid = null;
            } else {
              _tmpCompid = _cursor.getString(_cursorIndexOfCompid);
            }
            final String _tmpCostName;
            if (_cursor.isNull(_cursorIndexOfCostName)) {
              _tmpCostName = null;
            } else {
              _tmpCostName = _cursor.getString(_cursorIndexOfCostName);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpRegby;
            if (_cursor.isNull(_cursorIndexOfRegby)) {
              _tmpRegby = null;
            } else {
              _tmpRegby = _cursor.getString(_cursorIndexOfRegby);
            }
            final String _tmpRegdate;
            if (_cursor.isNull(_cursorIndexOfRegdate)) {
              _tmpRegdate = null;
            } else {
              _tmpRegdate = _cursor.getString(_cursorIndexOfRegdate);
            }
            final String _tmpUpby;
            if (_cursor.isNull(_cursorIndexOfUpby)) {
              _tmpUpby = null;
            } else {
              _tmpUpby = _cursor.getString(_cursorIndexOfUpby);
            }
            final String _tmpUpdate;
            if (_cursor.isNull(_cursorIndexOfUpdate)) {
              _tmpUpdate = null;
            } else {
              _tmpUpdate = _cursor.getString(_cursorIndexOfUpdate);
            }
            // The constructor takes only the eight string fields, so the key has to be applied
            // separately below.
            _item = new AddExpense(_tmpCtId,_tmpCompid,_tmpCostName,_tmpStatus,_tmpRegby,_tmpRegdate,_tmpUpby,_tmpUpdate);
            final int _tmpExpense_pkey;
            _tmpExpense_pkey = _cursor.getInt(_cursorIndexOfExpensePkey);
            _item.setExpense_pkey(_tmpExpense_pkey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even when a column lookup or a read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to RoomSQLiteQuery only when this callable is finalized,
        // because the LiveData may re-run the query many times before then.
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to a String or an int without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
