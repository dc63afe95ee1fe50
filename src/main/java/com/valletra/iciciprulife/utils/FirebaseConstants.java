package com.valletra.iciciprulife.utils;

/**
 * The class has only static String fields and no methods. Every field except the four declared
 * without final is a compile-time constant, so javac copies its text into each class that reads
 * it. Changing such a value therefore needs those classes to be recompiled, not just this one.
 */
public class FirebaseConstants {
   /**
    * Most values are short labels written in title case. String equality is case-sensitive, so a
    * comparison has to use the exact spelling and capitals shown here.
    */
   public static final String ALL_ARTICLE = "All Articles";
    public static final String AUTO_DEBIT = "Auto Debit";
    public static final String BRANCH_LOCATOR = "Branch Locator";
    /**
     * EDOC and the later eDOc are separate fields because Java names are case-sensitive. They hold
     * different text: "eDoc" against "Smart Doc Upload".
     */
    public static final String EDOC = "eDoc";
    public static final String FUND_PERFORMANCE = "Fund Performance";
    public static final String GOOGLE_DIRECTION = "Google Directions Clicked";
    public static final String HUMBURGER_SELECTED = "Hamburger Selected";
    public static final String MY_POLICIES = "My Policies";
    public static final String PAY_PREMIUM_VIEW = "Pay Premium View";
    public static final String POLICY_STATEMENT = "Policy Statement";
    public static final String PRODUCT_VALUE_STATEMENT = "Product Value Statement";
    /**
     * This field holds a readable sentence fragment rather than a label, and it shares no text
     * with the download constants below it.
     */
    public static final String PDF_DATA_NA="PDF data not found";
    /**
     * This field has no final, so it is one mutable static slot shared by the whole process. Any
     * class can reassign it, every later reader sees the new text, and readers compile against the
     * field rather than an inlined copy.
     */
    public static String PAYMENT_SUCCESS =  "Payment Success";
    public static final String SURRENDER = "Surrender";
    /**
     * Like PAYMENT_SUCCESS, this field is non-final shared state that any caller may reassign.
     */
    public static  String PAYMENT_RETRY = "Payment Retry";
    public static final String CIPS = "CIPS";
    /**
     * This value and the others that begin with a pipe start with the separator, so they only read
     * as whole labels when appended to another string. For example, "X" + CALCULATE gives
     * "X|Calculate".
     */
    public static final String CALCULATE = "|Calculate";
    public static final String LEARN_MORE = "|Learn More";
    public static final String DOWNLOAD_FAILED = "Download Failed";
    public static final String DOWNLOAD = "Download";
    /**
     * The unit constants carry two pipe-separated segments, a measure and then a unit. HT_CM and
     * HT_FT share the "|height" part and differ only in the unit, and the weight pair follows the
     * same pattern.
     */
    public static final String HT_CM = "|height|cm";
    public static final String WEEK = "|Week";
    public static final String DAY = "|Day";
    public static final String OK_POP_UP = "|Ok Popup";
    public static final String HT_FT = "|height|ft";
    public static final String WT_KG = "|weight|kg";
    public static final String WT_LBS = "|weight|lbs";
    public static final String MONTH = "|Month";
    public static final String CONTINUE = "Continue";
    public static final String REQUEST_RESPONSE = "request_response";
    public static final String GRIEVANCE = "Grievance";
    public static final String i_ICON = "i-icon";
    public static final String FIREBASE_CRASHLYTIC = "FirebaseCrashlytics";
    /**
     * This field holds the same text as REQUEST_RESPONSE, so the two cannot be told apart by
     * value.
     */
    public static final String PAYMENT_FAILURE_RESPONSE ="request_response";
    /**
     * This field is non-final and starts as an empty string. Whatever a caller assigns replaces it
     * for all readers, and nothing here resets it.
     */
    public static String statementRequest = "";
    public static final String DOWNLOAD_SUCCESS = "Download Success";
    public static final String FUND_VALUE = "Fund Value";
    public static final String VIEW_ADS = "View Ads";
    public static final String SWITCH = "Switch";
    public static final String TOP_UP = "Top Up";
    public static final String FIREBASE_CUSTOM_KEY =   "UE_Session_URL";
    /**
     * eDOc and eDOc_UPLOAD hold identical text. Editing one leaves the other unchanged.
     */
    public static final String eDOc = "Smart Doc Upload";
    public static final String eDOc_UPLOAD = "Smart Doc Upload";
    public static final String MEET_ADVISOR = "Meet Advisor";
    public static final String POLICY_REDEMPTION = "Policy Redemption";
    public static final String TOGGLE = "Toggle";
    public static final String ANNUITY_POSTPONEMENT = "Annuity Postponement";
    public static final String FREQUENTLY_USED = "Frequently Used";
    public static final String AUTOMATIC_TRANSFER_PLAN = "Automatic Transfer Plan";
    public static final String ALL_SERVICES = "All Services";
    public static final String ANNUITY_REGISTRAION = "Annuity Registraion";
    public static final String CLAIM_INTIMATION = "Claim Intimation";
    public static final String QUICK_LINKS = "Quick Links";
    public static final String POLICY_DETAILS = "Policy Details";
    public static final String ANNUITY_DETAILS = "Annuity Details";
    public static final String My_DASH = "my_dashboard";
    public static final String SERVICING_INBOX = "Servicing Inbox";
    public static final String APP_TRACKER = "App Tracker";
    /**
     * FORGOT_PASSWORD and FORGOT_PASS hold equal strings, so a value check cannot tell which of
     * them produced a given label.
     */
    public static final String FORGOT_PASSWORD = "Forgot Password";
    public static final String PAY_PREMIUM = "Pay Premium";
    public static final String PREMIUM_REDIRECTION = "Premium Redirection";
    public static final String CONFIRM_PIN_SCREEN = "Confirm Pin View";
    public static final String SET_PIN_SCREEN = "Set Pin View";
    public static final String ENTER_PIN_SCREEN = "Enter Pin View";
    public static final String LOGIN_VIA_PIN = "Login Via Pin";
    public static final String LOGIN_VIA_PASS = "Login Via Password";
    public static final String LOGIN_VIA_OTP = "Login Via OTP";
    public static final String LOGIN_VIA_TOUCH = "Login Via TouchID";
    public static final String FORGOT_PASS = "Forgot Password";
    public static final String LOG_IN = "Login";
    /**
     * This prefix ends with a pipe. Appending a constant that itself starts with a pipe, such as
     * SET_GOAL, gives two adjacent separators: the prefix ends "|" and the result continues "||Set
     * Goal".
     */
    public static final String ICICI_FIT_LIFE = "Contoso Wellness|";
    public static final String MANAGE = "Manage";
    public static final String SETTINGS = "Settings";
    public static final String DELINK_AADHAR = "Delink Aadhar";
    public static final String PAYOUT_MANDATE = "Payout Mandate";
    public static final String MY_PROFILE = "My Profile";
    public static final String STATEMENT = "Statement";
    public static final String SIGN_DIFF_USER = "Sign in as different user";
    public static final String LOGIN_SUCCESS = "Login Success";
    public static final String LOGIN_FAILED = "Login Failed";
    /**
     * This prefix also ends with a separator, so text appended to it forms a pipe-delimited pair.
     */
    public static final String JWT = "JWT|";
    public static final String CONFIRM_CONTINUE = "Confirm Pin Continue";
    public static final String FORGOT_PIN = "Forgot Pin";
    public static final String LOG_IN_SCREEN = "Login";
    public static final String BACK_CLICK = "Back Clicked";
    public static final String LOGIN_PIN_SCREEN = "Login Pin";
    public static final String OTP_INFO_VALIDATED ="Email/Mob Dob Validated";
    public static final String VERIFY_OTP = "Verify OTP";
    public static final String VERIFY_OTP_CLICKED = "Verify OTP Clicked";
    /**
     * OTP_VERIFY repeats VERIFY_OTP, and LOG_IN_SCREEN repeats LOG_IN ("Login"). Duplicates like
     * these compare equal under equals.
     */
    public static final String OTP_VERIFY = "Verify OTP";
    public static final String LOGIN_VIA_OTP_VERIFY = "Login Via OTP Verify";
    public static final String RESEND_OTP = "Resend OTP";
    public static final String OTP_MATCHED = "OTP Matched";
    public static final String SPLASH_SCREEN = "Splash";
    public static final String BRANCH_LIST = "Branch List";
    public static final String CONTACT_US = "Contact Us";
    public static final String CHAT_BOAT = "Chat Bot";
    /**
     * These keys come in pairs with a shared stem. The plain key names an item, and the key with
     * the same stem plus "_enabled" names its matching switch, as with cust_dash_banner and
     * cust_dash_banner_enabled. Keeping the stems aligned keeps each pair matched.
     */
    public static final String DASHBOARD_BANNERS = "cust_dash_banner";
    public static final String DASHBOARD_BANNERS_ENABLED = "cust_dash_banner_enabled";
    public static final String LOGOUT_BANNERS = "cust_logout_banner";
    public static final String LOGOUT_BANNERS_ENABLED = "cust_logout_banner_enabled";
    public static final String PAYMENT_BANNERS = "cust_payment_banner";
    public static final String PAYMENT_BANNERS_ENABLED = "cust_payment_banner_enabled";
    public static final String STAY_FIT = "stay_fit";
    public static final String STATEMENT_BANNERS = "cust_statement_banner";
    public static final String STATEMENT_BANNERS_ENABLED = "cust_statement_banner_enabled";
    public static final String DISHONOUR_CHARGES_OPTIONAL = "cust_dishonour_optional";
    public static final String LOGIN_SCREEN =  "Login View";
    public static final String LOGIN_VIA_PASSWORD = "Login Via Password View";
    /**
     * LOGIN ("login") and LOG_IN ("Login") differ only in capital letters, so they are distinct
     * values. LOGIN_FAIL and LOGIN_FAILED likewise differ in both case and separator.
     */
    public static final String LOGIN = "login";
    public static final String LOGIN_BUTTON = "Login button";
    public static final String LOGIN_FAIL = "login_failed";
    public static final String LOGIN_SUCCES = "login_success";
    public static final String STMT_SUCCESS = "statement_success";
    public static final String SET_HEALTH_GOAL = "Set my health goal";
    public static final String CHECK_MY_BMI = "Check my BMI";
    public static final String LOGIN_TRANSACTION =  "login_transaction";
    public static final String DASH_TRANSACTION = "dashboard_transaction";
    /**
     * This constant holds a full sentence with a comma, unlike the surrounding short labels and
     * snake_case keys.
     */
    public static final String SOMETHING_WRONG = "Server not Responding, Please try again later";
    public static final String My_DASHBOARD_MENU = "My Dashboard Menu View";
    public static final String SCREEN_VIEW = "screen_view";
    /**
     * This field is non-final even though it looks like a key name. Reassigning it changes the key
     * text for every reader in the process.
     */
    public static String TRANSCATION_ID = "transcation_id";
    public static final String NON_LOG_IN = "Non Login";
    public static final String NA = "NA";
    /**
     * This field is a mutable shared string that starts empty. Because it is static, any value
     * stored in it stays for the life of the class loader.
     */
    public static String USER_INFO = "";
    /**
     * These keys use CamelCase without separators, unlike the snake_case keys elsewhere in the
     * class. They must be matched exactly as written.
     */
    public static final String CLIENTID = "ClientID";
    public static final String POLICYNO = "PolicyNo";
    public static final String USER_NAME = "UserName";
    public static final String USER_EMAIL = "UserEmail";
    public static final String USER_MOBILE = "UserMobile";
    public static final String My_DASHBOARD = "My Dashboard";
    public static final String SET_GOAL = "|Set Goal";
    public static final String CHECK_BMI = "|Check BMI";
    public static final String CHANGE_GOAL = "|Change Goal";
    public static final String PAY_PREMIUM_CLICK = "Pay Premium Clicked";
    public static final String TOP_UP_CLICK = "Top Up Clicked";
    public static final String SWITCH_CLICK = "Switch Clicked";
    public static final String PDR_NOTIFICATION = "pdr_notification";
    public static final String STATEMENTS = "Statements";
    public static final String MY_POLICY ="My Policy";
    public static final String My_POLICY_VIEW_DETAILS = "My Policies View Details";
    public static final String PAYMENT = "Payment";
    public static final String PAYMENT_CANCEL =  "Payment cancel";
    public static final String PAYMENT_FAILURE =  "Payment Failure";
    public static final String PAYMENT_START = "Payment Start";
    public static final String BUY_NOW =  "Buy Now";

