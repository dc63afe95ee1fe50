/*
 * Builds and opens the app's local Room database, which holds five tables: notes, branch,
 * MyProfileCusResponse, MyProfileAdvisorResponse and frequentlyused. createOpenHelper hands Room a
 * delegate that creates, drops and checks those tables and runs the registered callbacks when the
 * database is created or opened. createInvalidationTracker watches the same five table names, and
 * clearAllTables empties them in one transaction. Five DAO getters each build their DAO lazily,
 * once per database instance, and pass in this object, so every DAO shares the one open helper and
 * transaction state.
 */
package com.valletra.iciciprulife.offline;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valletra.iciciprulife.branchlocator.db.BranchLocatorDAO;
import com.valletra.iciciprulife.branchlocator.db.BranchLocatorDAO_Impl;
import com.valletra.iciciprulife.frequentlyused.db.FrequentlyUsedDAO;
import com.valletra.iciciprulife.frequentlyused.db.FrequentlyUsedDAO_Impl;
import com.valletra.iciciprulife.myProfile.db.MyProfileAdvisorDao;
import com.valletra.iciciprulife.myProfile.db.MyProfileAdvisorDao_Impl;
import com.valletra.iciciprulife.myProfile.db.MyProfileDAO;
import com.valletra.iciciprulife.myProfile.db.MyProfileDAO_Impl;
import com.valletra.iciciprulife.notes.list.db.NotesDao;
import com.valletra.iciciprulife.notes.list.db.NotesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class MainDatabase_Impl extends MainDatabase {
  /**
   * Cached DAO instance, null until its getter first runs. The field is volatile so that the
   * unlocked read in the double-checked getters below sees a fully built object. The same
   * reasoning applies to the four fields that follow.
   */
  private volatile NotesDao _notesDao;

  private volatile BranchLocatorDAO _branchLocatorDAO;

  private volatile MyProfileDAO _myProfileDAO;

  private volatile MyProfileAdvisorDao _myProfileAdvisorDao;

  private volatile FrequentlyUsedDAO _frequentlyUsedDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 3. RoomOpenHelper calls its methods when the file
    // is created, migrated or opened. The two strings after the delegate are hashes passed to
    // RoomOpenHelper; the first one is the same value that createAllTables writes to
    // room_master_table, and Room checks the stored value against it on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every CREATE uses IF NOT EXISTS, so running it against a file that already has the table
        // leaves that table untouched. The column lists here must stay identical to the TableInfo
        // expectations in validateMigration, or a migrated database fails that check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `notes` TEXT, `updated_date_time` TEXT)");
        // branch is keyed by the text column branchCode rather than an autoincrement id. latitude,
        // longitude and distance are NOT NULL, so each insert must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `branch` (`branchCode` TEXT NOT NULL, `locPincode` TEXT, `locCountry` TEXT, `locState` TEXT, `locDistrict` TEXT, `locArea` TEXT, `locBranchAdd` TEXT, `locLandmark` TEXT, `pkLoc` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `modifiedDate` TEXT, `modifiedDateStr` TEXT, `distance` INTEGER NOT NULL, PRIMARY KEY(`branchCode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyProfileCusResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstName` TEXT, `lastName` TEXT, `gender` TEXT, `personalEmail` TEXT, `officeEmail` TEXT, `panNumber` TEXT, `nationality` TEXT, `marital` TEXT, `mobileNo` TEXT, `dateOfBirth` TEXT, `area` TEXT, `city` TEXT, `state` TEXT, `country` TEXT, `pinCode` TEXT, `landlineNo` TEXT, `landline1` TEXT, `landline2` TEXT, `residentialStatus` TEXT, `eiaNumber` TEXT, `flatBldg` TEXT, `roadSector` TEXT, `landmark` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyProfileAdvisorResponse` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `agentKey` TEXT, `agentPK` TEXT, `agentfullname` TEXT, `dateofbirth` TEXT, `agentmobilenumber` TEXT, `agenthometelephone1` TEXT, `agentofficetelephone1` TEXT, `email` TEXT, `homeaddress` TEXT, `homepincode` TEXT, `homecity` TEXT, `homestate` TEXT, `homecountry` TEXT, `pan` TEXT, `agentlicenseexpirydate` TEXT, `agentgender` TEXT, `maritialstatus` TEXT, `landlineNo` TEXT, `adhrnum` TEXT, `agentcode` TEXT, `agentappointmentdate` TEXT, `branchcode` TEXT, `branchname` TEXT, `gstin` TEXT)");
        // The primary key is composite and ordered (quicklinksID, userID). The same quicklinksID
        // can therefore appear once per userID, and the frequentlyused check later relies on that
        // order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `frequentlyused` (`quicklinksID` INTEGER NOT NULL, `icon` INTEGER NOT NULL, `iconName` TEXT, `clickedCount` INTEGER NOT NULL, `name` TEXT NOT NULL, `userID` TEXT NOT NULL, PRIMARY KEY(`quicklinksID`, `userID`))");
        // room_master_table is created with the data tables, and the following INSERT OR REPLACE
        // overwrites any earlier row with the same id, so the stored hash always matches the first
        // hash string given to RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bf263255d8c8cb768c88851c3822aefe\")");
      }

      // Drops the five data tables, used when Room rebuilds the schema from scratch.
      // room_master_table is not dropped here; createAllTables later replaces its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `notes`");
        _db.execSQL("DROP TABLE IF EXISTS `branch`");
        _db.execSQL("DROP TABLE IF EXISTS `MyProfileCusResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `MyProfileAdvisorResponse`");
        _db.execSQL("DROP TABLE IF EXISTS `frequentlyused`");
      }

      // mCallbacks is null when no callbacks were registered. Otherwise each callback's onCreate
      // runs in list order, after the tables exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, not only on creation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker setup and the user callbacks, so both can
        // already use this connection.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection. It must run before any DAO query,
        // or changes to the five tables would not reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Room runs this after migrations. It rebuilds the expected shape of each table and compares
      // it with the live schema that TableInfo.read returns. The first table that differs throws
      // an IllegalStateException, which stops the database from opening, and the tables after it
      // are not checked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the table's column count, here 4. The later maps
        // follow the same rule with 14, 24, 25 and 6.
        final HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<String, TableInfo.Column>(4);
        // TableInfo.Column takes the name, the declared type, the not-null flag and the column's
        // 1-based position in the primary key, where 0 means the column is not part of the key.
        // Here id is NOT NULL and is the only key column.
        _columnsNotes.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotes.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNotes.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsNotes.put("updated_date_time", new TableInfo.Column("updated_date_time", "TEXT", false, 0));
        // The foreign key and index sets are empty. The live table must also have no foreign keys
        // and no indices, or the equality check fails even when every column matches.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotes = new TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        // TableInfo.read queries the live database for the table's columns, foreign keys and
        // indices.
        final TableInfo _existingNotes = TableInfo.read(_db, "notes");
        // TableInfo.equals compares the table name, columns, foreign keys and indices. The
        // exception message prints both versions so the difference can be read from the log.
        if (! _infoNotes.equals(_existingNotes)) {
          throw new IllegalStateException("Migration didn't properly handle notes(com.valletra.iciciprulife.notes.list.models.Notes).\n"
                  + " Expected:\n" + _infoNotes + "\n"
                  + " Found:\n" + _existingNotes);
        }
        final HashMap<String, TableInfo.Column> _columnsBranch = new HashMap<String, TableInfo.Column>(14);
        _columnsBranch.put("branchCode", new TableInfo.Column("branchCode", "TEXT", true, 1));
        _columnsBranch.put("locPincode", new TableInfo.Column("locPincode", "TEXT", false, 0));
        _columnsBranch.put("locCountry", new TableInfo.Column("locCountry", "TEXT", false, 0));
        _columnsBranch.put("locState", new TableInfo.Column("locState", "TEXT", false, 0));
        _columnsBranch.put("locDistrict", new TableInfo.Column("locDistrict", "TEXT", false, 0));
        _columnsBranch.put("locArea", new TableInfo.Column("locArea", "TEXT", false, 0));
        _columnsBranch.put("locBranchAdd", new TableInfo.Column("locBranchAdd", "TEXT", false, 0));
        _columnsBranch.put("locLandmark", new TableInfo.Column("locLandmark", "TEXT", false, 0));
        _columnsBranch.put("pkLoc", new TableInfo.Column("pkLoc", "TEXT", false, 0));
        // latitude, longitude and distance are the only not-null columns in branch besides its
        // key, matching the NOT NULL clauses in the CREATE statement.
        _columnsBranch.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsBranch.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsBranch.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0));
        _columnsBranch.put("modifiedDateStr", new TableInfo.Column("modifiedDateStr", "TEXT", false, 0));
        // distance is stored as INTEGER, so fractional values cannot be kept in this column.
        _columnsBranch.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBranch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBranch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBranch = new TableInfo("branch", _columnsBranch, _foreignKeysBranch, _indicesBranch);
        final TableInfo _existingBranch = TableInfo.read(_db, "branch");
        if (! _infoBranch.equals(_existingBranch)) {
          throw new IllegalStateException("Migration didn't properly handle branch(com.valletra.iciciprulife.branchlocator.model.BranchLocatorResponse).\n"
                  + " Expected:\n" + _infoBranch + "\n"
                  + " Found:\n" + _existingBranch);
        }
        // All 24 profile columns apart from id are nullable TEXT. A migration that adds NOT NULL
        // to any of them would fail this comparison.
        final HashMap<String, TableInfo.Column> _columnsMyProfileCusResponse = new HashMap<String, TableInfo.Column>(24);
        _columnsMyProfileCusResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMyProfileCusResponse.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("personalEmail", new TableInfo.Column("personalEmail", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("officeEmail", new TableInfo.Column("officeEmail", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("panNumber", new TableInfo.Column("panNumber", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("marital", new TableInfo.Column("marital", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("mobileNo", new TableInfo.Column("mobileNo", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("area", new TableInfo.Column("area", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("pinCode", new TableInfo.Column("pinCode", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("landlineNo", new TableInfo.Column("landlineNo", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("landline1", new TableInfo.Column("landline1", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("landline2", new TableInfo.Column("landline2", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("residentialStatus", new TableInfo.Column("residentialStatus", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("eiaNumber", new TableInfo.Column("eiaNumber", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("flatBldg", new TableInfo.Column("flatBldg", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("roadSector", new TableInfo.Column("roadSector", "TEXT", false, 0));
        _columnsMyProfileCusResponse.put("landmark", new TableInfo.Column("landmark", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyProfileCusResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyProfileCusResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyProfileCusResponse = new TableInfo("MyProfileCusResponse", _columnsMyProfileCusResponse, _foreignKeysMyProfileCusResponse, _indicesMyProfileCusResponse);
        final TableInfo _existingMyProfileCusResponse = TableInfo.read(_db, "MyProfileCusResponse");
        if (! _infoMyProfileCusResponse.equals(_existingMyProfileCusResponse)) {
          throw new IllegalStateException("Migration didn't properly handle MyProfileCusResponse(com.valletra.iciciprulife.myProfile.model.MyProfileCusResponse).\n"
                  + " Expected:\n" + _infoMyProfileCusResponse + "\n"
                  + " Found:\n" + _existingMyProfileCusResponse);
        }
        // The 25 advisor columns mirror the CREATE statement one for one; renaming or retyping any
        // of them requires changing both places.
        final HashMap<String, TableInfo.Column> _columnsMyProfileAdvisorResponse = new HashMap<String, TableInfo.Column>(25);
        _columnsMyProfileAdvisorResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMyProfileAdvisorResponse.put("agentKey", new TableInfo.Column("agentKey", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("agentPK", new TableInfo.Column("agentPK", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("agentfullname", new TableInfo.Column("agentfullname", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("dateofbirth", new TableInfo.Column("dateofbirth", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("agentmobilenumber", new TableInfo.Column("agentmobilenumber", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("agenthometelephone1", new TableInfo.Column("agenthometelephone1", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("agentofficetelephone1", new TableInfo.Column("agentofficetelephone1", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("homeaddress", new TableInfo.Column("homeaddress", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("homepincode", new TableInfo.Column("homepincode", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("homecity", new TableInfo.Column("homecity", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("homestate", new TableInfo.Column("homestate", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("homecountry", new TableInfo.Column("homecountry", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("pan", new TableInfo.Column("pan", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("agentlicenseexpirydate", new TableInfo.Column("agentlicenseexpirydate", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("agentgender", new TableInfo.Column("agentgender", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("maritialstatus", new TableInfo.Column("maritialstatus", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("landlineNo", new TableInfo.Column("landlineNo", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("adhrnum", new TableInfo.Column("adhrnum", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("agentcode", new TableInfo.Column("agentcode", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("agentappointmentdate", new TableInfo.Column("agentappointmentdate", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("branchcode", new TableInfo.Column("branchcode", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("branchname", new TableInfo.Column("branchname", "TEXT", false, 0));
        _columnsMyProfileAdvisorResponse.put("gstin", new TableInfo.Column("gstin", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyProfileAdvisorResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyProfileAdvisorResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyProfileAdvisorResponse = new TableInfo("MyProfileAdvisorResponse", _columnsMyProfileAdvisorResponse, _foreignKeysMyProfileAdvisorResponse, _indicesMyProfileAdvisorResponse);
        final TableInfo _existingMyProfileAdvisorResponse = TableInfo.read(_db, "MyProfileAdvisorResponse");
        if (! _infoMyProfileAdvisorResponse.equals(_existingMyProfileAdvisorResponse)) {
          throw new IllegalStateException("Migration didn't properly handle MyProfileAdvisorResponse(com.valletra.iciciprulife.myProfile.model.MyProfileAdvisorResponse).\n"
                  + " Expected:\n" + _infoMyProfileAdvisorResponse + "\n"
                  + " Found:\n" + _existingMyProfileAdvisorResponse);
        }
        final HashMap<String, TableInfo.Column> _columnsFrequentlyused = new HashMap<String, TableInfo.Column>(6);
        // Key position 1 together with position 2 on userID reproduces PRIMARY KEY(quicklinksID,
        // userID). Swapping the two positions would fail validation against a table created by
        // createAllTables.
        _columnsFrequentlyused.put("quicklinksID", new TableInfo.Column("quicklinksID", "INTEGER", true, 1));
        _columnsFrequentlyused.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0));
        _columnsFrequentlyused.put("iconName", new TableInfo.Column("iconName", "TEXT", false, 0));
        _columnsFrequentlyused.put("clickedCount", new TableInfo.Column("clickedCount", "INTEGER", true, 0));
        _columnsFrequentlyused.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsFrequentlyused.put("userID", new TableInfo.Column("userID", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFrequentlyused = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFrequentlyused = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFrequentlyused = new TableInfo("frequentlyused", _columnsFrequentlyused, _foreignKeysFrequentlyused, _indicesFrequentlyused);
        final TableInfo _existingFrequentlyused = TableInfo.read(_db, "frequentlyused");
        if (! _infoFrequentlyused.equals(_existingFrequentlyused)) {
          throw new IllegalStateException("Migration didn't properly handle frequentlyused(com.valletra.iciciprulife.frequentlyused.model.FrequentlyUsedDTO).\n"
                  + " Expected:\n" + _infoFrequentlyused + "\n"
                  + " Found:\n" + _existingFrequentlyused);
        }
      }
    }, "bf263255d8c8cb768c88851c3822aefe", "cd20cb5380938dff05d79bbbbd9be4d8");
    // The helper's configuration takes the context and database name from the Room configuration,
    // and installs the RoomOpenHelper above as its open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the Room configuration builds the actual helper, so changing that
    // factory in the configuration changes the helper this method returns.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The table list must name the same five tables that createAllTables creates. A table left out
    // here would get no change notifications for observers.
    return new InvalidationTracker(this, "notes","branch","MyProfileCusResponse","MyProfileAdvisorResponse","frequentlyused");
  }

  /**
   * Deletes every row from the five data tables but keeps the schema and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM below are blocking
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes share one transaction, so either all tables are emptied or, on an
      // exception, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notes`");
      _db.execSQL("DELETE FROM `branch`");
      _db.execSQL("DELETE FROM `MyProfileCusResponse`");
      _db.execSQL("DELETE FROM `MyProfileAdvisorResponse`");
      _db.execSQL("DELETE FROM `frequentlyused`");
      // Without this call, endTransaction in the finally block rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception, so the transaction is never left open.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes back into the main database file. The
      // returned cursor is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller already holds an outer
      // transaction the VACUUM is skipped, and the rows are still deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy getter. The first check avoids locking once the DAO exists, and the second
   * check inside the lock stops two threads from both constructing it. The other four getters
   * follow the same pattern.
   */
  @Override
  public NotesDao notesDao() {
    if (_notesDao != null) {
      return _notesDao;
    } else {
      synchronized(this) {
        if(_notesDao == null) {
          // The DAO receives this database, so its queries use the shared open helper and
          // invalidation tracker.
          _notesDao = new NotesDao_Impl(this);
        }
        return _notesDao;
      }
    }
  }

  /**
   * Lazily creates the BranchLocatorDAO once under the database lock, then returns the cached
   * instance.
   */
  @Override
  public BranchLocatorDAO branchLocatorDAO() {
    if (_branchLocatorDAO != null) {
      return _branchLocatorDAO;
    } else {
      synchronized(this) {
        if(_branchLocatorDAO == null) {
          _branchLocatorDAO = new BranchLocatorDAO_Impl(this);
        }
        return _branchLocatorDAO;
      }
    }
  }

  /**
   * Lazily creates the MyProfileDAO once under the database lock, then returns the cached
   * instance.
   */
  @Override
  public MyProfileDAO profileDAO() {
    if (_myProfileDAO != null) {
      return _myProfileDAO;
    } else {
      synchronized(this) {
        if(_myProfileDAO == null) {
          _myProfileDAO = new MyProfileDAO_Impl(this);
        }
        return _myProfileDAO;
      }
    }
  }

  /**
   * Lazily creates the MyProfileAdvisorDao once under the database lock, then returns the cached
   * instance.
   */
  @Override
  public MyProfileAdvisorDao advisorDAO() {
    if (_myProfileAdvisorDao != null) {
      return _myProfileAdvisorDao;
    } else {
      synchronized(this) {
        if(_myProfileAdvisorDao == null) {
          _myProfileAdvisorDao = new MyProfileAdvisorDao_Impl(this);
        }
        return _myProfileAdvisorDao;
      }
    }
  }

  /**
   * Lazily creates the FrequentlyUsedDAO once under the database lock, then returns the cached
   * instance.
   */
  @Override
  public FrequentlyUsedDAO frequentlyUsedDAO() {
    if (_frequentlyUsedDAO != null) {
      return _frequentlyUsedDAO;
    } else {
      synchronized(this) {
        if(_frequentlyUsedDAO == null) {
          _frequentlyUsedDAO = new FrequentlyUsedDAO_Impl(this);
        }
        return _frequentlyUsedDAO;
      }
    }
  }
}
