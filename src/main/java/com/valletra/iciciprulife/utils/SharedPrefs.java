/*
 * Persists login, profile, device-token, intro-guide, opt-in and fitness values through the static
 * put and get helpers inherited from BaseSharedPrefs, one key string per value. Every method is a
 * static setter or getter taking a Context, so callers need no instance and all of them share the
 * same stored entries. The user id, password, PIN, mobile number and email pass through
 * EncryptionBlowfish.encrypt on write and decrypt on read, so they must be written and read only
 * through these methods. A few setters also copy values into static fields on Global, and some
 * fitness getters turn a stored -1 into a default.
 */
package com.valletra.iciciprulife.utils;

import android.content.Context;

import com.valletra.iciciprulife.common.BaseSharedPrefs;

/**
 * Every member is static and the class keeps no instance state; what gets persisted is handled by
 * the inherited helpers.
 */
public class SharedPrefs extends BaseSharedPrefs {
    /**
     * The literal strings, not the constant names, are the stored keys; changing a literal leaves
     * values saved under the old string unreachable, and two constants with the same literal would
     * share one entry.
     */
    private static final String KEY_LOGIN_USER_ID = "KEY_LOGIN_USER_ID";
    private static final String KEY_IS_LOGGEDIN_SECTION = "IS_LOGGEDIN_SECTION";
    private static final String KEY_EMAIL_ID = "LOGIN_MAIL_ID";
    private static final String KEY_LOGIN_NAME = "LOGIN_NAME";
    private static final String KEY_LOGIN_PASSWORD = "LOGIN_PASSWORD";
    private static final String KEY_MOBILE_NO = "LOGIN_MOBILE_NO";
    private static final String KEY_DOB = "LOGIN_DOB";
    private static final String KEY_ROLE = "LOGIN_ROLE";
    private static final String KEY_GEO_POINT = "MAP_GEO_POINT";
    private static final String KEY_LIFE_STAGE_ID = "LIFE_STAGE_ID";
    private static final String KEY_LIFE_NEED_KEY = "LIFE_NEED_ID";
    private static final String KEY_RISK_PROFILE_KEY = "RISK_PROFILE_ID";
    private static final String KEY_ENTERED_PIN = "LOGIN_PIN";
    /**
     * Despite its literal, this key holds the boolean written by setIsLoggedinOTPSection, not a
     * PIN value.
     */
    private static final String KEY_ENTERED_PIN_OTP = "LOGIN_OTP_PIN";
    /**
     * Saved application numbers live under exactly this literal, so it must stay as written for
     * existing values to be found.
     */
    private static final String APPLICATION_NUMBER = "APPICATION_NUMBER";
    private static final String KEY_SETTINGS_FINGERPRINT = "SETTINGS_FINGERPRINT";
    private static final String KEY_FINGERPRINT = "FINGERPRINT_PIN";
    private static final String KEY_FACE_UNLOCK = "FACE_UNLOCK";
    private static final String KEY_FIRST_HELP = "FIRST_HELP";
    private static final String KEY_ANDROID_ID = "ANDROID_ID";
    private static final String KEY_OTP_LOGIN_MOBILE_NO = "OTP_LOGIN_MOBILENO";
    private static final String KEY_OTP_LOGIN_EMAILID = "OTP_LOGIN_EMAILID";
    private static final String KEY_FIRST_NAME = "FIRST_NAME";
    private static final String KEY_LAST_NAME = "LAST_NAME";
    private static final String KEY_GENDER = "GENDER";
    /**
     * Its literal is "KEY_DOB", a separate entry from KEY_DOB ("LOGIN_DOB"), so setKeyDateofbirth
     * and setUserDob keep two independent dates.
     */
    private static final String KEY_DATEOFBIRTH = "KEY_DOB";

    /*User id key in SharedPrefs (stored encrypted)
     */
    private static final String KEY_USER_ID = "USER_ID";

