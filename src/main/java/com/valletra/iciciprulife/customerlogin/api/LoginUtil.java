/*
 * Static helpers for the login flow. Three entry points encrypt user input into request models and
 * start the matching background task. A parser turns the service's reply text into a key/value
 * map, and createLoginObject reads that map into a LoginMapping. The remaining methods store,
 * clear or check login details in SharedPrefs. isLoggedIn reads the same user id that
 * saveLoginDetails writes and deleteLoginDetails blanks.
 */
package com.valletra.iciciprulife.customerlogin.api;

import android.app.Application;
import android.content.Context;

import com.valletra.iciciprulife.customerlogin.models.LoginMapping;
import com.valletra.iciciprulife.customerlogin.models.LoginOTPRequest;
import com.valletra.iciciprulife.customerlogin.models.LoginRequest;
import com.valletra.iciciprulife.customerlogin.models.OTPRequestModel;
import com.valletra.iciciprulife.notifications.ui.NotificationViewModel;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.EncryptionBlowfish;
import com.valletra.iciciprulife.utils.FirebaseConstants;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.Calendar;
import java.util.HashMap;

public class LoginUtil {

    /**
     * Process-wide flag that starts false each time the process starts; no method here changes it.
     */
    public static boolean isLoggedInAndPinEntered = false;

    /**
     * Reads fixed keys from a map produced by parseLoginResponse, and a missing key leaves its
     * field null. The exception is "username", whose absence throws on toUpperCase. The password
     * comes from the caller, not the map, and the last-login time is the current epoch
     * milliseconds as a string.
     */
    public static LoginMapping createLoginObject(HashMap<String, String> keywordValuePairMap, String password) {
        LoginMapping loginMapping = new LoginMapping();
        loginMapping.userid = keywordValuePairMap.get("username").toUpperCase();
        loginMapping.psswrd = password;
        loginMapping.role_type = keywordValuePairMap.get("role");
        loginMapping.status = keywordValuePairMap.get("status");
        loginMapping.token = keywordValuePairMap.get("token");
        loginMapping.lst_sccsfl_lgn_tm = String.valueOf(Calendar.getInstance().getTimeInMillis());
        loginMapping.agnt_id = keywordValuePairMap.get("agentId");
        loginMapping.is_agnt = keywordValuePairMap.get("agnt_IS_AGNT");
        loginMapping.agnt_bre_code = keywordValuePairMap.get("bre_AGNT_CODE");
        loginMapping.fsc_name = keywordValuePairMap.get("agnt_FSC_NAME");
        loginMapping.fsc_channel = keywordValuePairMap.get("agnt_FSC_CHANNEL");
        loginMapping.fsc_email_id = keywordValuePairMap.get("loggedin_user_emailid");
        loginMapping.fsc_mobilenum = keywordValuePairMap.get("loggedin_user_mobilenum");
        return loginMapping;
    }

    /**
     * Expects text of the form prefix{key=value; key=value; ...} and keeps what lies after the
     * first '{' up to the last ';'. That part is split on ';', then each piece is split on its
     * first '='. Example: "anyType{status=Y; token=a=b; }" becomes "status=Y; token=a=b", giving
     * status→Y and token→a=b, because the limit of 2 keeps later '=' in the value. With no '{',
     * parsing starts at the first character. A piece without '=' throws
     * ArrayIndexOutOfBoundsException, and text with no ';' throws on substring. If a key repeats,
     * its last value wins.
     */
    public static HashMap<String, String> parseLoginResponse(String loginResponse) {
        HashMap<String, String> keywordValuePairMap = new HashMap<>();
        String searchStr = "{";
        int startIndex = loginResponse.indexOf(searchStr);
        String subLoginResponse = loginResponse.substring(startIndex + 1, loginResponse.lastIndexOf(";"));

        String[] values = subLoginResponse.split(";");
        String[] keyValPair;
        for (String value : values) {
            keyValPair = value.trim().split("=", 2);
            keywordValuePairMap.put(keyValPair[0].trim(), keyValPair[1].trim());
        }
        return keywordValuePairMap;

    }

    /**
     * Encrypts each user-supplied value and the device's Android ID with EncryptionBlowfish into a
     * LoginRequest, then starts an AuthenticationTask. The result arrives later on loginCallback.
     * authentication, pinOperation and loginType stay unencrypted because AuthenticationTask
     * compares them against fixed strings and uses authentication as the SOAP method name.
     */
    public static void callAuthenticationService(Context context, String authentication, String userRole,
                                                 String userId, String password, String dob, String pin,
                                                 String pinOperation, String clientID, LoginCallback loginCallback,
                                                 String loginType, String mobileNo, String emailId) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setDob(EncryptionBlowfish.encrypt(dob));
        loginRequest.setAuthentication(authentication);
        loginRequest.setUserId(EncryptionBlowfish.encrypt(userId));
        loginRequest.setPassword(EncryptionBlowfish.encrypt(password));
        loginRequest.setUserRole(EncryptionBlowfish.encrypt(userRole));
        loginRequest.setPinOperation(pinOperation);
        loginRequest.setEmailID(EncryptionBlowfish.encrypt(emailId));
        loginRequest.setPin(EncryptionBlowfish.encrypt(pin));
        loginRequest.setAndroidID(EncryptionBlowfish.encrypt(AppUtils.getAndroidID(context)));
        loginRequest.setLoginType(loginType);
        loginRequest.setClientID(EncryptionBlowfish.encrypt(clientID));
        loginRequest.setMobileno(EncryptionBlowfish.encrypt(mobileNo));


