/*
 * Runs the notes table's SQL through Room for NotesDao. The constructor builds one statement
 * adapter each for insert, delete and update, and each adapter binds a Notes object's fields to
 * its placeholders. Each write method wraps a single adapter call in a transaction that commits
 * only if setTransactionSuccessful is reached before endTransaction. getAllNotes queries every row
 * and rebuilds each Notes from the cursor's columns.
 */
package com.valletra.iciciprulife.notes.list.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valletra.iciciprulife.notes.list.models.Notes;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of NotesDao; each method runs synchronously on the calling thread, writes in
 * their own transaction.
 */
@SuppressWarnings("unchecked")
public final class NotesDao_Impl implements NotesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNotes;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNotes;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNotes;

  public NotesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotes = new EntityInsertionAdapter<Notes>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns the id.
        return "INSERT OR ABORT INTO `notes`(`id`,`title`,`notes`,`updated_date_time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notes value) {
        // An id of 0 makes nullif produce NULL, so a note built with the three-argument
        // constructor gets the next AUTOINCREMENT id; any other id is inserted as given, and an
        // existing one makes ABORT fail the insert.
        stmt.bindLong(1, value.getId());
        // Each nullable string goes through bindNull rather than bindString, so a missing title,
        // text or date is stored as SQL NULL.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotes());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateTime());
        }
      }
    };
    this.__deletionAdapterOfNotes = new EntityDeletionOrUpdateAdapter<Notes>(__db) {
      @Override
      public String createQuery() {
        // Delete matches on id alone; a note whose id is not in the table deletes nothing and
        // raises no error.
        return "DELETE FROM `notes` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notes value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNotes = new EntityDeletionOrUpdateAdapter<Notes>(__db) {
      @Override
      public String createQuery() {
        // Parameter 5 is the key for the WHERE clause.
        return "UPDATE OR ABORT `notes` SET `id` = ?,`title` = ?,`notes` = ?,`updated_date_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notes value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getNotes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotes());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateTime());
        }
        // The WHERE key is the same id bound at position 1, so an update rewrites every column of
        // the matching row but never moves it to another id.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insertNotes(Notes notes) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotes.insert(notes);
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the write back before the exception leaves the method.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotes(Notes notes) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNotes.handle(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotes(Notes notes) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotes.handle(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Notes> getAllNotes() {
    final String _sql = "SELECT * FROM notes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("updated_date_time");
      // The list is sized from getCount up front; an empty table gives an empty list, not null.
      final List<Notes> _result = new ArrayList<Notes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notes _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        // getString returns null for a NULL column, so a note stored without title, text or date
        // comes back with that field null.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item = new Notes(_tmpId,_tmpTitle,_tmpNotes,_tmpDateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled statement are released in finally, so they are freed even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
