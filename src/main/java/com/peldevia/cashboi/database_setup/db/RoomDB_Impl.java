/*
 * Defines the concrete database class for a set of ten record tables: categories, departments,
 * customers, expenses, suppliers, units, products, a wider product table, sales and invoice data.
 * createOpenHelper hands the Room library a delegate that builds these tables on a fresh file,
 * drops them on destructive migration, and checks on every open that each table on disk still has
 * exactly the expected columns. createInvalidationTracker names the same ten tables so that
 * changes to them can be observed, and clearAllTables empties them in one transaction. Each DAO
 * getter builds its implementation lazily on first call and caches it in a volatile field, and all
 * of them share this database object.
 */
package com.peldevia.cashboi.database_setup.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.peldevia.cashboi.database_setup.dao.AddCategoryDao;
import com.peldevia.cashboi.database_setup.dao.AddCategoryDao_Impl;
import com.peldevia.cashboi.database_setup.dao.AddCustomerDao;
import com.peldevia.cashboi.database_setup.dao.AddCustomerDao_Impl;
import com.peldevia.cashboi.database_setup.dao.AddDepartmentDao;
import com.peldevia.cashboi.database_setup.dao.AddDepartmentDao_Impl;
import com.peldevia.cashboi.database_setup.dao.AddExpenseDao;
import com.peldevia.cashboi.database_setup.dao.AddExpenseDao_Impl;
import com.peldevia.cashboi.database_setup.dao.AddInvoiceDataDao;
import com.peldevia.cashboi.database_setup.dao.AddInvoiceDataDao_Impl;
import com.peldevia.cashboi.database_setup.dao.AddProductDao;
import com.peldevia.cashboi.database_setup.dao.AddProductDao_Impl;
import com.peldevia.cashboi.database_setup.dao.AddSalesListDao;
import com.peldevia.cashboi.database_setup.dao.AddSalesListDao_Impl;
import com.peldevia.cashboi.database_setup.dao.AddSupplierDao;
import com.peldevia.cashboi.database_setup.dao.AddSupplierDao_Impl;
import com.peldevia.cashboi.database_setup.dao.AddUnitDao;
import com.peldevia.cashboi.database_setup.dao.AddUnitDao_Impl;
import com.peldevia.cashboi.database_setup.dao.AllProductDao;
import com.peldevia.cashboi.database_setup.dao.AllProductDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unchecked warnings are suppressed for the whole class, which covers the raw generic maps and
 * sets built for schema checks and converter lookups.
 */
@SuppressWarnings("unchecked")
public final class RoomDB_Impl extends RoomDB {
  /**
   * Holds the category DAO once built; stays null until the first addCategoryDao() call. It is
   * volatile so a thread that sees it non-null outside the lock also sees the fully built object.
   */
  private volatile AddCategoryDao _addCategoryDao;

  /**
   * Cached product DAO, filled on the first addProductDao() call and reused afterwards.
   */
  private volatile AddProductDao _addProductDao;

  /**
   * Cached sales-list DAO, filled on the first addSalesListDao() call.
   */
  private volatile AddSalesListDao _addSalesListDao;

  /**
   * Cached DAO returned by allProductDao(), null until that method first runs.
   */
  private volatile AllProductDao _allProductDao;

  /**
   * Cached department DAO, filled on the first addDepartmentDao() call.
   */
  private volatile AddDepartmentDao _addDepartmentDao;

  /**
   * Cached customer DAO, filled on the first addCustomerDao() call.
   */
  private volatile AddCustomerDao _addCustomerDao;

  /**
   * Cached invoice-data DAO, filled on the first addInvoiceDataDao() call.
   */
  private volatile AddInvoiceDataDao _addInvoiceDataDao;

  /**
   * Cached expense DAO, filled on the first addExpenseDao() call.
   */
  private volatile AddExpenseDao _addExpenseDao;

  /**
   * Cached supplier DAO, filled on the first addSupplierDao() call.
   */
  private volatile AddSupplierDao _addSupplierDao;

  /**
   * Cached unit DAO, filled on the first addUnitDao() call.
   */
  private volatile AddUnitDao _addUnitDao;