        //Executes the request in background
        AuthenticationTask authenticationTask = new AuthenticationTask(loginRequest, context, loginCallback);
        // AsyncTask.execute must be called from the main thread, and a task instance can run only
        // once, so each call builds a new task.
        authenticationTask.execute();
    }

    /**
     * Encrypts the single email-or-phone identifier and starts a LoginOTPAuthenticationTask; only
     * the method name stays in plain text.
     */
    public static void callOTPAuthenticationService(Context context, String authentication, String userIdEmail, OTPLoginCallback loginCallback) {

        LoginOTPRequest loginRequest = new LoginOTPRequest();
        loginRequest.setAuthentication(authentication);
        loginRequest.setEmailorphone(EncryptionBlowfish.encrypt(userIdEmail));

        //Executes the request in background
        LoginOTPAuthenticationTask authenticationTask = new LoginOTPAuthenticationTask(loginRequest, context, loginCallback);
        authenticationTask.execute();
    }

    /**
     * Encrypts client id, date of birth, email, mobile number and role for a
     * GetOTPAuthenticationTask; only the method name stays in plain text.
     */
    public static void callGETOTPAuthenticationService(Context context, String authentication,
                                                       String CustClientId, String DateofBirth, String emailid, String mobileno, String role, GetOTPCallback loginCallback) {
        OTPRequestModel loginRequest = new OTPRequestModel();
        loginRequest.setAuthentication(authentication);
        loginRequest.setCustClientId(EncryptionBlowfish.encrypt(CustClientId));
        loginRequest.setDateOfBirth(EncryptionBlowfish.encrypt(DateofBirth));
        loginRequest.setEmailid(EncryptionBlowfish.encrypt(emailid));
        loginRequest.setMobilenum(EncryptionBlowfish.encrypt(mobileno));
        loginRequest.setRole(EncryptionBlowfish.encrypt(role));

        //Executes the request in background
        GetOTPAuthenticationTask authenticationTask = new GetOTPAuthenticationTask(loginRequest, context, loginCallback);
        authenticationTask.execute();
    }

    /**
     * Writes each value only when it is non-null and not blank. Passing null or whitespace keeps
     * whatever is already stored for that field.
     */
    public static void saveLoginDetails(Context context, String loginUserId, String password, String loginNameHeader, String mobileNo, String emailId, String fullName, String userId, String enteredPin, String dateOfBirth) {
        if (loginUserId != null && !loginUserId.trim().isEmpty())
            SharedPrefs.setLoginUserId(context, loginUserId);

        if (userId != null && !userId.trim().isEmpty())
            SharedPrefs.setUserId(context, userId);

        if (password != null && !password.trim().isEmpty())
            SharedPrefs.setLoginPassword(context, password);
        if (mobileNo != null && !mobileNo.trim().isEmpty())
            SharedPrefs.setUserMobileNo(context, mobileNo);
        if (emailId != null && !emailId.trim().isEmpty())
            SharedPrefs.setUserEmailId(context, emailId);
        if (fullName != null && !fullName.trim().isEmpty()) {
            SharedPrefs.setLoginName(context, fullName);
        }
        if (enteredPin != null && !enteredPin.trim().isEmpty()) {
            SharedPrefs.setEnteredPin(context, enteredPin);
        }
        if (dateOfBirth != null && !dateOfBirth.trim().isEmpty()) {
            SharedPrefs.setUserDob(context, dateOfBirth);
        }
    }

    /**
     * Overwrites the stored login fields with empty strings and resets
     * FirebaseConstants.USER_INFO. It then calls delete on a NotificationViewModel built for the
     * application. Afterwards isLoggedIn returns false because the stored user id is empty.
     */
    public static void deleteLoginDetails(Context context, Application application) {
        SharedPrefs.setLoginUserId(context, "");
        SharedPrefs.setUserId(context, "");
        SharedPrefs.setLoginPassword(context, "");
        SharedPrefs.setUserMobileNo(context, "");
        SharedPrefs.setUserEmailId(context, "");
        SharedPrefs.setLoginName(context, "");
        SharedPrefs.setEnteredPin(context, "");
        FirebaseConstants.USER_INFO = "";
        NotificationViewModel notificationViewModel = new NotificationViewModel(application);
        notificationViewModel.delete();
    }

    /**
     * True whenever a non-empty user id is stored, as written by saveLoginDetails.
     */
    public static boolean isLoggedIn(Context context) {
        //If user id is empty, no one is logged in
        return !SharedPrefs.getUserId(context).isEmpty();
    }
}
