/*
 * Implements BranchLocatorDAO over a Room database. Writes use a reusable insertion adapter and a
 * shared delete statement, each run inside a transaction. Reads acquire a pooled RoomSQLiteQuery
 * and map each cursor row to a new BranchLocatorResponse. The three list queries share one
 * fourteen-column mapping that follows the insert statement's column order, so a new entity field
 * must be added to the insert SQL, to bind, and to all three read loops. Every method closes its
 * cursor or releases its statement in a finally block, so a failure partway through leaves nothing
 * held.
 */
package com.valletra.iciciprulife.branchlocator.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valletra.iciciprulife.branchlocator.model.BranchLocatorResponse;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BranchLocatorDAO_Impl implements BranchLocatorDAO {
  // Every query and transaction below runs on this database.
  private final RoomDatabase __db;

  // Created once per DAO and reused by every insert call; it compiles the statement once and calls
  // bind once per entity.
  private final EntityInsertionAdapter __insertionAdapterOfBranchLocatorResponse;

  // Holds one compiled DELETE that acquire lends out and release takes back, so repeated delete
  // calls reuse it instead of compiling it again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Both writers are built here against the same database and last as long as the DAO.
  public BranchLocatorDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBranchLocatorResponse = new EntityInsertionAdapter<BranchLocatorResponse>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any stored row that conflicts on the table's key and writes the new
        // one. Placeholder n is bind index n below, so this column list and the bind order must
        // change together.
        return "INSERT OR REPLACE INTO `branch`(`branchCode`,`locPincode`,`locCountry`,`locState`,`locDistrict`,`locArea`,`locBranchAdd`,`locLandmark`,`pkLoc`,`latitude`,`longitude`,`modifiedDate`,`modifiedDateStr`,`distance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BranchLocatorResponse value) {
        // A missing string is bound with bindNull because Android's SQLite binding rejects a null
        // string; indexes 2 to 9, 12 and 13 repeat the same pattern.
        if (value.getBranchCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBranchCode());
        }
        if (value.getLocPincode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocPincode());
        }
        if (value.getLocCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocCountry());
        }
        if (value.getLocState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocState());
        }
        if (value.getLocDistrict() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocDistrict());
        }
        if (value.getLocArea() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocArea());
        }
        if (value.getLocBranchAdd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocBranchAdd());
        }
        if (value.getLocLandmark() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocLandmark());
        }
        if (value.getPkLoc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPkLoc());
        }
        // Coordinates are bound as REAL with no null branch, so every stored branch has a number
        // in both columns.
        stmt.bindDouble(10, value.getLatitude());
        stmt.bindDouble(11, value.getLongitude());
        if (value.getModifiedDate() == null) {
          stmt.bindNull(12);
        } else {
          // modifiedDate is stored as text, so the MAX in getLastModifiedDate compares strings;
          // that follows date order only when all values share one fixed-width format.
          stmt.bindString(12, value.getModifiedDate());
        }
        if (value.getModifiedDateStr() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getModifiedDateStr());
        }
        // The int distance is widened to long for bindLong and read back with getInt.
        stmt.bindLong(14, value.getDistance());
      }
    };
    // The SQL text is fixed, so one compiled statement serves every delete call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM branch";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<BranchLocatorResponse> tasks) {
    // The whole list is written in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row from this call. An empty list commits
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBranchLocatorResponse.insert(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // Acquired before the transaction and released after it in finally, so the shared statement is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. The count of deleted rows is returned but not used, and an empty table
      // is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<BranchLocatorResponse> getAllBranches() {
    final String _sql = "SELECT * FROM branch";
    // No bind arguments. The pooled query object goes back to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The read runs outside any explicit transaction and sees what was committed when it runs.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfBranchCode = _cursor.getColumnIndexOrThrow("branchCode");
      final int _cursorIndexOfLocPincode = _cursor.getColumnIndexOrThrow("locPincode");
      final int _cursorIndexOfLocCountry = _cursor.getColumnIndexOrThrow("locCountry");
      final int _cursorIndexOfLocState = _cursor.getColumnIndexOrThrow("locState");
      final int _cursorIndexOfLocDistrict = _cursor.getColumnIndexOrThrow("locDistrict");
      final int _cursorIndexOfLocArea = _cursor.getColumnIndexOrThrow("locArea");
      final int _cursorIndexOfLocBranchAdd = _cursor.getColumnIndexOrThrow("locBranchAdd");
      final int _cursorIndexOfLocLandmark = _cursor.getColumnIndexOrThrow("locLandmark");
      final int _cursorIndexOfPkLoc = _cursor.getColumnIndexOrThrow("pkLoc");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfModifiedDate = _cursor.getColumnIndexOrThrow("modifiedDate");
      final int _cursorIndexOfModifiedDateStr = _cursor.getColumnIndexOrThrow("modifiedDateStr");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<BranchLocatorResponse> _result = new ArrayList<BranchLocatorResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BranchLocatorResponse _item;
        _item = new BranchLocatorResponse();
        final String _tmpBranchCode;
        _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
        _item.setBranchCode(_tmpBranchCode);
        final String _tmpLocPincode;
        _tmpLocPincode = _cursor.getString(_cursorIndexOfLocPincode);
        _item.setLocPincode(_tmpLocPincode);
        final String _tmpLocCountry;
        _tmpLocCountry = _cursor.getString(_cursorIndexOfLocCountry);
        _item.setLocCountry(_tmpLocCountry);
        final String _tmpLocState;
        _tmpLocState = _cursor.getString(_cursorIndexOfLocState);
        _item.setLocState(_tmpLocState);
        final String _tmpLocDistrict;
        _tmpLocDistrict = _cursor.getString(_cursorIndexOfLocDistrict);
        _item.setLocDistrict(_tmpLocDistrict);
        final String _tmpLocArea;
        _tmpLocArea = _cursor.getString(_cursorIndexOfLocArea);
        _item.setLocArea(_tmpLocArea);
        final String _tmpLocBranchAdd;
        _tmpLocBranchAdd = _cursor.getString(_cursorIndexOfLocBranchAdd);
        _item.setLocBranchAdd(_tmpLocBranchAdd);
        final String _tmpLocLandmark;
        _tmpLocLandmark = _cursor.getString(_cursorIndexOfLocLandmark);
        _item.setLocLandmark(_tmpLocLandmark);
        final String _tmpPkLoc;
        _tmpPkLoc = _cursor.getString(_cursorIndexOfPkLoc);
        _item.setPkLoc(_tmpPkLoc);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModifiedDate(_tmpModifiedDate);
        final String _tmpModifiedDateStr;
        _tmpModifiedDateStr = _cursor.getString(_cursorIndexOfModifiedDateStr);
        _item.setModifiedDateStr(_tmpModifiedDateStr);
        final int _tmpDistance;
        // The distance column is read with getInt to match the int setter.
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a getter or setter throws during the loop, so the cursor never stays open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BranchLocatorResponse> getSearchBranchlist(String query) {
    // Prefix match: '%' is appended to the argument, so "Pu" matches any district or state that
    // starts with Pu. SQLite LIKE ignores ASCII case by default, and a '%' or '_' inside the
    // argument acts as a wildcard. A null argument makes the pattern NULL, so no row matches and
    // the result is an empty list.
    final String _sql = "SELECT * FROM branch WHERE locDistrict LIKE  ? || '%' OR locState LIKE  ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same value fills both placeholders, the first for locDistrict and the second for
    // locState.
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBranchCode = _cursor.getColumnIndexOrThrow("branchCode");
      final int _cursorIndexOfLocPincode = _cursor.getColumnIndexOrThrow("locPincode");
      final int _cursorIndexOfLocCountry = _cursor.getColumnIndexOrThrow("locCountry");
      final int _cursorIndexOfLocState = _cursor.getColumnIndexOrThrow("locState");
      final int _cursorIndexOfLocDistrict = _cursor.getColumnIndexOrThrow("locDistrict");
      final int _cursorIndexOfLocArea = _cursor.getColumnIndexOrThrow("locArea");
      final int _cursorIndexOfLocBranchAdd = _cursor.getColumnIndexOrThrow("locBranchAdd");
      final int _cursorIndexOfLocLandmark = _cursor.getColumnIndexOrThrow("locLandmark");
      final int _cursorIndexOfPkLoc = _cursor.getColumnIndexOrThrow("pkLoc");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfModifiedDate = _cursor.getColumnIndexOrThrow("modifiedDate");
      final int _cursorIndexOfModifiedDateStr = _cursor.getColumnIndexOrThrow("modifiedDateStr");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      // A row that matches on both district and state still appears only once, because each row is
      // tested once.
      final List<BranchLocatorResponse> _result = new ArrayList<BranchLocatorResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BranchLocatorResponse _item;
        _item = new BranchLocatorResponse();
        final String _tmpBranchCode;
        _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
        _item.setBranchCode(_tmpBranchCode);
        final String _tmpLocPincode;
        _tmpLocPincode = _cursor.getString(_cursorIndexOfLocPincode);
        _item.setLocPincode(_tmpLocPincode);
        final String _tmpLocCountry;
        _tmpLocCountry = _cursor.getString(_cursorIndexOfLocCountry);
        _item.setLocCountry(_tmpLocCountry);
        final String _tmpLocState;
        _tmpLocState = _cursor.getString(_cursorIndexOfLocState);
        _item.setLocState(_tmpLocState);
        final String _tmpLocDistrict;
        _tmpLocDistrict = _cursor.getString(_cursorIndexOfLocDistrict);
        _item.setLocDistrict(_tmpLocDistrict);
        final String _tmpLocArea;
        _tmpLocArea = _cursor.getString(_cursorIndexOfLocArea);
        _item.setLocArea(_tmpLocArea);
        final String _tmpLocBranchAdd;
        _tmpLocBranchAdd = _cursor.getString(_cursorIndexOfLocBranchAdd);
        _item.setLocBranchAdd(_tmpLocBranchAdd);
        final String _tmpLocLandmark;
        _tmpLocLandmark = _cursor.getString(_cursorIndexOfLocLandmark);
        _item.setLocLandmark(_tmpLocLandmark);
        final String _tmpPkLoc;
        _tmpPkLoc = _cursor.getString(_cursorIndexOfPkLoc);
        _item.setPkLoc(_tmpPkLoc);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModifiedDate(_tmpModifiedDate);
        final String _tmpModifiedDateStr;
        _tmpModifiedDateStr = _cursor.getString(_cursorIndexOfModifiedDateStr);
        _item.setModifiedDateStr(_tmpModifiedDateStr);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getLastModifiedDate() {
    // MAX over an empty table still returns one row holding NULL, so an empty table gives null;
    // the else branch covers a cursor with no row at all.
    final String _sql = "SELECT MAX(modifiedDate) FROM branch";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column, holding the MAX value.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BranchLocatorResponse> getSearchDistinctBranchlist(String query) {
    // GROUP BY folds all branches that share one district and state into a single row. SQLite
    // fills the other columns from one row of that group, so branchCode, address and coordinates
    // come from any one member. For example, three branches in the same district and state give
    // one entry.
    final String _sql = "SELECT * FROM branch WHERE locDistrict LIKE  ? || '%' OR locState LIKE  ? || '%' GROUP BY locDistrict,locState";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfBranchCode = _cursor.getColumnIndexOrThrow("branchCode");
      final int _cursorIndexOfLocPincode = _cursor.getColumnIndexOrThrow("locPincode");
      final int _cursorIndexOfLocCountry = _cursor.getColumnIndexOrThrow("locCountry");
      final int _cursorIndexOfLocState = _cursor.getColumnIndexOrThrow("locState");
      final int _cursorIndexOfLocDistrict = _cursor.getColumnIndexOrThrow("locDistrict");
      final int _cursorIndexOfLocArea = _cursor.getColumnIndexOrThrow("locArea");
      final int _cursorIndexOfLocBranchAdd = _cursor.getColumnIndexOrThrow("locBranchAdd");
      final int _cursorIndexOfLocLandmark = _cursor.getColumnIndexOrThrow("locLandmark");
      final int _cursorIndexOfPkLoc = _cursor.getColumnIndexOrThrow("pkLoc");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfModifiedDate = _cursor.getColumnIndexOrThrow("modifiedDate");
      final int _cursorIndexOfModifiedDateStr = _cursor.getColumnIndexOrThrow("modifiedDateStr");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      // Same row mapping as getAllBranches; only the set of rows differs.
      final List<BranchLocatorResponse> _result = new ArrayList<BranchLocatorResponse>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BranchLocatorResponse _item;
        _item = new BranchLocatorResponse();
        final String _tmpBranchCode;
        _tmpBranchCode = _cursor.getString(_cursorIndexOfBranchCode);
        _item.setBranchCode(_tmpBranchCode);
        final String _tmpLocPincode;
        _tmpLocPincode = _cursor.getString(_cursorIndexOfLocPincode);
        _item.setLocPincode(_tmpLocPincode);
        final String _tmpLocCountry;
        _tmpLocCountry = _cursor.getString(_cursorIndexOfLocCountry);
        _item.setLocCountry(_tmpLocCountry);
        final String _tmpLocState;
        _tmpLocState = _cursor.getString(_cursorIndexOfLocState);
        _item.setLocState(_tmpLocState);
        final String _tmpLocDistrict;
        _tmpLocDistrict = _cursor.getString(_cursorIndexOfLocDistrict);
        _item.setLocDistrict(_tmpLocDistrict);
        final String _tmpLocArea;
        _tmpLocArea = _cursor.getString(_cursorIndexOfLocArea);
        _item.setLocArea(_tmpLocArea);
        final String _tmpLocBranchAdd;
        _tmpLocBranchAdd = _cursor.getString(_cursorIndexOfLocBranchAdd);
        _item.setLocBranchAdd(_tmpLocBranchAdd);
        final String _tmpLocLandmark;
        _tmpLocLandmark = _cursor.getString(_cursorIndexOfLocLandmark);
        _item.setLocLandmark(_tmpLocLandmark);
        final String _tmpPkLoc;
        _tmpPkLoc = _cursor.getString(_cursorIndexOfPkLoc);
        _item.setPkLoc(_tmpPkLoc);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpModifiedDate;
        _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
        _item.setModifiedDate(_tmpModifiedDate);
        final String _tmpModifiedDateStr;
        _tmpModifiedDateStr = _cursor.getString(_cursorIndexOfModifiedDateStr);
        _item.setModifiedDateStr(_tmpModifiedDateStr);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor closes, whether mapping succeeded or threw.
      _statement.release();
    }
  }
}
