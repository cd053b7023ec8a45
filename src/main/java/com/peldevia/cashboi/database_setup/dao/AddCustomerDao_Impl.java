/*
 * Stores, removes and lists customer rows in customer_table on a Room database. The constructor
 * builds three reusable statements on the same database: an insert-or-replace adapter that copies
 * sixteen entity fields into positional parameters, a delete-by-key adapter, and a statement that
 * empties the table. Each write method runs its statement inside a transaction that commits only
 * if no exception escapes. The list query returns LiveData that runs again whenever the
 * invalidation tracker sees customer_table change, and it maps each cursor row back into an
 * AddCustomer.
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

import com.peldevia.cashboi.model.AddCustomer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AddCustomerDao_Impl implements AddCustomerDao {
  /**
   * Every adapter and statement below is created against this handle, so all of them use the same
   * database and invalidation tracker.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AddCustomer> __insertionAdapterOfAddCustomer;

  private final EntityDeletionOrUpdateAdapter<AddCustomer> __deletionAdapterOfAddCustomer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCustomer;

  public AddCustomerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that a row which conflicts on a unique key, such as an existing
    // customer_pkey, is deleted and replaced by the new values instead of raising an error.
    this.__insertionAdapterOfAddCustomer = new EntityInsertionAdapter<AddCustomer>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a key of 0 into NULL, so an object whose key was never set is not
        // written with key 0 and the table's primary key handling decides the key; any non-zero
        // key is kept and may replace that row.
        return "INSERT OR REPLACE INTO `customer_table` (`customer_pkey`,`customerID`,`compid`,`cus_id`,`customerName`,`mobile`,`email`,`address`,`balance`,`status`,`regby`,`regdate`,`upby`,`update`,`categoryName`,`sc_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddCustomer value) {
        // Parameter positions must follow the column list in the query: position 1 is
        // customer_pkey, then each getter in column order. Reordering either side writes values
        // into the wrong columns without any error.
        stmt.bindLong(1, value.getCustomer_pkey());
        // A missing string is bound as NULL explicitly, because bindString is not given null.
        if (value.getCustomerID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerID());
        }
        if (value.getCompid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompid());
        }
        if (value.getCusId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCusId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerName());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBalance());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getRegby() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRegby());
        }
        if (value.getRegdate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRegdate());
        }
        if (value.getUpby() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpby());
        }
        if (value.getUpdate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdate());
        }
        // The block value goes to the categoryName column and the bit value to sc_name, at
        // positions 15 and 16; the read side maps them back the same way.
        if (value.getBlock() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBlock());
        }
        if (value.getBit() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBit());
        }
      }
    };
    // Deletion matches on customer_pkey alone, so every other field of the passed object is
    // ignored, and a key with no matching row deletes nothing.
    this.__deletionAdapterOfAddCustomer = new EntityDeletionOrUpdateAdapter<AddCustomer>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `customer_table` WHERE `customer_pkey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddCustomer value) {
        stmt.bindLong(1, value.getCustomer_pkey());
      }
    };
    // This single statement object is reused across calls; acquire and release hand it out so that
    // two callers do not use the same compiled statement at once.
    this.__preparedStmtOfDeleteAllCustomer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM customer_table";
        return _query;
      }
    };
  }

  @Override
  public void insertCustomer(final AddCustomer addCustomer) {
    // Room rejects this blocking call while a suspending transaction is active on the current
    // thread.
    __db.assertNotSuspendingTransaction();
    // The transaction commits only after setTransactionSuccessful; if insert throws,
    // endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddCustomer.insert(addCustomer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCustomar(final AddCustomer addCustomer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and runs the delete once, and it is wrapped in a transaction like
      // insertCustomer so that a failure rolls back.
      __deletionAdapterOfAddCustomer.handle(addCustomer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCustomer() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it stays checked out for the whole delete; releasing it in finally returns it even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCustomer.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; observers of allCustomar then receive the empty list through the
      // invalidation tracker.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCustomer.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AddCustomer>> allCustomar() {
    // customerID is bound as a string, so the descending order compares text: the values "9", "10"
    // and "2" come back as "9", "2", "10", not in numeric order.
    final String _sql = "Select * From customer_table Order by customerID desc";
    // The query takes no arguments, hence the 0; the same statement is reused on every run of the
    // LiveData and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which table to watch, and false means the
    // callable is not run inside a transaction; any write to customer_table makes call() run again
    // and post a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"customer_table"}, false, new Callable<List<AddCustomer>>() {
      @Override
      public List<AddCustomer> call() throws Exception {
        // Column indexes are looked up by name once per query, before the loop;
        // getColumnIndexOrThrow throws if a column is missing, for example after a schema change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCustomerPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_pkey");
          final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
          final int _cursorIndexOfCompid = CursorUtil.getColumnIndexOrThrow(_cursor, "compid");
          final int _cursorIndexOfCusId = CursorUtil.getColumnIndexOrThrow(_cursor, "cus_id");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRegby = CursorUtil.getColumnIndexOrThrow(_cursor, "regby");
          final int _cursorIndexOfRegdate = CursorUtil.getColumnIndexOrThrow(_cursor, "regdate");
          final int _cursorIndexOfUpby = CursorUtil.getColumnIndexOrThrow(_cursor, "upby");
          final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
          final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfBit = CursorUtil.getColumnIndexOrThrow(_cursor, "sc_name");
          // getCount sizes the list up front; an empty table gives an empty list, not null.
          final List<AddCustomer> _result = new ArrayList<AddCustomer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddCustomer _item;
            _item = new AddCustomer();
            final int _tmpCustomer_pkey;
            // The key is read as a plain int with no null check, unlike the string columns.
            _tmpCustomer_pkey = _cursor.getInt(_cursorIndexOfCustomerPkey);
            _item.setCustomer_pkey(_tmpCustomer_pkey);
            final String _tmpCustomerID;
            // isNull is checked first so that a NULL column becomes a null field on the entity.
            if (_cursor.isNull(_cursorIndexOfCustomerID)) {
              _tmpCustomerID = null;
            } else {
              _tmpCustomerID = _cursor.getString(_cursorIndexOfCustomerID);
            }
            _item.setCustomerID(_tmpCustomerID);
            final String _tmpCompid;
            if (_cursor.isNull(_cursorIndexOfCompid)) {
              _tmpCompid = null;
            } else {
              _tmpCompid = _cursor.getString(_cursorIndexOfCompid);
            }
            _item.setCompid(_tmpCompid);
            final String _tmpCusId;
            if (_cursor.isNull(_cursorIndexOfCusId)) {
              _tmpCusId = null;
            } else {
              _tmpCusId = _cursor.getString(_cursorIndexOfCusId);
            }
            _item.setCusId(_tmpCusId);
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            _item.setCustomerName(_tmpCustomerName);
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            _item.setMobile(_tmpMobile);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpBalance;
            if (_cursor.isNull(_cursorIndexOfBalance)) {
              _tmpBalance = null;
            } else {
              _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            }
            _item.setBalance(_tmpBalance);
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
            // categoryName feeds setBlock and sc_name feeds setBit, mirroring how bind wrote them.
            final String _tmpBlock;
            if (_cursor.isNull(_cursorIndexOfBlock)) {
              _tmpBlock = null;
            } else {
              _tmpBlock = _cursor.getString(_cursorIndexOfBlock);
            }
            _item.setBlock(_tmpBlock);
            final String _tmpBit;
            if (_cursor.isNull(_cursorIndexOfBit)) {
              _tmpBit = null;
            } else {
              _tmpBit = _cursor.getString(_cursorIndexOfBit);
            }
            _item.setBit(_tmpBit);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally means a failure while mapping a row does not leave the cursor open.
          _cursor.close();
        }
      }

      // The pooled query statement is returned here once the callable is garbage collected,
      // because the LiveData may run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column maps to an int or a String, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
