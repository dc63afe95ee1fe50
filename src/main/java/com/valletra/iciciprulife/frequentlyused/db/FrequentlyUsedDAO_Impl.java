/*
 * Implements FrequentlyUsedDAO over a RoomDatabase using explicit SQL. Writes use reusable
 * statements held in fields: the insertion adapter binds each DTO's six columns, and the delete
 * and update statements are acquired, run inside a transaction and released. Each read returns
 * LiveData from a ComputableLiveData that runs its query on the database's query executor. On its
 * first compute it registers a weak invalidation observer on the frequentlyused table, and it
 * recomputes the whole list whenever that table changes.
 */
package com.valletra.iciciprulife.frequentlyused.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valletra.iciciprulife.frequentlyused.model.FrequentlyUsedDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class FrequentlyUsedDAO_Impl implements FrequentlyUsedDAO {
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement; insert runs it once per list element.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFrequentlyUsedDTO;

  /**
   * Shared statements are compiled once and reused; every acquire needs a matching release, which
   * the finally blocks provide.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCount;

  public FrequentlyUsedDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFrequentlyUsedDTO = new EntityInsertionAdapter<FrequentlyUsedDTO>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 6 in bind below; changing one means
        // changing the other.
        return "INSERT OR REPLACE INTO `frequentlyused`(`quicklinksID`,`icon`,`iconName`,`clickedCount`,`name`,`userID`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FrequentlyUsedDTO value) {
        // Integer columns bind as longs; each string column binds SQL NULL when its getter returns
        // null, because bindString rejects null.
        stmt.bindLong(1, value.getQuicklinksID());
        stmt.bindLong(2, value.getIcon());
        if (value.getIconName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconName());
        }
        stmt.bindLong(4, value.getClickedCount());
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getUserID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserID());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM frequentlyused";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE frequentlyused SET clickedCount = clickedCount+1 WHERE userID = ? AND quicklinksID= ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<FrequentlyUsedDTO> freqUsedDTO) {
    // One transaction covers the whole list, so if any row throws, none of the list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFrequentlyUsedDTO.insert(freqUsedDTO);
      // Without this mark, endTransaction rolls the changes back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even if the delete throws, so the next call can reuse
      // the statement.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void updateCount(String userId, int quickId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCount.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null userId binds NULL, and userID = NULL is never true in SQL, so no row is updated.
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _argIndex = 2;
      // The second placeholder is quicklinksID.
      _stmt.bindLong(_argIndex, quickId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCount.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FrequentlyUsedDTO>> getAll() {
    final String _sql = "SELECT * FROM frequentlyused";
    // Taken from Room's statement pool with no arguments and returned to it in finalize, when the
    // wrapper is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<FrequentlyUsedDTO>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<FrequentlyUsedDTO> compute() {
        // Registered lazily, on the first compute and only once; the tracker holds the observer
        // weakly, so this field keeps it alive as long as the wrapper lives.
        if (_observer == null) {
          _observer = new Observer("frequentlyused") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the data stale so compute runs again on the executor and posts a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow fails at once if the result lacks an expected column.
          final int _cursorIndexOfQuicklinksID = _cursor.getColumnIndexOrThrow("quicklinksID");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfIconName = _cursor.getColumnIndexOrThrow("iconName");
          final int _cursorIndexOfClickedCount = _cursor.getColumnIndexOrThrow("clickedCount");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          // Presized to the row count; an empty table gives an empty list, not null.
          final List<FrequentlyUsedDTO> _result = new ArrayList<FrequentlyUsedDTO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FrequentlyUsedDTO _item;
            final int _tmpQuicklinksID;
            _tmpQuicklinksID = _cursor.getInt(_cursorIndexOfQuicklinksID);
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            final String _tmpIconName;
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            // The constructor takes no click count, so it is set afterwards from its own column.
            _item = new FrequentlyUsedDTO(_tmpQuicklinksID,_tmpIconName,_tmpName,_tmpUserID,_tmpIcon);
            final int _tmpClickedCount;
            _tmpClickedCount = _cursor.getInt(_cursorIndexOfClickedCount);
            _item.setClickedCount(_tmpClickedCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failed read does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when this object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<FrequentlyUsedDTO>> getFrequentlyUsed(String userId) {
    final String _sql = "SELECT * FROM frequentlyused WHERE clickedCount>0 AND userID = ? ORDER BY clickedCount DESC LIMIT 8";
    // One argument slot, for the user id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      // A null userId makes the WHERE clause match nothing, so the LiveData emits an empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new ComputableLiveData<List<FrequentlyUsedDTO>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<FrequentlyUsedDTO> compute() {
        if (_observer == null) {
          _observer = new Observer("frequentlyused") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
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
          final int _cursorIndexOfClickedCount = _cursor.getColumnIndexOrThrow("clickedCount");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfUserID = _cursor.getColumnIndexOrThrow("userID");
          final List<FrequentlyUsedDTO> _result = new ArrayList<FrequentlyUsedDTO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FrequentlyUsedDTO _item;
            final int _tmpQuicklinksID;
            _tmpQuicklinksID = _cursor.getInt(_cursorIndexOfQuicklinksID);
            final int _tmpIcon;
            _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
            final String _tmpIconName;
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            _item = new FrequentlyUsedDTO(_tmpQuicklinksID,_tmpIconName,_tmpName,_tmpUserID,_tmpIcon);
            final int _tmpClickedCount;
            _tmpClickedCount = _cursor.getInt(_cursorIndexOfClickedCount);
            _item.setClickedCount(_tmpClickedCount);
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