    public static final String SEARCH =  "Search";
    public static final String QUICK_UPLOAD = "Quick Upload";
    public static final String FUND_VALUE_CLICK =  "Fund Value Clicked";
    /**
     * MY_POLICY_SCREEN and MY_POLICY hold the same text, "My Policy", while My_POLICY_VIEW_DETAILS
     * starts with the plural "My Policies".
     */
    public static final String MY_POLICY_SCREEN = "My Policy";

    /**
     * There are two separate key constants, one named for development and one for live use. Both
     * are compile-time constants, so switching values means rebuilding every class that references
     * them.
     */
    public static final String EXPERIOR_DEV_KEY = "YOUR_EXPERIOR_DEV_KEY";
    public static final String EXPERIOR_LIVE_KEY = "YOUR_EXPERIOR_LIVE_KEY";

    public static final String BUTTON_PRESSED = "button_pressed";
    public static final String TAB_SELECTED = "tab_selected";
    /**
     * The text of this value differs from OPTION_CLICK ("Option Selected") in both case and
     * format. Code matching on it must use the spelling exactly as it appears here.
     */
    public static final String OPTION_SELECTED = "option_seleted";

    public static final String PDR_POP_UP_DISPLAY = "PDR Pop Up Display";
    public static final String PDR_POP_UP_PAY_NOW = "PDR Pop Up Pay Now";
    public static final String PDR_POP_UP_PAY_LATER = "PDR Pop Up Pay Later";


