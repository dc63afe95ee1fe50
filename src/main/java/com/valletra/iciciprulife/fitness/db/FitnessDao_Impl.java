/*
 * Carries out FitnessDao against the Room database. The insert adapter binds a FitnessData to a
 * prepared INSERT, getAll maps each cursor row back into a FitnessData, and delete runs a shared
 * DELETE statement. When a write throws, setTransactionSuccessful is skipped and endTransaction
 * rolls the change back.
 */
package com.valletra.iciciprulife.fitness.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of FitnessDao; each method runs synchronously on the calling thread, writes in
 * their own transaction.
 */
@SuppressWarnings("unchecked")
public final class FitnessDao_Impl implements FitnessDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFitnessData;

  /**
   * Compiled once and reused; acquire and release must pair so the next caller can take it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public FitnessDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFitnessData = new EntityInsertionAdapter<FitnessData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns the id.
        return "INSERT OR ABORT INTO `FitnessData`(`id`,`clientId`,`date`,`steps`,`distance`,`calories`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FitnessData value) {
        // Bound without a null check because the id is a primitive int.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable String column takes bindNull instead.
        if (value.getClientId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getClientId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        stmt.bindLong(4, value.getSteps());
        if (value.getDistance() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDistance());
        }
        if (value.getCalories() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCalories());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FitnessData";
        return _query;
      }
    };
  }

  /**
   * Under ABORT a conflicting row makes the insert throw; the finally block still ends the
   * transaction, which undoes it.
   */
  @Override
  public void insert(FitnessData fitnessData) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFitnessData.insert(fitnessData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FitnessData> getAll() {
    final String _sql = "SELECT * FROM FitnessData";
    // The query has no placeholders, hence 0 arguments; the query object goes back to Room's pool
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once before the loop; a missing column throws instead of
      // reading the wrong one.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfClientId = _cursor.getColumnIndexOrThrow("clientId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfSteps = _cursor.getColumnIndexOrThrow("steps");
      final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
      final int _cursorIndexOfCalories = _cursor.getColumnIndexOrThrow("calories");
      // Sized from the row count; an empty table returns an empty list, never null.
      final List<FitnessData> _result = new ArrayList<FitnessData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FitnessData _item;
        final String _tmpClientId;
        _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final int _tmpSteps;
        _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
        final String _tmpDistance;
        _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        final String _tmpCalories;
        _tmpCalories = _cursor.getString(_cursorIndexOfCalories);
        // The constructor has no id parameter, so the id is read and set after the object is
        // built.
        _item = new FitnessData(_tmpClientId,_tmpDate,_tmpSteps,_tmpDistance,_tmpCalories);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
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
      // Released after the transaction ends, whether or not the delete succeeded.
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