  /**
   * Builds the SQLite helper the base class uses for every connection. The schema logic lives in
   * the anonymous delegate; this method only wraps it in a RoomOpenHelper callback and asks the
   * configured factory for a helper with the configured file name.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 12. After its body, two hash strings are passed to
    // RoomOpenHelper: the first is the identity hash, the same string createAllTables writes into
    // room_master_table, and it is compared against the stored value when an existing file is
    // opened. Changing any table here without changing the version and hash leaves a file whose
    // stored hash no longer matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      // Runs only when the database file is new. Every statement uses IF NOT EXISTS, so running it
      // against a file that already has some of these tables skips those tables instead of
      // failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table's only NOT NULL column is its AUTOINCREMENT integer key; every other column,
        // including IDs and dates, is nullable TEXT, and onValidateSchema expects exactly that.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`cat_pkey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryID` TEXT, `compid` TEXT, `categoryName` TEXT, `fpShow` TEXT, `status` TEXT, `regby` TEXT, `regdate` TEXT, `upby` TEXT, `update` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `department_table` (`dept_pkey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dpt_id` TEXT, `compid` TEXT, `dept_name` TEXT, `status` TEXT, `regby` TEXT, `regdate` TEXT, `upby` TEXT, `update` TEXT)");
        // customer_table has 16 columns: the key plus 15 TEXT fields. The validation map for this
        // table is sized to 16 to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customer_table` (`customer_pkey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customerID` TEXT, `compid` TEXT, `cus_id` TEXT, `customerName` TEXT, `mobile` TEXT, `email` TEXT, `address` TEXT, `balance` TEXT, `status` TEXT, `regby` TEXT, `regdate` TEXT, `upby` TEXT, `update` TEXT, `categoryName` TEXT, `sc_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `expense_table` (`expense_pkey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ct_id` TEXT, `compid` TEXT, `costName` TEXT, `status` TEXT, `regby` TEXT, `regdate` TEXT, `upby` TEXT, `update` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `supplier_table` (`supplier_pkey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `supplierID` TEXT, `compid` TEXT, `sup_id` TEXT, `supplierName` TEXT, `compname` TEXT, `mobile` TEXT, `email` TEXT, `address` TEXT, `balance` TEXT, `status` TEXT, `regby` TEXT, `regdate` TEXT, `upby` TEXT, `update` TEXT)");
        // Here the plain `id` column is a TEXT field, not the row key; unit_pkey is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unit_table` (`unit_pkey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `compid` TEXT, `unitName` TEXT, `status` TEXT, `regby` TEXT, `regdate` TEXT, `upby` TEXT, `update` TEXT)");
        // product_table has 16 columns. The prices pprice and sprice are stored as TEXT, so any
        // numeric comparison or sum on them in SQL works on text values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_table` (`product_pkey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productID` TEXT, `compid` TEXT, `productName` TEXT, `productcode` TEXT, `categoryID` TEXT, `unit` TEXT, `pprice` TEXT, `sprice` TEXT, `status` TEXT, `image` TEXT, `spstatus` TEXT, `regby` TEXT, `regdate` TEXT, `upby` TEXT, `update` TEXT)");
        // all_product_table repeats all 16 product_table columns, including product_pkey as its
        // own key, and adds stockID, product and totalPices, for 19 in all. The two tables share
        // no key sequence, since each has its own AUTOINCREMENT counter.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `all_product_table` (`product_pkey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productID` TEXT, `compid` TEXT, `productName` TEXT, `productcode` TEXT, `categoryID` TEXT, `unit` TEXT, `pprice` TEXT, `sprice` TEXT, `status` TEXT, `image` TEXT, `spstatus` TEXT, `regby` TEXT, `regdate` TEXT, `upby` TEXT, `update` TEXT, `stockID` TEXT, `product` TEXT, `totalPices` TEXT)");
        // sales_list holds 20 columns. Amounts such as totalAmount, paidAmount and dueamount are
        // TEXT here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sales_list` (`sales_pkey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saleID` TEXT, `compid` TEXT, `invoice_no` TEXT, `saleDate` TEXT, `customerID` TEXT, `totalAmount` TEXT, `paidAmount` TEXT, `dueamount` TEXT, `discount` TEXT, `discountType` TEXT, `discountAmount` TEXT, `accountType` TEXT, `accountNo` TEXT, `note` TEXT, `regby` TEXT, `regdate` TEXT, `upby` TEXT, `update` TEXT, `customerName` TEXT)");
        // invoice_data_table is the only table with non-key INTEGER columns: net_amount,
        // previous_due and total_due. The other amount fields in the same row stay TEXT, so code
        // that moves values between the two kinds must convert them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_data_table` (`invoice_data_pkey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `saleID` TEXT, `sale_no` TEXT, `note` TEXT, `sale_date` TEXT, `company` TEXT, `customer` TEXT, `products` TEXT, `total_quantity` TEXT, `total_amount` TEXT, `paid_amount` TEXT, `discount_amount` TEXT, `net_amount` INTEGER, `previous_due` INTEGER, `total_due` INTEGER, `regdate` TEXT, `regby` TEXT)");
        // room_master_table holds the schema identity that RoomOpenHelper reads back on later
        // opens to decide whether the file matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps the table at a single row under the fixed id, so rerunning
        // creation overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '242c4182a68e92b108e59ecab1da862d')");
      }

      // Called when a migration is missing and destructive fallback is allowed. IF EXISTS lets it
      // run on a partly built file. Registered callbacks are told only after all ten tables are
      // gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `category_table`");
        _db.execSQL("DROP TABLE IF EXISTS `department_table`");
        _db.execSQL("DROP TABLE IF EXISTS `customer_table`");
        _db.execSQL("DROP TABLE IF EXISTS `expense_table`");
        _db.execSQL("DROP TABLE IF EXISTS `supplier_table`");
        _db.execSQL("DROP TABLE IF EXISTS `unit_table`");
        _db.execSQL("DROP TABLE IF EXISTS `product_table`");
        _db.execSQL("DROP TABLE IF EXISTS `all_product_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sales_list`");
        _db.execSQL("DROP TABLE IF EXISTS `invoice_data_table`");
        // mCallbacks is the base class's callback list and may be null when none were registered,
        // so each loop over it is guarded.
        if (mCallbacks != null) {
          // The size is read once before the loop, so callbacks added during iteration are not
          // visited.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file; it only forwards onCreate to registered
      // callbacks, so callbacks see all tables already built.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised, since the tracker and later
        // base-class queries work on this connection.
        mDatabase = _db;
        // Sets up change tracking on this connection for the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step; it removes the sync triggers the library uses for
      // full-text tables. None of the tables here are full-text tables, so on this schema there is
      // nothing for it to find.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after a migration, since no full-text tables or views are declared.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table on disk with the shape built from the code, in a fixed order:
      // category, department, customer, expense, supplier, unit, product, all_product, sales_list,
      // invoice_data. It returns at the first mismatch, so only that table shows up in the failure
      // message even if later tables also differ. The checks are read-only; nothing on disk is
      // changed here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, 10 for category_table. Each TableInfo.Column
        // takes, in order, the name, the type affinity, the not-null flag, the position within the
        // primary key (0 means not part of it), the default value (none) and where the definition
        // came from.
        final HashMap<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(10);
        // The key column is the only one marked not null and is position 1 of a one-column primary
        // key, which matches INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL in the CREATE statement.
        _columnsCategoryTable.put("cat_pkey", new TableInfo.Column("cat_pkey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("categoryID", new TableInfo.Column("categoryID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("compid", new TableInfo.Column("compid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("fpShow", new TableInfo.Column("fpShow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("regby", new TableInfo.Column("regby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("regdate", new TableInfo.Column("regdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("upby", new TableInfo.Column("upby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("update", new TableInfo.Column("update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so empty sets are expected; a foreign key or
        // index added on disk by other code would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
        // The expected shape is assembled from the name, columns, foreign keys and indices before
        // the live table is read.
        final TableInfo _infoCategoryTable = new TableInfo("category_table", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        // Reads the real column list, foreign keys and indices of category_table from the open
        // database. A table missing from the file reads back with no columns and so never matches.
        final TableInfo _existingCategoryTable = TableInfo.read(_db, "category_table");
        // TableInfo equality covers name, columns, foreign keys and indices. For example, a
        // category_table created without fpShow reads back with 9 columns against 10 expected, and
        // the open fails with this message.
        if (! _infoCategoryTable.equals(_existingCategoryTable)) {
          // The message gives the table, the entity class bound to it, and both shapes as strings,
          // so a failure report shows the exact column that differs.
          return new RoomOpenHelper.ValidationResult(false, "category_table(com.peldevia.cashboi.model.AddCategory).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        // department_table: 9 columns, the key plus 8 TEXT fields, checked the same way as
        // category_table.
        final HashMap<String, TableInfo.Column> _columnsDepartmentTable = new HashMap<String, TableInfo.Column>(9);
        _columnsDepartmentTable.put("dept_pkey", new TableInfo.Column("dept_pkey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentTable.put("dpt_id", new TableInfo.Column("dpt_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentTable.put("compid", new TableInfo.Column("compid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentTable.put("dept_name", new TableInfo.Column("dept_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentTable.put("regby", new TableInfo.Column("regby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentTable.put("regdate", new TableInfo.Column("regdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentTable.put("upby", new TableInfo.Column("upby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartmentTable.put("update", new TableInfo.Column("update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartmentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepartmentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartmentTable = new TableInfo("department_table", _columnsDepartmentTable, _foreignKeysDepartmentTable, _indicesDepartmentTable);
        final TableInfo _existingDepartmentTable = TableInfo.read(_db, "department_table");
        if (! _infoDepartmentTable.equals(_existingDepartmentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "department_table(com.peldevia.cashboi.model.AddDepartment).\n"
                  + " Expected:\n" + _infoDepartmentTable + "\n"
                  + " Found:\n" + _existingDepartmentTable);
        }
        // customer_table: 16 columns. Its column map must list categoryName and sc_name as well,
        // or an up-to-date file would be rejected.
        final HashMap<String, TableInfo.Column> _columnsCustomerTable = new HashMap<String, TableInfo.Column>(16);
        _columnsCustomerTable.put("customer_pkey", new TableInfo.Column("customer_pkey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("customerID", new TableInfo.Column("customerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("compid", new TableInfo.Column("compid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("cus_id", new TableInfo.Column("cus_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("regby", new TableInfo.Column("regby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("regdate", new TableInfo.Column("regdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("upby", new TableInfo.Column("upby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("update", new TableInfo.Column("update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("sc_name", new TableInfo.Column("sc_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerTable = new TableInfo("customer_table", _columnsCustomerTable, _foreignKeysCustomerTable, _indicesCustomerTable);
        final TableInfo _existingCustomerTable = TableInfo.read(_db, "customer_table");
        if (! _infoCustomerTable.equals(_existingCustomerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "customer_table(com.peldevia.cashboi.model.AddCustomer).\n"
                  + " Expected:\n" + _infoCustomerTable + "\n"
                  + " Found:\n" + _existingCustomerTable);
        }
        // expense_table: 9 columns, the same pattern as department_table with ct_id and costName
        // as its own fields.
        final HashMap<String, TableInfo.Column> _columnsExpenseTable = new HashMap<String, TableInfo.Column>(9);
        _columnsExpenseTable.put("expense_pkey", new TableInfo.Column("expense_pkey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTable.put("ct_id", new TableInfo.Column("ct_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTable.put("compid", new TableInfo.Column("compid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTable.put("costName", new TableInfo.Column("costName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTable.put("regby", new TableInfo.Column("regby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTable.put("regdate", new TableInfo.Column("regdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTable.put("upby", new TableInfo.Column("upby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExpenseTable.put("update", new TableInfo.Column("update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExpenseTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExpenseTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExpenseTable = new TableInfo("expense_table", _columnsExpenseTable, _foreignKeysExpenseTable, _indicesExpenseTable);
        final TableInfo _existingExpenseTable = TableInfo.read(_db, "expense_table");
        if (! _infoExpenseTable.equals(_existingExpenseTable)) {
          return new RoomOpenHelper.ValidationResult(false, "expense_table(com.peldevia.cashboi.model.AddExpense).\n"
                  + " Expected:\n" + _infoExpenseTable + "\n"
                  + " Found:\n" + _existingExpenseTable);
        }
        // supplier_table: 15 columns, which is customer_table's layout without categoryName and
        // sc_name but with compname added.
        final HashMap<String, TableInfo.Column> _columnsSupplierTable = new HashMap<String, TableInfo.Column>(15);
        _columnsSupplierTable.put("supplier_pkey", new TableInfo.Column("supplier_pkey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplierTable.put("supplierID", new TableInfo.Column("supplierID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplierTable.put("compid", new TableInfo.Column("compid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplierTable.put("sup_id", new TableInfo.Column("sup_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplierTable.put("supplierName", new TableInfo.Column("supplierName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplierTable.put("compname", new TableInfo.Column("compname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplierTable.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplierTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplierTable.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplierTable.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplierTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplierTable.put("regby", new TableInfo.Column("regby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplierTable.put("regdate", new TableInfo.Column("regdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplierTable.put("upby", new TableInfo.Column("upby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSupplierTable.put("update", new TableInfo.Column("update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupplierTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupplierTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupplierTable = new TableInfo("supplier_table", _columnsSupplierTable, _foreignKeysSupplierTable, _indicesSupplierTable);
        final TableInfo _existingSupplierTable = TableInfo.read(_db, "supplier_table");
        if (! _infoSupplierTable.equals(_existingSupplierTable)) {
          return new RoomOpenHelper.ValidationResult(false, "supplier_table(com.peldevia.cashboi.model.AddSupplier).\n"
                  + " Expected:\n" + _infoSupplierTable + "\n"
                  + " Found:\n" + _existingSupplierTable);
        }
        // unit_table: 9 columns, with `id` checked as nullable TEXT with primary-key position 0.
        final HashMap<String, TableInfo.Column> _columnsUnitTable = new HashMap<String, TableInfo.Column>(9);
        _columnsUnitTable.put("unit_pkey", new TableInfo.Column("unit_pkey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitTable.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitTable.put("compid", new TableInfo.Column("compid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitTable.put("unitName", new TableInfo.Column("unitName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitTable.put("regby", new TableInfo.Column("regby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitTable.put("regdate", new TableInfo.Column("regdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitTable.put("upby", new TableInfo.Column("upby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitTable.put("update", new TableInfo.Column("update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnitTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitTable = new TableInfo("unit_table", _columnsUnitTable, _foreignKeysUnitTable, _indicesUnitTable);
        final TableInfo _existingUnitTable = TableInfo.read(_db, "unit_table");
        if (! _infoUnitTable.equals(_existingUnitTable)) {
          return new RoomOpenHelper.ValidationResult(false, "unit_table(com.peldevia.cashboi.model.AddUnit).\n"
                  + " Expected:\n" + _infoUnitTable + "\n"
                  + " Found:\n" + _existingUnitTable);
        }
        // product_table: 16 columns; the 16 entries here must track the CREATE statement exactly,
        // since a single type change, such as pprice to REAL, makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsProductTable = new HashMap<String, TableInfo.Column>(16);
        _columnsProductTable.put("product_pkey", new TableInfo.Column("product_pkey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("productID", new TableInfo.Column("productID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("compid", new TableInfo.Column("compid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("productcode", new TableInfo.Column("productcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("categoryID", new TableInfo.Column("categoryID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("pprice", new TableInfo.Column("pprice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("sprice", new TableInfo.Column("sprice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("spstatus", new TableInfo.Column("spstatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("regby", new TableInfo.Column("regby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("regdate", new TableInfo.Column("regdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("upby", new TableInfo.Column("upby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTable.put("update", new TableInfo.Column("update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductTable = new TableInfo("product_table", _columnsProductTable, _foreignKeysProductTable, _indicesProductTable);
        final TableInfo _existingProductTable = TableInfo.read(_db, "product_table");
        if (! _infoProductTable.equals(_existingProductTable)) {
          return new RoomOpenHelper.ValidationResult(false, "product_table(com.peldevia.cashboi.model.AddProduct).\n"
                  + " Expected:\n" + _infoProductTable + "\n"
                  + " Found:\n" + _existingProductTable);
        }
        // all_product_table: 19 columns, which is the 16 of product_table plus stockID, product
        // and totalPices; the capacity of 19 reflects that sum.
        final HashMap<String, TableInfo.Column> _columnsAllProductTable = new HashMap<String, TableInfo.Column>(19);
        _columnsAllProductTable.put("product_pkey", new TableInfo.Column("product_pkey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("productID", new TableInfo.Column("productID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("compid", new TableInfo.Column("compid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("productcode", new TableInfo.Column("productcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("categoryID", new TableInfo.Column("categoryID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("pprice", new TableInfo.Column("pprice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("sprice", new TableInfo.Column("sprice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("spstatus", new TableInfo.Column("spstatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("regby", new TableInfo.Column("regby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("regdate", new TableInfo.Column("regdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("upby", new TableInfo.Column("upby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("update", new TableInfo.Column("update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("stockID", new TableInfo.Column("stockID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllProductTable.put("totalPices", new TableInfo.Column("totalPices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAllProductTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAllProductTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAllProductTable = new TableInfo("all_product_table", _columnsAllProductTable, _foreignKeysAllProductTable, _indicesAllProductTable);
        final TableInfo _existingAllProductTable = TableInfo.read(_db, "all_product_table");
        if (! _infoAllProductTable.equals(_existingAllProductTable)) {
          return new RoomOpenHelper.ValidationResult(false, "all_product_table(com.peldevia.cashboi.model.AllProduct).\n"
                  + " Expected:\n" + _infoAllProductTable + "\n"
                  + " Found:\n" + _existingAllProductTable);
        }
        // sales_list: 20 columns, all TEXT apart from the integer key.
        final HashMap<String, TableInfo.Column> _columnsSalesList = new HashMap<String, TableInfo.Column>(20);
        _columnsSalesList.put("sales_pkey", new TableInfo.Column("sales_pkey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("saleID", new TableInfo.Column("saleID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("compid", new TableInfo.Column("compid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("invoice_no", new TableInfo.Column("invoice_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("saleDate", new TableInfo.Column("saleDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("customerID", new TableInfo.Column("customerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("totalAmount", new TableInfo.Column("totalAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("paidAmount", new TableInfo.Column("paidAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("dueamount", new TableInfo.Column("dueamount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("discount", new TableInfo.Column("discount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("discountType", new TableInfo.Column("discountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("discountAmount", new TableInfo.Column("discountAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("accountType", new TableInfo.Column("accountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("accountNo", new TableInfo.Column("accountNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("regby", new TableInfo.Column("regby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("regdate", new TableInfo.Column("regdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("upby", new TableInfo.Column("upby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("update", new TableInfo.Column("update", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesList.put("customerName", new TableInfo.Column("customerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalesList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesList = new TableInfo("sales_list", _columnsSalesList, _foreignKeysSalesList, _indicesSalesList);
        final TableInfo _existingSalesList = TableInfo.read(_db, "sales_list");
        if (! _infoSalesList.equals(_existingSalesList)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_list(com.peldevia.cashboi.ui.home.sales.model.SalselistModel).\n"
                  + " Expected:\n" + _infoSalesList + "\n"
                  + " Found:\n" + _existingSalesList);
        }
        // invoice_data_table: 17 columns, of which 3 non-key columns are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsInvoiceDataTable = new HashMap<String, TableInfo.Column>(17);
        _columnsInvoiceDataTable.put("invoice_data_pkey", new TableInfo.Column("invoice_data_pkey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDataTable.put("saleID", new TableInfo.Column("saleID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDataTable.put("sale_no", new TableInfo.Column("sale_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDataTable.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDataTable.put("sale_date", new TableInfo.Column("sale_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDataTable.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDataTable.put("customer", new TableInfo.Column("customer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDataTable.put("products", new TableInfo.Column("products", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDataTable.put("total_quantity", new TableInfo.Column("total_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDataTable.put("total_amount", new TableInfo.Column("total_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDataTable.put("paid_amount", new TableInfo.Column("paid_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDataTable.put("discount_amount", new TableInfo.Column("discount_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Type affinity is part of the comparison, so these three must stay INTEGER here and in
        // createAllTables; a file where net_amount was made TEXT fails validation.
        _columnsInvoiceDataTable.put("net_amount", new TableInfo.Column("net_amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDataTable.put("previous_due", new TableInfo.Column("previous_due", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDataTable.put("total_due", new TableInfo.Column("total_due", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDataTable.put("regdate", new TableInfo.Column("regdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInvoiceDataTable.put("regby", new TableInfo.Column("regby", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInvoiceDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInvoiceDataTable = new TableInfo("invoice_data_table", _columnsInvoiceDataTable, _foreignKeysInvoiceDataTable, _indicesInvoiceDataTable);
        final TableInfo _existingInvoiceDataTable = TableInfo.read(_db, "invoice_data_table");
        if (! _infoInvoiceDataTable.equals(_existingInvoiceDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "invoice_data_table(com.peldevia.cashboi.ui.home.sales.response.InvoiceData).\n"
                  + " Expected:\n" + _infoInvoiceDataTable + "\n"
                  + " Found:\n" + _existingInvoiceDataTable);
        }
        // Reached only when all ten tables matched; the null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "242c4182a68e92b108e59ecab1da862d", "968ced624a3a79caf3da0cea8395cdc3");
    // The SQLite configuration carries the context and file name from the Room configuration plus
    // the callback built above, so every create, upgrade or open of that file goes through the
    // delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the actual SQLite helper implementation is
    // whichever one was configured, not fixed here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the ten tables whose writes should notify observers. The shadow-table map is empty
   * because there are no full-text tables, and the view map is empty because no views are
   * declared; a new table left off this list would never trigger observers.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_table","department_table","customer_table","expense_table","supplier_table","unit_table","product_table","all_product_table","sales_list","invoice_data_table");
  }

  /**
   * Deletes every row from all ten tables but keeps the tables and their schema, then reclaims
   * file space.
   */
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, since the deletes, checkpoint and VACUUM all run
    // synchronously.
    super.assertNotMainThread();
    // The writable connection is fetched before the transaction so the finally block can use it
    // for the checkpoint and VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The ten deletes run in one transaction, so they either all take effect or, if any throws,
      // none do.
      super.beginTransaction();
      // Unlike DROP, DELETE leaves the tables and their AUTOINCREMENT counters in place, so new
      // rows continue numbering after the old highest key.
      _db.execSQL("DELETE FROM `category_table`");
      _db.execSQL("DELETE FROM `department_table`");
      _db.execSQL("DELETE FROM `customer_table`");
      _db.execSQL("DELETE FROM `expense_table`");
      _db.execSQL("DELETE FROM `supplier_table`");
      _db.execSQL("DELETE FROM `unit_table`");
      _db.execSQL("DELETE FROM `product_table`");
      _db.execSQL("DELETE FROM `all_product_table`");
      _db.execSQL("DELETE FROM `sales_list`");
      _db.execSQL("DELETE FROM `invoice_data_table`");
      // Marks the transaction as successful only after every delete has run; an exception before
      // this point makes endTransaction roll everything back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is closed even when a delete throws.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies committed changes into the main file first, so
      // the VACUUM that follows can shrink it. The returned cursor is closed right away because
      // only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the connection is still in
      // one, for example when clearAllTables was called from within an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, so the
   * base class can check on start-up that those converters were supplied. The map has 10 entries,
   * one per DAO getter below.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AddCategoryDao.class, AddCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddProductDao.class, AddProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddSalesListDao.class, AddSalesListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AllProductDao.class, AllProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddDepartmentDao.class, AddDepartmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddCustomerDao.class, AddCustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddInvoiceDataDao.class, AddInvoiceDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddExpenseDao.class, AddExpenseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddSupplierDao.class, AddSupplierDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddUnitDao.class, AddUnitDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are needed, so an empty set is returned.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations are declared; the argument is unused and an empty list is returned, so
   * version changes rely on migrations supplied in the database configuration or on destructive
   * fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Lazy getter with a double check: the unlocked read returns the cached DAO cheaply, and the
   * locked second null check ensures that two threads racing on the first call build only one
   * instance. Every DAO is built with this database object.
   */
  @Override
  public AddCategoryDao addCategoryDao() {
    if (_addCategoryDao != null) {
      return _addCategoryDao;
    } else {
      synchronized(this) {
        if(_addCategoryDao == null) {
          _addCategoryDao = new AddCategoryDao_Impl(this);
        }
        return _addCategoryDao;
      }
    }
  }

