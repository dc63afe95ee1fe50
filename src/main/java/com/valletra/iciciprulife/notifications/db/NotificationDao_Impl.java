/*
 * Implements NotificationDao on a RoomDatabase. Each write method uses a statement built once in
 * the constructor and runs it inside a transaction that commits only if execution does not throw.
 * The two read methods return LiveData that run their SELECT on the database's query executor and
 * watch the Notification table through a weak invalidation observer, so any write through this
 * class gives observers a freshly queried list. Rows are mapped back to Notification objects by
 * column name.
 */
package com.valletra.iciciprulife.notifications.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class NotificationDao_Impl implements NotificationDao {
  /**
   * Supplies the transactions, the invalidation tracker and the query executor for every method.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and binds a Notification to it on each call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNotification;

  /**
   * Each SharedSQLiteStatement lends out one reusable compiled statement; acquire must be paired
   * with release, which each method does in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfToggleReadUnread;

  private final SharedSQLiteStatement __preparedStmtOfMarkRead;

  private final SharedSQLiteStatement __preparedStmtOfMarkUnread;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotifications;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotification;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, so a fresh Notification is never written
        // with a literal id 0. Example: id 0 is sent as NULL, id 7 as 7, and if 7 is already taken
        // OR ABORT makes the insert fail.
        return "INSERT OR ABORT INTO `Notification`(`id`,`title`,`message`,`read`,`timestamp`,`actionUrl`,`image`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Bind indexes 1 to 7 follow the column order in the INSERT text, so changing one means
        // changing the other.
        stmt.bindLong(1, value.getId());
        // bindString rejects null, so each nullable string column is checked and bound with
        // bindNull instead.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; reads turn any non-zero value back into true.
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimestamp());
        }
        if (value.getActionUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActionUrl());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
      }
    };
    this.__preparedStmtOfToggleReadUnread = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Notification SET read = NOT read WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Notification SET read = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkUnread = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Notification SET read = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification WHERE message = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Notification notification) {
    // If the insert throws, setTransactionSuccessful is skipped, and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void toggleReadUnread(int id) {
    // Acquired before the transaction and released in finally after it ends, so the statement goes
    // back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfToggleReadUnread.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // NOT read turns 1 into 0 and 0 into 1; an id with no matching row changes nothing and
      // raises no error.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfToggleReadUnread.release(_stmt);
    }
  }

  @Override
  public void markRead(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkRead.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Writes a fixed value, so repeating the call on the same id is harmless.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkRead.release(_stmt);
    }
  }

  @Override
  public void markUnread(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkUnread.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkUnread.release(_stmt);
    }
  }

  @Override
  public void deleteAllNotifications() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotifications.acquire();
    __db.beginTransaction();
    try {
      // Nothing to bind; every row of the table goes in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNotifications.release(_stmt);
    }
  }

  @Override
  public void deleteNotification(String title) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotification.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null argument binds NULL, and message = NULL is never true in SQL, so nothing is
      // deleted.
      if (title == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, title);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotification.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Notification>> getAll() {
    final String _sql = "SELECT * FROM Notification ORDER BY id DESC";
    // The query has no arguments, so its count is 0; the RoomSQLiteQuery goes back to its pool in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Notification>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Notification> compute() {
        // The observer is created on the first compute and kept in a field, because
        // addWeakObserver holds it only weakly; without the field it could be collected and
        // updates would stop.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Notification") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to the Notification table marks this LiveData stale, and compute runs
              // again while it has active observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up once per query by column name; getColumnIndexOrThrow throws if a
          // column is missing.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
          final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          final int _cursorIndexOfActionUrl = _cursor.getColumnIndexOrThrow("actionUrl");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          // Sized to the row count up front.
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpActionUrl;
            _tmpActionUrl = _cursor.getString(_cursorIndexOfActionUrl);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            // The constructor takes only title, message, actionUrl and image; id, read and
            // timestamp are set afterwards through setters.
            final Notification _item = new Notification(_tmpTitle,_tmpMessage,_tmpActionUrl,_tmpImage);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp != 0;
            _item.setRead(_tmpRead);
            final String _tmpTimestamp;
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to its pool when this LiveData holder is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Notification>> getAllUnread() {
    // Same mapping as getAll, limited to rows with read = 0 and with no ORDER BY.
    final String _sql = "SELECT * FROM Notification WHERE read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Notification>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Notification> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Notification") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Each LiveData registers its own weak observer, and both watch the same table.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
          final int _cursorIndexOfRead = _cursor.getColumnIndexOrThrow("read");
          final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
          final int _cursorIndexOfActionUrl = _cursor.getColumnIndexOrThrow("actionUrl");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpActionUrl;
            _tmpActionUrl = _cursor.getString(_cursorIndexOfActionUrl);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final Notification _item = new Notification(_tmpTitle,_tmpMessage,_tmpActionUrl,_tmpImage);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRead);
            _tmpRead = _tmp != 0;
            _item.setRead(_tmpRead);
            final String _tmpTimestamp;
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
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
