/*
 * Carries out the category DAO on a RoomDatabase. The constructor builds reusable insert, delete
 * and delete-all statements once. Each write method first calls assertNotSuspendingTransaction,
 * then runs its statement between beginTransaction and endTransaction, marking success only after
 * the statement returns, so a thrown exception rolls the write back. allCategory maps each cursor
 * row to an AddCategory inside LiveData that reruns its query whenever category_table changes.
 */
package com.peldevia.cashboi.database_setup.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peldevia.cashboi.model.AddCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddCategoryDao_Impl implements AddCategoryDao {
  // Every statement, transaction and the invalidation tracker used by allCategory go through this
  // one database.
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE statement and binds an AddCategory's ten fields to it.
  private final EntityInsertionAdapter<AddCategory> __insertionAdapterOfAddCategory;

  private final EntityDeletionOrUpdateAdapter<AddCategory> __deletionAdapterOfAddCategory;

  // The delete-all statement is acquired and released around each use, so the compiled statement
  // can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategory;

  public AddCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddCategory = new EntityInsertionAdapter<AddCategory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a cat_pkey of 0 into NULL, so a category whose key was never set is
        // stored under a key the database picks. A non-zero key overwrites the row holding that
        // key because of OR REPLACE.
        return "INSERT OR REPLACE INTO `category_table` (`cat_pkey`,`categoryID`,`compid`,`categoryName`,`fpShow`,`status`,`regby`,`regdate`,`upby`,`update`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddCategory value) {
        // Positions 1 to 10 follow the column list in createQuery. Each string field is bound as
        // NULL when its getter returns null, because bindString does not accept null.
        stmt.bindLong(1, value.getCat_pkey());
        if (value.getCategoryID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryID());
        }
        if (value.getCompid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompid());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryName());
        }
        if (value.getFpShow() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFpShow());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getRegby() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRegby());
        }
        if (value.getRegdate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRegdate());
        }
        if (value.getUpby() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpby());
        }
        if (value.getUpdate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdate());
        }
      }
    };
    this.__deletionAdapterOfAddCategory = new EntityDeletionOrUpdateAdapter<AddCategory>(__db) {
      @Override
      public String createQuery() {
        // Only cat_pkey is matched. An object still carrying key 0, rather than the key its row
        // was stored under, matches nothing, and the delete changes no rows.
        return "DELETE FROM `category_table` WHERE `cat_pkey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddCategory value) {
        stmt.bindLong(1, value.getCat_pkey());
      }
    };
    this.__preparedStmtOfDeleteAllCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category_table";
        return _query;
      }
    };
  }

  @Override
  public void insertCategory(final AddCategory addCategory) {
    // Room rejects this blocking call while a suspending transaction is open on the thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Running inside the transaction keeps the replace atomic: the old row is dropped and the
      // new one written, or neither happens.
      __insertionAdapterOfAddCategory.insert(addCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategory(final AddCategory addCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and runs the delete. The count of deleted rows it returns is not used
      // here.
      __deletionAdapterOfAddCategory.handle(addCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCategory() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and handed back in finally after
    // endTransaction, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategory.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategory.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AddCategory>> allCategory() {
    final String _sql = "Select * From category_table Order by categoryID desc";
    // Zero arguments, since the query has no placeholders. The same statement serves every rerun
    // of the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any change to category_table, including writes made through this DAO, makes the LiveData run
    // call() again. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"category_table"}, false, new Callable<List<AddCategory>>() {
      @Override
      public List<AddCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name on each run, so the column order of SELECT * does
          // not matter. A missing column throws instead of reading the wrong field.
          final int _cursorIndexOfCatPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "cat_pkey");
          final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
          final int _cursorIndexOfCompid = CursorUtil.getColumnIndexOrThrow(_cursor, "compid");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfFpShow = CursorUtil.getColumnIndexOrThrow(_cursor, "fpShow");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRegby = CursorUtil.getColumnIndexOrThrow(_cursor, "regby");
          final int _cursorIndexOfRegdate = CursorUtil.getColumnIndexOrThrow(_cursor, "regdate");
          final int _cursorIndexOfUpby = CursorUtil.getColumnIndexOrThrow(_cursor, "upby");
          final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
          // The list is sized from the row count. An empty table yields an empty list, not null.
          final List<AddCategory> _result = new ArrayList<AddCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddCategory _item;
            _item = new AddCategory();
            final int _tmpCat_pkey;
            _tmpCat_pkey = _cursor.getInt(_cursorIndexOfCatPkey);
            _item.setCat_pkey(_tmpCat_pkey);
            final String _tmpCategoryID;
            // Each string column is checked with isNull first, so an SQL NULL becomes a Java null
            // in the setter.
            if (_cursor.isNull(_cursorIndexOfCategoryID)) {
              _tmpCategoryID = null;
            } else {
              _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
            }
            _item.setCategoryID(_tmpCategoryID);
            final String _tmpCompid;
            if (_cursor.isNull(_cursorIndexOfCompid)) {
              _tmpCompid = null;
            } else {
              _tmpCompid = _cursor.getString(_cursorIndexOfCompid);
            }
            _item.setCompid(_tmpCompid);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            _item.setCategoryName(_tmpCategoryName);
            final String _tmpFpShow;
            if (_cursor.isNull(_cursorIndexOfFpShow)) {
              _tmpFpShow = null;
            } else {
              _tmpFpShow = _cursor.getString(_cursorIndexOfFpShow);
            }
            _item.setFpShow(_tmpFpShow);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpRegby;
            if (_cursor.isNull(_cursorIndexOfRegby)) {
              _tmpRegby = null;
            } else {
              _tmpRegby = _cursor.getString(_cursorIndexOfRegby);
            }
            _item.setRegby(_tmpRegby);
            final String _tmpRegdate;
            if (_cursor.isNull(_cursorIndexOfRegdate)) {
              _tmpRegdate = null;
            } else {
              _tmpRegdate = _cursor.getString(_cursorIndexOfRegdate);
            }
            _item.setRegdate(_tmpRegdate);
            final String _tmpUpby;
            if (_cursor.isNull(_cursorIndexOfUpby)) {
              _tmpUpby = null;
            } else {
              _tmpUpby = _cursor.getString(_cursorIndexOfUpby);
            }
            _item.setUpby(_tmpUpby);
            final String _tmpUpdate;
            if (_cursor.isNull(_cursorIndexOfUpdate)) {
              _tmpUpdate = null;
            } else {
              _tmpUpdate = _cursor.getString(_cursorIndexOfUpdate);
            }
            _item.setUpdate(_tmpUpdate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so each rerun frees it even when mapping a row
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query statement goes back to Room only when this callable is garbage-collected,
        // because every rerun needs it until then.
        _statement.release();
      }
    });
  }

  // The list is empty because every column is an int or a String, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