    public static final String GET_STARTED = "Get Started";
    public static final String CUSTOMIZE = "Customize";
    public static final String EDIT_CLICK = "Edit Clicked";
    public static final String CUSTOMIZE_CLICK = "Customize Clicked";
    public static final String NOTIFICATION = "Notification";
    public static final String TAB_CLICK = "Tab Selected";
    public static final String OPTION_CLICK = "Option Selected";
    public static final String NOTIFICATION_CLICK = "Notification Clicked";
    public static final String VIEW_POLICY_DETAILS_CLICK = "View Policy Details Clicked";
    public static final String VIEW_ALL_POLICY_CLICK = "View All Policies Clicked";
    public static final String HUMBURGER = "Hamburger";
    public static final String MY_PROFILE_CLICK = "My Profile Clicked";
    public static final String CONTACT_US_CLICK = "Contact US Clicked";
    public static final String STATEMENTS_CLICK = "Statements Clicked";
    public static final String BRANCH_LOCATOR_CLICK = "Branch Locator Clicked";

    /**
     * CONTACT_US_SCREEN ("Contact US") and CONTACT_US ("Contact Us") differ only in the case of
     * "US", so equals treats them as different strings.
     */
    public static final String CONTACT_US_SCREEN = "Contact US";


    public static final String ACTION = "action_performed";


