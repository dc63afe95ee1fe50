/*
 * Sends analytics events and user properties to Firebase Analytics, and sends identity, messages
 * and timers to UserExperior and Crashlytics, through static helpers that share the analytics
 * instance imported from IpruApplication. Most event methods build a Bundle and call
 * addCustomerUserInfo, which writes client ID, email, mobile and user name from Global and
 * FirebaseConstants onto both the bundle and the user properties, before logging one event. The
 * document flows also call addApplicationNo, which reads APP_NO. Comma-separated policy numbers
 * are split so that one event is logged per number. Free-text reasons are trimmed and cut to 100
 * characters for event parameters or 36 for some user properties.
 */
package com.valletra.iciciprulife.utils;

import static com.valletra.iciciprulife.utils.IpruApplication.mFirebaseAnalytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.userexperior.UserExperior;

import java.util.HashMap;

public class FirebaseUtil {
    private static final String TAG = "FirebaseUtil";

    private static final String eDOC_CLICK = "edoc_clicks";
    private static final String ACTION = "action_performed";
    private static final String DOCUMENT_NAME = "documents";
    private static final String DISCREPANCIE = "discrepancies";

    private static final String APPLICATION_NUMBER = "application_number";
    private static final String APP_NUMBER = "ApplicationNumber";
    public static final String APPLICATION_NUMBER_VERIFIED = "Application Number verified";
    public static final String DOCUMENT_UPLOAD_SUCCESS = "document_upload_success";
    public static final String DOCUMENT_UPLOAD_FAILED = "document_upload_fail";
    public static final String DOCUMENT_VERIFICATION_SUCCESS = "document_verification_success";
    public static final String DOCUMENT_VERIFICATION_FAILED = "document_verification_fail";
    public static final String OCR_CONTINUE = "Continue";
    public static final String OCR_RETRY = "Retry";
    public static final String OCR_VERIFY = "Verify";
    public static final String QUICK_UPLOAD = "Quick Upload";
    /**
     * Application number read by addApplicationNo on each document event; while it is left empty,
     * those events carry "NA".
     */
    public static String APP_NO = "";


    /**
     * Replaces only spaces and lowercases, so "Payment Failure" is logged as "payment_failure";
     * null or empty input gives an empty string.
     */
    private static String getEventName(String eventName) {
        if (!TextUtils.isEmpty(eventName))
            return eventName.replace(" ", "_").toLowerCase();
        else return "";
    }

    /**
     * Null or empty input gives "NA"; whitespace-only input is not caught by that check and trims
     * to an empty string.
     */
    private static String replaceNewLine(String text) {
        return (text != null && !text.isEmpty()) ? text.replace("\n", " ").trim() : "NA";
    }

    /**
     * Matches four long identity-document labels case-insensitively after newline flattening and
     * returns a short title; any other label comes back flattened, and null comes back as "NA".
     */
    public static String getDocTitle(String name) {

        String docName = replaceNewLine(name);
        if (docName.equalsIgnoreCase("Driving License (Valid/ Not Expired)")) {
            return "Driving License";
        } else if (docName.equalsIgnoreCase("Masked Aadhaar Card Copy")) {
            return "Aadhar Card";
        } else if (docName.equalsIgnoreCase("Voters ID Card")) {
            return "Voter Id";
        } else if (docName.equalsIgnoreCase("Passport (Current)")) {
            return "Passport";
        }

        return docName;
    }

    /**
     * When logged in, returns the stored email lowercased, falling back to the stored mobile
     * number if the email is empty; when not logged in, the result is an empty string.
     */
    public static String getUserLoginInfo(Context mContext) {
        String userInfo = "";
        if (SharedPrefs.getIsLoggedinSection(mContext)) {
            userInfo = SharedPrefs.getUserEmailId(mContext);
            if (!TextUtils.isEmpty(userInfo)) {
                userInfo = userInfo.toLowerCase();
            } else {
                userInfo = SharedPrefs.getUserMobileNo(mContext);
            }
        }
        return userInfo;
    }

    /**
     * A blank policy number or reference becomes "NA" before splitting, so one event is still
     * logged. "P1,P2" logs two events that share the same reference and reason; the parts are not
     * trimmed, so "P1, P2" yields " P2".
     */
    public static void trackPolicyTrx(String event, String value, String policyNoString, String TrxRef, String reason) {

        if (policyNoString == null || policyNoString.isEmpty()) policyNoString = "NA";
        if (TrxRef == null || TrxRef.isEmpty()) TrxRef = "NA";

        if (policyNoString.contains(",")) {
            String[] arr = policyNoString.split(",");
            for (String number : arr) {
                trackPolicyPaySuccess(event, value, number, TrxRef, reason);
            }
        } else {
            trackPolicyPaySuccess(event, value, policyNoString, TrxRef, reason);
        }

    }

