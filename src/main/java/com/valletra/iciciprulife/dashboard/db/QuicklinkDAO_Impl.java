/*
 * Implements the quicklinks DAO on a RoomDatabase. The constructor prepares three reusable write
 * statements, and each write method wraps its statement in a transaction, so a batch either
 * commits whole or rolls back. The two entity adapters bind a QuicklinksDTO's five fields in
 * column order. The three read methods share one pattern: they acquire a query, bind any argument,
 * and return LiveData. That LiveData computes on the database query executor, registers a table
 * observer on its first run, and rebuilds the full list from a cursor each time the quicklinks
 * table changes.
 */
package com.valletra.iciciprulife.dashboard.db;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valletra.iciciprulife.dashboard.model.QuicklinksDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class QuicklinkDAO_Impl implements QuicklinkDAO {
  /**
   * Database that owns the transactions, the query executor and the invalidation tracker used by
   * every method below.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement, applied once per list element inside insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQuicklinksDTO;

  /**
   * Reusable update statement, applied once per list element inside update.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfQuicklinksDTO;

  /**
   * Shared delete statement; each call acquires it and releases it back for reuse.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public QuicklinkDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuicklinksDTO = new EntityInsertionAdapter<QuicklinksDTO>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes a row that already has the same quicklinksID before inserting, so
        // inserting ID 5 twice leaves one row holding the later values.
        return "INSERT OR REPLACE INTO `quicklinks`(`quicklinksID`,`icon`,`iconName`,`name`,`isValid`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuicklinksDTO value) {
        stmt.bindLong(1, value.quicklinksID);
        stmt.bindLong(2, value.getIcon());
        // Null strings go in as SQL NULL rather than through bindString; the name column below is
        // handled the same way.
        if (value.getIconName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconName());
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.isValid() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__updateAdapterOfQuicklinksDTO = new EntityDeletionOrUpdateAdapter<QuicklinksDTO>(__db) {
      @Override
      public String createQuery() {
        // The sixth placeholder repeats quicklinksID for the WHERE clause, so each element updates
        // the row with its own ID; OR REPLACE resolves a constraint conflict by replacing the
        // conflicting row.
        return "UPDATE OR REPLACE `quicklinks` SET `quicklinksID` = ?,`icon` = ?,`iconName` = ?,`name` = ?,`isValid` = ? WHERE `quicklinksID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuicklinksDTO value) {
        stmt.bindLong(1, value.quicklinksID);
        stmt.bindLong(2, value.getIcon());
        if (value.getIconName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconName());
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        final int _tmp;
        _tmp = value.isValid() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.quicklinksID);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no parameters and removes every row in the table.
        final String _query = "DELETE FROM quicklinks";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<QuicklinksDTO> quicklinks) {
    // The whole list goes in one transaction; if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuicklinksDTO.insert(quicklinks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<QuicklinksDTO> quicklinks) {
    __db.beginTransaction();
    try {
      // An element whose ID matches no row changes nothing and is not added.
      __updateAdapterOfQuicklinksDTO.handleMultiple(quicklinks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<QuicklinksDTO>> getAll() {
    final String _sql = "SELECT * FROM quicklinks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The compute step runs on the query executor while the LiveData has active observers, and it
    // runs again each time it is invalidated.
    return new ComputableLiveData<List<QuicklinksDTO>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<QuicklinksDTO> compute() {
        // Registered once, on the first compute; the weak registration lets the tracker drop it
        // once this LiveData is unreachable.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("quicklinks") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to quicklinks marks the data stale and triggers a fresh compute, so
              // observers receive the new list after an insert, update or delete.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same statement, acquired once per getAll call, is reused on every recompute.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name on each run; a missing column throws here.
          final int _cursorIndexOfQuicklinksID = _cursor.getColumnIndexOrThrow("quicklinksID");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfIconName = _cursor.getColumnIndexOrThrow("iconName");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIsValid = _cursor.getColumnIndexOrThrow("isValid");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<QuicklinksDTO> _result = new ArrayList<QuicklinksDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuicklinksDTO _item;
            final int _tmpQuicklinksID;
            _tmpQuicklinksID = _cursor.getInt(_cursorIndexOfQuicklinksID);
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            final String _tmpIconName;
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsValid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsValid);
            // Any nonzero value reads as true, though the adapters above only write 1 or 0.
            _tmpIsValid = _tmp != 0;
            // Constructor arguments follow a different order from the columns: ID, iconName, name,
            // isValid, icon.
            _item = new QuicklinksDTO(_tmpQuicklinksID,_tmpIconName,_tmpName,_tmpIsValid,_tmpIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failure while mapping rows still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query statement is handed back only when this computing object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<QuicklinksDTO>> getSelected() {
    // Matches only rows saved with isValid() true, since those are stored as 1.
    final String _sql = "SELECT * FROM quicklinks where isValid = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<QuicklinksDTO>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<QuicklinksDTO> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("quicklinks") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfQuicklinksID = _cursor.getColumnIndexOrThrow("quicklinksID");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfIconName = _cursor.getColumnIndexOrThrow("iconName");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIsValid = _cursor.getColumnIndexOrThrow("isValid");
          final List<QuicklinksDTO> _result = new ArrayList<QuicklinksDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuicklinksDTO _item;
            final int _tmpQuicklinksID;
            _tmpQuicklinksID = _cursor.getInt(_cursorIndexOfQuicklinksID);
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            final String _tmpIconName;
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsValid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsValid);
            _tmpIsValid = _tmp != 0;
            _item = new QuicklinksDTO(_tmpQuicklinksID,_tmpIconName,_tmpName,_tmpIsValid,_tmpIcon);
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
    }.getLiveData();
  }

  @Override
  public LiveData<List<QuicklinksDTO>> getquicklinksName(String name) {
    // The name is used as the LIKE pattern as given, with no wildcards added: "Pay%" matches names
    // starting with Pay, while "Pay" matches only that text, with ASCII case ignored by SQLite's
    // default LIKE.
    final String _sql = "SELECT * FROM quicklinks where name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound once here, so the returned LiveData stays tied to this name; a
    // different name needs a new call.
    int _argIndex = 1;
    // LIKE NULL is never true in SQL, so a null name yields an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return new ComputableLiveData<List<QuicklinksDTO>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<QuicklinksDTO> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("quicklinks") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfQuicklinksID = _cursor.getColumnIndexOrThrow("quicklinksID");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfIconName = _cursor.getColumnIndexOrThrow("iconName");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfIsValid = _cursor.getColumnIndexOrThrow("isValid");
          final List<QuicklinksDTO> _result = new ArrayList<QuicklinksDTO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuicklinksDTO _item;
            final int _tmpQuicklinksID;
            _tmpQuicklinksID = _cursor.getInt(_cursorIndexOfQuicklinksID);
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            final String _tmpIconName;
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsValid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsValid);
            _tmpIsValid = _tmp != 0;
            _item = new QuicklinksDTO(_tmpQuicklinksID,_tmpIconName,_tmpName,_tmpIsValid,_tmpIcon);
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
    }.getLiveData();
  }
}