    public static final String APPLICATION_NUMBER = "application_number";
    public static final String POLICY_NUMBER = "policy_number";


    public static final String START_TRACK_STEP = "Start tracking steps";
    /**
     * Each opt-in and opt-out value joins a prompt name and the chosen answer with a pipe, so
     * splitting on "|" gives two parts. WHATS_APP_OUTOUT is spelled differently and has no pipe.
     */
    public static final String WHATAPP_OPTIN_DEFINITELY = "WhatsApp Opt-In|Definitely";
    public static final String WHATAPP_OPTIN_LATER = "WhatsApp Opt-In|Maybe later";
    public static final String WHATS_APP_OUTOUT = "Whats App Opt-out";
    public static final String WHATAPP_OPTOUT_YES ="WhatsApp Opt-Out|Yes";
    public static final String WHATAPP_OPTOUT_NO = "WhatsApp Opt-Out|No";
    public static final String START_TRACKING = "Start Tracking";
    /**
     * The snake_case status keys below pair a request key with its outcome keys, for example
     * jwt_request with jwt_failed, and statement_request with statement_failed and
     * statement_download_success.
     */
    public static final String JWT_REQUEST = "jwt_request";
    public static final String JWT_FAIL = "jwt_failed";
    public static final String STMT_FAIL = "statement_failed";
    public static final String STMT_DOWNLOAD_FAIL = "statement_download_failed";
    public static final String STATEMENT_REQUEST = "statement_request";
    public static final String STMT_DOWNLOAD_SUCCESS = "statement_download_success";

}
