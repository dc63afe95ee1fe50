/*
 * Implements LoginDAO on top of a RoomDatabase. A reusable insertion adapter writes one
 * LoginMapping into login_table. A shared prepared statement clears the table. getAll reads every
 * row through a cursor into new LoginMapping objects. Each write runs in its own transaction,
 * which commits only if the statement finishes without throwing. The column order in the INSERT
 * text, the placeholder indexes in bind and the column names looked up in getAll must all match
 * the field-to-column mapping declared on LoginMapping, so renaming a field or a column means
 * changing all three places together.
 */
package com.valletra.iciciprulife.customerlogin.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valletra.iciciprulife.customerlogin.models.LoginMapping;

import java.util.ArrayList;
import java.util.List;

public final class LoginDAO_Impl implements LoginDAO {
  /**
   * Database that every statement here runs against; its transactions wrap both writes.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and binds entity fields to it; the field is declared with a raw
   * type but is built as an EntityInsertionAdapter of LoginMapping.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLoginMapping;

  /**
   * Single DELETE statement shared across calls; acquire hands it out and release takes it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Both statement holders are built once per DAO instance, so later calls reuse them rather than
   * preparing new SQL each time.
   */
  public LoginDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginMapping = new EntityInsertionAdapter<LoginMapping>(__db) {
      @Override
      public String createQuery() {
        // Lists twenty-one columns in the same order that bind fills them. INSERT OR ABORT makes a
        // duplicate userid primary key fail the statement instead of overwriting the existing row.
        return "INSERT OR ABORT INTO `login_table`(`userid`,`password`,`role`,`role_type`,`status`,`isuserlocked`,`isvliduser`,`last_successful_login_time`,`token`,`devic_id`,`agent_id`,`agnt_cd`,`is_agent`,`agnt_bre_code`,`fsc_name`,`fsc_channel`,`fsc_email_id`,`fsc_mobilenum`,`pin`,`dob`,`login_roleType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginMapping value) {
        if (value.userid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userid);
        }
        // The psswrd field goes into the password column, one of the places where the field name
        // and the column name differ.
        if (value.psswrd == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.psswrd);
        }
        if (value.role == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.role);
        }
        if (value.role_type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.role_type);
        }
        if (value.status == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.status);
        }
        if (value.isuserlocked == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.isuserlocked);
        }
        if (value.isvliduser == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.isvliduser);
        }
        // lst_sccsfl_lgn_tm is written to the last_successful_login_time column at position 8.
        if (value.lst_sccsfl_lgn_tm == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.lst_sccsfl_lgn_tm);
        }
        if (value.token == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.token);
        }
        if (value.devic_id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.devic_id);
        }
        // agnt_id is written to the agent_id column at position 11.
        if (value.agnt_id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.agnt_id);
        }
        if (value.agnt_cd == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.agnt_cd);
        }
        // is_agnt is written to the is_agent column at position 13.
        if (value.is_agnt == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.is_agnt);
        }
        if (value.agnt_bre_code == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.agnt_bre_code);
        }
        if (value.fsc_name == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.fsc_name);
        }
        if (value.fsc_channel == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.fsc_channel);
        }
        if (value.fsc_email_id == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.fsc_email_id);
        }
        if (value.fsc_mobilenum == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.fsc_mobilenum);
        }
        if (value.pin == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.pin);
        }
        if (value.dob == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.dob);
        }
        // The last index, 21, must equal the number of ? placeholders in createQuery, or binding
        // fails.
        if (value.login_roleType == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.login_roleType);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so every row in login_table is removed.
        final String _query = "DELETE FROM login_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LoginMapping loginMapping) {
    // The transaction makes the insert all-or-nothing. If insert throws, for example an ABORT on a
    // duplicate userid, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls back, leaving the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginMapping.insert(loginMapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared holder whether or not the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is ignored; deleting from an empty table is not treated as an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<LoginMapping> getAll() {
    final String _sql = "SELECT * FROM login_table";
    // The query is acquired with zero arguments because the SQL has no placeholders; the object is
    // handed back through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow throws if
      // any expected column is missing from the result, for instance when the table schema and the
      // entity no longer match.
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfPsswrd = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
      final int _cursorIndexOfRoleType = _cursor.getColumnIndexOrThrow("role_type");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfIsuserlocked = _cursor.getColumnIndexOrThrow("isuserlocked");
      final int _cursorIndexOfIsvliduser = _cursor.getColumnIndexOrThrow("isvliduser");
      final int _cursorIndexOfLstSccsflLgnTm = _cursor.getColumnIndexOrThrow("last_successful_login_time");
      final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
      final int _cursorIndexOfDevicId = _cursor.getColumnIndexOrThrow("devic_id");
      final int _cursorIndexOfAgntId = _cursor.getColumnIndexOrThrow("agent_id");
      final int _cursorIndexOfAgntCd = _cursor.getColumnIndexOrThrow("agnt_cd");
      final int _cursorIndexOfIsAgnt = _cursor.getColumnIndexOrThrow("is_agent");
      final int _cursorIndexOfAgntBreCode = _cursor.getColumnIndexOrThrow("agnt_bre_code");
      final int _cursorIndexOfFscName = _cursor.getColumnIndexOrThrow("fsc_name");
      final int _cursorIndexOfFscChannel = _cursor.getColumnIndexOrThrow("fsc_channel");
      final int _cursorIndexOfFscEmailId = _cursor.getColumnIndexOrThrow("fsc_email_id");
      final int _cursorIndexOfFscMobilenum = _cursor.getColumnIndexOrThrow("fsc_mobilenum");
      final int _cursorIndexOfPin = _cursor.getColumnIndexOrThrow("pin");
      final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
      final int _cursorIndexOfLoginRoleType = _cursor.getColumnIndexOrThrow("login_roleType");
      // The list is pre-sized to the row count; an empty table yields an empty list rather than
      // null.
      final List<LoginMapping> _result = new ArrayList<LoginMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoginMapping _item;
        _item = new LoginMapping();
        // Each column is copied straight into its matching public field with no conversion,
        // because every field is a String.
        _item.userid = _cursor.getString(_cursorIndexOfUserid);
        _item.psswrd = _cursor.getString(_cursorIndexOfPsswrd);
        _item.role = _cursor.getString(_cursorIndexOfRole);
        _item.role_type = _cursor.getString(_cursorIndexOfRoleType);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.isuserlocked = _cursor.getString(_cursorIndexOfIsuserlocked);
        _item.isvliduser = _cursor.getString(_cursorIndexOfIsvliduser);
        _item.lst_sccsfl_lgn_tm = _cursor.getString(_cursorIndexOfLstSccsflLgnTm);
        _item.token = _cursor.getString(_cursorIndexOfToken);
        _item.devic_id = _cursor.getString(_cursorIndexOfDevicId);
        _item.agnt_id = _cursor.getString(_cursorIndexOfAgntId);
        _item.agnt_cd = _cursor.getString(_cursorIndexOfAgntCd);
        _item.is_agnt = _cursor.getString(_cursorIndexOfIsAgnt);
        _item.agnt_bre_code = _cursor.getString(_cursorIndexOfAgntBreCode);
        _item.fsc_name = _cursor.getString(_cursorIndexOfFscName);
        _item.fsc_channel = _cursor.getString(_cursorIndexOfFscChannel);
        _item.fsc_email_id = _cursor.getString(_cursorIndexOfFscEmailId);
        _item.fsc_mobilenum = _cursor.getString(_cursorIndexOfFscMobilenum);
        _item.pin = _cursor.getString(_cursorIndexOfPin);
        _item.dob = _cursor.getString(_cursorIndexOfDob);
        _item.login_roleType = _cursor.getString(_cursorIndexOfLoginRoleType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, whether the loop completes or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
