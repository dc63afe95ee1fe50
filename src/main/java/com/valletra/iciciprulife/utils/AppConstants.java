/*
 * Holds shared constants: quick-link codes, display labels, lookup keys, intent-style extra keys,
 * flavor, build type and role names, web addresses and push notification names. Nothing is
 * computed here; every value is fixed at compile time and read by code elsewhere.
 */
package com.valletra.iciciprulife.utils;

public class AppConstants {
    /**
     * String comparisons against these constants are case-sensitive, so a value must be matched
     * exactly as written.
     */
    public static final String CHANNEL_ID = "IPruLife";
    public static final String NA = "";
    /**
     * Callers that page results get ten items per page from this one value, so changing it changes
     * the size of every page that uses it.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Capital S matters: equals against "success" would fail.
     */
    public static final String SUCCESS = "Success";
    public static final String STAY_FIT_OPEN = "openStayFit";
    /**
     * Quick-link codes are unique ints. The numbers are not contiguous (3, 8 to 10 and 17 to 20
     * are absent), so code must not assume a dense range or use a code as an array index.
     */
    public static final int QUICKLINKS_ID_BUY_NOW = 0;
    /**
     * At 1000 this code sits far outside the other quick-link values, so it cannot collide with
     * them.
     */
    public static final int QUICKLINKS_ID_CUSTOMIZE = 1000;
    public static final int QUICKLINKS_ID_TOP_UP = 1;
    public static final int QUICKLINKS_ID_STATEMENTS = 2;
    public static final int QUICKLINKS_ID_FUND_VALUE = 4;
    public static final int QUICKLINKS_ID_PAY_PREMIUM = 5;
    public static final int QUICKLINKS_ID_SERVICING_INBOX = 6;
    public static final int QUICKLINKS_ID_PREMIUM_REDIRECTION = 7;
    public static final int QUICKLINKS_ID_CIPS = 11;
    public static final int QUICKLINKS_ID_AUTO_TRANSFER = 12;
    public static final int QUICKLINKS_ID_SURRENDER = 13;
    public static final int QUICKLINKS_ID_SWITCH = 14;
    public static final int QUICKLINKS_ID_CONTACT_US = 15;
    public static final int QUICKLINKS_ID_CLAIM_INTIMATION = 16;
    public static final int QUICKLINKS_ID_PROFILE = 21;
    public static final int QUICKLINKS_ID_FUND_PERFORMANCE = 22;
    public static final int QUICKLINKS_ID_EDOC = 23;
    public static final int QUICKLINKS_ID_APP_TRACKER = 24;
    public static final int QUICKLINKS_ID_MY_POLICY = 26;
    public static final int QUICKLINKS_ID_BRANCH_LOCATOR = 27;
    public static final int QUICKLINKS_ID_EXISTENCE_VERIFICATION = 28;
    public static final int QUICKLINKS_ID_ANNUITY_REGISTRATION = 29;
    public static final int QUICKLINKS_ID_ANNUITY_POSTPONEMENT = 30;
    public static final int QUICKLINKS_ID_SETTLEMENT_OPTION = 31;
    public static final int QUICKLINKS_ID_COVER_CONTINUANCE_OPTION = 32;
    public static final int QUICKLINKS_ID_TWO_YR_EXTENSION = 33;
    public static final int QUICKLINKS_PAYIN_PAYOUT = 34;
    /**
     * This value is 40 although it is declared among 34 to 39; its name also lacks the QUICKLINKS_
     * prefix.
     */
    public static final int WHATSAPP_OPT_IN = 40;
    public static final int QUICKLINKS_FREQUENCY_CHANGE = 35;
    public static final int QUICKLINKS_ECS_PREFERENCE_DATE = 36;
    public static final int QUICKLINKS_ECS_REDEBIT = 37;
    public static final int QUICKLINKS_MEDICAL_REPORTS = 38;
    public static final int QUICKLINKS_HEALTH_DECLARATION = 39;