    /*
     * Intro guides
     */
    private static final String KEY_INTRO_EDOC = "EDOC_INTRO";
    private static final String KEY_INTRO_LOGIN = "LOGIN_INTRO";
    private static final String KEY_INTRO_DASHBOARD = "DASHBOARD_INTRO";
    private static final String KEY_QUICKLINKS_UPDATE_2 = "KEY_QUICKLINKS_UPDATE_2";
    private static final String KEY_GCM_DEVICE_TOKEN = "IS_GCM_DEVICE_TOKEN";
    /*
     * FCM token Registration key in SharedPrefs
     */
    private static final String KEY_FCM_TOKEN = "FCM_KEY_TOKEN";
    private static final String OPT_IN_OUT_CODE = "optInOut";
    private static final String CWD_FLAG = "cwdFlag";
    public static final String KEY_FIT_SETUP = "KEY_FIT_SETUP";
    public static final String KEY_FIT_GOAL_STEPS = "KEY_FIT_GOAL_STEPS";
    public static final String KEY_FIT_GOAL_DISTANCE = "KEY_FIT_GOAL_DISTANCE";
    public static final String KEY_FIT_GOAL_CALORIES = "KEY_FIT_GOAL_CALORIES";
    public static final String KEY_FIT_BMI = "KEY_FIT_BMI";
    public static final String KEY_FIT_HEIGHT_FT = "KEY_FIT_HEIGHT_FT";
    public static final String KEY_FIT_HEIGHT_IN = "KEY_FIT_HEIGHT_IN";
    public static final String KEY_FIT_HEIGHT_CM = "KEY_FIT_HEIGHT_CM";
    public static final String KEY_FIT_WEIGHT_KG = "KEY_FIT_WEIGHT_KG";
    public static final String KEY_FIT_WEIGHT_LBS = "KEY_FIT_WEIGHT_LBS";
    private static final String KEY_FIT_HEIGHT_UNIT = "KEY_FIT_HEIGHT_UNIT";
    private static final String KEY_FIT_WEIGHT_UNIT = "KEY_FIT_WEIGHT_UNIT";
    private static final String KEY_FIT_GOAL_COMPLETE = "KEY_FIT_GOAL_COMPLETE";


    public static void setIsLoggedinOTPSection(Context context, boolean SkipLogin) {
        putBoolean(context, KEY_ENTERED_PIN_OTP, SkipLogin);
    }

    public static boolean getIsLoggedinOTPSection(Context context) {
        return getBoolean(context, KEY_ENTERED_PIN_OTP);
    }

    public static void setOTPEmailID(Context context, String email) {
        putString(context, KEY_OTP_LOGIN_EMAILID, email);
    }

    public static String getOTPEmailID(Context context) {
        return getString(context, KEY_OTP_LOGIN_EMAILID);
    }

    public static void setOTPmobileno(Context context, String mobileno) {
        putString(context, KEY_OTP_LOGIN_MOBILE_NO, mobileno);
    }

    public static String getOTPmobileno(Context context) {
        return getString(context, KEY_OTP_LOGIN_MOBILE_NO);
    }

    /**
     * Records only whether registration happened, under KEY_GCM_DEVICE_TOKEN; it does not touch
     * the token string saved by setFCMkeyRegistrationKey under KEY_FCM_TOKEN.
     */
    public static void setFCMTokenRegistered(Context context, boolean enabled) {
        putBoolean(context, KEY_GCM_DEVICE_TOKEN, enabled);
    }

    public static boolean isFCMTokenRegistered(Context context) {
        return getBoolean(context, KEY_GCM_DEVICE_TOKEN);
    }

    /**
     * Separate from the OTP flag under KEY_ENTERED_PIN_OTP; setting one leaves the other
     * unchanged.
     */
    public static void setIsLoggedinSection(Context context, boolean SkipLogin) {
        putBoolean(context, KEY_IS_LOGGEDIN_SECTION, SkipLogin);
    }