    /**
     * PolicyNo is overwritten on every call, so after a multi-policy payment it holds the last
     * number.
     */
    public static void trackPolicyPaySuccess(String eventName, String value, String policyNo, String TrxRef, String reason) {

        Bundle bundle = new Bundle();
        addCustomerUserInfo(bundle);
        bundle.putString(ACTION, value);
        bundle.putString(FirebaseConstants.TRANSCATION_ID, TrxRef);
        bundle.putString("policy_number", policyNo);
        mFirebaseAnalytics.setUserProperty("PolicyNo", policyNo);

        // The reason is attached, capped at 100 characters, only for the event name "Payment
        // Failure" in any letter case.
        if (eventName.equalsIgnoreCase("Payment Failure")) {
            bundle.putString("request_response", validateCharLimit(reason));
            mFirebaseAnalytics.setUserProperty("request_response", validateCharLimit(reason));
        }

        mFirebaseAnalytics.logEvent(getEventName(eventName), bundle);
    }

    public static void trackPolicy(String eventName, String value, String policyNoString) {

        if (policyNoString == null || policyNoString.isEmpty()) policyNoString = "NA";

        if (policyNoString.contains(",")) {
            String[] arr = policyNoString.split(",");
            for (String number : arr) {
                trackPolicyNumber(eventName, value, number);
            }
        } else {
            trackPolicyNumber(eventName, value, policyNoString);
        }

    }

    /**
     * Empty parts are dropped here, so "P1,,P2" logs events for P1 and P2 only.
     */
    private static void trackPolicyNumber(String eventName, String value, String policyNo) {

        if (policyNo.isEmpty()) return;

        Bundle bundle = new Bundle();
        addCustomerUserInfo(bundle);
        bundle.putString(ACTION, value);

        // Smart Doc Upload events file the number under the application number key and property
        // instead of the policy key.
        if (eventName.equalsIgnoreCase("Smart Doc Upload")) {
            bundle.putString(APPLICATION_NUMBER, policyNo);
            mFirebaseAnalytics.setUserProperty(APPLICATION_NUMBER, policyNo);
        } else {
            bundle.putString("policy_number", policyNo);
            mFirebaseAnalytics.setUserProperty("PolicyNo", policyNo);

            // A successful statement download also records the action value in the
            // statement_success property.
            if (eventName.equalsIgnoreCase("statement_download_success")) {
                mFirebaseAnalytics.setUserProperty("statement_success", value);
            }
        }

        mFirebaseAnalytics.logEvent(getEventName(eventName), bundle);
    }

    /**
     * Splits a comma-separated list like the other policy helpers, and substitutes "NA" so a
     * missing number still logs one failure.
     */
    public static void statementFail(String policyNo, String value, String reason) {

        if (policyNo == null || policyNo.isEmpty()) policyNo = "NA";

        if (policyNo.contains(",")) {
            String[] arr = policyNo.split(",");
            for (String number : arr) {
                trackStatementFail(number, value, reason);
            }
        } else {
            trackStatementFail(policyNo, value, reason);
        }

    }

    private static void trackStatementFail(String policyNo, String value, String reason) {

        if (policyNo.isEmpty()) return;

        // Without a reason, a fixed server-not-responding message is reported instead.
        if (reason == null || reason.isEmpty()) reason = "Server not Responding, Please try again later";

        String statement_request;
        if (FirebaseConstants.statementRequest != null && !FirebaseConstants.statementRequest.isEmpty()) {
            statement_request = FirebaseConstants.statementRequest;
        } else {
            statement_request = "NA";
        }

        statement_request = validateCharLimit(statement_request);
        String request_response = validateCharLimit(reason);

        // The stored request is consumed here, so when several policies fail together only the
        // first event carries it and later ones get "NA".
        FirebaseConstants.statementRequest = "";

        Bundle bundle = new Bundle();

        addCustomerUserInfo((bundle));
        bundle.putString(ACTION, value);
        bundle.putString("statement_request", statement_request);
        bundle.putString("request_response", request_response);
        bundle.putString("policy_number", policyNo);
        mFirebaseAnalytics.setUserProperty("PolicyNo", policyNo);

        mFirebaseAnalytics.setUserProperty("statement_failed", value);
        mFirebaseAnalytics.logEvent("statement_download_failed", bundle);
    }