    /**
     * CONST_ values are human-readable labels, while the KEY_ values further down are separate
     * lowercase or camelCase strings. For example "CIPS" and "cips" are not interchangeable.
     */
    public static final String CONST_SETTL_OPT = "Settlement option";
    public static final String CONST_ANN_REG = "Annuity registration";
    public static final String CONST_ANN_POSTPON = "Annuity postponement";
    public static final String CONST_EXITEN_VERIFI = "Existence verification";
    public static final String CONST_FREQ_CHANGE = "Frequency Change";
    public static final String CONST_CC_OPT = "Cover Continuance option";
    public static final String CONST_CHIPS = "CIPS";
    public static final String CONST_ATP_ATS = "ATP/ATS";
    public static final String CONST_SURRENDER = "Surrender";
    public static final String CONST_TOP_UP = "Top Up";
    public static final String CONST_PREMIUM_NOTICE = "Premium Notice";
    public static final String CONST_PREMIUM_REDIRECTION = "Premium Redirection";
    public static final String CONST_SWITCH = "Switch";
    public static final String CONST_LOAN_STATEMENT = "Loan Statement";
    public static final String CONST_REVERSIONARY_BONUS = "Reversionary Bonus";
    public static final String CONST_OTHER_STATEMENTS = "Other statements";
    public static final String CONST_UPDATE_PROFILE = "Update Profile";
    public static final String CONST_UPDATE_NOMINEE_DET = "Update Nominee Details";
    public static final String CONST_UPDATE_BANK_DETAILS = "Update Bank Details";
    public static final String CONST_ECS_PREF_DATE = "ECS preference date";
    public static final String CONST_ECS_REDEBIT = "ECS-Redebit";
    /**
     * The label begins with the digit 2, so sorting the labels alphabetically places it before the
     * letters.
     */
    public static final String CONST_TWO_YR_EXTEN = "2 yr extension";

    public static final String KEY_CSR_SETTLEMENT = "csrSettlement";
    public static final String KEY_ANN_REG = "annuityRegistration";
    /**
     * Note the all-lowercase spelling here, unlike the camelCase keys around it; lookups must use
     * exactly this text.
     */
    public static final String KEY_ANN_POSTPON = "annuitypostponement";
    public static final String KEY_EXIST_VERI = "existencVerification";
    public static final String KEY_CSR_FREQ_CHANGE = "csrFreqChange";
    public static final String KEY_CCO = "cco";
    public static final String KEY_CHIPS = "cips";
    public static final String KEY_ATP_ATS = "atpAts";
    public static final String KEY_SURRENDER = "surrender";
    public static final String KEY_TOP_UP = "topUp";
    public static final String KEY_PREM_NOT = "premNot";
    public static final String KEY_PREM_RED = "premRed";
    public static final String KEY_SWITCH = "switch";
    /**
     * These spellings (including "csrLoanStatmentStmt" and "existencVerification" above) are
     * matched as written; correcting one here alone would break a match against the same text
     * stored elsewhere.
     */
    public static final String KEY_LOAN_STATEMENTS = "csrLoanStatmentStmt";
    public static final String KEY_RV_BONUS_STMT = "csrRVBonusStmt";
    /**
     * This is a real non-null string whose text is KEY_NULL, not Java null.
     */
    public static final String KEY_NULL = "KEY_NULL";
    public static final String KEY_MY_PROFILE = "myProfile";
    public static final String KEY_NOMINEE = "nominee";
    public static final String KEY_PDR = "PDR";
    public static final String KEY_TWO_YEAR_EXTENSION = "twoYearExtension";
    public static final String KEY_CSR_PAY_IN_OUT = "csr_payin_payout";
    public static final String KEY_CSR_ECS_PREFERENCE = "csrECSPreference";
    public static final String KEY_CSR_ECS_REDEBIT = "csrECSRedebit";
    public static final String KEY_STATEMENT_TYPE = "statement_type";
    public static final String KEY_MEDICAL_REPORT = "medicalReports";
    public static final String CONST_MEDICAL_REPORTS = "Medical Reports";
    public static final String CONST_HEALTH_DECLARATION = "Health Declaration";
    /**
     * The trailing period is part of the text.
     */
    public static final String CONST_NO_DATA_FOUND = "No data found.";
    public static final String CONST_SOMETHING_WW = "Something went wrong";

    /**
     * Each extra key's text equals its constant name, except EXTRA_FIRST_TIME, whose text ends in
     * _LOGIN, so readers and writers should both go through the constant.
     */
    public static final String EXTRA_USER_ID = "EXTRA_USER_ID";
    public static final String EXTRA_LOGIN_USER_ID = "EXTRA_LOGIN_USER_ID";
    public static final String EXTRA_LOGIN_MOBILE_NO = "EXTRA_LOGIN_MOBILE_NO";
    public static final String EXTRA_CUST_NAME = "EXTRA_CUST_NAME";
    public static final String EXTRA_CUST_DOB = "EXTRA_CUST_DOB";
    public static final String EXTRA_PASSWORD = "EXTRA_PASSWORD";
    public static final String EXTRA_FIRST_TIME = "EXTRA_FIRST_TIME_LOGIN";
    public static final String EXTRA_PIN_MODE = "EXTRA_PIN_MODE";
    public static final String EXTRA_CUST_CLASS = "EXTRA_CUST_CLASS";
    public static final String EXTRA_ACTION_URL = "EXTRA_ACTION_URL";
    /**
     * The three flags are distinct consecutive values, so a switch over them cannot confuse one
     * mode with another.
     */
    public static final int FLAG_CREATE = 100;
    public static final int FLAG_CONFIRM = 101;
    public static final int FLAG_ENTER = 102;

