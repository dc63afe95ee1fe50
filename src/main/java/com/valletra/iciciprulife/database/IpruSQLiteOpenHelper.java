package com.valletra.iciciprulife.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.eDoc.model.DocUpload;
import com.valletra.iciciprulife.logger.IpruLogger;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Owns the app's SQLCipher-encrypted database. It builds each CREATE TABLE statement from table
 * and column names held in string resources, creates the schema on first open and migrates it on
 * version changes. It also exposes the queries the rest of the app uses for user details, PINs,
 * role types and per-document upload counts. Every read and write opens the database through the
 * overridden getters, which load the native libraries and pass the key from resources, so callers
 * never handle the key themselves.
 */
public class IpruSQLiteOpenHelper extends SQLiteOpenHelper {
    /**
     * This is the value compared in onUpgrade. A device holding version 6 that installs a build
     * with 7 gets onUpgrade(db, 6, 7). A fresh install gets only onCreate with the current
     * version.
     */
    private static final int DB_VERSION = 7; //change version on adding any feature to the table structure.
    /**
     * The application context supplied by getInstance. It is used for every resource lookup of
     * table names, column names and the database key, so it must stay valid for the helper's
     * lifetime.
     */
    private final Context context;
    /**
     * Each field holds one DDL statement and stays null until its create...Query method runs. That
     * method must be called before the matching execSQL, as onCreate and onUpgrade both do.
     */
    private String CREATE_TABLE_NOTIFICAION, CREATE_TABLE_AGNT_DTLS, CREATE_TABLE_LOGIN_INFO,
            CREATE_TABLE_FSC_DETAILS, CREATE_USER_PRSN_INFO, CREATE_CUSTOMER_USER_MAP;
    private String CREATE_TABLE_IPRUUSERDETAILS, CREATE_TABLE_DOC_UPLOAD, CREATE_NOTEPAD_TABLE, CREATE_OCR_DATA_TABLE;
    /**
     * Tag for the log lines written from catch blocks in this class.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * The single shared instance, created lazily by getInstance, so all callers share one helper
     * and the connection it opens.
     */
    private static IpruSQLiteOpenHelper ipruSQLiteOpenHelper = null;//Singleton class

    /**
     * Private so that instances come only from getInstance.
     */
    private IpruSQLiteOpenHelper(Context context) {
        //NULL Passed in cursor factory for CursorFactory which is used to create object
        //of sub type of Cursor class,which traverses the query result set.
        super(context, context.getString(R.string.DB_NAME), null, DB_VERSION);
        this.context = context;
    }

    /**
     * synchronized so two threads calling at the same time cannot each build a helper. The first
     * caller's context only supplies the application context, and contexts passed on later calls
     * are ignored.
     */
    public static synchronized IpruSQLiteOpenHelper getInstance(Context context) {
        if (ipruSQLiteOpenHelper == null) {
            // The application context keeps this long-lived singleton from holding a short-lived
            // context such as an Activity.
            ipruSQLiteOpenHelper = new IpruSQLiteOpenHelper(context.getApplicationContext());
        }
        return ipruSQLiteOpenHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //This has been called when the app uses getWrite/ReadableDatabase for the first time post install.
        IpruLogger.Log(getClass().getSimpleName(), "Entering On Create");
        // The builders run first because the fields they fill are null until then. The execution
        // order below differs from this order, which works because none of the statements refers
        // to another table.
        createDocUploadTableQuery();
        createNotificationTableQuery();
        createLoginInfoTableQuery();
        createAgentDetailsTableQuery();
        createFSCDetailsTableQuery();
        createUserPersonInfoTableQuery();
        createCustomerUserMapTableQuery();
        createIpruUserDetailsTableQuery();
        createNotepadTableTableQuery();
        createOCRDataTableQuery();

        // Each statement uses CREATE TABLE IF NOT EXISTS, so running it when the table already
        // exists leaves the table and its rows as they are instead of throwing.
        db.execSQL(CREATE_TABLE_NOTIFICAION);
        db.execSQL(CREATE_TABLE_LOGIN_INFO);
        db.execSQL(CREATE_TABLE_AGNT_DTLS);
        db.execSQL(CREATE_TABLE_FSC_DETAILS);
        db.execSQL(CREATE_USER_PRSN_INFO);
        db.execSQL(CREATE_CUSTOMER_USER_MAP);
        db.execSQL(CREATE_TABLE_IPRUUSERDETAILS);
        db.execSQL(CREATE_TABLE_DOC_UPLOAD);
        db.execSQL(CREATE_NOTEPAD_TABLE);
        db.execSQL(CREATE_OCR_DATA_TABLE);
    }