    public static boolean getIsLoggedinSection(Context context) {
        return getBoolean(context, KEY_IS_LOGGEDIN_SECTION);
    }

    /**
     * Stores the full FCM token and also derives the KEY_ANDROID_ID value from it, so both entries
     * come from the same token.
     */
    public static void setFCMkeyRegistrationKey(Context context, String string) {
        putString(context, KEY_FCM_TOKEN, string);
        // Keeps the first 45 characters. A token shorter than 45 characters throws
        // StringIndexOutOfBoundsException after the full token has already been saved, which
        // leaves the two entries out of step.
        setKeyAndroidId(context, string.substring(0, 45));
    }

    /**
     * user_id must not be null, because isEmpty is called on it before anything is stored.
     */
    public static void setUserId(Context context, String user_id) {
        // An empty id is still stored in encrypted form, but Global.clientId keeps its previous
        // value, so clearing the stored id does not clear the in-memory one.
        if (!user_id.isEmpty()) {
            Global.clientId = user_id;
        }
        // Only the encrypted form reaches storage, and getUserId runs decrypt on the way out, so
        // this entry must always be written through this method.
        putString(context, KEY_USER_ID, EncryptionBlowfish.encrypt(user_id));
    }

    public static void setLoginPassword(Context context, String value) {
        putString(context, KEY_LOGIN_PASSWORD, EncryptionBlowfish.encrypt(value));
    }

    public static void setLoginName(Context context, String value) {
        putString(context, KEY_LOGIN_NAME, value);
    }

    public static void setKeyLifeStageId(Context context, String value) {
        putString(context, KEY_LIFE_STAGE_ID, value);
    }

    public static void setKeyLifeNeedKey(Context context, String value) {
        putString(context, KEY_LIFE_NEED_KEY, value);
    }

    public static void setKeyRiskProfileKey(Context context, String value) {
        putString(context, KEY_RISK_PROFILE_KEY, value);
    }

    public static void setGeopoint(Context context, String value) {
        putString(context, KEY_GEO_POINT, value);
    }

    public static void setUserRole(Context context, String value) {
        putString(context, KEY_ROLE, value);
    }

    public static void setUserDob(Context context, String value) {
        putString(context, KEY_DOB, value);
    }

    /**
     * Replaces placeholder input before storing: "-" or a single space becomes "", while "12345"
     * passes through unchanged. A null argument throws NullPointerException at the first equals
     * call.
     */
    public static void setUserMobileNo(Context context, String mobileNo) {
        String MOBILE_NO = "";
        if (mobileNo.equals("-") || mobileNo.equals(" ")) {
            MOBILE_NO = "";
        } else {
            MOBILE_NO = mobileNo;
        }
        // Global.mobileNo is overwritten only with a non-empty number, so placeholder input leaves
        // the previous in-memory number while the stored entry becomes the encrypted form of "".
        if (!MOBILE_NO.isEmpty()) {
            Global.mobileNo = MOBILE_NO;
        }
        putString(context, KEY_MOBILE_NO, EncryptionBlowfish.encrypt(MOBILE_NO));
    }

    /**
     * Follows the same rules as setUserMobileNo: "-" and " " are stored as the encrypted form of
     * "", and Global.emailId changes only for a non-empty address.
     */
    public static void setUserEmailId(Context context, String emailId) {
        String EMAIL_ID = "";
        if (emailId.equals("-") || emailId.equals(" ")) {
            EMAIL_ID = "";
        } else {
            EMAIL_ID = emailId;
        }
        if (!EMAIL_ID.isEmpty()) {
            Global.emailId = EMAIL_ID;
        }
        putString(context, KEY_EMAIL_ID, EncryptionBlowfish.encrypt(EMAIL_ID));
    }

    /**
     * Unlike setUserId, this writes the id as plain text under a different key, so the two ids are
     * independent entries.
     */
    public static void setLoginUserId(Context context, String user_id) {
        putString(context, KEY_LOGIN_USER_ID, user_id);
    }