    /**
     * TITLE and TITLE_KEY hold the same text, so a value stored under one is found under the
     * other.
     */
    public static final String TITLE = "title";
    public static final String ACTION_CLICK_HERE = "Click Here";
    public static final String ACTION_URL_KEY = "actionUrl";
    public static final String PDF_URL = "pdfURL";
    // Flavours
    public static final String FLAVOR_CUSTOMER = "customer";
    /**
     * Flavor and build type names are lowercase, while the ROLE_ names below are capitalized, so
     * "customer" and "Customer" never compare equal.
     */
    public static final String FLAVOR_ADVISOR = "advisor";
    public static final String FLAVOR_EMPLOYEE = "employee";

    // Build types
    public static final String BUILD_TYPE_PREPROD = "preprod";
    public static final String BUILD_TYPE_UAT = "uat";
    public static final String BUILD_TYPE_DEBUG = "debug";
    public static final String BUILD_TYPE_RELEASE = "release";

    public static final String ROLE_CUSTOMER = "Customer";
    public static final String ROLE_ADVISOR = "Advisor";
    public static final String ROLE_EMPLOYEE = "Employee";
    public static final String NOT_AVAILABLE = "NA";
    /**
     * The pattern is for SimpleDateFormat-style formatting: four-digit year, two-digit month (MM,
     * since lowercase mm means minutes) and two-digit day.
     */
    public static final String TIME_STAMP_FORMAT = "yyyy-MM-dd";
    /**
     * The dollar signs are literal characters. Passed to a regex method such as replaceAll they
     * would act as end anchors unless quoted, while String.replace treats them as plain text.
     */
    public static final String DYNAMIC_LINK_IDENTIFIER = "DEEPLINK$$";
    public static final String URL_IDENTIFIER = "URL$$";

    // View Ads and Articles
    public static final String VIEW_ALL_ADS = "https://www.insurer.example/about-us/media-center/view-our-ads.html?ID=about7";
    public static final String VIEW_ALL_ARTICLES = "https://blog.insurer.example/";
    public static final String TITLE_VIEW_ADS = "Videos";
    public static final String TITLE_VIEW_ARTICLES = "Blogs";

    // End View Ads and Articles

    // Plan Digital Services
    public static final String URL_DIGITAL_SERVICES = "https://www.insurer.example/public/html/MABannerlandingpage.htm";
    public static final String URL_DIGITAL_SERVICES_BRANCH = "https://campaign.insurer.example/public/Yoursafetyisourpriority/ListofBranches.pdf";

    // Tools and calculators
    public static final String TITLE_TOOLS_AND_CALCULATOR = "Tools & Calculators";
    public static final String TOOLS_AND_CALCULATORS = "https://www.insurer.example/tools-and-calculators.html?UID=36436";


    // Push notifications

    public static final String SUBCRIBE_DEVICES_PREPROD = "allIpruCustomerPreprodDevices";

    /**
     * Preprod and release each have a devices name, an Android name and a package string; add or
     * change them in sets so the two variants stay parallel.
     */
    public static final String SUBCRIBE_PREPROD_ANDROID = "allIpruCustomerPreprodAndroid";

    public static final String SUBCRIBE_PREPROD_PACKAGE = "com.valletra.iciciprulife.customer.preprod";

    public static final String SUBCRIBE_DEVICES_RELEASE = "allIpruCustomerReleaseDevices";

    public static final String SUBCRIBE_RELEASE_ANDROID = "allIpruCustomerReleaseAndroid";

    public static final String SUBCRIBE_RELEASE_PACKAGE = "com.valletra.iciciprulife.customer.release";
    public static final String MESSAGE_KEY = "message";
    public static final String TITLE_KEY = "title";
    public static final String IMAGE_KEY = "image";
    public static final String POSTURL = "postUrl";
    /**
     * The leading dot is included, so a base name is appended directly: "banner" + PNG gives
     * "banner.png".
     */
    public static final String PNG = ".png";

}
