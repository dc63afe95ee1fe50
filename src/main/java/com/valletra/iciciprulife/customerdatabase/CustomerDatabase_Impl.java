/*
 * Defines the on-device SQLite schema for four tables (login data, quick links, policies and
 * fitness records) and hands out lazily built DAO objects bound to this database. Opening goes
 * through createOpenHelper: a RoomOpenHelper delegate at schema version 3 creates the tables,
 * drops them, and checks each table's real shape against the expected columns. After every open,
 * the invalidation tracker is set up over the same four table names, so DAOs and observers share
 * one database handle. clearAllTables wipes every row in one transaction, then compacts the file.
 * Each DAO is created once per database instance and cached in a volatile field.
 */
package com.valletra.iciciprulife.customerdatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valletra.iciciprulife.customerlogin.db.LoginDAO;
import com.valletra.iciciprulife.customerlogin.db.LoginDAO_Impl;
import com.valletra.iciciprulife.dashboard.database.PolicyListDao;
import com.valletra.iciciprulife.dashboard.database.PolicyListDao_Impl;
import com.valletra.iciciprulife.dashboard.db.QuicklinkDAO;
import com.valletra.iciciprulife.dashboard.db.QuicklinkDAO_Impl;
import com.valletra.iciciprulife.fitness.db.FitnessDao;
import com.valletra.iciciprulife.fitness.db.FitnessDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class CustomerDatabase_Impl extends CustomerDatabase {
  /**
   * Each DAO field starts null and is filled at most once by its getter below; volatile lets the
   * unlocked first read in the getter see a fully built object written by another thread.
   */
  private volatile LoginDAO _loginDAO;

  private volatile QuicklinkDAO _quicklinkDAO;

  private volatile PolicyListDao _policyListDao;

  private volatile FitnessDao _fitnessDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 is the schema version compared with the file's stored version to pick a migration.
    // The first string after the delegate must equal the value written into room_master_table in
    // createAllTables, or a later open will treat the schema as changed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run against a file that already has the table without failing.
        // Only userid and password are NOT NULL, so an insert that leaves either empty is rejected
        // by SQLite rather than stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `login_table` (`userid` TEXT NOT NULL, `password` TEXT NOT NULL, `role` TEXT, `role_type` TEXT, `status` TEXT, `isuserlocked` TEXT, `isvliduser` TEXT, `last_successful_login_time` TEXT, `token` TEXT, `devic_id` TEXT, `agent_id` TEXT, `agnt_cd` TEXT, `is_agent` TEXT, `agnt_bre_code` TEXT, `fsc_name` TEXT, `fsc_channel` TEXT, `fsc_email_id` TEXT, `fsc_mobilenum` TEXT, `pin` TEXT, `dob` TEXT, `login_roleType` TEXT, PRIMARY KEY(`userid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quicklinks` (`quicklinksID` INTEGER NOT NULL, `icon` INTEGER NOT NULL, `iconName` TEXT, `name` TEXT NOT NULL, `isValid` INTEGER NOT NULL, PRIMARY KEY(`quicklinksID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Policy` (`policyBillingChannel` TEXT, `isMasked` INTEGER NOT NULL, `outstandingPremium` TEXT, `productCode` TEXT, `policyName` TEXT, `policyNo` TEXT NOT NULL, `lifeAssuredTitle` TEXT, `lifeAssuredDetails` TEXT, `maturityDate` TEXT, `policyStatus` TEXT, `policyStatusWS` TEXT, `premiumStatusWS` TEXT, `premiumAmount` TEXT, `nextDueDate` TEXT, `paymentMode` TEXT, `premiumStatus` TEXT, `policyIssuanceDate` TEXT, `automatedPayment` TEXT, `paymentFrequency` TEXT, `nomineeDetails` TEXT, `standingInstruction` TEXT, `annualPremium` TEXT, `productType` TEXT, `fundValueDetails` TEXT, `accruedBonusDetails` TEXT, `pasaDetails` TEXT, `alertsNotificationsWidget` TEXT, `transactionHistoryWidget` TEXT, `isMwpaPolicy` TEXT, `trusteeName` TEXT, `appNo` TEXT, PRIMARY KEY(`policyNo`))");
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted; callers insert with id 0 or null to get a new one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FitnessData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientId` TEXT, `date` TEXT, `steps` INTEGER NOT NULL, `distance` TEXT, `calories` TEXT)");
        // room_master_table holds a single row, id 42, whose hash is later compared with the one
        // passed to RoomOpenHelper; INSERT OR REPLACE keeps it at one row when tables are
        // recreated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"019290ec7e1d32dddcdd3fb8fcb3ad6f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `login_table`");
        _db.execSQL("DROP TABLE IF EXISTS `quicklinks`");
        _db.execSQL("DROP TABLE IF EXISTS `Policy`");
        _db.execSQL("DROP TABLE IF EXISTS `FitnessData`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised and before user callbacks run,
        // so that any query they issue uses this handle.
        mDatabase = _db;
        // The tracker is prepared before callbacks run, so that writes made inside a callback's
        // onOpen are already seen as changes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity of 21 matches the number of columns added below, so the map does not
        // resize.
        final HashMap<String, TableInfo.Column> _columnsLoginTable = new HashMap<String, TableInfo.Column>(21);
        // Arguments are name, type affinity, notNull, and position in the primary key. userid is
        // position 1 because it is the only key column; every other column uses 0.
        _columnsLoginTable.put("userid", new TableInfo.Column("userid", "TEXT", true, 1));
        _columnsLoginTable.put("password", new TableInfo.Column("password", "TEXT", true, 0));
        _columnsLoginTable.put("role", new TableInfo.Column("role", "TEXT", false, 0));
        _columnsLoginTable.put("role_type", new TableInfo.Column("role_type", "TEXT", false, 0));
        _columnsLoginTable.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsLoginTable.put("isuserlocked", new TableInfo.Column("isuserlocked", "TEXT", false, 0));
        _columnsLoginTable.put("isvliduser", new TableInfo.Column("isvliduser", "TEXT", false, 0));
        _columnsLoginTable.put("last_successful_login_time", new TableInfo.Column("last_successful_login_time", "TEXT", false, 0));
        _columnsLoginTable.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsLoginTable.put("devic_id", new TableInfo.Column("devic_id", "TEXT", false, 0));
        _columnsLoginTable.put("agent_id", new TableInfo.Column("agent_id", "TEXT", false, 0));
        _columnsLoginTable.put("agnt_cd", new TableInfo.Column("agnt_cd", "TEXT", false, 0));
        _columnsLoginTable.put("is_agent", new TableInfo.Column("is_agent", "TEXT", false, 0));
        _columnsLoginTable.put("agnt_bre_code", new TableInfo.Column("agnt_bre_code", "TEXT", false, 0));
        _columnsLoginTable.put("fsc_name", new TableInfo.Column("fsc_name", "TEXT", false, 0));
        _columnsLoginTable.put("fsc_channel", new TableInfo.Column("fsc_channel", "TEXT", false, 0));
        _columnsLoginTable.put("fsc_email_id", new TableInfo.Column("fsc_email_id", "TEXT", false, 0));
        _columnsLoginTable.put("fsc_mobilenum", new TableInfo.Column("fsc_mobilenum", "TEXT", false, 0));
        _columnsLoginTable.put("pin", new TableInfo.Column("pin", "TEXT", false, 0));
        _columnsLoginTable.put("dob", new TableInfo.Column("dob", "TEXT", false, 0));
        _columnsLoginTable.put("login_roleType", new TableInfo.Column("login_roleType", "TEXT", false, 0));
        // Empty sets mean this table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginTable = new TableInfo("login_table", _columnsLoginTable, _foreignKeysLoginTable, _indicesLoginTable);
        final TableInfo _existingLoginTable = TableInfo.read(_db, "login_table");
        // equals compares the table name, columns, foreign keys and indices. A migration that adds
        // a column, changes a type, or changes nullability, for example making password nullable,
        // fails here.
        if (! _infoLoginTable.equals(_existingLoginTable)) {
          throw new IllegalStateException("Migration didn't properly handle login_table(com.valletra.iciciprulife.customerlogin.models.LoginMapping).\n"
                  + " Expected:\n" + _infoLoginTable + "\n"
                  + " Found:\n" + _existingLoginTable);
        }
        // Here the key is an INTEGER column, quicklinksID; icon and isValid are also NOT NULL
        // integers, so a migration that creates them as nullable fails the check.
        final HashMap<String, TableInfo.Column> _columnsQuicklinks = new HashMap<String, TableInfo.Column>(5);
        _columnsQuicklinks.put("quicklinksID", new TableInfo.Column("quicklinksID", "INTEGER", true, 1));
        _columnsQuicklinks.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0));
        _columnsQuicklinks.put("iconName", new TableInfo.Column("iconName", "TEXT", false, 0));
        _columnsQuicklinks.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsQuicklinks.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuicklinks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuicklinks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuicklinks = new TableInfo("quicklinks", _columnsQuicklinks, _foreignKeysQuicklinks, _indicesQuicklinks);
        final TableInfo _existingQuicklinks = TableInfo.read(_db, "quicklinks");
        if (! _infoQuicklinks.equals(_existingQuicklinks)) {
          throw new IllegalStateException("Migration didn't properly handle quicklinks(com.valletra.iciciprulife.dashboard.model.QuicklinksDTO).\n"
                  + " Expected:\n" + _infoQuicklinks + "\n"
                  + " Found:\n" + _existingQuicklinks);
        }
        // 31 columns. policyNo is the only NOT NULL text column and the sole primary key, while
        // isMasked is the only NOT NULL integer.
        final HashMap<String, TableInfo.Column> _columnsPolicy = new HashMap<String, TableInfo.Column>(31);
        _columnsPolicy.put("policyBillingChannel", new TableInfo.Column("policyBillingChannel", "TEXT", false, 0));
        _columnsPolicy.put("isMasked", new TableInfo.Column("isMasked", "INTEGER", true, 0));
        _columnsPolicy.put("outstandingPremium", new TableInfo.Column("outstandingPremium", "TEXT", false, 0));
        _columnsPolicy.put("productCode", new TableInfo.Column("productCode", "TEXT", false, 0));
        _columnsPolicy.put("policyName", new TableInfo.Column("policyName", "TEXT", false, 0));
        _columnsPolicy.put("policyNo", new TableInfo.Column("policyNo", "TEXT", true, 1));
        _columnsPolicy.put("lifeAssuredTitle", new TableInfo.Column("lifeAssuredTitle", "TEXT", false, 0));
        _columnsPolicy.put("lifeAssuredDetails", new TableInfo.Column("lifeAssuredDetails", "TEXT", false, 0));
        _columnsPolicy.put("maturityDate", new TableInfo.Column("maturityDate", "TEXT", false, 0));
        _columnsPolicy.put("policyStatus", new TableInfo.Column("policyStatus", "TEXT", false, 0));
        _columnsPolicy.put("policyStatusWS", new TableInfo.Column("policyStatusWS", "TEXT", false, 0));
        _columnsPolicy.put("premiumStatusWS", new TableInfo.Column("premiumStatusWS", "TEXT", false, 0));
        _columnsPolicy.put("premiumAmount", new TableInfo.Column("premiumAmount", "TEXT", false, 0));
        _columnsPolicy.put("nextDueDate", new TableInfo.Column("nextDueDate", "TEXT", false, 0));
        _columnsPolicy.put("paymentMode", new TableInfo.Column("paymentMode", "TEXT", false, 0));
        _columnsPolicy.put("premiumStatus", new TableInfo.Column("premiumStatus", "TEXT", false, 0));
        _columnsPolicy.put("policyIssuanceDate", new TableInfo.Column("policyIssuanceDate", "TEXT", false, 0));
        _columnsPolicy.put("automatedPayment", new TableInfo.Column("automatedPayment", "TEXT", false, 0));
        _columnsPolicy.put("paymentFrequency", new TableInfo.Column("paymentFrequency", "TEXT", false, 0));
        _columnsPolicy.put("nomineeDetails", new TableInfo.Column("nomineeDetails", "TEXT", false, 0));
        _columnsPolicy.put("standingInstruction", new TableInfo.Column("standingInstruction", "TEXT", false, 0));
        _columnsPolicy.put("annualPremium", new TableInfo.Column("annualPremium", "TEXT", false, 0));
        _columnsPolicy.put("productType", new TableInfo.Column("productType", "TEXT", false, 0));
        _columnsPolicy.put("fundValueDetails", new TableInfo.Column("fundValueDetails", "TEXT", false, 0));
        _columnsPolicy.put("accruedBonusDetails", new TableInfo.Column("accruedBonusDetails", "TEXT", false, 0));
        _columnsPolicy.put("pasaDetails", new TableInfo.Column("pasaDetails", "TEXT", false, 0));
        _columnsPolicy.put("alertsNotificationsWidget", new TableInfo.Column("alertsNotificationsWidget", "TEXT", false, 0));
        _columnsPolicy.put("transactionHistoryWidget", new TableInfo.Column("transactionHistoryWidget", "TEXT", false, 0));
        _columnsPolicy.put("isMwpaPolicy", new TableInfo.Column("isMwpaPolicy", "TEXT", false, 0));
        _columnsPolicy.put("trusteeName", new TableInfo.Column("trusteeName", "TEXT", false, 0));
        _columnsPolicy.put("appNo", new TableInfo.Column("appNo", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPolicy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPolicy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPolicy = new TableInfo("Policy", _columnsPolicy, _foreignKeysPolicy, _indicesPolicy);
        final TableInfo _existingPolicy = TableInfo.read(_db, "Policy");
        if (! _infoPolicy.equals(_existingPolicy)) {
          throw new IllegalStateException("Migration didn't properly handle Policy(com.valletra.iciciprulife.serviceinbox.model.PolicyList).\n"
                  + " Expected:\n" + _infoPolicy + "\n"
                  + " Found:\n" + _existingPolicy);
        }
        final HashMap<String, TableInfo.Column> _columnsFitnessData = new HashMap<String, TableInfo.Column>(6);
        // notNull is true for id even though the key is AUTOINCREMENT; this matches the NOT NULL
        // written in the CREATE statement.
        _columnsFitnessData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFitnessData.put("clientId", new TableInfo.Column("clientId", "TEXT", false, 0));
        _columnsFitnessData.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsFitnessData.put("steps", new TableInfo.Column("steps", "INTEGER", true, 0));
        _columnsFitnessData.put("distance", new TableInfo.Column("distance", "TEXT", false, 0));
        _columnsFitnessData.put("calories", new TableInfo.Column("calories", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFitnessData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFitnessData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFitnessData = new TableInfo("FitnessData", _columnsFitnessData, _foreignKeysFitnessData, _indicesFitnessData);
        final TableInfo _existingFitnessData = TableInfo.read(_db, "FitnessData");
        if (! _infoFitnessData.equals(_existingFitnessData)) {
          throw new IllegalStateException("Migration didn't properly handle FitnessData(com.valletra.iciciprulife.fitness.db.FitnessData).\n"
                  + " Expected:\n" + _infoFitnessData + "\n"
                  + " Found:\n" + _existingFitnessData);
        }
      }
    }, "019290ec7e1d32dddcdd3fb8fcb3ad6f", "3602a70120a7cfa80b145b7efa6ce402");
    // The database file name from the caller's configuration is passed through unchanged. The
    // callback built above is what performs table creation, migration checks and open handling.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration picks the concrete SQLite helper; this class only supplies
    // the name and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created table names exactly, since change notifications are keyed
    // by table name. A table missing here would never notify observers.
    return new InvalidationTracker(this, "login_table","quicklinks","Policy","FitnessData");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and the VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together or not at all. If one fails, setTransactionSuccessful is
      // skipped and endTransaction rolls back every delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `login_table`");
      _db.execSQL("DELETE FROM `quicklinks`");
      _db.execSQL("DELETE FROM `Policy`");
      _db.execSQL("DELETE FROM `FitnessData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even when a delete fails. The full checkpoint writes logged pages back into the main
      // file before VACUUM rebuilds it; the cursor is closed at once because only the side effect
      // is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the VACUUM is skipped when the caller
      // already holds an outer transaction; the rows are still deleted, but the file is not
      // shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LoginDAO loginDAO() {
    // Double-checked locking: the fast path reads the volatile field without locking. Only on a
    // miss does it lock the database object and check again, so two racing threads still share one
    // LoginDAO_Impl.
    if (_loginDAO != null) {
      return _loginDAO;
    } else {
      synchronized(this) {
        if(_loginDAO == null) {
          _loginDAO = new LoginDAO_Impl(this);
        }
        return _loginDAO;
      }
    }
  }

  @Override
  public QuicklinkDAO quicklinkDAO() {
    // Same lazy single-instance pattern as loginDAO. It locks on the same object, so first calls
    // to different DAO getters wait on each other only briefly.
    if (_quicklinkDAO != null) {
      return _quicklinkDAO;
    } else {
      synchronized(this) {
        if(_quicklinkDAO == null) {
          _quicklinkDAO = new QuicklinkDAO_Impl(this);
        }
        return _quicklinkDAO;
      }
    }
  }

  @Override
  public PolicyListDao policyListDAO() {
    // Same lazy pattern. The getter name policyListDAO differs in case from the field's type name,
    // so overriding code must use this exact spelling.
    if (_policyListDao != null) {
      return _policyListDao;
    } else {
      synchronized(this) {
        if(_policyListDao == null) {
          _policyListDao = new PolicyListDao_Impl(this);
        }
        return _policyListDao;
      }
    }
  }

  @Override
  public FitnessDao getFitnessDao() {
    // Same lazy pattern for the fitness DAO. Once set, the field is never cleared, so every caller
    // gets the same FitnessDao_Impl for the life of this database object.
    if (_fitnessDao != null) {
      return _fitnessDao;
    } else {
      synchronized(this) {
        if(_fitnessDao == null) {
          _fitnessDao = new FitnessDao_Impl(this);
        }
        return _fitnessDao;
      }
    }
  }
}
