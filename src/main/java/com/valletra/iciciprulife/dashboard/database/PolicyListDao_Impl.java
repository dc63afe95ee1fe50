/*
 * Implements PolicyListDao directly on a RoomDatabase. Inserts bind each PolicyList field to a
 * numbered placeholder of a single INSERT OR REPLACE statement, and reads copy each Policy column
 * back onto a new PolicyList. The column list in createQuery and the indexes used in bind must
 * stay in step, because placeholder N fills the Nth listed column. insertAll runs the whole batch
 * in one transaction. getAll owns its cursor and query object and frees both whether or not
 * reading succeeds.
 */
package com.valletra.iciciprulife.dashboard.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valletra.iciciprulife.serviceinbox.model.PolicyList;

import java.util.ArrayList;
import java.util.List;

public final class PolicyListDao_Impl implements PolicyListDao {
  /**
   * The database that every insert, transaction and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert statement text and the rules for binding one PolicyList. Both are built once
   * in the constructor and reused for every row of every insertAll call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPolicyList;

  public PolicyListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPolicyList = new EntityInsertionAdapter<PolicyList>(__db) {
      @Override
      public String createQuery() {
        // The 31 columns appear in the order bind fills them, one per question mark. OR REPLACE
        // makes a row that clashes with an existing key overwrite the stored row instead of
        // failing. For example, two list items with the same key leave only the later one in the
        // table.
        return "INSERT OR REPLACE INTO `Policy`(`policyBillingChannel`,`isMasked`,`outstandingPremium`,`productCode`,`policyName`,`policyNo`,`lifeAssuredTitle`,`lifeAssuredDetails`,`maturityDate`,`policyStatus`,`policyStatusWS`,`premiumStatusWS`,`premiumAmount`,`nextDueDate`,`paymentMode`,`premiumStatus`,`policyIssuanceDate`,`automatedPayment`,`paymentFrequency`,`nomineeDetails`,`standingInstruction`,`annualPremium`,`productType`,`fundValueDetails`,`accruedBonusDetails`,`pasaDetails`,`alertsNotificationsWidget`,`transactionHistoryWidget`,`isMwpaPolicy`,`trusteeName`,`appNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 31 by position. A null string field binds SQL NULL rather than an
      // empty string, so getAll reads it back as null. The one boolean field is stored as an
      // integer.
      @Override
      public void bind(SupportSQLiteStatement stmt, PolicyList value) {
        if (value.policyBillingChannel == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.policyBillingChannel);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. getAll reverses this
        // by treating any nonzero value as true.
        final int _tmp = value.isMasked ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.outstandingPremium == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.outstandingPremium);
        }
        if (value.productCode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.productCode);
        }
        if (value.policyName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.policyName);
        }
        // Unlike the other columns, policyNo is read through its getter. getAll writes it back
        // through the matching setter.
        if (value.getPolicyNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPolicyNo());
        }
        if (value.lifeAssuredTitle == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.lifeAssuredTitle);
        }
        if (value.lifeAssuredDetails == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.lifeAssuredDetails);
        }
        if (value.maturityDate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.maturityDate);
        }
        if (value.policyStatus == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.policyStatus);
        }
        if (value.policyStatusWS == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.policyStatusWS);
        }
        if (value.premiumStatusWS == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.premiumStatusWS);
        }
        if (value.premiumAmount == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.premiumAmount);
        }
        if (value.nextDueDate == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.nextDueDate);
        }
        if (value.paymentMode == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.paymentMode);
        }
        if (value.premiumStatus == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.premiumStatus);
        }
        if (value.policyIssuanceDate == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.policyIssuanceDate);
        }
        if (value.automatedPayment == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.automatedPayment);
        }
        if (value.paymentFrequency == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.paymentFrequency);
        }
        if (value.nomineeDetails == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.nomineeDetails);
        }
        if (value.standingInstruction == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.standingInstruction);
        }
        if (value.annualPremium == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.annualPremium);
        }
        if (value.productType == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.productType);
        }
        if (value.fundValueDetails == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.fundValueDetails);
        }
        if (value.accruedBonusDetails == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.accruedBonusDetails);
        }
        if (value.pasaDetails == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.pasaDetails);
        }
        if (value.alertsNotificationsWidget == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.alertsNotificationsWidget);
        }
        if (value.transactionHistoryWidget == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.transactionHistoryWidget);
        }
        // isMwpaPolicy is a String and is bound as text. It is not turned into 1 or 0 the way
        // isMasked is.
        if (value.isMwpaPolicy == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.isMwpaPolicy);
        }
        if (value.trusteeName == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.trusteeName);
        }
        // Index 31 is the last placeholder. A new field needs a column appended to createQuery and
        // a bind call using the next index, or values land in the wrong columns.
        if (value.appNo == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.appNo);
        }
      }
    };
  }

  /**
   * Callers must run this off the main thread. PolicyListDBHelper does so from InsertTask.
   */
  @Override
  public void insertAll(List<PolicyList> policyLists) {
    // One transaction covers the whole list, so the rows are committed together. If any insert
    // throws, setTransactionSuccessful is skipped and endTransaction rolls back every row already
    // written in this batch.
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn with the same prepared statement.
      __insertionAdapterOfPolicyList.insert(policyLists);
      __db.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction on both success and exception, so a failed insert
      // never leaves a transaction open on the database.
      __db.endTransaction();
    }
  }

  /**
   * Callers must run this off the main thread. PolicyListDBHelper calls it from FetchTask.
   */
  @Override
  public List<PolicyList> getAll() {
    final String _sql = "SELECT * FROM Policy";
    // The query has no arguments, so it takes zero bind slots. The acquired object is handed back
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column position is looked up once by name before the loop, so the mapping does not
      // depend on the table's physical column order. A missing column throws
      // IllegalArgumentException before any row is read, and the finally block still closes the
      // cursor.
      final int _cursorIndexOfPolicyBillingChannel = _cursor.getColumnIndexOrThrow("policyBillingChannel");
      final int _cursorIndexOfIsMasked = _cursor.getColumnIndexOrThrow("isMasked");
      final int _cursorIndexOfOutstandingPremium = _cursor.getColumnIndexOrThrow("outstandingPremium");
      final int _cursorIndexOfProductCode = _cursor.getColumnIndexOrThrow("productCode");
      final int _cursorIndexOfPolicyName = _cursor.getColumnIndexOrThrow("policyName");
      final int _cursorIndexOfPolicyNo = _cursor.getColumnIndexOrThrow("policyNo");
      final int _cursorIndexOfLifeAssuredTitle = _cursor.getColumnIndexOrThrow("lifeAssuredTitle");
      final int _cursorIndexOfLifeAssuredDetails = _cursor.getColumnIndexOrThrow("lifeAssuredDetails");
      final int _cursorIndexOfMaturityDate = _cursor.getColumnIndexOrThrow("maturityDate");
      final int _cursorIndexOfPolicyStatus = _cursor.getColumnIndexOrThrow("policyStatus");
      final int _cursorIndexOfPolicyStatusWS = _cursor.getColumnIndexOrThrow("policyStatusWS");
      final int _cursorIndexOfPremiumStatusWS = _cursor.getColumnIndexOrThrow("premiumStatusWS");
      final int _cursorIndexOfPremiumAmount = _cursor.getColumnIndexOrThrow("premiumAmount");
      final int _cursorIndexOfNextDueDate = _cursor.getColumnIndexOrThrow("nextDueDate");
      final int _cursorIndexOfPaymentMode = _cursor.getColumnIndexOrThrow("paymentMode");
      final int _cursorIndexOfPremiumStatus = _cursor.getColumnIndexOrThrow("premiumStatus");
      final int _cursorIndexOfPolicyIssuanceDate = _cursor.getColumnIndexOrThrow("policyIssuanceDate");
      final int _cursorIndexOfAutomatedPayment = _cursor.getColumnIndexOrThrow("automatedPayment");
      final int _cursorIndexOfPaymentFrequency = _cursor.getColumnIndexOrThrow("paymentFrequency");
      final int _cursorIndexOfNomineeDetails = _cursor.getColumnIndexOrThrow("nomineeDetails");
      final int _cursorIndexOfStandingInstruction = _cursor.getColumnIndexOrThrow("standingInstruction");
      final int _cursorIndexOfAnnualPremium = _cursor.getColumnIndexOrThrow("annualPremium");
      final int _cursorIndexOfProductType = _cursor.getColumnIndexOrThrow("productType");
      final int _cursorIndexOfFundValueDetails = _cursor.getColumnIndexOrThrow("fundValueDetails");
      final int _cursorIndexOfAccruedBonusDetails = _cursor.getColumnIndexOrThrow("accruedBonusDetails");
      final int _cursorIndexOfPasaDetails = _cursor.getColumnIndexOrThrow("pasaDetails");
      final int _cursorIndexOfAlertsNotificationsWidget = _cursor.getColumnIndexOrThrow("alertsNotificationsWidget");
      final int _cursorIndexOfTransactionHistoryWidget = _cursor.getColumnIndexOrThrow("transactionHistoryWidget");
      final int _cursorIndexOfIsMwpaPolicy = _cursor.getColumnIndexOrThrow("isMwpaPolicy");
      final int _cursorIndexOfTrusteeName = _cursor.getColumnIndexOrThrow("trusteeName");
      final int _cursorIndexOfAppNo = _cursor.getColumnIndexOrThrow("appNo");
      // The list is sized to the row count up front. With no rows the loop never runs and the
      // method returns this empty list, never null.
      final List<PolicyList> _result = new ArrayList<PolicyList>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false after the last.
      while(_cursor.moveToNext()) {
        final PolicyList _item;
        _item = new PolicyList();
        // getString returns null for a NULL column, so a field saved as null reads back as null.
        _item.policyBillingChannel = _cursor.getString(_cursorIndexOfPolicyBillingChannel);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMasked);
        // Any nonzero stored value becomes true. For example, 1 gives true and 0 gives false,
        // which mirrors the 1 and 0 written by bind.
        _item.isMasked = _tmp != 0;
        _item.outstandingPremium = _cursor.getString(_cursorIndexOfOutstandingPremium);
        _item.productCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.policyName = _cursor.getString(_cursorIndexOfPolicyName);
        // policyNo goes through its setter, matching the getter used when binding.
        _item.setPolicyNo(_cursor.getString(_cursorIndexOfPolicyNo));
        _item.lifeAssuredTitle = _cursor.getString(_cursorIndexOfLifeAssuredTitle);
        _item.lifeAssuredDetails = _cursor.getString(_cursorIndexOfLifeAssuredDetails);
        _item.maturityDate = _cursor.getString(_cursorIndexOfMaturityDate);
        _item.policyStatus = _cursor.getString(_cursorIndexOfPolicyStatus);
        _item.policyStatusWS = _cursor.getString(_cursorIndexOfPolicyStatusWS);
        _item.premiumStatusWS = _cursor.getString(_cursorIndexOfPremiumStatusWS);
        _item.premiumAmount = _cursor.getString(_cursorIndexOfPremiumAmount);
        _item.nextDueDate = _cursor.getString(_cursorIndexOfNextDueDate);
        _item.paymentMode = _cursor.getString(_cursorIndexOfPaymentMode);
        _item.premiumStatus = _cursor.getString(_cursorIndexOfPremiumStatus);
        _item.policyIssuanceDate = _cursor.getString(_cursorIndexOfPolicyIssuanceDate);
        _item.automatedPayment = _cursor.getString(_cursorIndexOfAutomatedPayment);
        _item.paymentFrequency = _cursor.getString(_cursorIndexOfPaymentFrequency);
        _item.nomineeDetails = _cursor.getString(_cursorIndexOfNomineeDetails);
        _item.standingInstruction = _cursor.getString(_cursorIndexOfStandingInstruction);
        _item.annualPremium = _cursor.getString(_cursorIndexOfAnnualPremium);
        _item.productType = _cursor.getString(_cursorIndexOfProductType);
        _item.fundValueDetails = _cursor.getString(_cursorIndexOfFundValueDetails);
        _item.accruedBonusDetails = _cursor.getString(_cursorIndexOfAccruedBonusDetails);
        _item.pasaDetails = _cursor.getString(_cursorIndexOfPasaDetails);
        _item.alertsNotificationsWidget = _cursor.getString(_cursorIndexOfAlertsNotificationsWidget);
        _item.transactionHistoryWidget = _cursor.getString(_cursorIndexOfTransactionHistoryWidget);
        // Read back as plain text, exactly as bind stored it.
        _item.isMwpaPolicy = _cursor.getString(_cursorIndexOfIsMwpaPolicy);
        _item.trusteeName = _cursor.getString(_cursorIndexOfTrusteeName);
        _item.appNo = _cursor.getString(_cursorIndexOfAppNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both steps run even when a lookup throws. Closing the cursor frees its window, and
      // releasing the statement returns it for reuse by later queries.
      _cursor.close();
      _statement.release();
    }
  }
}
