/*
 * Carries out the unit operations on a RoomDatabase. Writes bind an AddUnit's fields into cached
 * INSERT OR REPLACE and DELETE statements, each inside its own transaction. The read returns
 * LiveData that queries unit_table again after every change to that table and maps each row back
 * into an AddUnit, key included. One database handle and both adapters serve every call on an
 * instance.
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

import com.peldevia.cashboi.model.AddUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddUnitDao_Impl implements AddUnitDao {
  private final RoomDatabase __db;

  // Binds the nine unit columns into an INSERT OR REPLACE statement.
  private final EntityInsertionAdapter<AddUnit> __insertionAdapterOfAddUnit;

  // Identifies the row to delete by unit_pkey alone.
  private final EntityDeletionOrUpdateAdapter<AddUnit> __deletionAdapterOfAddUnit;

  public AddUnitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddUnit = new EntityInsertionAdapter<AddUnit>(__db) {
      @Override
      public String createQuery() {
        // Bind index 1 is unit_pkey and 2 to 9 follow the column list, so the list and the bind
        // code must change together. nullif(?, 0) turns a key of 0 into NULL, while any other key
        // replaces the row that has it.
        return "INSERT OR REPLACE INTO `unit_table` (`unit_pkey`,`id`,`compid`,`unitName`,`status`,`regby`,`regdate`,`upby`,`update`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddUnit value) {
        stmt.bindLong(1, value.getUnit_pkey());
        // Each string field is null-checked, so a missing value is stored as NULL instead of
        // reaching bindString.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getCompid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompid());
        }
        if (value.getUnitName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnitName());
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
    this.__deletionAdapterOfAddUnit = new EntityDeletionOrUpdateAdapter<AddUnit>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `unit_table` WHERE `unit_pkey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddUnit value) {
        // Only the key is bound, so an AddUnit must hold the key it was read with for the delete
        // to find its row.
        stmt.bindLong(1, value.getUnit_pkey());
      }
    };
  }

  @Override
  public void insertUnit(final AddUnit addUnit) {
    // Refuses to run inside a suspending transaction, where this blocking write is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddUnit.insert(addUnit);
      // Marks success before endTransaction in finally; if insert throws, this is skipped and the
      // write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUnit(final AddUnit addUnit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes at most the one row with this key; a key that matches nothing leaves the table
      // unchanged without an error.
      __deletionAdapterOfAddUnit.handle(addUnit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AddUnit>> allUnit() {
    final String _sql = "Select * From unit_table Order by id desc";
    // Has no bind arguments. The statement is kept for reuse on every rerun and released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching unit_table reruns call() whenever that table changes; false means the read runs
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"unit_table"}, false, new Callable<List<AddUnit>>() {
      @Override
      public List<AddUnit> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run and throw if a column is missing
          // from the result.
          final int _cursorIndexOfUnitPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_pkey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompid = CursorUtil.getColumnIndexOrThrow(_cursor, "compid");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRegby = CursorUtil.getColumnIndexOrThrow(_cursor, "regby");
          final int _cursorIndexOfRegdate = CursorUtil.getColumnIndexOrThrow(_cursor, "regdate");
          final int _cursorIndexOfUpby = CursorUtil.getColumnIndexOrThrow(_cursor, "upby");
          final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
          // Sized from the row count; no rows give an empty list.
          final List<AddUnit> _result = new ArrayList<AddUnit>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddUnit _item;
            final String _tmpId;
            // A NULL cell maps to a null field because isNull is tested before getString.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCompid;
            if (_cursor.isNull(_cursorIndexOfCompid)) {
              _tmpCompid = null;
            } else {
              _tmpCompid = _cursor.getString(_cursorIndexOfCompid);
            }
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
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
            // unit_pkey is not in the constructor, so it is set afterward; skipping that would
            // leave the object unable to match its row in deleteUnit.
            _item = new AddUnit(_tmpId,_tmpCompid,_tmpUnitName,_tmpStatus,_tmpRegby,_tmpRegdate,_tmpUpby,_tmpUpdate);
            final int _tmpUnit_pkey;
            _tmpUnit_pkey = _cursor.getInt(_cursorIndexOfUnitPkey);
            _item.setUnit_pkey(_tmpUnit_pkey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failing lookup or mapping still releases the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, since each rerun reuses the statement.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters are listed because all fields are Strings or an int.
    return Collections.emptyList();
  }
}
