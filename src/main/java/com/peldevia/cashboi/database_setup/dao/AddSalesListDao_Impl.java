/*
 * Implements AddSalesListDao on Room for the sales_list table. The constructor prepares three
 * reusable statements on the shared RoomDatabase: an INSERT OR REPLACE adapter, a delete-by-key
 * adapter and a delete-everything statement. Each write method runs exactly one of them inside its
 * own transaction and commits only if that statement returns normally. allSalesList returns
 * LiveData whose query re-runs whenever sales_list changes. Rows map to SalselistModel by column
 * name, with sales_pkey as an int and the other nineteen fields as nullable text.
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

import com.peldevia.cashboi.ui.home.sales.model.SalselistModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state beyond the statements prepared in the constructor; the
 * SharedSQLiteStatement manages its own reuse.
 */
public final class AddSalesListDao_Impl implements AddSalesListDao {
    /**
     * Every statement here is compiled against this database, and allSalesList also registers with
     * its invalidation tracker.
     */
    private final RoomDatabase __db;

    /**
     * Compiled once and re-bound for each call to insertSalesList.
     */
    private final EntityInsertionAdapter<SalselistModel> __insertionAdapterOfSalselistModel;

    /**
     * Removes a single sales_list row by sales_pkey for deleteSalesList.
     */
    private final EntityDeletionOrUpdateAdapter<SalselistModel> __deletionAdapterOfSalselistModel;

