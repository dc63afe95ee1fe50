/*
 * Stores, clears and observes the customer profile kept in the MyProfileCusResponse table through
 * the Room library. The constructor builds two reusable pieces: an insertion adapter that maps
 * each of the 24 profile fields to a statement parameter, and a shared table-wide DELETE.
 * insertCusProfile and deleteMyProfile each run one of these inside their own transaction.
 * getCusProfile returns LiveData that runs its query on the database query executor, reads only
 * the first row, and reruns whenever the table is reported changed. The INSERT column list, the
 * bind indices and the cursor reads must all name the same columns in step.
 */
package com.valletra.iciciprulife.myProfile.db;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valletra.iciciprulife.myProfile.model.MyProfileCusResponse;

import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyProfileDAO_Impl implements MyProfileDAO {
  private final RoomDatabase __db;

  // Turns one MyProfileCusResponse into one INSERT; the statement it compiles is reused across
  // inserts.
  private final EntityInsertionAdapter __insertionAdapterOfMyProfileCusResponse;

  // Holds the compiled DELETE so repeated calls to deleteMyProfile reuse one statement instead of
  // compiling it each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMyProfile;

  public MyProfileDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyProfileCusResponse = new EntityInsertionAdapter<MyProfileCusResponse>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions here are the indices used in bind below: position 1 is id and
        // position 24 is landmark. nullif(?, 0) writes NULL when the bound id is 0, so an object
        // with id 0 is stored with a NULL id, while id 7 is stored as 7. OR ABORT makes a row that
        // breaks a constraint fail the statement rather than replace an existing row.
        return "INSERT OR ABORT INTO `MyProfileCusResponse`(`id`,`firstName`,`lastName`,`gender`,`personalEmail`,`officeEmail`,`panNumber`,`nationality`,`marital`,`mobileNo`,`dateOfBirth`,`area`,`city`,`state`,`country`,`pinCode`,`landlineNo`,`landline1`,`landline2`,`residentialStatus`,`eiaNumber`,`flatBldg`,`roadSector`,`landmark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyProfileCusResponse value) {
        // The id is bound with no null check; a value of 0 is turned into NULL by the nullif in
        // the SQL.
        stmt.bindLong(1, value.getId());
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGender());
        }
        if (value.getPersonalEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPersonalEmail());
        }
        if (value.getOfficeEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOfficeEmail());
        }
        if (value.getPanNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPanNumber());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNationality());
        }
        if (value.getMarital() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMarital());
        }
        if (value.getMobileNo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMobileNo());
        }
        if (value.getDateOfBirth() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDateOfBirth());
        }
        if (value.getArea() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getArea());
        }
        if (value.getCity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getState());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCountry());
        }
        if (value.getPinCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPinCode());
        }
        if (value.getLandlineNo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLandlineNo());
        }
        if (value.getLandline1() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLandline1());
        }
        if (value.getLandline2() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLandline2());
        }
        if (value.getResidentialStatus() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getResidentialStatus());
        }
        if (value.getEiaNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEiaNumber());
        }
        if (value.getFlatBldg() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFlatBldg());
        }
        if (value.getRoadSector() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRoadSector());
        }
        if (value.getLandmark() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLandmark());
        }
      }
    };
    this.__preparedStmtOfDeleteMyProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every stored customer profile row is removed.
        final String _query = "DELETE FROM MyProfileCusResponse";
        return _query;
      }
    };
  }

  @Override
  public long insertCusProfile(final MyProfileCusResponse data) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMyProfileCusResponse.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMyProfile() {
    // The shared statement is acquired before the transaction and released only in the finally
    // block after endTransaction. It therefore returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyProfile.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMyProfile.release(_stmt);
    }
  }

  @Override
  public LiveData<MyProfileCusResponse> getCusProfile() {
    final String _sql = "SELECT * FROM MyProfileCusResponse";
    // The query object is acquired once per returned LiveData and reused by every recompute. It is
    // released only when this wrapper is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<MyProfileCusResponse>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected MyProfileCusResponse compute() {
        // The observer is registered on the first compute only, and later recomputes reuse it.
        // Because it is added as a weak observer, the tracker alone does not keep this LiveData
        // alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("MyProfileCusResponse") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the value stale so compute runs again and the LiveData emits the table's
              // current first row.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if the result lacks the named column. A table without,
          // say, landmark therefore fails the whole read rather than leaving that one field unset.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("firstName");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("lastName");
          final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
          final int _cursorIndexOfPersonalEmail = _cursor.getColumnIndexOrThrow("personalEmail");
          final int _cursorIndexOfOfficeEmail = _cursor.getColumnIndexOrThrow("officeEmail");
          final int _cursorIndexOfPanNumber = _cursor.getColumnIndexOrThrow("panNumber");
          final int _cursorIndexOfNationality = _cursor.getColumnIndexOrThrow("nationality");
          final int _cursorIndexOfMarital = _cursor.getColumnIndexOrThrow("marital");
          final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileNo");
          final int _cursorIndexOfDateOfBirth = _cursor.getColumnIndexOrThrow("dateOfBirth");
          final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfPinCode = _cursor.getColumnIndexOrThrow("pinCode");
          final int _cursorIndexOfLandlineNo = _cursor.getColumnIndexOrThrow("landlineNo");
          final int _cursorIndexOfLandline1 = _cursor.getColumnIndexOrThrow("landline1");
          final int _cursorIndexOfLandline2 = _cursor.getColumnIndexOrThrow("landline2");
          final int _cursorIndexOfResidentialStatus = _cursor.getColumnIndexOrThrow("residentialStatus");
          final int _cursorIndexOfEiaNumber = _cursor.getColumnIndexOrThrow("eiaNumber");
          final int _cursorIndexOfFlatBldg = _cursor.getColumnIndexOrThrow("flatBldg");
          final int _cursorIndexOfRoadSector = _cursor.getColumnIndexOrThrow("roadSector");
          final int _cursorIndexOfLandmark = _cursor.getColumnIndexOrThrow("landmark");
          final MyProfileCusResponse _result;
          // Only the first row is mapped, and any further rows are ignored. An empty table yields
          // null as the LiveData value, so observers must handle null.
          if(_cursor.moveToFirst()) {
            _result = new MyProfileCusResponse();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            // A NULL column comes back as null from getString and is set on the object unchanged.
            _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
            _result.setGender(_cursor.getString(_cursorIndexOfGender));
            _result.setPersonalEmail(_cursor.getString(_cursorIndexOfPersonalEmail));
            _result.setOfficeEmail(_cursor.getString(_cursorIndexOfOfficeEmail));
            _result.setPanNumber(_cursor.getString(_cursorIndexOfPanNumber));
            _result.setNationality(_cursor.getString(_cursorIndexOfNationality));
            _result.setMarital(_cursor.getString(_cursorIndexOfMarital));
            _result.setMobileNo(_cursor.getString(_cursorIndexOfMobileNo));
            _result.setDateOfBirth(_cursor.getString(_cursorIndexOfDateOfBirth));
            _result.setArea(_cursor.getString(_cursorIndexOfArea));
            _result.setCity(_cursor.getString(_cursorIndexOfCity));
            _result.setState(_cursor.getString(_cursorIndexOfState));
            _result.setCountry(_cursor.getString(_cursorIndexOfCountry));
            _result.setPinCode(_cursor.getString(_cursorIndexOfPinCode));
            _result.setLandlineNo(_cursor.getString(_cursorIndexOfLandlineNo));
            _result.setLandline1(_cursor.getString(_cursorIndexOfLandline1));
            _result.setLandline2(_cursor.getString(_cursorIndexOfLandline2));
            _result.setResidentialStatus(_cursor.getString(_cursorIndexOfResidentialStatus));
            _result.setEiaNumber(_cursor.getString(_cursorIndexOfEiaNumber));
            _result.setFlatBldg(_cursor.getString(_cursorIndexOfFlatBldg));
            _result.setRoadSector(_cursor.getString(_cursorIndexOfRoadSector));
            _result.setLandmark(_cursor.getString(_cursorIndexOfLandmark));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally means a failing column lookup or setter does not leak the cursor.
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