    public static String getFCMkeyRegistrationKey(Context context) {
        return getString(context, KEY_FCM_TOKEN);
    }

    public static String getUserRole(Context context) {
        return getString(context, KEY_ROLE);
    }

    public static String getUserDob(Context context) {
        return getString(context, KEY_DOB);
    }

    public static String getUserMobileNo(Context context) {
        // Decrypts what setUserMobileNo stored; after an input of "-", the stored value came from
        // encrypting "", not "-".
        return EncryptionBlowfish.decrypt(getString(context, KEY_MOBILE_NO));
    }

    public static String getUserEmailId(Context context) {
        return EncryptionBlowfish.decrypt(getString(context, KEY_EMAIL_ID));
    }

    public static String getLoginName(Context context) {
        return getString(context, KEY_LOGIN_NAME);
    }

    public static String getUserId(Context context) {
        return EncryptionBlowfish.decrypt(getString(context, KEY_USER_ID));
    }

    public static String getLoginPassword(Context context) {
        return EncryptionBlowfish.decrypt(getString(context, KEY_LOGIN_PASSWORD));
    }

    public static String getKeyLifeStageId(Context context) {
        return getString(context, KEY_LIFE_STAGE_ID);
    }

    public static String getKeyLifeNeedKey(Context context) {
        return getString(context, KEY_LIFE_NEED_KEY);
    }

    public static String getKeyRiskProfileKey(Context context) {
        return getString(context, KEY_RISK_PROFILE_KEY);
    }

    public static String getGeoPint(Context context) {
        return getString(context, KEY_GEO_POINT);
    }

    public static String getLoginUserId(Context context) {
        return getString(context, KEY_LOGIN_USER_ID);
    }

    /*Login PIN
     * 1. Entered PIN (stored encrypted)
     * 2. Fingerprint Enable/Disable
     */
    public static void setEnteredPin(Context context, String value) {
        putString(context, KEY_ENTERED_PIN, EncryptionBlowfish.encrypt(value));
    }

    public static String getEnteredPin(Context context) {
        return EncryptionBlowfish.decrypt(getString(context, KEY_ENTERED_PIN));
    }

    /**
     * The fingerprint flag is a plain boolean independent of the encrypted PIN, so turning it off
     * leaves the saved PIN in place.
     */
    public static void setFingerPrintEnable(Context context, boolean enabled) {
        putBoolean(context, KEY_FINGERPRINT, enabled);
    }

    public static boolean getFingerPrintEnable(Context context) {
        return getBoolean(context, KEY_FINGERPRINT);
    }

    /*Face unlock
     * 1. Face unlock Enable/Disable
     */
    public static void setKeyFaceUnlockEnable(Context context, boolean enabled) {
        putBoolean(context, KEY_FACE_UNLOCK, enabled);
    }

    public static boolean getFaceUnlockEnable(Context context) {
        return getBoolean(context, KEY_FACE_UNLOCK);
    }

    public static void setApplicationNumber(Context context, String applicationNo) {
        putString(context, APPLICATION_NUMBER, applicationNo);
    }

    public static String getApplicationNumber(Context context) {
        return getString(context, APPLICATION_NUMBER);
    }

    public static void setIsFirstHelp(Context context, boolean isFirstHelp) {
        putBoolean(context, KEY_FIRST_HELP, isFirstHelp);
    }

    public static boolean getIsFirstHelp(Context context) {
        return getBoolean(context, KEY_FIRST_HELP);
    }

    /**
     * Each intro-guide flag (edoc, login, dashboard) and the first-help flag has its own key, so
     * marking one guide as seen does not affect the others.
     */
    public static void setIsEdocIntro(Context context, boolean isEdocIntro) {
        putBoolean(context, KEY_INTRO_EDOC, isEdocIntro);
    }

    public static boolean getIsEdocIntro(Context context) {
        return getBoolean(context, KEY_INTRO_EDOC);
    }