    /**
     * Cached DELETE of every row; acquire hands out the compiled statement, and release must
     * follow so the next caller can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllSalesList;

    public AddSalesListDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter subclasses only supply SQL and bindings; Room's base classes compile and
        // execute the statement.
        this.__insertionAdapterOfSalselistModel = new EntityInsertionAdapter<SalselistModel>(__db) {
            @Override
            public String createQuery() {
                // Twenty columns match twenty placeholders, and their order fixes the bind indices
                // below. nullif(?, 0) turns a sales_pkey of 0 into NULL so SQLite can assign the
                // key on an integer primary key column, while a nonzero key replaces the row that
                // has that key. Example: a model with sales_pkey 0 adds a new row, and saving it
                // again with sales_pkey 12 overwrites row 12 instead of adding a duplicate.
                return "INSERT OR REPLACE INTO `sales_list` (`sales_pkey`,`saleID`,`compid`,`invoice_no`,`saleDate`,`customerID`,`totalAmount`,`paidAmount`,`dueamount`,`discount`,`discountType`,`discountAmount`,`accountType`,`accountNo`,`note`,`regby`,`regdate`,`upby`,`update`,`customerName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SalselistModel value) {
                // Index 1 always gets the numeric key; the nineteen text fields take indices 2 to
                // 20 in the same order as the column list.
                stmt.bindLong(1, value.getSales_pkey());
                // Null fields are bound as SQL NULL because bindString does not accept null.
                // Amounts, discount values and dates are all written as text, so no numeric check
                // happens here.
                if (value.getSaleID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSaleID());
                }
                if (value.getCompid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCompid());
                }
                if (value.getInvoiceNo() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInvoiceNo());
                }
                if (value.getSaleDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSaleDate());
                }
                if (value.getCustomerID() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCustomerID());
                }
                if (value.getTotalAmount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTotalAmount());
                }
                if (value.getPaidAmount() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPaidAmount());
                }
                if (value.getDueamount() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDueamount());
                }
                if (value.getDiscount() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDiscount());
                }
                if (value.getDiscountType() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDiscountType());
                }
                if (value.getDiscountAmount() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getDiscountAmount());
                }
                if (value.getAccountType() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getAccountType());
                }
                if (value.getAccountNo() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getAccountNo());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getNote());
                }
                if (value.getRegby() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getRegby());
                }
                if (value.getRegdate() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getRegdate());
                }
                if (value.getUpby() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getUpby());
                }
                if (value.getUpdate() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getUpdate());
                }
                // customerName is the last column at index 20; a new column needs its own
                // placeholder and index so the counts stay equal.
                if (value.getCustomerName() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCustomerName());
                }
            }
        };
        // Built once in the constructor and shared by every deleteSalesList call.
        this.__deletionAdapterOfSalselistModel = new EntityDeletionOrUpdateAdapter<SalselistModel>(__db) {
            @Override
            public String createQuery() {
                // Only sales_pkey is bound, so the model's other fields may differ from the stored
                // row; a key that matches no row deletes nothing and raises no error.
                return "DELETE FROM `sales_list` WHERE `sales_pkey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SalselistModel value) {
                stmt.bindLong(1, value.getSales_pkey());
            }
        };
        // Unlike the adapters, this statement takes no entity; it is acquired and released around
        // each deleteAllSalesList call.
        this.__preparedStmtOfDeleteAllSalesList = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause and no bind arguments, so each execution empties sales_list.
                final String _query = "DELETE FROM sales_list";
                return _query;
            }
        };
    }

    @Override
    public void insertSalesList(final SalselistModel salselistModel) {
        // Room's guard, which throws when a suspending transaction is active before any statement
        // runs.
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if insert returns; on an exception,
        // endTransaction in finally rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfSalselistModel.insert(salselistModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteSalesList(final SalselistModel salselistModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the key and executes the DELETE; the affected-row count it returns is
            // discarded.
            __deletionAdapterOfSalselistModel.handle(salselistModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllSalesList() {
        // Uses the same guard and transaction pattern as the other writes, with an extra step to
        // hand the shared statement back.
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction opens and released in finally after it ends, so the
        // shared statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSalesList.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows removed, which goes unused; an already empty table
            // removes zero rows and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllSalesList.release(_stmt);
        }
    }

    @Override
    public LiveData<List<SalselistModel>> allSalesList() {
        // Highest sales_pkey first; when the insert above assigns keys in increasing order, rows
        // with keys 1, 2 and 3 come back as 3, 2, 1.
        final String _sql = "Select * From sales_list Order by sales_pkey desc";
        // Pooled query with zero arguments, kept for the lifetime of the returned LiveData and
        // released in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observing the LiveData runs call() on Room's query executor and re-runs it whenever a
        // write invalidates sales_list, including the three write methods above; false means there
        // is no surrounding transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"sales_list"}, false, new Callable<List<SalselistModel>>() {
            @Override
            public List<SalselistModel> call() throws Exception {
                // Plain cursor with no copy and no cancellation signal; the finally block closes
                // it.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indices are resolved by column name once per run, so the SELECT * column
                    // order does not matter. A renamed or missing column throws
                    // IllegalArgumentException rather than mismapping data.
                    final int _cursorIndexOfSalesPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "sales_pkey");
                    final int _cursorIndexOfSaleID = CursorUtil.getColumnIndexOrThrow(_cursor, "saleID");
                    final int _cursorIndexOfCompid = CursorUtil.getColumnIndexOrThrow(_cursor, "compid");
                    final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_no");
                    final int _cursorIndexOfSaleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saleDate");
                    final int _cursorIndexOfCustomerID = CursorUtil.getColumnIndexOrThrow(_cursor, "customerID");
                    final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
                    final int _cursorIndexOfPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmount");
                    final int _cursorIndexOfDueamount = CursorUtil.getColumnIndexOrThrow(_cursor, "dueamount");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "discountType");
                    final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
                    final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
                    final int _cursorIndexOfAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNo");
                    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
                    final int _cursorIndexOfRegby = CursorUtil.getColumnIndexOrThrow(_cursor, "regby");
                    final int _cursorIndexOfRegdate = CursorUtil.getColumnIndexOrThrow(_cursor, "regdate");
                    final int _cursorIndexOfUpby = CursorUtil.getColumnIndexOrThrow(_cursor, "upby");
                    final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
                    final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
                    // Sized to the row count up front; an empty table gives an empty list, never
                    // null.
                    final List<SalselistModel> _result = new ArrayList<SalselistModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SalselistModel _item;
                        _item = new SalselistModel();
                        final int _tmpSales_pkey;
                        // The key is read as an int with no null check; only the text columns
                        // below are checked for NULL.
                        _tmpSales_pkey = _cursor.getInt(_cursorIndexOfSalesPkey);
                        _item.setSales_pkey(_tmpSales_pkey);
                        final String _tmpSaleID;
                        // isNull is checked before getString, so a SQL NULL stays null in the
                        // model.
                        if (_cursor.isNull(_cursorIndexOfSaleID)) {
                            _tmpSaleID = null;
                        } else {
                            _tmpSaleID = _cursor.getString(_cursorIndexOfSaleID);
                        }
                        _item.setSaleID(_tmpSaleID);
                        final String _tmpCompid;
                        if (_cursor.isNull(_cursorIndexOfCompid)) {
                            _tmpCompid = null;
                        } else {
                            _tmpCompid = _cursor.getString(_cursorIndexOfCompid);
                        }
                        _item.setCompid(_tmpCompid);
                        final String _tmpInvoiceNo;
                        if (_cursor.isNull(_cursorIndexOfInvoiceNo)) {
                            _tmpInvoiceNo = null;
                        } else {
                            _tmpInvoiceNo = _cursor.getString(_cursorIndexOfInvoiceNo);
                        }
                        _item.setInvoiceNo(_tmpInvoiceNo);
                        final String _tmpSaleDate;
                        if (_cursor.isNull(_cursorIndexOfSaleDate)) {
                            _tmpSaleDate = null;
                        } else {
                            _tmpSaleDate = _cursor.getString(_cursorIndexOfSaleDate);
                        }
                        _item.setSaleDate(_tmpSaleDate);
                        final String _tmpCustomerID;
                        if (_cursor.isNull(_cursorIndexOfCustomerID)) {
                            _tmpCustomerID = null;
                        } else {
                            _tmpCustomerID = _cursor.getString(_cursorIndexOfCustomerID);
                        }
                        _item.setCustomerID(_tmpCustomerID);
                        final String _tmpTotalAmount;
                        if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
                            _tmpTotalAmount = null;
                        } else {
                            // Amounts come back as the stored strings and are not parsed into
                            // numbers here.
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
                        final String _tmpDueamount;
                        if (_cursor.isNull(_cursorIndexOfDueamount)) {
                            _tmpDueamount = null;
                        } else {
                            _tmpDueamount = _cursor.getString(_cursorIndexOfDueamount);
                        }
                        _item.setDueamount(_tmpDueamount);
                        final String _tmpDiscount;
                        if (_cursor.isNull(_cursorIndexOfDiscount)) {
                            _tmpDiscount = null;
                        } else {
                            _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        }
                        _item.setDiscount(_tmpDiscount);
                        final String _tmpDiscountType;
                        if (_cursor.isNull(_cursorIndexOfDiscountType)) {
                            _tmpDiscountType = null;
                        } else {
                            _tmpDiscountType = _cursor.getString(_cursorIndexOfDiscountType);
                        }
                        _item.setDiscountType(_tmpDiscountType);
                        final String _tmpDiscountAmount;
                        if (_cursor.isNull(_cursorIndexOfDiscountAmount)) {
                            _tmpDiscountAmount = null;
                        } else {
                            _tmpDiscountAmount = _cursor.getString(_cursorIndexOfDiscountAmount);
                        }
                        _item.setDiscountAmount(_tmpDiscountAmount);
                        final String _tmpAccountType;
                        if (_cursor.isNull(_cursorIndexOfAccountType)) {
                            _tmpAccountType = null;
                        } else {
                            _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                        }
                        _item.setAccountType(_tmpAccountType);
                        final String _tmpAccountNo;
                        if (_cursor.isNull(_cursorIndexOfAccountNo)) {
                            _tmpAccountNo = null;
                        } else {
                            _tmpAccountNo = _cursor.getString(_cursorIndexOfAccountNo);
                        }
                        _item.setAccountNo(_tmpAccountNo);
                        final String _tmpNote;
                        if (_cursor.isNull(_cursorIndexOfNote)) {
                            _tmpNote = null;
                        } else {
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        }
                        _item.setNote(_tmpNote);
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
                        final String _tmpCustomerName;
                        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                            _tmpCustomerName = null;
                        } else {
                            _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                        }
                        _item.setCustomerName(_tmpCustomerName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even if a column read throws, so every re-run closes its cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is released only when the Callable is garbage-collected,
                // because every re-run of call() reuses it.
                _statement.release();
            }
        });
    }

    /**
     * Empty because all mapped fields are int or String, which need no TypeConverters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