  /**
   * Same double-checked lazy build as addCategoryDao(), for the product DAO.
   */
  @Override
  public AddProductDao addProductDao() {
    if (_addProductDao != null) {
      return _addProductDao;
    } else {
      synchronized(this) {
        if(_addProductDao == null) {
          _addProductDao = new AddProductDao_Impl(this);
        }
        return _addProductDao;
      }
    }
  }

  /**
   * Same double-checked lazy build, for the sales-list DAO.
   */
  @Override
  public AddSalesListDao addSalesListDao() {
    if (_addSalesListDao != null) {
      return _addSalesListDao;
    } else {
      synchronized(this) {
        if(_addSalesListDao == null) {
          _addSalesListDao = new AddSalesListDao_Impl(this);
        }
        return _addSalesListDao;
      }
    }
  }

  /**
   * Same double-checked lazy build, for the DAO returned by allProductDao().
   */
  @Override
  public AllProductDao allProductDao() {
    if (_allProductDao != null) {
      return _allProductDao;
    } else {
      synchronized(this) {
        if(_allProductDao == null) {
          _allProductDao = new AllProductDao_Impl(this);
        }
        return _allProductDao;
      }
    }
  }

  /**
   * Same double-checked lazy build, for the department DAO.
   */
  @Override
  public AddDepartmentDao addDepartmentDao() {
    if (_addDepartmentDao != null) {
      return _addDepartmentDao;
    } else {
      synchronized(this) {
        if(_addDepartmentDao == null) {
          _addDepartmentDao = new AddDepartmentDao_Impl(this);
        }
        return _addDepartmentDao;
      }
    }
  }