    public static void setIsLoginIntro(Context context, boolean isLoginIntro) {
        putBoolean(context, KEY_INTRO_LOGIN, isLoginIntro);
    }

    public static boolean getIsLoginIntro(Context context) {
        return getBoolean(context, KEY_INTRO_LOGIN);
    }

    public static void setIsDashIntro(Context context, boolean isDashIntro) {
        putBoolean(context, KEY_INTRO_DASHBOARD, isDashIntro);
    }

    public static boolean getIsDashIntro(Context context) {
        return getBoolean(context, KEY_INTRO_DASHBOARD);
    }

    /**
     * Returns the 45-character token prefix written by setFCMkeyRegistrationKey, unless
     * setKeyAndroidId was later called directly with another value.
     */
    public static String getKeyAndroidId(Context context) {
        return getString(context, KEY_ANDROID_ID);
    }

    public static void setKeyAndroidId(Context context, String value) {
        putString(context, KEY_ANDROID_ID, value);
    }

    public static boolean isQuickLinksUpdatedFirstTime(Context context) {
        return getBoolean(context, KEY_QUICKLINKS_UPDATE_2);
    }

    public static void setQuickLinksUpdatedFirstTime(Context context, boolean isUpdated) {
        putBoolean(context, KEY_QUICKLINKS_UPDATE_2, isUpdated);
    }

    public static String getOptedINOrOut(Context context) {

        return getString(context, OPT_IN_OUT_CODE);
    }

    public static void setOptedINOrOut(Context context, String optInOut) {
        putString(context, OPT_IN_OUT_CODE, optInOut);
    }

    public static String getCwdFlag(Context context) {
        return getString(context, CWD_FLAG);

    }

    public static void setCwdFlag(Context context, String cwdFlag) {
        putString(context, CWD_FLAG, cwdFlag);

    }

    public static boolean isFitSetupDone(Context mContext) {
        return getBoolean(mContext, KEY_FIT_SETUP);
    }

    public static void setFitSetupDone(Context mContext, boolean isSetupDone) {
        putBoolean(mContext, KEY_FIT_SETUP,
                isSetupDone);
    }

    /**
     * Seeds a default goal on first use. When the stored int reads -1, it writes 8000 and reads
     * again, so the first call returns 8000 and leaves it persisted for later calls.
     */
    public static int getFitGoalSteps(Context mContext) {
        if (BaseSharedPrefs.getInt(mContext, KEY_FIT_GOAL_STEPS) == -1) {
            setFitGoalSteps(mContext, 8000);
        }
        return BaseSharedPrefs.getInt(mContext, KEY_FIT_GOAL_STEPS);
    }

    public static void setFitGoalSteps(Context mContext, int goal) {
        BaseSharedPrefs.putInt(mContext, KEY_FIT_GOAL_STEPS, goal);
    }

    /**
     * A stored reading of -1 is reported as 0; for example, a stored 23.5 returns 23.5. The
     * preference is read twice, once for the test and once for the result.
     */
    public static float getFitBmi(Context mContext) {
        return BaseSharedPrefs.getFloat(mContext, KEY_FIT_BMI)
                != -1 ? BaseSharedPrefs.getFloat(mContext, KEY_FIT_BMI) : 0;
    }

    public static void setFitBmi(Context mContext, float bmi) {
        BaseSharedPrefs.putFloat(mContext, KEY_FIT_BMI,
                bmi);
    }

    /**
     * Unlike getFitBmi and the unit getters, the height and weight getters apply no -1 mapping and
     * return getFloat's result unchanged.
     */
    public static float getFitHeightFt(Context mContext) {
        return (BaseSharedPrefs.getFloat(mContext, KEY_FIT_HEIGHT_FT));
    }

    public static void setFitHeightFt(Context mContext, float feet) {
        BaseSharedPrefs.putFloat(mContext, KEY_FIT_HEIGHT_FT, feet);
    }

    public static float getFitHeightIn(Context mContext) {
        return (BaseSharedPrefs.getFloat(mContext, KEY_FIT_HEIGHT_IN));
    }