    /**
     * Both labels are newline-flattened, and the login label is also kept as a user property of
     * the same name.
     */
    public static void loginTranscation(String login, String action) {

        Bundle bundle = new Bundle();
        bundle.putString("login_transaction", replaceNewLine(login));
        bundle.putString(ACTION, replaceNewLine(action));

        mFirebaseAnalytics.setUserProperty("login_transaction", replaceNewLine(login));

        addCustomerUserInfo(bundle);

        mFirebaseAnalytics.logEvent("login", bundle);
    }


    /**
     * Same pattern as loginTranscation, under the dashboard key and the my_dashboard event.
     */
    public static void dashTranscation(String dashBoard, String action) {

        Bundle bundle = new Bundle();

        bundle.putString("dashboard_transaction", replaceNewLine(dashBoard));
        bundle.putString(ACTION, replaceNewLine(action));

        mFirebaseAnalytics.setUserProperty("dashboard_transaction", replaceNewLine(dashBoard));

        addCustomerUserInfo(bundle);

        mFirebaseAnalytics.logEvent("my_dashboard", bundle);
    }

    /**
     * The request and the reason go into the event capped at 100 characters, while the
     * user-property copy of the reason is capped at 36.
     */
    public static void JWTFailed(String request, String reason) {

        String request_jwt = validateCharLimit(request);
        String request_response = validateCharLimit(reason);

        Bundle bundle = new Bundle();
        bundle.putString("jwt_request", request_jwt);
        bundle.putString("request_response", request_response);

        mFirebaseAnalytics.setUserProperty("request_response", validatePropertyCharLimit(reason));
        addCustomerUserInfo(bundle);
        mFirebaseAnalytics.logEvent("jwt_failed", bundle);

    }

    /**
     * Prefixes the reason with the login method, so "Login Via OTP" with "Timeout" gives
     * "OTP|Timeout"; an unrecognised method adds no prefix.
     */
    public static void loginFailed(String login, String reason) {

        String request = getViaString(login) + reason;
        String request_response = validateCharLimit(request);
        String prop_request_response = validatePropertyCharLimit(request);


        Bundle bundle = new Bundle();
        bundle.putString("Login", replaceNewLine(login));
        bundle.putString("request_response", request_response);

        // Unlike the bundle value, the property gets the raw login label without newline
        // flattening.
        mFirebaseAnalytics.setUserProperty("Login", login);
        mFirebaseAnalytics.setUserProperty("request_response", prop_request_response);

        addCustomerUserInfo(bundle);

        mFirebaseAnalytics.logEvent("login_failed", bundle);


    }

    /**
     * Identity is pushed to UserExperior and Crashlytics before the login_success event is logged.
     */
    public static void loginSuccess(String login) {

        userExperiorProperty();

        Bundle bundle = new Bundle();
        bundle.putString("Login", replaceNewLine(login));
        mFirebaseAnalytics.setUserProperty("Login", replaceNewLine(login));
        addCustomerUserInfo(bundle);

        mFirebaseAnalytics.logEvent("login_success", bundle);

    }

    /**
     * Logs the stay_fit event with the action value alongside the standard user fields.
     */
    public static void trackStayFit(String value) {

        Bundle bundle = new Bundle();
        addCustomerUserInfo(bundle);
        bundle.putString(ACTION, value);

        mFirebaseAnalytics.logEvent("stay_fit", bundle);
    }

    /**
     * value1 is the bundle key and value2 its value, so the parameter name is chosen by each
     * caller.
     */
    public static void trackPageInteraction(String eventName, String value1, String value2) {

        Bundle bundle = new Bundle();
        bundle.putString(value1, value2);

        addCustomerUserInfo(bundle);

        mFirebaseAnalytics.logEvent(getEventName(eventName), bundle);
    }

