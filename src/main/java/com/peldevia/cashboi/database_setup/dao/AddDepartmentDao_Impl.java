/*
 * Stores, removes and lists department rows in department_table. The constructor prepares an
 * insert-or-replace adapter for the key plus eight text columns, and a delete-by-key adapter. Each
 * write method runs its adapter inside a transaction that commits only when no exception escapes.
 * allDepartment returns LiveData that queries again whenever department_table changes; it rebuilds
 * each row through the AddDepartment constructor and sets the key afterward.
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

import com.peldevia.cashboi.model.AddDepartment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AddDepartmentDao_Impl implements AddDepartmentDao {
  /**
   * Both adapters and the list query are built against this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AddDepartment> __insertionAdapterOfAddDepartment;

  private final EntityDeletionOrUpdateAdapter<AddDepartment> __deletionAdapterOfAddDepartment;

  public AddDepartmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddDepartment = new EntityInsertionAdapter<AddDepartment>(__db) {
      @Override
      public String createQuery() {
        // A dept_pkey of 0 is sent as NULL through nullif, which leaves key assignment to the
        // table; an existing non-zero key makes the insert replace that row.
        return "INSERT OR REPLACE INTO `department_table` (`dept_pkey`,`dpt_id`,`compid`,`dept_name`,`status`,`regby`,`regdate`,`upby`,`update`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddDepartment value) {
        // Positions follow the column list: 1 is dept_pkey and 2 to 9 are the string fields in
        // order, with null strings bound as NULL.
        stmt.bindLong(1, value.getDept_pkey());
        if (value.getDptId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDptId());
        }
        if (value.getCompid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompid());
        }
        if (value.getDeptName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeptName());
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
    this.__deletionAdapterOfAddDepartment = new EntityDeletionOrUpdateAdapter<AddDepartment>(__db) {
      @Override
      public String createQuery() {
        // Only dept_pkey is compared, so the other fields of the passed object need not match the
        // stored row.
        return "DELETE FROM `department_table` WHERE `dept_pkey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddDepartment value) {
        stmt.bindLong(1, value.getDept_pkey());
      }
    };
  }

  @Override
  public void insertDepartment(final AddDepartment department) {
    // This write blocks the caller. The transaction commits only after setTransactionSuccessful,
    // and endTransaction in finally rolls back if insert throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddDepartment.insert(department);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDepartment(final AddDepartment department) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and runs the delete; a key with no matching row is not an error.
      __deletionAdapterOfAddDepartment.handle(department);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AddDepartment>> allDepartment() {
    // dpt_id is stored as text, so the descending order puts "9" before "10".
    final String _sql = "Select * from department_table Order By dpt_id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Because department_table is watched, any insert or delete through this DAO makes the
    // LiveData run call() again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"department_table"}, false, new Callable<List<AddDepartment>>() {
      @Override
      public List<AddDepartment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once per run, and a missing column throws.
          final int _cursorIndexOfDeptPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_pkey");
          final int _cursorIndexOfDptId = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_id");
          final int _cursorIndexOfCompid = CursorUtil.getColumnIndexOrThrow(_cursor, "compid");
          final int _cursorIndexOfDeptName = CursorUtil.getColumnIndexOrThrow(_cursor, "dept_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRegby = CursorUtil.getColumnIndexOrThrow(_cursor, "regby");
          final int _cursorIndexOfRegdate = CursorUtil.getColumnIndexOrThrow(_cursor, "regdate");
          final int _cursorIndexOfUpby = CursorUtil.getColumnIndexOrThrow(_cursor, "upby");
          final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
          final List<AddDepartment> _result = new ArrayList<AddDepartment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddDepartment _item;
            // All eight strings are read first because AddDepartment takes them through its
            // constructor, in this exact argument order.
            final String _tmpDptId;
            if (_cursor.isNull(_cursorIndexOfDptId)) {
              _tmpDptId = null;
            } else {
              _tmpDptId = _cursor.getString(_cursorIndexOfDptId);
            }
            final String _tmpCompid;
            if (_cursor.isNull(_cursorIndexOfCompid)) {
              _tmpCompid = null;
            } else {
              _tmpCompid = _cursor.getString(_cursorIndexOfCompid);
            }
            final String _tmpDeptName;
            if (_cursor.isNull(_cursorIndexOfDeptName)) {
              _tmpDeptName = null;
            } else {
              _tmpDeptName = _cursor.getString(_cursorIndexOfDeptName);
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
            // The key is not a constructor argument, so it is set afterward from dept_pkey, read
            // as an int without a null check.
            _item = new AddDepartment(_tmpDptId,_tmpCompid,_tmpDeptName,_tmpStatus,_tmpRegby,_tmpRegdate,_tmpUpby,_tmpUpdate);
            final int _tmpDept_pkey;
            _tmpDept_pkey = _cursor.getInt(_cursorIndexOfDeptPkey);
            _item.setDept_pkey(_tmpDept_pkey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if building an item throws.
          _cursor.close();
        }
      }

      // Releases the reused query statement once the LiveData's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column is an int or a String, so no converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
