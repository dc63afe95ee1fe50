/*
 * Stores and reads the advisor profile through Room, using one table, MyProfileAdvisorResponse,
 * with 25 columns. An insert passes the entity to an insertion adapter, which binds each getter to
 * a numbered placeholder inside a transaction. A delete reuses one shared DELETE statement. A read
 * returns LiveData that reruns a SELECT on the database's query executor whenever the invalidation
 * tracker reports a change to that table. All three work through the RoomDatabase passed to the
 * constructor, so an insert or delete made here wakes the active observers of getAdvProfile.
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

import com.valletra.iciciprulife.myProfile.model.MyProfileAdvisorResponse;

import java.util.Set;

/**
 * Room DAO bound to a single RoomDatabase; the suppressed unchecked warnings come from calls made
 * through the raw EntityInsertionAdapter field below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyProfileAdvisorDao_Impl implements MyProfileAdvisorDao {
    // Database that every statement, transaction and invalidation observer below works against; it
    // is set once, by the constructor.
    private final RoomDatabase __db;

    // Built once per DAO and reused for each insert; it is declared without a type argument, so
    // calls through it are unchecked.
    private final EntityInsertionAdapter __insertionAdapterOfMyProfileAdvisorResponse;

    // Shared compiled DELETE; each acquire must be matched by a release so the statement can be
    // handed out again.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAdvProfile;

    public MyProfileAdvisorDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Maps a MyProfileAdvisorResponse onto the INSERT below, where bind fills placeholders 1
        // to 25 in the same order as the column list. Adding or moving a field means changing the
        // column list and the bind indexes together, or values land in the wrong columns.
        this.__insertionAdapterOfMyProfileAdvisorResponse = new EntityInsertionAdapter<MyProfileAdvisorResponse>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL. When id is the integer primary key,
                // SQLite then picks the next row id, while an id of 7 is stored as 7. OR ABORT
                // makes a conflicting row, such as a duplicate key, throw and undo this statement
                // instead of replacing the row.
                return "INSERT OR ABORT INTO `MyProfileAdvisorResponse`(`id`,`agentKey`,`agentPK`,`agentfullname`,`dateofbirth`,`agentmobilenumber`,`agenthometelephone1`,`agentofficetelephone1`,`email`,`homeaddress`,`homepincode`,`homecity`,`homestate`,`homecountry`,`pan`,`agentlicenseexpirydate`,`agentgender`,`maritialstatus`,`landlineNo`,`adhrnum`,`agentcode`,`agentappointmentdate`,`branchcode`,`branchname`,`gstin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MyProfileAdvisorResponse value) {
                // id is bound as a number and is never null; together with the nullif above, 0
                // here means the database chooses the id.
                stmt.bindLong(1, value.getId());
                // Every nullable String field follows this pattern: null is bound as SQL NULL
                // explicitly, because bindString does not accept null, and any other value is
                // bound as text at its fixed index.
                if (value.getAgentKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAgentKey());
                }
                if (value.getAgentPK() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAgentPK());
                }
                if (value.getAgentfullname() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAgentfullname());
                }
                if (value.getDateofbirth() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDateofbirth());
                }
                if (value.getAgentmobilenumber() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAgentmobilenumber());
                }
                if (value.getAgenthometelephone1() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAgenthometelephone1());
                }
                if (value.getAgentofficetelephone1() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAgentofficetelephone1());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEmail());
                }
                if (value.getHomeaddress() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getHomeaddress());
                }
                if (value.getHomepincode() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getHomepincode());
                }
                if (value.getHomecity() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getHomecity());
                }
                if (value.getHomestate() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getHomestate());
                }
                if (value.getHomecountry() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getHomecountry());
                }
                if (value.getPan() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPan());
                }
                if (value.getAgentlicenseexpirydate() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getAgentlicenseexpirydate());
                }
                if (value.getAgentgender() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAgentgender());
                }
                if (value.getMaritialstatus() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMaritialstatus());
                }
                if (value.getLandlineNo() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getLandlineNo());
                }
                if (value.getAdhrnum() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getAdhrnum());
                }
                if (value.getAgentcode() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getAgentcode());
                }
                if (value.getAgentappointmentdate() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getAgentappointmentdate());
                }
                if (value.getBranchcode() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getBranchcode());
                }
                if (value.getBranchname() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getBranchname());
                }
                if (value.getGstin() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getGstin());
                }
            }
        };
        // Holds an unconditional DELETE, so it empties the whole table rather than removing one
        // profile.
        this.__preparedStmtOfDeleteAdvProfile = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM MyProfileAdvisorResponse";
            }
        };
    }

    @Override
    public long insertAdvProfile(MyProfileAdvisorResponse profileAdvisorResponse) {
        // Wrapping the insert in a transaction lets a failure roll it back cleanly, and
        // endTransaction in finally runs on every path.
        __db.beginTransaction();
        try {
            // insertAndReturnId returns the row id of the new row, which is what the caller
            // receives; a conflict under OR ABORT throws here, so the success mark below is
            // skipped.
            long _result = __insertionAdapterOfMyProfileAdvisorResponse.insertAndReturnId(profileAdvisorResponse);
            // Marks the work for commit; endTransaction commits only if this line ran and
            // otherwise rolls back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAdvProfile() {
        // Takes the shared compiled statement, which is acquired before the transaction begins and
        // released after it ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdvProfile.acquire();
        __db.beginTransaction();
        try {
            // Removes every row in the table; the count of deleted rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release happens after endTransaction and also runs on failure, so the shared
            // statement is never left checked out.
            __preparedStmtOfDeleteAdvProfile.release(_stmt);
        }
    }

    @Override
    public LiveData<MyProfileAdvisorResponse> getAdvProfile() {
        // Reads the whole table with no arguments; only the first row the cursor returns is used
        // below.
        final String _sql = "SELECT * FROM MyProfileAdvisorResponse";
        // Pooled query object with zero bind arguments; every recomputation reuses it, and it goes
        // back to the pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // ComputableLiveData runs compute on the query executor when the LiveData becomes active
        // and again after each invalidate, then hands the result to observers.
        return new ComputableLiveData<MyProfileAdvisorResponse>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected MyProfileAdvisorResponse compute() {
                // Registers the table observer lazily, on the first compute and only once per
                // LiveData; it is added as a weak observer, so the tracker does not keep this
                // LiveData alive.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("MyProfileAdvisorResponse") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any write to MyProfileAdvisorResponse, including insertAdvProfile
                            // and deleteAdvProfile, arrives here and schedules a fresh compute.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name, so the physical column order does
                    // not matter; a missing column makes getColumnIndexOrThrow throw
                    // IllegalArgumentException.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfAgentKey = _cursor.getColumnIndexOrThrow("agentKey");
                    final int _cursorIndexOfAgentPK = _cursor.getColumnIndexOrThrow("agentPK");
                    final int _cursorIndexOfAgentfullname = _cursor.getColumnIndexOrThrow("agentfullname");
                    final int _cursorIndexOfDateofbirth = _cursor.getColumnIndexOrThrow("dateofbirth");
                    final int _cursorIndexOfAgentmobilenumber = _cursor.getColumnIndexOrThrow("agentmobilenumber");
                    final int _cursorIndexOfAgenthometelephone1 = _cursor.getColumnIndexOrThrow("agenthometelephone1");
                    final int _cursorIndexOfAgentofficetelephone1 = _cursor.getColumnIndexOrThrow("agentofficetelephone1");
                    final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
                    final int _cursorIndexOfHomeaddress = _cursor.getColumnIndexOrThrow("homeaddress");
                    final int _cursorIndexOfHomepincode = _cursor.getColumnIndexOrThrow("homepincode");
                    final int _cursorIndexOfHomecity = _cursor.getColumnIndexOrThrow("homecity");
                    final int _cursorIndexOfHomestate = _cursor.getColumnIndexOrThrow("homestate");
                    final int _cursorIndexOfHomecountry = _cursor.getColumnIndexOrThrow("homecountry");
                    final int _cursorIndexOfPan = _cursor.getColumnIndexOrThrow("pan");
                    final int _cursorIndexOfAgentlicenseexpirydate = _cursor.getColumnIndexOrThrow("agentlicenseexpirydate");
                    final int _cursorIndexOfAgentgender = _cursor.getColumnIndexOrThrow("agentgender");
                    final int _cursorIndexOfMaritialstatus = _cursor.getColumnIndexOrThrow("maritialstatus");
                    final int _cursorIndexOfLandlineNo = _cursor.getColumnIndexOrThrow("landlineNo");
                    final int _cursorIndexOfAdhrnum = _cursor.getColumnIndexOrThrow("adhrnum");
                    final int _cursorIndexOfAgentcode = _cursor.getColumnIndexOrThrow("agentcode");
                    final int _cursorIndexOfAgentappointmentdate = _cursor.getColumnIndexOrThrow("agentappointmentdate");
                    final int _cursorIndexOfBranchcode = _cursor.getColumnIndexOrThrow("branchcode");
                    final int _cursorIndexOfBranchname = _cursor.getColumnIndexOrThrow("branchname");
                    final int _cursorIndexOfGstin = _cursor.getColumnIndexOrThrow("gstin");
                    final MyProfileAdvisorResponse _result;
                    // An empty table yields null, for example right after deleteAdvProfile, so
                    // observers must handle a null profile. With two rows, only the one the cursor
                    // returns first is mapped and the other is ignored.
                    if (_cursor.moveToFirst()) {
                        _result = new MyProfileAdvisorResponse();
                        _result.setId(_cursor.getInt(_cursorIndexOfId));
                        // getString returns null for a SQL NULL column, which mirrors the null
                        // binding done on insert.
                        _result.setAgentKey(_cursor.getString(_cursorIndexOfAgentKey));
                        _result.setAgentPK(_cursor.getString(_cursorIndexOfAgentPK));
                        _result.setAgentfullname(_cursor.getString(_cursorIndexOfAgentfullname));
                        _result.setDateofbirth(_cursor.getString(_cursorIndexOfDateofbirth));
                        _result.setAgentmobilenumber(_cursor.getString(_cursorIndexOfAgentmobilenumber));
                        _result.setAgenthometelephone1(_cursor.getString(_cursorIndexOfAgenthometelephone1));
                        _result.setAgentofficetelephone1(_cursor.getString(_cursorIndexOfAgentofficetelephone1));
                        _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
                        _result.setHomeaddress(_cursor.getString(_cursorIndexOfHomeaddress));
                        _result.setHomepincode(_cursor.getString(_cursorIndexOfHomepincode));
                        _result.setHomecity(_cursor.getString(_cursorIndexOfHomecity));
                        _result.setHomestate(_cursor.getString(_cursorIndexOfHomestate));
                        _result.setHomecountry(_cursor.getString(_cursorIndexOfHomecountry));
                        _result.setPan(_cursor.getString(_cursorIndexOfPan));
                        _result.setAgentlicenseexpirydate(_cursor.getString(_cursorIndexOfAgentlicenseexpirydate));
                        _result.setAgentgender(_cursor.getString(_cursorIndexOfAgentgender));
                        _result.setMaritialstatus(_cursor.getString(_cursorIndexOfMaritialstatus));
                        _result.setLandlineNo(_cursor.getString(_cursorIndexOfLandlineNo));
                        _result.setAdhrnum(_cursor.getString(_cursorIndexOfAdhrnum));
                        _result.setAgentcode(_cursor.getString(_cursorIndexOfAgentcode));
                        _result.setAgentappointmentdate(_cursor.getString(_cursorIndexOfAgentappointmentdate));
                        _result.setBranchcode(_cursor.getString(_cursorIndexOfBranchcode));
                        _result.setBranchname(_cursor.getString(_cursorIndexOfBranchname));
                        _result.setGstin(_cursor.getString(_cursorIndexOfGstin));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is released even when a column lookup
                    // throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back only when this object is garbage-collected, because
                // compute may run again after any later invalidation.
                _statement.release();
            }
        }.getLiveData();
    }
}