    //make changes in onUpgrade if the database is upgraded to add anything to it which has to be stored offline
    //Remember this is called only when upgradation to db has been made in the table creation strings.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // When the new version is not higher than the old one, nothing below runs and the schema
        // is left unchanged.
        if (newVersion > oldVersion) {
            IpruLogger.Log(this.getClass().getSimpleName(), "New Version is " + newVersion
                    + " Old Version is " + oldVersion);
            // Only two source versions are handled. From version 6, only the notification table is
            // dropped and rebuilt, so stored notifications are lost while other tables keep their
            // rows. Any old version above 6 matches neither branch and changes nothing.
            if (oldVersion == 6) {
                db.execSQL("DROP TABLE IF EXISTS NOTIFICATION");
                // The builder must refresh the field here because onCreate has not run in this
                // path, and the field would otherwise still be null.
                createNotificationTableQuery();
                db.execSQL(CREATE_TABLE_NOTIFICAION);
            } else if (oldVersion <= 5) {
                // Any failure stops the remaining statements and is only logged. Statements that
                // already ran stay applied, and because the exception is swallowed, onUpgrade
                // returns normally.
                try {
                    // The table is dropped and recreated rather than altered, so existing
                    // user-detail rows are discarded and the table comes back with the current
                    // column set.
                    db.execSQL("DROP TABLE IF EXISTS IPRUUSERDETAILS");
                    createIpruUserDetailsTableQuery();
                    db.execSQL(CREATE_TABLE_IPRUUSERDETAILS);

                    db.execSQL("DROP TABLE IF EXISTS FSC_DETAILS");
                    createFSCDetailsTableQuery();
                    db.execSQL(CREATE_TABLE_FSC_DETAILS);

                    //Drop All the tables created for eapp.
                    //Virtual APP Tables
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PREEBI");
                    // IF EXISTS turns each drop into a no-op when the table was never created on
                    // this device. That lets the list name tables from any earlier version without
                    // failing.
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_SD");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_INFO");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_ADDRES_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRNS_DOC_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_EDU_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_FAMLY_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_FINANCL_PRFLE");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_ID_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_INSRNC_POLICY");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_LOAN_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PRSN_OCCPTN_DTLS");
                    // Nominee and Trustee tables.
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_NOMINE_APP_MAP");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_BENEFICIARY_TRUSTEE_DTLS");
                    //EBI Tables
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_ANS_INFO");
                    //ECS Table.
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_ECS_MANDATE_DTLS");
                    //SUBMIT TABLE
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_APPLICTN_LIFE_ASSRE_MAP");
                    //EIA
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_EIADETAILS");
                    //Post Dispatched Data
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_QSTN_MST");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_PAYOUT_JSON");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_EBI_JSON");
                    db.execSQL("DROP TABLE IF EXISTS APP_FORM_STATUS_DTLS");
                    db.execSQL("DROP TABLE IF EXISTS APPFORM_SYNC_APP_DTLS");

                    // This is the same notification rebuild as in the version-6 path.
                    db.execSQL("DROP TABLE IF EXISTS NOTIFICATION");
                    createNotificationTableQuery();
                    db.execSQL(CREATE_TABLE_NOTIFICAION);

                } catch (Exception ex) {
                    // Only the message is logged, and the upgrade is not retried.
                    IpruLogger.Log(TAG, "onUpgrade: " + ex.getMessage());
                }
            }
        }
    }

    /**
     * Every method in this class uses this no-argument form. It fetches the database key from
     * resources so that callers never pass it.
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        return this.getWritableDatabase(context.getString(R.string.PRAGMA_KEY));
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        // SQLCipher's native libraries must be loaded before any database open. Calling loadLibs
        // inside each getter means that whichever getter runs first finds them loaded.
        SQLiteDatabase.loadLibs(this.context);
        return super.getWritableDatabase(password);
    }

    /**
     * Uses the same resource key lookup as the writable variant.
     */
    public synchronized SQLiteDatabase getReadableDatabase() {
        return this.getReadableDatabase(context.getString(R.string.PRAGMA_KEY));

    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        SQLiteDatabase.loadLibs(this.context);
        return super.getReadableDatabase(password);
    }

    //Created to maintain doc count for each document upload item
    private void createDocUploadTableQuery() {
        // The composite primary key of application number, document type and document name allows
        // one row per document per application. A second insert with the same three values
        // violates the key.
        CREATE_TABLE_DOC_UPLOAD = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_DOC_UPLOAD) + "("
                + context.getString(R.string.DOC_UPLOAD_DOC_NAME) + " TEXT, "
                + context.getString(R.string.DOC_UPLOAD_DOC_STATUS) + " TEXT, "
                + context.getString(R.string.DOC_UPLOAD_APP_NO) + " TEXT, "
                + context.getString(R.string.DOC_UPLOAD_DOC_TYPE) + " TEXT, "
                + context.getString(R.string.DOC_UPLOAD_NUMBER_OF_DOCS_UPLOADED) + " INTEGER, "
                + "PRIMARY KEY(" + context.getString(R.string.DOC_UPLOAD_APP_NO)
                + ", " + context.getString(R.string.DOC_UPLOAD_DOC_TYPE) + ", "
                + context.getString(R.string.DOC_UPLOAD_DOC_NAME)
                + "));";
    }

    private void createNotificationTableQuery() {
        // AUTOINCREMENT keeps ids increasing and does not reuse ids of deleted rows. Under
        // SQLite's type-affinity rules, the date column declared as datetime gets NUMERIC
        // affinity.
        CREATE_TABLE_NOTIFICAION = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_NOTIFICATION) + "("
                + context.getString(R.string.NOTIFICATION_ID) + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + context.getString(R.string.NOTIFICATION_TEXT) + " TEXT ,"
                + context.getString(R.string.NOTIFICATION_DATE_TIME) + " datetime,"
                + context.getString(R.string.NOTIFICATION_IS_READ) + " TEXT,"
                + context.getString(R.string.NOTIFICATION_USERID) + " TEXT);";
    }

    private void createOCRDataTableQuery() {
        // A single text column with no key, so any number of rows, including duplicates, can be
        // stored.
        CREATE_OCR_DATA_TABLE = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_OCRDATA) + "("
                + context.getString(R.string.OFFLINE_OCR_DATA) + " TEXT );";
    }

    private void createLoginInfoTableQuery() {
        // There is no primary key or unique constraint, so the same user can appear in several
        // rows. Every column is TEXT.
        CREATE_TABLE_LOGIN_INFO = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_LOGIN_INFO) + "("
                + context.getString(R.string.USERID) + " TEXT ,"
                + context.getString(R.string.PSSWRD) + " TEXT ,"
                + context.getString(R.string.ROLE) + " TEXT ,"
                + context.getString(R.string.ROLE_TYPE) + " TEXT ,"
                + context.getString(R.string.STATUS) + " TEXT ,"
                + context.getString(R.string.ISUSERLOCKED) + " TEXT ,"
                + context.getString(R.string.ISVLIDUSER) + " TEXT ,"
                + context.getString(R.string.LST_SCCSFL_LGN_TM) + " TEXT ,"
                + context.getString(R.string.TOKEN) + " TEXT ,"
                + context.getString(R.string.DEVIC_ID) + " TEXT ,"
                + context.getString(R.string.AGNT_ID) + " TEXT ,"
                + context.getString(R.string.AGNT_CD) + " TEXT ,"
                + context.getString(R.string.IS_AGNT) + " TEXT ,"
                + context.getString(R.string.AGNT_BRE_CODE) + " TEXT ,"
                + context.getString(R.string.FSC_NAME) + " TEXT ,"
                + context.getString(R.string.FSC_CHANNEL) + " TEXT ,"
                + context.getString(R.string.FSC_EMAIL_ID) + " TEXT ,"
                + context.getString(R.string.PIN) + " TEXT ,"
                + context.getString(R.string.FSC_MOBILENUM) + " TEXT );";
    }

    private void createAgentDetailsTableQuery() {
        // Agent details table with no key; deleteLoginInfoDb empties it entirely rather than by
        // role.
        CREATE_TABLE_AGNT_DTLS = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_AGNT_DTLS) + "("
                + context.getString(R.string.AGNT_DTLS_AGNT_ID) + " TEXT ,"
                + context.getString(R.string.AGNT_USER_ID) + " TEXT ,"
                + context.getString(R.string.AGNT_NM) + " TEXT ,"
                + context.getString(R.string.AGNT_DTLS_FSC_CODE) + " TEXT ,"
                + context.getString(R.string.AGNT_CRNT_APP_NO) + " TEXT ,"
                + context.getString(R.string.AGNT_DTLS_AGNT_BRE_CODE) + " TEXT ,"
                + context.getString(R.string.AGNT_CLNT_ID) + " TEXT ,"
                + context.getString(R.string.AGNT_CRTD_DATE) + " TEXT );";
    }

    private void createFSCDetailsTableQuery() {
        // Includes the LOGIN_ROLETYPE column, which deleteLoginInfoDb filters on when it clears
        // one role's FSC rows.
        CREATE_TABLE_FSC_DETAILS = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_FSC_DETAILS) + "("
                + context.getString(R.string.REFERRAL_CODE) + " TEXT ,"
                + context.getString(R.string.FSC_CODE) + " TEXT ,"
                + context.getString(R.string.FSC_DETAILS_FSC_NAME) + " TEXT ,"
                + context.getString(R.string.FSC_DETAILS_FSC_CHANNEL) + " TEXT ,"
                + context.getString(R.string.FSC_DETAILS_FSC_MOBILENUM) + " TEXT ,"
                + context.getString(R.string.FSC_DETAILS_FSC_EMAIL_ID) + " TEXT ,"
                + context.getString(R.string.FSC_BANK) + " TEXT ,"
                + context.getString(R.string.FSC_BRANCH) + " TEXT ,"
                + context.getString(R.string.FSC_SOURCE) + " TEXT ,"
                + context.getString(R.string.OPPORTUNITY_ID) + " TEXT ,"
                + context.getString(R.string.CAFOS_CODE) + " TEXT ,"
                + context.getString(R.string.FSC_EMPLOYEE_ID) + " TEXT ,"
                + context.getString(R.string.FSC_AREA_CODE) + " TEXT ,"
                + context.getString(R.string.FSC_DEPT_CODE) + " TEXT ,"
                + context.getString(R.string.FSC_DEPT_NAME) + " TEXT ,"
                + context.getString(R.string.FSC_UM_CODE) + " TEXT ,"
                + context.getString(R.string.FSC_UM_NAME) + " TEXT ,"
                + context.getString(R.string.FSC_USERID) + " TEXT ,"
                + context.getString(R.string.LOGIN_ROLETYPE) + " TEXT ,"
                + context.getString(R.string.FSC_DETAILS_CRTD_DATE) + " TEXT);";
    }

    private void createUserPersonInfoTableQuery() {
        // Person information with every column TEXT and no key.
        CREATE_USER_PRSN_INFO = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_USER_PRSN_INFO) + "("
                + context.getString(R.string.USER_PRSN_INFO_PRI_PRSN_ID) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_FRST_NM) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_MDLE_NM) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_LST_NM) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_PHN_NO) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_MOB_NO) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_EMAIL_ID) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_PRSN_DOB) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_MARITL_STS) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_GENDER) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_CRTD_BY) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_CRTD_DATE) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_UPDTD_BY) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_UPDTD_DATE) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_PRMNT_CNTRY) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_CURR_CNTRY) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_PRSN_NATIONLTY) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_LST_ACSD_DATE) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_ALTRNATE_EMAIL_ID_1) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_ALTRNATE_PHN_NO_1) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_ALTRNATE_EMAIL_ID_2) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_ALTRNATE_PHN_NO_2) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_PIC_URL) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PS_AGNT_CODE) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_TITLE) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_BANK_ACNT_NM) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_BANK_NAME) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_BRANCH_NAME) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_MICR_CODE) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_PAN_NO) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_SIGN_URL) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_MALE_SLT) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_FEMALE_SLT) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_PASSPORT_STATUS) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_PASSPORT_NO) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_IS_STAFF) + " TEXT ,"
                + context.getString(R.string.USER_PRSN_INFO_PRI_FAMILY_ID) + " TEXT ,"
                + context.getString(R.string.PRI_GMAIL_ID) + " TEXT ,"
                + context.getString(R.string.PRI_YAHOO_ID) + " TEXT ,"
                + context.getString(R.string.PRI_FACEBOOK_ID) + " TEXT ,"
                + context.getString(R.string.PRI_HOTMAIL_ID) + " TEXT ,"
                + context.getString(R.string.PRI_TWITTER_ID) + " TEXT ,"
                + context.getString(R.string.PRI_LINKEDIN_ID) + " TEXT );";
    }

    private void createCustomerUserMapTableQuery() {
        // The user id column here is INTEGER, unlike the TEXT user id columns elsewhere in this
        // schema.
        CREATE_CUSTOMER_USER_MAP = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_CUSTOMER_USER_MAP) + "("
                + context.getString(R.string.CUST_ID) + " TEXT ,"
                + context.getString(R.string.CUSTOMER_USER_MAP_USERID) + " INTEGER ,"
                + context.getString(R.string.CUM_CRTD_DATE) + " TEXT );";
    }

    private void createIpruUserDetailsTableQuery() {
        // The user-details table that all PIN, role and login-time queries read. It carries both
        // IPRUUSERDETAILS_ROLE_TYPE, which isSCBuser reads, and LOGIN_ROLETYPE, which the delete,
        // PIN and role queries filter on. There is no key, so one user id or role may match
        // several rows.
        CREATE_TABLE_IPRUUSERDETAILS = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_IPRUUSERDETAILS) + "("
                + context.getString(R.string.IPRUUSERDETAILS_USERID) + " TEXT ,"
                + context.getString(R.string.FNAME) + " TEXT ,"
                + context.getString(R.string.IPRUUSERDETAILS_PSSWRD) + " TEXT ,"
                + context.getString(R.string.IPRUUSERDETAILS_ISUSERLOCKED) + " TEXT ,"
                + context.getString(R.string.ISVALIDUSER) + " TEXT ,"
                + context.getString(R.string.PRSN_ID) + " INTEGER ,"
                + context.getString(R.string.LSTPWD1) + " TEXT ,"
                + context.getString(R.string.LSTPWD2) + " TEXT ,"
                + context.getString(R.string.LSTPWD3) + " TEXT ,"
                + context.getString(R.string.LSTPWD4) + " TEXT ,"
                + context.getString(R.string.LSTPWD5) + " TEXT ,"
                + context.getString(R.string.LSTLGNDT) + " TEXT ,"
                + context.getString(R.string.LSTPWDUPDTDT) + " TEXT ,"
                + context.getString(R.string.SCRTYQSTN) + " TEXT ,"
                + context.getString(R.string.SCRTYANS) + " TEXT ,"
                + context.getString(R.string.LGNATTMPTS) + " INTEGER ,"
                + context.getString(R.string.FRSTLGN) + " TEXT ,"
                + context.getString(R.string.LST_SCCSFL_IP_ADDRS) + " TEXT ,"
                + context.getString(R.string.LST_UNSCCSFL_IP_ADDRS) + " TEXT ,"
                + context.getString(R.string.CRRNT_IP_ADDRS) + " TEXT ,"
                + context.getString(R.string.LST_SCCSFL_MAC_ADDRS) + " TEXT ,"
                + context.getString(R.string.LST_UNSCCSFL_MAC_ADDRS) + " TEXT ,"
                + context.getString(R.string.CRRNT_MAC_ADDRS) + " TEXT ,"
                + context.getString(R.string.IPRUUSERDETAILS_LST_SCCSFL_LGN_TM) + " TEXT ,"
                + context.getString(R.string.LST_UNSCCSFL_LGN_TM) + " TEXT ,"
                + context.getString(R.string.CRRNT_LGN_TM) + " TEXT ,"
                + context.getString(R.string.BUSINESSPIN) + " TEXT ,"
                + context.getString(R.string.IPRUUSERDETAILS_TOKEN) + " TEXT ,"
                + context.getString(R.string.ITERATION) + " INTEGER ,"
                + context.getString(R.string.WEBSITEROLECODE) + " TEXT ,"
                + context.getString(R.string.VALIDTN_MECHANISM) + " TEXT ,"
                + context.getString(R.string.IUD_CRTD_DATE) + " TEXT ,"
                + context.getString(R.string.IPRUUSERDETAILS_ROLE_TYPE) + " TEXT ,"
                + context.getString(R.string.FNAME2) + " TEXT ,"
                + context.getString(R.string.SMS_FLAG) + " TEXT ,"
                + context.getString(R.string.ENCRYPTION_FLAG) + " TEXT ,"
                + context.getString(R.string.UPD_FLAG) + " TEXT ,"
                + context.getString(R.string.EMAIL_FLAG) + " TEXT ,"
                + context.getString(R.string.TRY_NO) + " INTEGER ,"
                + context.getString(R.string.TABLETTOKEN) + " TEXT ,"
                + context.getString(R.string.DEVICE_ID) + " TEXT ,"
                + context.getString(R.string.IPRUUSERDETAILS_PIN) + " TEXT ,"
                + context.getString(R.string.LOGIN_ROLETYPE) + " TEXT );";
    }

    private void createNotepadTableTableQuery() {
        // The date is stored twice, as an INTEGER column and as a text form. deleteLoginInfoDb
        // empties this table completely.
        CREATE_NOTEPAD_TABLE = "CREATE TABLE IF NOT EXISTS "
                + context.getString(R.string.TABLE_NOTEPAD) + "("
                + context.getString(R.string.NOTEPAD_NAME) + " TEXT ,"
                + context.getString(R.string.NOTEPAD_DESCRIPTION) + " TEXT, "
                + context.getString(R.string.NOTEPAD_DATE) + " INTEGER, "
                + context.getString(R.string.NOTEPAD_DATE_TIME_TEXT) + " TEXT );";
    }

    /**
     * Adds a column only when it is absent. For a table T missing column C of type TEXT, it runs
     * "ALTER TABLE T ADD COLUMN C TEXT"; if C already exists, it does nothing. The names are
     * concatenated into SQL, so they must be plain identifiers.
     */
    private void addColumnIfNotExists(SQLiteDatabase db, String tableName, String colName, String colType) {
        // Declared outside the try block so that finally can close it whichever path is taken.
        Cursor cursor = null;
        try {
            // SQL Statement that returns no rows from target table.
            String sql2 = "SELECT * FROM " + tableName + " LIMIT 0";
            // Just get table definition, not data.
            cursor = db.rawQuery(sql2, null);
            // Get index of column 'colName' (If colName not exists, will return -1)
            int colIndex = cursor.getColumnIndex(colName);
            // If colName not exists.
            if (colIndex < 0) {
                // Create add column sql.
                String sql3 = "ALTER TABLE " + tableName + " ADD COLUMN " + colName + " " + colType;
                // Add colName to the table define.
                db.execSQL(sql3);
            }
        } catch (Exception ex) {
            // Failures, such as a missing table, are logged and swallowed, so the caller cannot
            // tell whether the column was added.
            IpruLogger.Log(TAG, ex.getMessage());
        } finally {
            // The cursor is null only if rawQuery threw, in which case there is nothing to close.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Scans every user-details row and returns true at the first row whose LOGIN_ROLETYPE equals
     * roleType ignoring case; for example, "agent" matches a stored "AGENT". Any exception thrown
     * during the scan is caught and logged, and the method returns false.
     */
    public boolean doesRoleTypeInfoExists(String roleType) {
        boolean doesRoleTypeInfoExists = false;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String selectQuery = "SELECT  * FROM " + context.getString(R.string.TABLE_IPRUUSERDETAILS);
            Cursor cursor = db.rawQuery(selectQuery, null);
            // An empty table skips the loop and leaves the result false.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String dbRoleType = cursor.getString(cursor.getColumnIndex(context.getString(R.string.LOGIN_ROLETYPE)));
                    // Rows with an empty or different role must advance the cursor, or the loop
                    // would never reach isAfterLast.
                    if (dbRoleType.isEmpty() || !dbRoleType.equalsIgnoreCase(roleType)) {
                        cursor.moveToNext();
                    } else {
                        doesRoleTypeInfoExists = true;
                        break;
                    }
                }
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception ex) {
            IpruLogger.Log(TAG, "doesRoleTypeInfoExists: " + ex.getMessage());
        }
        return doesRoleTypeInfoExists;
    }

    /**
     * Clears the agent details and notepad tables completely, but removes user-details and FSC
     * rows only for the given role, so other roles keep their data. The statements run without a
     * transaction: if one throws, earlier deletes stay applied, later ones are skipped, and the
     * error is only logged.
     */
    public void deleteLoginInfoDb(String logInRole) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            database.execSQL("delete from " + context.getString(R.string.TABLE_AGNT_DTLS));
            database.execSQL("delete from " + context.getString(R.string.TABLE_NOTEPAD));
            database.delete(context.getString(R.string.TABLE_IPRUUSERDETAILS),
                    context.getString(R.string.LOGIN_ROLETYPE) + "=?", new String[]{String.valueOf(logInRole)});
            database.delete(context.getString(R.string.TABLE_FSC_DETAILS),
                    context.getString(R.string.LOGIN_ROLETYPE) + "=?", new String[]{String.valueOf(logInRole)});
        } catch (Exception ex) {
            IpruLogger.Log(TAG, "deleteLoginInfoDb:- " + ex.getMessage());
        }
    }

    /**
     * Sets the PIN on every user-details row whose LOGIN_ROLETYPE equals the role exactly. SQL =
     * is case-sensitive here, unlike the ignore-case match in doesRoleTypeInfoExists. If no row
     * matches, nothing is updated and no error is raised.
     */
    public void enterPinIntoDB(String logInRole, String pin) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(context.getString(R.string.IPRUUSERDETAILS_PIN), pin);
        database.update(context.getString(R.string.TABLE_IPRUUSERDETAILS), values,
                context.getString(R.string.LOGIN_ROLETYPE) + " = ? ", new String[]{String.valueOf(logInRole)});
        // Only empties this local map; no other code holds a reference to it.
        values.clear();
    }

    /**
     * The WHERE clause uses the user details table's own IPRUUSERDETAILS_USERID column.
     */
    public void updateLastLoginTimeInDB(String userId, String loginTime) {
        // Writes the login time into the last-successful-login column of every row with that user
        // id. The match is exact and case-sensitive, unlike the UPPER comparison in isSCBuser.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(context.getString(R.string.IPRUUSERDETAILS_LST_SCCSFL_LGN_TM), loginTime);
        database.update(context.getString(R.string.TABLE_IPRUUSERDETAILS), values,
                context.getString(R.string.IPRUUSERDETAILS_USERID) + " = ? ", new String[]{String.valueOf(userId)});
        values.clear();
    }

    /**
     * Returns the PIN of the first row whose user id matches exactly. It returns "" when no row
     * matches, and null when the matching row's PIN column is null.
     */
    public String returnPin(String userId) {
        SQLiteDatabase database = this.getReadableDatabase();
        String selectQuery = "SELECT " + context.getString(R.string.IPRUUSERDETAILS_PIN) + " FROM "
                + context.getString(R.string.TABLE_IPRUUSERDETAILS) + " WHERE "
                + context.getString(R.string.IPRUUSERDETAILS_USERID) + "=?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(userId)});
        String pin = "";
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            pin = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_PIN)));
        }
        if (cursor != null)
            cursor.close();
        return pin;
    }

    /**
     * Collects the LOGIN_ROLETYPE of every user-details row in cursor order, skipping null and
     * empty values but keeping duplicates. For example, rows "A", "" and "A" give ["A", "A"]. An
     * empty table gives an empty list, never null.
     */
    public ArrayList<String> getAllRoleTypes() {
        ArrayList<String> allRoleTypes = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + context.getString(R.string.TABLE_IPRUUSERDETAILS);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String roleType = cursor.getString(cursor.getColumnIndex(context.getString(R.string.LOGIN_ROLETYPE)));
                if (roleType != null && !roleType.equals("")) {
                    allRoleTypes.add(roleType);
                }
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();
        return allRoleTypes;
    }

    /**
     * Returns true as soon as any user-details row has a non-empty PIN, regardless of user or
     * role. An empty table returns false.
     */
    public boolean isPinAlreadySet() {
        boolean isPinAlreadySet = false;
        Cursor cursor;
        String selectQuery = "SELECT  * FROM " + context.getString(R.string.TABLE_IPRUUSERDETAILS);
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // The label only names the loop; a plain break would exit the same loop.
            pinLoop:
            while (!cursor.isAfterLast()) {
                String pin = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_PIN)));
                if (pin != null && !pin.equals("")) {
                    isPinAlreadySet = true;
                    break pinLoop;
                }
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();
        return isPinAlreadySet;
    }

    /**
     * Unlike isPinAlreadySet, this returns the value itself: the first non-empty PIN, or otherwise
     * the last row's value. Rows [null, ""] give "", rows [null] give null, and an empty table
     * gives null, so callers must handle both null and "".
     */
    public String getPin() {
        String selectQuery = "SELECT  * FROM " + context.getString(R.string.TABLE_IPRUUSERDETAILS);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        String pin = null;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            pinLoop:
            while (!cursor.isAfterLast()) {
                pin = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_PIN)));
                if (pin != null && !pin.equals("")) {
                    break pinLoop;
                }
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();
        return pin;
    }

    // this function checks whether logged in user is SCB or NON SCB
    public boolean isSCBuser(String enteredUserId) {
        // A null id returns false before any database access.
        if (enteredUserId == null)
            return false;
        boolean isSCBuser = false;
        Cursor cursor;
        // UPPER on both sides makes the user id match case-insensitive, so "ab12" matches a stored
        // "AB12". Only the first matching row is read.
        String selectQuery = "SELECT " + context.getString(R.string.IPRUUSERDETAILS_ROLE_TYPE) + " FROM "
                + context.getString(R.string.TABLE_IPRUUSERDETAILS) + " WHERE UPPER("
                + context.getString(R.string.IPRUUSERDETAILS_USERID) + ")" + "=UPPER(?)";
        SQLiteDatabase db = this.getReadableDatabase();
        cursor = db.rawQuery(selectQuery, new String[]{enteredUserId});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            String roleType = cursor.getString(cursor.getColumnIndex(context.getString(R.string.IPRUUSERDETAILS_ROLE_TYPE)));
            cursor.close();
            // The role type is compared case-insensitively against the two accepted values. Any
            // other value, a null role or no matching row gives false.
            if (roleType != null && (roleType.equalsIgnoreCase("SCB") || roleType.equalsIgnoreCase("SCB_FSC"))) {
                isSCBuser = true;
            }
        }
        return isSCBuser;
    }

    /**
     * Inserts one upload row inside a transaction. setTransactionSuccessful is reached only if
     * nothing throws, and endTransaction in finally then commits or rolls back. The uploaded count
     * is taken from the model as is, not added to any existing row.
     */
    public void insertDocUploadStatusDb(DocUpload docUploadStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        // getWritableDatabase is called before the try block, so a failure to open the database
        // propagates to the caller instead of being logged.
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(context.getString(R.string.DOC_UPLOAD_APP_NO), docUploadStatus.getApplicationNumber());
            contentValues.put(context.getString(R.string.DOC_UPLOAD_DOC_TYPE), docUploadStatus.getDocumentType());
            contentValues.put(context.getString(R.string.DOC_UPLOAD_DOC_NAME), docUploadStatus.getDocumentName());
            contentValues.put(context.getString(R.string.DOC_UPLOAD_DOC_STATUS), docUploadStatus.getDocumentStatus());
            contentValues.put(context.getString(R.string.DOC_UPLOAD_NUMBER_OF_DOCS_UPLOADED), docUploadStatus.getUploadedCount());
            db.insert(context.getString(R.string.TABLE_DOC_UPLOAD), null, contentValues);
            db.setTransactionSuccessful();
        } catch (SQLException se) {
            IpruLogger.e(TAG, "insertDocUploadStatusDb SQLException:- " + se.getMessage());
        } catch (Exception e) {
            IpruLogger.e(TAG, "insertDocUploadStatusDb:- " + e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Overwrites the count of the one row identified by application number, type and name; it does
     * not increment it. For example, a row holding 2 and a model holding 3 ends at 3. If no row
     * matches, nothing is inserted, so insertDocUploadStatusDb must have run first for that
     * document.
     */
    public void updateDocUploadCount(DocUpload docUploadStatus) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(context.getString(R.string.DOC_UPLOAD_NUMBER_OF_DOCS_UPLOADED), docUploadStatus.getUploadedCount());
            // The three placeholders are bound in the same order as the values in the array that
            // follows, so the WHERE clause and the array must change together.
            db.update(context.getString(R.string.TABLE_DOC_UPLOAD), contentValues,
                    context.getString(R.string.DOC_UPLOAD_APP_NO) + " = ?  AND "
                            + context.getString(R.string.DOC_UPLOAD_DOC_TYPE) + " = ?  AND "
                            + context.getString(R.string.DOC_UPLOAD_DOC_NAME) + " = ? ",
                    new String[]{docUploadStatus.getApplicationNumber(), docUploadStatus.getDocumentType(),
                            docUploadStatus.getDocumentName()});
            contentValues.clear();
            db.setTransactionSuccessful();
        } catch (Exception e) {
            IpruLogger.e(TAG, "insertDocUploadStatusDb:- " + e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sums the count over every document row of the application. Rows with counts 2 and 3 give 5,
     * and no rows give 0.
     */
    public int getUploadCountForApplicationNumber(String applicationNumber) {
        int count = 0;
        String selectQuery = "SELECT " + context.getString(R.string.DOC_UPLOAD_NUMBER_OF_DOCS_UPLOADED)
                + " FROM " + context.getString(R.string.TABLE_DOC_UPLOAD) + " WHERE "
                + context.getString(R.string.DOC_UPLOAD_APP_NO) + "=?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(applicationNumber)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                count += cursor.getInt(cursor.getColumnIndex(context.getString(R.string.DOC_UPLOAD_NUMBER_OF_DOCS_UPLOADED)));
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();
        return count;

    }

    /**
     * Reads the count for one exact application, type and name combination. It returns -1 when the
     * row is missing, which distinguishes a missing row from a stored 0. The primary key allows at
     * most one such row, so only the first is read.
     */
    public int getUploadCountForDocName(DocUpload docUploadStatus) {
        int count = -1;
        String selectQuery = "SELECT " + context.getString(R.string.DOC_UPLOAD_NUMBER_OF_DOCS_UPLOADED) + " FROM "
                + context.getString(R.string.TABLE_DOC_UPLOAD) + " WHERE "
                + context.getString(R.string.DOC_UPLOAD_APP_NO) + "=? AND "
                + context.getString(R.string.DOC_UPLOAD_DOC_TYPE) + "=? AND "
                + context.getString(R.string.DOC_UPLOAD_DOC_NAME) + "=?";
        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf turns a null model field into the text "null" rather than binding a null.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(docUploadStatus.getApplicationNumber()),
                String.valueOf(docUploadStatus.getDocumentType()), String.valueOf(docUploadStatus.getDocumentName())});
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst())
                count = (cursor.getInt(cursor.getColumnIndex(context.getString(R.string.DOC_UPLOAD_NUMBER_OF_DOCS_UPLOADED))));
        }
        if (cursor != null)
            cursor.close();
        return count;

    }

    /**
     * DISTINCT together with GROUP BY on the application number yields one row per application.
     * Only the number is read, although type and status are selected too. The list follows
     * whatever order SQLite returns, since no ORDER BY is given.
     */
    public ArrayList<String> getDistinctApplicationNumbers() {
        ArrayList<String> applicationNumberList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(true, context.getString(R.string.TABLE_DOC_UPLOAD), new String[]{context.getString(R.string.DOC_UPLOAD_APP_NO),
                        context.getString(R.string.DOC_UPLOAD_DOC_TYPE), context.getString(R.string.DOC_UPLOAD_DOC_STATUS)},
                null, null, context.getString(R.string.DOC_UPLOAD_APP_NO), null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String applicationNumber = cursor.getString(cursor.getColumnIndex(context.getString(R.string.DOC_UPLOAD_APP_NO)));
                applicationNumberList.add(applicationNumber);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return applicationNumberList;
    }

    /**
     * Builds one DocUpload per row of the application with its number, name, status and type. The
     * uploaded count is not read here; getUploadCountForDocName supplies it. No matching rows give
     * an empty list.
     */
    public ArrayList<DocUpload> getAllRecordsForAppNo(String applicationNumber) {
        // The table and column are named here as literals, while the reads below use resource
        // names. Renaming either resource value means this string must change too.
        String selectQuery = "SELECT * FROM " + "DOC_UPLOAD" + " WHERE " + "APP_NO" + "=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(applicationNumber)});
        ArrayList<DocUpload> docUploadArrayList = new ArrayList<>();
        DocUpload docUpload;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    docUpload = new DocUpload();
                    docUpload.setApplicationNumber(
                            cursor.getString(cursor.getColumnIndex(context.getString(R.string.DOC_UPLOAD_APP_NO))));
                    docUpload.setDocumentName(
                            cursor.getString(cursor.getColumnIndex(context.getString(R.string.DOC_UPLOAD_DOC_NAME))));
                    docUpload.setDocumentStatus(
                            cursor.getString(cursor.getColumnIndex(context.getString(R.string.DOC_UPLOAD_DOC_STATUS))));
                    docUpload.setDocumentType(
                            cursor.getString(cursor.getColumnIndex(context.getString(R.string.DOC_UPLOAD_DOC_TYPE))));
                    docUploadArrayList.add(docUpload);
                    cursor.moveToNext();
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return docUploadArrayList;
    }

}