    public static void setFitHeightIn(Context mContext, float inch) {
        BaseSharedPrefs.putFloat(mContext, KEY_FIT_HEIGHT_IN, inch);
    }

    public static float getFitHeightCm(Context mContext) {
        return (BaseSharedPrefs.getFloat(mContext, KEY_FIT_HEIGHT_CM));
    }

    public static void setFitHeightCm(Context mContext, float cm) {
        BaseSharedPrefs.putFloat(mContext, KEY_FIT_HEIGHT_CM, cm);
    }

    public static float getFitWeightKg(Context mContext) {
        return (BaseSharedPrefs.getFloat(mContext, KEY_FIT_WEIGHT_KG));
    }

    public static void setFitWeightKg(Context mContext, float kg) {
        BaseSharedPrefs.putFloat(mContext, KEY_FIT_WEIGHT_KG, kg);
    }

    public static float getFitWeightLbs(Context mContext) {
        return (BaseSharedPrefs.getFloat(mContext, KEY_FIT_WEIGHT_LBS));
    }

    public static void setFitWeightLbs(Context mContext, float lbs) {
        BaseSharedPrefs.putFloat(mContext, KEY_FIT_WEIGHT_LBS, lbs);
    }

    /**
     * The unit is stored as an int code; getFitHeightUnit turns a stored -1 into 0, so 0 is the
     * fallback code.
     */
    public static void setFitHeightUnit(Context mContext, int heightUnit) {
        BaseSharedPrefs.putInt(mContext, KEY_FIT_HEIGHT_UNIT,
                heightUnit);
    }

    public static int getFitHeightUnit(Context mContext) {
        return (BaseSharedPrefs.getInt(mContext, KEY_FIT_HEIGHT_UNIT) != -1) ? BaseSharedPrefs.getInt(mContext, KEY_FIT_HEIGHT_UNIT) : 0;
    }

    public static void setFitWeightUnit(Context mContext, int weightUnit) {
        BaseSharedPrefs.putInt(mContext, KEY_FIT_WEIGHT_UNIT,
                weightUnit);
    }

    /**
     * Uses the same mapping as getFitHeightUnit: a stored reading of -1 comes back as 0, and any
     * other code is returned unchanged.
     */
    public static int getFitWeightUnit(Context mContext) {
        return (BaseSharedPrefs.getInt(mContext, KEY_FIT_WEIGHT_UNIT) != -1) ? BaseSharedPrefs.getInt(mContext, KEY_FIT_WEIGHT_UNIT) : 0;
    }

    /**
     * The date is kept exactly as the caller formats it; nothing here parses or checks it.
     */
    public static void setGoalCompleteDate(Context mContext, String completeDate) {
        BaseSharedPrefs.putString(mContext, KEY_FIT_GOAL_COMPLETE, completeDate);
    }

    public static String getGoalCompleteDate(Context mContext) {
        return BaseSharedPrefs.getString(mContext, KEY_FIT_GOAL_COMPLETE);
    }

    public static void setKeyFirstName(Context context, String str) {
        putString(context, KEY_FIRST_NAME, str);
    }

    public static String getKeyFirstName(Context context) {
        return getString(context, KEY_FIRST_NAME);
    }

    public static void setKeyLastName(Context context, String str) {
        putString(context, KEY_LAST_NAME, str);
    }

    public static String getKeyLastName(Context context) {
        return getString(context, KEY_LAST_NAME);
    }

    public static void setKeyGender(Context context, String str) {
        putString(context, KEY_GENDER, str);
    }

    public static String getKeyGender(Context context) {
        return getString(context, KEY_GENDER);
    }

    public static void setKeyDateofbirth(Context context, String str) {
        putString(context, KEY_DATEOFBIRTH, str);
    }

    public static String getKeyDateofbirth(Context context) {
        return getString(context, KEY_DATEOFBIRTH);
    }

}
