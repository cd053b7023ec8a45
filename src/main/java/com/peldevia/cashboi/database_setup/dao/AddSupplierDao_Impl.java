/*
 * Carries out the supplier operations on a RoomDatabase. Writes go through two prepared-statement
 * adapters: one inserts or replaces a full AddSupplier row, the other deletes a row by its key.
 * Each write runs in its own transaction, so a failed write is rolled back. The read path prepares
 * one query and gives a Callable to the invalidation tracker, which runs it again whenever
 * supplier_table changes and turns each cursor row into an AddSupplier. Both adapters and the
 * database handle are shared by every call on one instance.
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

import com.peldevia.cashboi.model.AddSupplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddSupplierDao_Impl implements AddSupplierDao {
  // Database handle used for every transaction, query and change notification here; both adapters
  // are also built on it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the code that binds all 15 columns from an
  // AddSupplier.
  private final EntityInsertionAdapter<AddSupplier> __insertionAdapterOfAddSupplier;

  // Deletes by supplier_pkey only; no other field of the passed object is read.
  private final EntityDeletionOrUpdateAdapter<AddSupplier> __deletionAdapterOfAddSupplier;

  public AddSupplierDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddSupplier = new EntityInsertionAdapter<AddSupplier>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order fixes the bind indexes below: 1 is supplier_pkey, and 2 to 15
        // follow the column list. Adding or moving a column means changing both lists together.
        // nullif(?, 0) sends a key of 0 as NULL rather than 0. Any other key is written as given,
        // and OR REPLACE then overwrites the row that already holds it.
        return "INSERT OR REPLACE INTO `supplier_table` (`supplier_pkey`,`supplierID`,`compid`,`sup_id`,`supplierName`,`compname`,`mobile`,`email`,`address`,`balance`,`status`,`regby`,`regdate`,`upby`,`update`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddSupplier value) {
        // The key is a primitive, so it is always bound; each string field below goes through a
        // null check first.
        stmt.bindLong(1, value.getSupplier_pkey());
        // An absent string is bound as SQL NULL instead of being passed to bindString, so null
        // fields become NULL cells.
        if (value.getSupplierID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSupplierID());
        }
        if (value.getCompid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompid());
        }
        if (value.getSupId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSupId());
        }
        if (value.getSupplierName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSupplierName());
        }
        if (value.getCompname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompname());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMobile());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEmail());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(10);
        } else {
          // balance is written with bindString like the other fields, and allSupplier reads it
          // back as a String.
          stmt.bindString(10, value.getBalance());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getRegby() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRegby());
        }
        if (value.getRegdate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRegdate());
        }
        if (value.getUpby() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpby());
        }
        if (value.getUpdate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUpdate());
        }
      }
    };
    this.__deletionAdapterOfAddSupplier = new EntityDeletionOrUpdateAdapter<AddSupplier>(__db) {
      @Override
      public String createQuery() {
        // Because only the primary key is matched, the object passed in must carry the key read
        // from the table; its other fields do not have to agree with the stored row.
        return "DELETE FROM `supplier_table` WHERE `supplier_pkey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddSupplier value) {
        stmt.bindLong(1, value.getSupplier_pkey());
      }
    };
  }

  @Override
  public void insertSupplier(final AddSupplier addSupplier) {
    // Throws if the caller is inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // The transaction opens before the write and closes in finally. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddSupplier.insert(addSupplier);
      // Must run before endTransaction; without it even a successful insert would be rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSupplier(final AddSupplier addSupplier) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one object. If no row has its key, nothing is removed and
      // no error is raised.
      __deletionAdapterOfAddSupplier.handle(addSupplier);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AddSupplier>> allSupplier() {
    final String _sql = "Select * from supplier_table Order By supplierID desc";
    // The query has no placeholders, so it is acquired with 0 bind arguments. The same pooled
    // statement is reused on every rerun of the LiveData and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing supplier_table makes the LiveData run call() again after each insert or delete on
    // that table; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"supplier_table"}, false, new Callable<List<AddSupplier>>() {
      @Override
      public List<AddSupplier> call() throws Exception {
        // Each run opens a new cursor over the whole table, with no cancellation signal and no
        // copy of the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop.
          // getColumnIndexOrThrow throws if the result lacks a column, for example when the table
          // and this mapping disagree.
          final int _cursorIndexOfSupplierPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_pkey");
          final int _cursorIndexOfSupplierID = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierID");
          final int _cursorIndexOfCompid = CursorUtil.getColumnIndexOrThrow(_cursor, "compid");
          final int _cursorIndexOfSupId = CursorUtil.getColumnIndexOrThrow(_cursor, "sup_id");
          final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierName");
          final int _cursorIndexOfCompname = CursorUtil.getColumnIndexOrThrow(_cursor, "compname");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRegby = CursorUtil.getColumnIndexOrThrow(_cursor, "regby");
          final int _cursorIndexOfRegdate = CursorUtil.getColumnIndexOrThrow(_cursor, "regdate");
          final int _cursorIndexOfUpby = CursorUtil.getColumnIndexOrThrow(_cursor, "upby");
          final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
          // Sized to the row count so the list does not grow while filling; an empty table yields
          // an empty list, not null.
          final List<AddSupplier> _result = new ArrayList<AddSupplier>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddSupplier _item;
            final String _tmpSupplierID;
            // isNull is checked first, so a NULL cell becomes a null field rather than whatever
            // getString would return for it.
            if (_cursor.isNull(_cursorIndexOfSupplierID)) {
              _tmpSupplierID = null;
            } else {
              _tmpSupplierID = _cursor.getString(_cursorIndexOfSupplierID);
            }
            final String _tmpCompid;
            if (_cursor.isNull(_cursorIndexOfCompid)) {
              _tmpCompid = null;
            } else {
              _tmpCompid = _cursor.getString(_cursorIndexOfCompid);
            }
            final String _tmpSupId;
            if (_cursor.isNull(_cursorIndexOfSupId)) {
              _tmpSupId = null;
            } else {
              _tmpSupId = _cursor.getString(_cursorIndexOfSupId);
            }
            final String _tmpSupplierName;
            if (_cursor.isNull(_cursorIndexOfSupplierName)) {
              _tmpSupplierName = null;
            } else {
              _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
            }
            final String _tmpCompname;
            if (_cursor.isNull(_cursorIndexOfCompname)) {
              _tmpCompname = null;
            } else {
              _tmpCompname = _cursor.getString(_cursorIndexOfCompname);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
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
            // supplier_pkey is not a constructor argument, so it is set after construction.
            // Without setSupplier_pkey the object would not carry its row's key, and
            // deleteSupplier could not match that row.
            _item = new AddSupplier(_tmpSupplierID,_tmpCompid,_tmpSupId,_tmpSupplierName,_tmpCompname,_tmpMobile,_tmpEmail,_tmpAddress,_tmpBalance,_tmpStatus,_tmpRegby,_tmpRegdate,_tmpUpby,_tmpUpdate);
            final int _tmpSupplier_pkey;
            _tmpSupplier_pkey = _cursor.getInt(_cursorIndexOfSupplierPkey);
            _item.setSupplier_pkey(_tmpSupplier_pkey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when a column lookup throws, so cursors do not
          // pile up across reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to the pool only when this Callable is garbage collected,
        // because every rerun still needs it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every mapped field is a String or an int, so no type converter is needed.
    return Collections.emptyList();
  }
}