  /**
   * Same double-checked lazy build, for the customer DAO.
   */
  @Override
  public AddCustomerDao addCustomerDao() {
    if (_addCustomerDao != null) {
      return _addCustomerDao;
    } else {
      synchronized(this) {
        if(_addCustomerDao == null) {
          _addCustomerDao = new AddCustomerDao_Impl(this);
        }
        return _addCustomerDao;
      }
    }
  }

  /**
   * Same double-checked lazy build, for the invoice-data DAO.
   */
  @Override
  public AddInvoiceDataDao addInvoiceDataDao() {
    if (_addInvoiceDataDao != null) {
      return _addInvoiceDataDao;
    } else {
      synchronized(this) {
        if(_addInvoiceDataDao == null) {
          _addInvoiceDataDao = new AddInvoiceDataDao_Impl(this);
        }
        return _addInvoiceDataDao;
      }
    }
  }

  /**
   * Same double-checked lazy build, for the expense DAO.
   */
  @Override
  public AddExpenseDao addExpenseDao() {
    if (_addExpenseDao != null) {
      return _addExpenseDao;
    } else {
      synchronized(this) {
        if(_addExpenseDao == null) {
          _addExpenseDao = new AddExpenseDao_Impl(this);
        }
        return _addExpenseDao;
      }
    }
  }

  /**
   * Same double-checked lazy build, for the supplier DAO.
   */
  @Override
  public AddSupplierDao addSupplierDao() {
    if (_addSupplierDao != null) {
      return _addSupplierDao;
    } else {
      synchronized(this) {
        if(_addSupplierDao == null) {
          _addSupplierDao = new AddSupplierDao_Impl(this);
        }
        return _addSupplierDao;
      }
    }
  }

  /**
   * Same double-checked lazy build, for the unit DAO; every getter locks on this object, so
   * first-time builds of different DAOs wait for each other.
   */
  @Override
  public AddUnitDao addUnitDao() {
    if (_addUnitDao != null) {
      return _addUnitDao;
    } else {
      synchronized(this) {
        if(_addUnitDao == null) {
          _addUnitDao = new AddUnitDao_Impl(this);
        }
        return _addUnitDao;
      }
    }
  }
}
