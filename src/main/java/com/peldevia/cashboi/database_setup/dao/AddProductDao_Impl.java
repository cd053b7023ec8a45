/*
 * Reads and writes two Room tables: products go into product_table, while the delete and read
 * paths work on category_table. The constructor builds one insertion adapter and one deletion
 * adapter on the shared RoomDatabase. insertProduct and deleteProduct each wrap one adapter call
 * in its own transaction, and allCategory returns LiveData whose query re-runs whenever
 * category_table changes. Each primary key crosses the boundary as an integer and every other
 * column as nullable text.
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

import com.peldevia.cashboi.model.AddCategory;
import com.peldevia.cashboi.model.AddProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AddProductDao_Impl implements AddProductDao {
    /**
     * Every statement here is compiled against this database, and allCategory registers its
     * LiveData with its invalidation tracker.
     */
    private final RoomDatabase __db;

    /**
     * The product INSERT is compiled once and re-bound for each product passed to insertProduct.
     */
    private final EntityInsertionAdapter<AddProduct> __insertionAdapterOfAddProduct;

    /**
     * Removes one category_table row matched by cat_pkey; deleteProduct is its only caller here.
     */
    private final EntityDeletionOrUpdateAdapter<AddCategory> __deletionAdapterOfAddCategory;

    public AddProductDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAddProduct = new EntityInsertionAdapter<AddProduct>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a product_pkey of 0 into NULL, which leaves the key for
                // SQLite to assign on an integer primary key column. OR REPLACE removes a row that
                // clashes on a unique constraint before inserting. Example: pkey 0 adds a fresh
                // row, while pkey 7 overwrites row 7 if one exists.
                return "INSERT OR REPLACE INTO `product_table` (`product_pkey`,`productID`,`compid`,`productName`,`productcode`,`categoryID`,`unit`,`pprice`,`sprice`,`status`,`image`,`spstatus`,`regby`,`regdate`,`upby`,`update`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AddProduct value) {
                // Bind positions are 1-based and follow the column list above, so adding or moving
                // a column shifts every index after it. The key is always bound as a number, never
                // as NULL.
                stmt.bindLong(1, value.getProduct_pkey());
                // Each String field is bound as SQL NULL when absent, because bindString does not
                // accept null. Prices and dates are among these, so all of them are stored as
                // text.
                if (value.getProductID() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProductID());
                }
                if (value.getCompid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCompid());
                }
                if (value.getProductName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getProductName());
                }
                if (value.getProductcode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getProductcode());
                }
                if (value.getCategoryID() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCategoryID());
                }
                if (value.getUnit() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUnit());
                }
                if (value.getPprice() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPprice());
                }
                if (value.getSprice() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSprice());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStatus());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getImage());
                }
                if (value.getSpstatus() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSpstatus());
                }
                if (value.getRegby() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getRegby());
                }
                if (value.getRegdate() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getRegdate());
                }
                if (value.getUpby() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getUpby());
                }
                if (value.getUpdate() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getUpdate());
                }
            }
        };
        this.__deletionAdapterOfAddCategory = new EntityDeletionOrUpdateAdapter<AddCategory>(__db) {
            @Override
            public String createQuery() {
                // Only the key is bound, so the category's other fields are ignored; a key that
                // matches no row deletes nothing and raises no error.
                return "DELETE FROM `category_table` WHERE `cat_pkey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AddCategory value) {
                stmt.bindLong(1, value.getCat_pkey());
            }
        };
    }

    @Override
    public void insertProduct(final AddProduct product) {
        // Room's guard, which throws when a suspending transaction is active before any blocking
        // work starts.
        __db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back, so the transaction never stays open.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAddProduct.insert(product);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteProduct(final AddCategory addCategory) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds cat_pkey and runs the DELETE; the row count it returns is dropped, so
            // the caller cannot tell whether a row was removed.
            __deletionAdapterOfAddCategory.handle(addCategory);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<AddCategory>> allCategory() {
        // Descending by categoryID; when that column holds text the comparison is by character, so
        // "9" comes before "10".
        final String _sql = "Select * From category_table Order by categoryID desc";
        // Pooled query with zero bind arguments; it is reused on every re-run and released only in
        // finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // While observed, the LiveData runs call() on Room's query executor and re-runs it
        // whenever category_table is invalidated; false means the query is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"category_table"}, false, new Callable<List<AddCategory>>() {
            @Override
            public List<AddCategory> call() throws Exception {
                // No cursor copy and no cancellation signal; the finally block must close the
                // cursor.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, so the SELECT * column
                    // order does not matter. A missing column throws IllegalArgumentException
                    // rather than reading the wrong field.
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
                    // Pre-sized to the row count; an empty table yields an empty list, not null.
                    final List<AddCategory> _result = new ArrayList<AddCategory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AddCategory _item;
                        _item = new AddCategory();
                        final int _tmpCat_pkey;
                        // cat_pkey is read as an int with no null check, unlike the text columns
                        // that follow.
                        _tmpCat_pkey = _cursor.getInt(_cursorIndexOfCatPkey);
                        _item.setCat_pkey(_tmpCat_pkey);
                        final String _tmpCategoryID;
                        // Each text column is checked with isNull first, so a SQL NULL stays null
                        // in the model.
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
                    // The cursor is closed whether mapping succeeds or throws, so no cursor is
                    // left open across re-runs.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back only when the Callable is garbage-collected, because
                // every re-run of call() reuses the same statement.
                _statement.release();
            }
        });
    }

    /**
     * Empty because every mapped field is an int or a String, which Room binds and reads without
     * TypeConverters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
