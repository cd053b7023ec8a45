/*
 * Stores, removes and observes AllProduct rows in all_product_table through Room. Writes go
 * through three reusable statement holders built once in the constructor over the shared
 * RoomDatabase: an insert-or-replace adapter, a delete-by-key adapter and a clear-table statement.
 * Each write method runs its statement inside a begin, mark-successful, end transaction, so an
 * exception thrown midway rolls the change back. The read method returns LiveData whose query
 * re-runs whenever Room's invalidation tracker reports a change to all_product_table, so writes
 * made through the other methods refresh active observers. Apart from the integer key, every
 * column is carried as a nullable string in both directions.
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

import com.peldevia.cashboi.model.AllProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AllProductDao_Impl implements AllProductDao {
  /**
   * Shared by every adapter, statement and query below; it supplies the transactions, the cursor
   * queries and the invalidation tracker behind the LiveData.
   */
  private final RoomDatabase __db;

  /**
   * Room compiles the SQL from createQuery and calls bind once per entity before executing it.
   */
  private final EntityInsertionAdapter<AllProduct> __insertionAdapterOfAllProduct;

  private final EntityDeletionOrUpdateAdapter<AllProduct> __deletionAdapterOfAllProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProduct;

  public AllProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAllProduct = new EntityInsertionAdapter<AllProduct>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique constraint, such as the key, is deleted
        // and rewritten rather than failing. nullif(?, 0) turns a zero key into NULL: an entity
        // with product_pkey 0 is inserted with the key left for the database to choose, while one
        // with key 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `all_product_table` (`product_pkey`,`productID`,`compid`,`productName`,`productcode`,`categoryID`,`unit`,`pprice`,`sprice`,`status`,`image`,`spstatus`,`regby`,`regdate`,`upby`,`update`,`stockID`,`product`,`totalPices`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllProduct value) {
        // The key is bound without a null check. A 0 here becomes NULL through the nullif in the
        // SQL.
        stmt.bindLong(1, value.getProduct_pkey());
        // Placeholders 2 to 19 follow the column list order exactly, from productID to totalPices,
        // so reordering either the SQL or these binds silently stores values in the wrong columns.
        // Each nullable string is checked first because bindString does not accept null.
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
        if (value.getStockID() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStockID());
        }
        if (value.getProduct() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProduct());
        }
        if (value.getTotalPices() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTotalPices());
        }
      }
    };
    // The delete matches on product_pkey alone. Every other field of the passed entity is ignored.
    this.__deletionAdapterOfAllProduct = new EntityDeletionOrUpdateAdapter<AllProduct>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `all_product_table` WHERE `product_pkey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllProduct value) {
        // An entity with key 5 removes row 5 whatever its other values are. A key that matches no
        // row deletes nothing.
        stmt.bindLong(1, value.getProduct_pkey());
      }
    };
    // A SharedSQLiteStatement reuses one compiled statement across calls, so each acquire must be
    // paired with a release.
    this.__preparedStmtOfDeleteAllProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM all_product_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAllProduct(final AllProduct addAllProduct) {
    // Room throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the entity into its compiled statement and runs it. The generated row id
      // is discarded because the method returns void.
      __insertionAdapterOfAllProduct.insert(addAllProduct);
      // If this line is skipped because insert threw, endTransaction rolls the insert back instead
      // of committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProduct(final AllProduct allProduct) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is dropped here, so deleting an entity
      // that is not stored fails silently.
      __deletionAdapterOfAllProduct.handle(allProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProduct() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it returns to the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProduct.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded. An empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProduct.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AllProduct>> allProduct() {
    // productID is bound as a string, so the order follows the column's stored type. If it holds
    // text, the comparison is character by character, and descending order puts "9" before "10".
    final String _sql = "Select * From all_product_table Order by productID desc";
    // The 0 tells Room the query takes no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs this Callable off the main thread when the LiveData becomes active and again each
    // time all_product_table is invalidated. The false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"all_product_table"}, false, new Callable<List<AllProduct>>() {
      @Override
      public List<AllProduct> call() throws Exception {
        // The cursor is used as returned, not copied, and is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the row loop. A column missing
          // from the result throws instead of reading the wrong position.
          final int _cursorIndexOfProductPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "product_pkey");
          final int _cursorIndexOfProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "productID");
          final int _cursorIndexOfCompid = CursorUtil.getColumnIndexOrThrow(_cursor, "compid");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfProductcode = CursorUtil.getColumnIndexOrThrow(_cursor, "productcode");
          final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryID");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfPprice = CursorUtil.getColumnIndexOrThrow(_cursor, "pprice");
          final int _cursorIndexOfSprice = CursorUtil.getColumnIndexOrThrow(_cursor, "sprice");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfSpstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "spstatus");
          final int _cursorIndexOfRegby = CursorUtil.getColumnIndexOrThrow(_cursor, "regby");
          final int _cursorIndexOfRegdate = CursorUtil.getColumnIndexOrThrow(_cursor, "regdate");
          final int _cursorIndexOfUpby = CursorUtil.getColumnIndexOrThrow(_cursor, "upby");
          final int _cursorIndexOfUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
          final int _cursorIndexOfStockID = CursorUtil.getColumnIndexOrThrow(_cursor, "stockID");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfTotalPices = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPices");
          // The list is sized to the row count. An empty table yields an empty list, never null.
          final List<AllProduct> _result = new ArrayList<AllProduct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AllProduct _item;
            _item = new AllProduct();
            final int _tmpProduct_pkey;
            // The key is read as an int with no null check, matching how it is bound on insert.
            _tmpProduct_pkey = _cursor.getInt(_cursorIndexOfProductPkey);
            _item.setProduct_pkey(_tmpProduct_pkey);
            final String _tmpProductID;
            // isNull is checked before getString, so a SQL NULL reaches the entity as a Java null.
            // The same pattern repeats for each string column below.
            if (_cursor.isNull(_cursorIndexOfProductID)) {
              _tmpProductID = null;
            } else {
              _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
            }
            _item.setProductID(_tmpProductID);
            final String _tmpCompid;
            if (_cursor.isNull(_cursorIndexOfCompid)) {
              _tmpCompid = null;
            } else {
              _tmpCompid = _cursor.getString(_cursorIndexOfCompid);
            }
            _item.setCompid(_tmpCompid);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            _item.setProductName(_tmpProductName);
            final String _tmpProductcode;
            if (_cursor.isNull(_cursorIndexOfProductcode)) {
              _tmpProductcode = null;
            } else {
              _tmpProductcode = _cursor.getString(_cursorIndexOfProductcode);
            }
            _item.setProductcode(_tmpProductcode);
            final String _tmpCategoryID;
            if (_cursor.isNull(_cursorIndexOfCategoryID)) {
              _tmpCategoryID = null;
            } else {
              _tmpCategoryID = _cursor.getString(_cursorIndexOfCategoryID);
            }
            _item.setCategoryID(_tmpCategoryID);
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            _item.setUnit(_tmpUnit);
            final String _tmpPprice;
            if (_cursor.isNull(_cursorIndexOfPprice)) {
              _tmpPprice = null;
            } else {
              _tmpPprice = _cursor.getString(_cursorIndexOfPprice);
            }
            _item.setPprice(_tmpPprice);
            final String _tmpSprice;
            if (_cursor.isNull(_cursorIndexOfSprice)) {
              _tmpSprice = null;
            } else {
              _tmpSprice = _cursor.getString(_cursorIndexOfSprice);
            }
            _item.setSprice(_tmpSprice);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpSpstatus;
            if (_cursor.isNull(_cursorIndexOfSpstatus)) {
              _tmpSpstatus = null;
            } else {
              _tmpSpstatus = _cursor.getString(_cursorIndexOfSpstatus);
            }
            _item.setSpstatus(_tmpSpstatus);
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
            final String _tmpStockID;
            if (_cursor.isNull(_cursorIndexOfStockID)) {
              _tmpStockID = null;
            } else {
              _tmpStockID = _cursor.getString(_cursorIndexOfStockID);
            }
            _item.setStockID(_tmpStockID);
            final String _tmpProduct;
            if (_cursor.isNull(_cursorIndexOfProduct)) {
              _tmpProduct = null;
            } else {
              _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
            }
            _item.setProduct(_tmpProduct);
            final String _tmpTotalPices;
            if (_cursor.isNull(_cursorIndexOfTotalPices)) {
              _tmpTotalPices = null;
            } else {
              _tmpTotalPices = _cursor.getString(_cursorIndexOfTotalPices);
            }
            _item.setTotalPices(_tmpTotalPices);
            // Each row produces a new AllProduct, and rows are added in cursor order, which is the
            // descending productID order from the query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here also covers a column lookup that throws, so a failed read does not hold
          // the cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same pooled query object serves every re-run of this LiveData, so it is handed back
        // only when the Callable is garbage collected.
        _statement.release();
      }
    });
  }

  /**
   * Every mapped field is a primitive int or a String, so Room needs no type converters for this
   * DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
