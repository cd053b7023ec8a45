/*
 * Saves, deletes and watches invoice rows in the SQLite table invoice_data_table through Room. The
 * constructor prepares three reusable statements tied to the database: an insert-or-replace that
 * turns an InvoiceData into 17 bound columns, a delete by primary key, and a delete of every row.
 * Each write method runs its statement in a transaction on the calling thread. The two query
 * methods return LiveData whose callable reads the table again each time Room's invalidation
 * tracker reports a change to it. Company, customer and product fields go through converter
 * classes in both directions, so they are stored as strings and rebuilt into objects on read.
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

import com.peldevia.cashboi.ui.home.sales.req.Company;
import com.peldevia.cashboi.ui.home.sales.req.SalseProduct;
import com.peldevia.cashboi.ui.home.sales.req.SalseProductConverter;
import com.peldevia.cashboi.ui.home.sales.response.CompanyConverter;
import com.peldevia.cashboi.ui.home.sales.response.InvoiceCustomer;
import com.peldevia.cashboi.ui.home.sales.response.InvoiceCustomerConverter;
import com.peldevia.cashboi.ui.home.sales.response.InvoiceData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddInvoiceDataDao_Impl implements AddInvoiceDataDao {
  // Every statement and query runs against this database, and its invalidation tracker drives the
  // LiveData queries.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, so the INSERT text is compiled only
  // once.
  private final EntityInsertionAdapter<InvoiceData> __insertionAdapterOfInvoiceData;

  // Deletes by primary key only; the other fields of the passed InvoiceData are ignored.
  private final EntityDeletionOrUpdateAdapter<InvoiceData> __deletionAdapterOfInvoiceData;

  // Shared compiled statement for clearing the table; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInvoice;

  public AddInvoiceDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoiceData = new EntityInsertionAdapter<InvoiceData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a conflicting existing row instead of failing. nullif(?, 0)
        // sends a key of 0 as NULL, which lets SQLite pick the key if the column is an integer
        // primary key. Any other key, for example 7, is stored as given and overwrites row 7 if
        // that row exists.
        return "INSERT OR REPLACE INTO `invoice_data_table` (`invoice_data_pkey`,`saleID`,`sale_no`,`note`,`sale_date`,`company`,`customer`,`products`,`total_quantity`,`total_amount`,`paid_amount`,`discount_amount`,`net_amount`,`previous_due`,`total_due`,`regdate`,`regby`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceData value) {
        // The key is a primitive, so it needs no null check; a value of 0 is turned into NULL by
        // the nullif in the SQL above.
        stmt.bindLong(1, value.getInvoice_data_pkey());
        // Parameter positions 1 to 17 must follow the column order in the INSERT text. Each
        // nullable field binds SQL NULL rather than an empty string, so the read path gets null
        // back.
        if (value.getSaleID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSaleID());
        }
        if (value.getSaleNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSaleNo());
        }
        if (value.getNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNote());
        }
        if (value.getSaleDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSaleDate());
        }
        // The Company object is stored as the string CompanyConverter.fromArrayList returns, and a
        // null result binds NULL. The read path uses CompanyConverter.fromString, so the two
        // methods must stay inverse for a row to round-trip.
        final String _tmp = CompanyConverter.fromArrayList(value.getCompany());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = InvoiceCustomerConverter.fromArrayList(value.getCustomer());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // The product list is stored as one string in a single column, not as separate rows, so a
        // list can only be replaced as a whole by inserting again.
        final String _tmp_2 = SalseProductConverter.fromArrayList(value.getProducts());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        // Quantity, total, paid and discount amounts are stored as text, so SQL cannot compare or
        // sum them as numbers without a cast.
        if (value.getTotalQuantity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotalQuantity());
        }
        if (value.getTotalAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotalAmount());
        }
        if (value.getPaidAmount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPaidAmount());
        }
        if (value.getDiscountAmount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDiscountAmount());
        }
        // Net amount, previous due and total due are Integer values widened to long for binding.
        // They are read back with getInt, which is enough because they start as int-range values.
        if (value.getNetAmount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getNetAmount());
        }
        if (value.getPreviousDue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPreviousDue());
        }
        if (value.getTotalDue() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getTotalDue());
        }
        if (value.getRegdate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRegdate());
        }
        if (value.getRegby() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRegby());
        }
      }
    };
    this.__deletionAdapterOfInvoiceData = new EntityDeletionOrUpdateAdapter<InvoiceData>(__db) {
      @Override
      public String createQuery() {
        // A key that matches no row deletes nothing, and no error is raised.
        return "DELETE FROM `invoice_data_table` WHERE `invoice_data_pkey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceData value) {
        stmt.bindLong(1, value.getInvoice_data_pkey());
      }
    };
    this.__preparedStmtOfDeleteAllInvoice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every invoice row.
        final String _query = "DELETE FROM invoice_data_table";
        return _query;
      }
    };
  }

  @Override
  public void insertInvoice(final InvoiceData invoiceData) {
    // Room rejects this blocking call if the thread is inside a suspending transaction. Room's
    // beginTransaction also rejects the main thread unless the database allows main-thread
    // queries.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvoiceData.insert(invoiceData);
      // Marking success before endTransaction commits the insert. If insert throws, this line is
      // skipped and endTransaction in the finally block rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSingleInvoice(final InvoiceData invoiceData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key from the given object and runs the DELETE. Its affected-row count is
      // discarded because the method returns void.
      __deletionAdapterOfInvoiceData.handle(invoiceData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllInvoice() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in the finally
    // block after it ends, so it is returned to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInvoice.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, but the count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllInvoice.release(_stmt);
    }
  }

  @Override
  public LiveData<List<InvoiceData>> allInvoiceData() {
    // sale_no is compared as a string when sorting. For example, "9" sorts above "10" in
    // descending order, so numeric sale numbers of different lengths are not in numeric order.
    final String _sql = "Select * From invoice_data_table Order by sale_no desc";
    // The pooled query has zero arguments. It is not released after each run because the callable
    // runs again on every invalidation; finalize below releases it instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData observes only invoice_data_table. The false flag means the callable is not
    // wrapped in a transaction, and it runs off the main thread while the LiveData has active
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"invoice_data_table"}, false, new Callable<List<InvoiceData>>() {
      @Override
      public List<InvoiceData> call() throws Exception {
        // maybeCopy is false and no cancellation signal is passed, so the cursor is read directly
        // for the whole loop.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run. getColumnIndexOrThrow throws if a
          // column is missing, so a renamed column fails loudly here instead of yielding wrong
          // data.
          final int _cursorIndexOfInvoiceDataPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_data_pkey");
          final int _cursorIndexOfSaleID = CursorUtil.getColumnIndexOrThrow(_cursor, "saleID");
          final int _cursorIndexOfSaleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_no");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "total_quantity");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
          final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_amount");
          final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
          final int _cursorIndexOfNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "net_amount");
          final int _cursorIndexOfPreviousDue = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_due");
          final int _cursorIndexOfTotalDue = CursorUtil.getColumnIndexOrThrow(_cursor, "total_due");
          final int _cursorIndexOfRegdate = CursorUtil.getColumnIndexOrThrow(_cursor, "regdate");
          final int _cursorIndexOfRegby = CursorUtil.getColumnIndexOrThrow(_cursor, "regby");
          // The list is sized from the row count. An empty table gives an empty list, never null.
          final List<InvoiceData> _result = new ArrayList<InvoiceData>(_cursor.getCount());
          // Each row becomes a new InvoiceData filled through setters, so the entity needs a
          // no-argument constructor and a setter for each column.
          while (_cursor.moveToNext()) {
            final InvoiceData _item;
            _item = new InvoiceData();
            final int _tmpInvoice_data_pkey;
            // The key is read with getInt, so keys beyond int range would not fit the setter's int
            // parameter.
            _tmpInvoice_data_pkey = _cursor.getInt(_cursorIndexOfInvoiceDataPkey);
            _item.setInvoice_data_pkey(_tmpInvoice_data_pkey);
            final String _tmpSaleID;
            // isNull is checked before getString so that a NULL column becomes null in the object,
            // the same as on the write path.
            if (_cursor.isNull(_cursorIndexOfSaleID)) {
              _tmpSaleID = null;
            } else {
              _tmpSaleID = _cursor.getString(_cursorIndexOfSaleID);
            }
            _item.setSaleID(_tmpSaleID);
            final String _tmpSaleNo;
            if (_cursor.isNull(_cursorIndexOfSaleNo)) {
              _tmpSaleNo = null;
            } else {
              _tmpSaleNo = _cursor.getString(_cursorIndexOfSaleNo);
            }
            _item.setSaleNo(_tmpSaleNo);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _item.setNote(_tmpNote);
            final String _tmpSaleDate;
            if (_cursor.isNull(_cursorIndexOfSaleDate)) {
              _tmpSaleDate = null;
            } else {
              _tmpSaleDate = _cursor.getString(_cursorIndexOfSaleDate);
            }
            _item.setSaleDate(_tmpSaleDate);
            final Company _tmpCompany;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCompany);
            }
            // When the column is NULL the converter receives null; whether the company then
            // becomes null depends on CompanyConverter.fromString.
            _tmpCompany = CompanyConverter.fromString(_tmp);
            _item.setCompany(_tmpCompany);
            final InvoiceCustomer _tmpCustomer;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCustomer)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCustomer);
            }
            _tmpCustomer = InvoiceCustomerConverter.fromString(_tmp_1);
            _item.setCustomer(_tmpCustomer);
            final List<SalseProduct> _tmpProducts;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfProducts);
            }
            // The stored product string is turned back into a list by
            // SalseProductConverter.fromString, the inverse of the conversion on the insert path.
            _tmpProducts = SalseProductConverter.fromString(_tmp_2);
            _item.setProducts(_tmpProducts);
            final String _tmpTotalQuantity;
            if (_cursor.isNull(_cursorIndexOfTotalQuantity)) {
              _tmpTotalQuantity = null;
            } else {
              _tmpTotalQuantity = _cursor.getString(_cursorIndexOfTotalQuantity);
            }
            _item.setTotalQuantity(_tmpTotalQuantity);
            final String _tmpTotalAmount;
            if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
              _tmpTotalAmount = null;
            } else {
              _tmpTotalAmount = _cursor.getString(_cursorIndexOfTotalAmount);
            }
            _item.setTotalAmount(_tmpTotalAmount);
            final String _tmpPaidAmount;
            if (_cursor.isNull(_cursorIndexOfPaidAmount)) {
              _tmpPaidAmount = null;
            } else {
              _tmpPaidAmount = _cursor.getString(_cursorIndexOfPaidAmount);
            }
            _item.setPaidAmount(_tmpPaidAmount);
            final String _tmpDiscountAmount;
            if (_cursor.isNull(_cursorIndexOfDiscountAmount)) {
              _tmpDiscountAmount = null;
            } else {
              _tmpDiscountAmount = _cursor.getString(_cursorIndexOfDiscountAmount);
            }
            _item.setDiscountAmount(_tmpDiscountAmount);
            // The null check matters here because getInt on a NULL column returns 0. Without it, a
            // missing net amount would read as 0 instead of null.
            final Integer _tmpNetAmount;
            if (_cursor.isNull(_cursorIndexOfNetAmount)) {
              _tmpNetAmount = null;
            } else {
              _tmpNetAmount = _cursor.getInt(_cursorIndexOfNetAmount);
            }
            _item.setNetAmount(_tmpNetAmount);
            final Integer _tmpPreviousDue;
            if (_cursor.isNull(_cursorIndexOfPreviousDue)) {
              _tmpPreviousDue = null;
            } else {
              _tmpPreviousDue = _cursor.getInt(_cursorIndexOfPreviousDue);
            }
            _item.setPreviousDue(_tmpPreviousDue);
            final Integer _tmpTotalDue;
            if (_cursor.isNull(_cursorIndexOfTotalDue)) {
              _tmpTotalDue = null;
            } else {
              _tmpTotalDue = _cursor.getInt(_cursorIndexOfTotalDue);
            }
            _item.setTotalDue(_tmpTotalDue);
            final String _tmpRegdate;
            if (_cursor.isNull(_cursorIndexOfRegdate)) {
              _tmpRegdate = null;
            } else {
              _tmpRegdate = _cursor.getString(_cursorIndexOfRegdate);
            }
            _item.setRegdate(_tmpRegdate);
            final String _tmpRegby;
            if (_cursor.isNull(_cursorIndexOfRegby)) {
              _tmpRegby = null;
            } else {
              _tmpRegby = _cursor.getString(_cursorIndexOfRegby);
            }
            _item.setRegby(_tmpRegby);
            _result.add(_item);
          }
          // Each run builds a fresh list, and that list is posted to the LiveData observers.
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is garbage-collected, which happens
        // after the LiveData is no longer referenced.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<InvoiceData>> searchInvoiceData(final String searchQuery) {
    // The search text is used as the LIKE pattern exactly as passed, with no wildcards added. For
    // example, "%12%" matches a saleID of "A123", while "12" matches only a saleID equal to "12"
    // (ignoring ASCII case). There is no ORDER BY, so row order is not defined.
    final String _sql = "Select * From invoice_data_table WHERE saleID LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound once, when this method is called. Every rerun of the LiveData uses the
    // same text, so a new search needs a new call and a new LiveData.
    int _argIndex = 1;
    // A null search binds SQL NULL, and LIKE NULL matches no row, so the result is an empty list.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"invoice_data_table"}, false, new Callable<List<InvoiceData>>() {
      @Override
      public List<InvoiceData> call() throws Exception {
        // From here on, the row-to-object mapping is the same as in allInvoiceData; a change to
        // the columns has to be made in both places.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInvoiceDataPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_data_pkey");
          final int _cursorIndexOfSaleID = CursorUtil.getColumnIndexOrThrow(_cursor, "saleID");
          final int _cursorIndexOfSaleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_no");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_date");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "total_quantity");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
          final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_amount");
          final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_amount");
          final int _cursorIndexOfNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "net_amount");
          final int _cursorIndexOfPreviousDue = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_due");
          final int _cursorIndexOfTotalDue = CursorUtil.getColumnIndexOrThrow(_cursor, "total_due");
          final int _cursorIndexOfRegdate = CursorUtil.getColumnIndexOrThrow(_cursor, "regdate");
          final int _cursorIndexOfRegby = CursorUtil.getColumnIndexOrThrow(_cursor, "regby");
          final List<InvoiceData> _result = new ArrayList<InvoiceData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InvoiceData _item;
            _item = new InvoiceData();
            final int _tmpInvoice_data_pkey;
            _tmpInvoice_data_pkey = _cursor.getInt(_cursorIndexOfInvoiceDataPkey);
            _item.setInvoice_data_pkey(_tmpInvoice_data_pkey);
            final String _tmpSaleID;
            if (_cursor.isNull(_cursorIndexOfSaleID)) {
              _tmpSaleID = null;
            } else {
              _tmpSaleID = _cursor.getString(_cursorIndexOfSaleID);
            }
            _item.setSaleID(_tmpSaleID);
            final String _tmpSaleNo;
            if (_cursor.isNull(_cursorIndexOfSaleNo)) {
              _tmpSaleNo = null;
            } else {
              _tmpSaleNo = _cursor.getString(_cursorIndexOfSaleNo);
            }
            _item.setSaleNo(_tmpSaleNo);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _item.setNote(_tmpNote);
            final String _tmpSaleDate;
            if (_cursor.isNull(_cursorIndexOfSaleDate)) {
              _tmpSaleDate = null;
            } else {
              _tmpSaleDate = _cursor.getString(_cursorIndexOfSaleDate);
            }
            _item.setSaleDate(_tmpSaleDate);
            final Company _tmpCompany;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCompany);
            }
            _tmpCompany = CompanyConverter.fromString(_tmp);
            _item.setCompany(_tmpCompany);
            final InvoiceCustomer _tmpCustomer;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCustomer)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCustomer);
            }
            _tmpCustomer = InvoiceCustomerConverter.fromString(_tmp_1);
            _item.setCustomer(_tmpCustomer);
            final List<SalseProduct> _tmpProducts;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfProducts);
            }
            _tmpProducts = SalseProductConverter.fromString(_tmp_2);
            _item.setProducts(_tmpProducts);
            final String _tmpTotalQuantity;
            if (_cursor.isNull(_cursorIndexOfTotalQuantity)) {
              _tmpTotalQuantity = null;
            } else {
              _tmpTotalQuantity = _cursor.getString(_cursorIndexOfTotalQuantity);
            }
            _item.setTotalQuantity(_tmpTotalQuantity);
            final String _tmpTotalAmount;
            if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
              _tmpTotalAmount = null;
            } else {
              _tmpTotalAmount = _cursor.getString(_cursorIndexOfTotalAmount);
            }
            _item.setTotalAmount(_tmpTotalAmount);
            final String _tmpPaidAmount;
            if (_cursor.isNull(_cursorIndexOfPaidAmount)) {
              _tmpPaidAmount = null;
            } else {
              _tmpPaidAmount = _cursor.getString(_cursorIndexOfPaidAmount);
            }
            _item.setPaidAmount(_tmpPaidAmount);
            final String _tmpDiscountAmount;
            if (_cursor.isNull(_cursorIndexOfDiscountAmount)) {
              _tmpDiscountAmount = null;
            } else {
              _tmpDiscountAmount = _cursor.getString(_cursorIndexOfDiscountAmount);
            }
            _item.setDiscountAmount(_tmpDiscountAmount);
            final Integer _tmpNetAmount;
            if (_cursor.isNull(_cursorIndexOfNetAmount)) {
              _tmpNetAmount = null;
            } else {
              _tmpNetAmount = _cursor.getInt(_cursorIndexOfNetAmount);
            }
            _item.setNetAmount(_tmpNetAmount);
            final Integer _tmpPreviousDue;
            if (_cursor.isNull(_cursorIndexOfPreviousDue)) {
              _tmpPreviousDue = null;
            } else {
              _tmpPreviousDue = _cursor.getInt(_cursorIndexOfPreviousDue);
            }
            _item.setPreviousDue(_tmpPreviousDue);
            final Integer _tmpTotalDue;
            if (_cursor.isNull(_cursorIndexOfTotalDue)) {
              _tmpTotalDue = null;
            } else {
              _tmpTotalDue = _cursor.getInt(_cursorIndexOfTotalDue);
            }
            _item.setTotalDue(_tmpTotalDue);
            final String _tmpRegdate;
            if (_cursor.isNull(_cursorIndexOfRegdate)) {
              _tmpRegdate = null;
            } else {
              _tmpRegdate = _cursor.getString(_cursorIndexOfRegdate);
            }
            _item.setRegdate(_tmpRegdate);
            final String _tmpRegby;
            if (_cursor.isNull(_cursorIndexOfRegby)) {
              _tmpRegby = null;
            } else {
              _tmpRegby = _cursor.getString(_cursorIndexOfRegby);
            }
            _item.setRegby(_tmpRegby);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because the converters are called directly as static methods in this
  // class rather than registered with Room.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