    /**
     * Logs nothing unless action or sub_section is non-empty. With an empty sub_section,
     * sub_section1 is appended only when it is non-empty: ("Upload","","PAN") gives "Upload|PAN".
     * Otherwise both parts are appended: ("Upload","Docs","PAN") gives "Upload|Docs|PAN".
     */
    public static void trackAction(String action, String sub_section, String sub_section1) {

        Bundle bundle = new Bundle();
        addApplicationNo(bundle);
        addCustomerUserInfo(bundle);

        if ((action != null && !action.isEmpty()) || (sub_section != null && !sub_section.isEmpty())) {

            String representedString = action;

            if (sub_section != null && sub_section.isEmpty()) {
                if (!sub_section1.isEmpty())
                    representedString += "|" + sub_section1;
            } else {
                representedString += "|" + sub_section + "|" + sub_section1;
            }

            if (representedString.isEmpty())
                representedString = "NA";

            bundle.putString(ACTION, representedString);

            mFirebaseAnalytics.setUserProperty(eDOC_CLICK, representedString);
            mFirebaseAnalytics.logEvent(eDOC_CLICK, bundle);
        }
    }

    /**
     * The user and application-number properties are set even when the method then returns without
     * logging an event.
     */
    public static void documentUploadStatus(String eventName, String action, String document) {

        Bundle bundle = new Bundle();
        addApplicationNo(bundle);

        addCustomerUserInfo(bundle);

        if ((action == null || action.isEmpty()) && (document == null || document.isEmpty()))
            return;

        // An empty document name logs the action as both the action and the document. Otherwise
        // the two are joined, so "Retry" and "PAN" give "Retry|PAN", and with no action only the
        // document is used.
        if (document != null && document.isEmpty()) {
            bundle.putString(ACTION, action);
            bundle.putString(DOCUMENT_NAME, action);
        } else {
            bundle.putString(ACTION, (action != null && !action.isEmpty()) ? action + "|" + document : document);
            bundle.putString(DOCUMENT_NAME, document);
        }

        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Logs only when the discrepancies are non-empty as well; "Verify", "PAN" and "Name mismatch"
     * give the action "Verify|PAN|Name mismatch".
     */
    public static void documentVerification(String eventName, String action, String document, String discrepancies) {

        Bundle bundle = new Bundle();
        addApplicationNo(bundle);

        addCustomerUserInfo(bundle);

        if ((action == null || action.isEmpty()) && (document == null || document.isEmpty()))
            return;

        if (discrepancies == null || discrepancies.isEmpty())
            return;

        if (document != null && document.isEmpty()) {
            bundle.putString(ACTION, action + "|" + discrepancies);
            bundle.putString(DOCUMENT_NAME, action);
        } else {
            bundle.putString(ACTION, action + "|" + document + "|" + discrepancies);
            bundle.putString(DOCUMENT_NAME, document);
        }

        bundle.putString(DISCREPANCIE, discrepancies);
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }

    /**
     * Each field defaults to "NA", and an email stored literally as "NA" also counts as missing.
     * The client ID doubles as the analytics user ID, so "NA" becomes the ID when none is set.
     * Every value is written both as a user property and as an event parameter.
     */
    private static void addCustomerUserInfo(Bundle bundle) {
        String ClientID = "NA", UserEmail = "NA", UserMobile = "NA", UserName = "NA";

        if (Global.clientId != null && !Global.clientId.isEmpty())
            ClientID = Global.clientId;

        if (Global.emailId != null && !Global.emailId.isEmpty() && !Global.emailId.equalsIgnoreCase("NA")) {
            UserEmail = Global.emailId.toLowerCase();
        }

        if (Global.mobileNo != null && !Global.mobileNo.isEmpty())
            UserMobile = Global.mobileNo;

        if (FirebaseConstants.USER_INFO != null && !FirebaseConstants.USER_INFO.isEmpty()) {
            UserName = FirebaseConstants.USER_INFO.toLowerCase();
        }

        mFirebaseAnalytics.setUserProperty("ClientID", ClientID);
        mFirebaseAnalytics.setUserProperty("UserEmail", UserEmail);
        mFirebaseAnalytics.setUserProperty("UserMobile", UserMobile);
        mFirebaseAnalytics.setUserProperty("UserName", UserName);
        mFirebaseAnalytics.setUserId(ClientID);

        bundle.putString("ClientID", ClientID);
        bundle.putString("UserEmail", UserEmail);
        bundle.putString("UserMobile", UserMobile);
        bundle.putString("UserName", UserName);
    }

    /**
     * Writes the application number, or "NA", both as a user property and as a bundle parameter.
     */
    private static void addApplicationNo(Bundle bundle) {

        String appNo = "NA";

        if (APP_NO != null && !APP_NO.isEmpty()) {
            appNo = APP_NO;
        }

        mFirebaseAnalytics.setUserProperty(APPLICATION_NUMBER, appNo);
        bundle.putString(APPLICATION_NUMBER, appNo);
    }

    // Prefix naming the login method, used in failure responses
    private static String getViaString(String key) {
        // Keys are matched case-sensitively; any other label yields an empty prefix.
        switch (key) {

            case "Login Via Pin":
                return "PIN|";

            case "Login Via OTP":
                return "OTP|";

            case "Login Via Password":
                return "ID/PW|";
        }
        return "";
    }

    /**
     * A non-empty email always replaces USER_INFO. An empty one fills it from Global.emailId only
     * while it is still unset, so an earlier value is kept.
     */
    public static void setUserInfo(String userEmail) {
        if (userEmail != null && !userEmail.isEmpty()) {
            FirebaseConstants.USER_INFO = userEmail;
        } else {
            if (FirebaseConstants.USER_INFO == null || FirebaseConstants.USER_INFO.isEmpty()) {
                FirebaseConstants.USER_INFO = Global.emailId;
            }
        }
    }

    /**
     * Trims first, then keeps at most 100 characters, so a 150-character reason returns its first
     * 100 trimmed characters.
     */
    private static String validateCharLimit(String reason) {
        if (reason == null || reason.isEmpty()) return "NA";

        int validLimit = 100;

        int strlen = reason.trim().length();
        String message = reason.trim();

        return (strlen > validLimit) ? message.substring(0, validLimit) : message;
    }

    /**
     * Same trimming with a 36-character cap, used for values stored as user properties.
     */
    private static String validatePropertyCharLimit(String reason) {
        if (reason == null || reason.isEmpty()) return "NA";

        int validLimit = 36;

        int strlen = reason.trim().length();
        String message = reason.trim();

        return (strlen > validLimit) ? message.substring(0, validLimit) : message;
    }

    /**
     * Builds the same four "NA"-defaulted identity values as addCustomerUserInfo, but Crashlytics
     * receives the raw Global.clientId rather than the "NA" fallback.
     */
    private static void userExperiorProperty() {
        String ClientID = "NA", UserEmail = "NA", UserMobile = "NA", UserName = "NA";

        if (Global.clientId != null && !Global.clientId.isEmpty())
            ClientID = Global.clientId;

        if (Global.emailId != null && !Global.emailId.isEmpty() && !Global.emailId.equalsIgnoreCase("NA")) {
            UserEmail = Global.emailId.toLowerCase();
        }

        if (Global.mobileNo != null && !Global.mobileNo.isEmpty())
            UserMobile = Global.mobileNo;

        if (FirebaseConstants.USER_INFO != null && !FirebaseConstants.USER_INFO.isEmpty()) {
            UserName = FirebaseConstants.USER_INFO.toLowerCase();
        }

        HashMap<String, Object> propertyMap = new HashMap<>();
        propertyMap.put("ClientID", ClientID);
        propertyMap.put("UserEmail", UserEmail);
        propertyMap.put("UserMobile", UserMobile);
        propertyMap.put("UserName", UserName);
        FirebaseCrashlytics.getInstance().setUserId(Global.clientId);
        // Exceptions from the UserExperior calls are printed and swallowed, so the caller's login
        // logging carries on.
        try {
            UserExperior.setUserIdentifier(ClientID);
            UserExperior.setUserProperties(propertyMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a free-text message to UserExperior; any exception is printed and not rethrown.
     */
    public static void sendMessage(String msg) {

        try {
            UserExperior.logMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a named UserExperior timer, which endTimer closes when given the same name; errors
     * are printed only.
     */
    public static void startTimer(String timerName) {
        try {
            UserExperior.startTimer(timerName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the UserExperior timer with this name; any exception is printed and not rethrown.
     */
    public static void endTimer(String timerName) {
        try {
            UserExperior.endTimer(timerName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts session recording and registers a listener that, when invoked, stores the session URL
     * as a Crashlytics custom key named UE_Session_URL.
     */
    public static void startUserExperior(Context mContext) {

        UserExperior.startRecording(mContext, "YOUR_USEREXPERIOR_APP_KEY");

        UserExperior.setUserExperiorListener(() -> {
            String sessionUrl = UserExperior.getSessionUrl("FirebaseCrashlytics");
            FirebaseCrashlytics.getInstance().setCustomKey("UE_Session_URL", sessionUrl);
        });
    }
}
