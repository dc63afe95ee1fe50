/*
 * Drives the login screen: it checks the input, starts a password or OTP authentication call
 * through LoginUtil, and turns the callback results into view updates and stored user data. A
 * password login ends in onLoginSuccess or onLoginError, which map the result to the pin-creation
 * step or a failure message. An OTP lookup ends in onOTPLoginSuccess, which rewrites the text
 * response into JSON records, collects them in otpLoginMappings and hands them to the view. Both
 * paths show progress before the call and dismiss it in their callbacks.
 */
package com.valletra.iciciprulife.customerlogin.ui.login;

import android.app.Application;
import android.widget.Toast;

import com.google.gson.Gson;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.customerhome.api.CustHomeApiHelper;
import com.valletra.iciciprulife.customerhome.model.CustomerServiceModel;
import com.valletra.iciciprulife.customerlogin.api.LoginCallback;
import com.valletra.iciciprulife.customerlogin.api.LoginUtil;
import com.valletra.iciciprulife.customerlogin.api.OTPLoginCallback;
import com.valletra.iciciprulife.customerlogin.models.CarouselModel;
import com.valletra.iciciprulife.customerlogin.models.OTPLoginMapping;
import com.valletra.iciciprulife.myProfile.api.MyProfileApiHelper;
import com.valletra.iciciprulife.utils.FirebaseConstants;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.HashMap;

class LoginPresenter implements LoginContract.Presenter, LoginCallback, OTPLoginCallback {
    private final String TAG = "LoginPresenter";
    private final LoginContract.View view;
    private final Application context;
    private MyProfileApiHelper apiHelper;
    private final CustHomeApiHelper custHomeApiHelper;
    /**
     * Cleared at the start of each OTP response, so records from an earlier lookup never mix with
     * new ones.
     */
    ArrayList<OTPLoginMapping> otpLoginMappings = new ArrayList<>();
    private String dateOfBirth="";
    LoginPresenter(LoginContract.View view, Application context) {
        this.view = view;
        this.context = context;
        // Registers this presenter with the view right away, so the view can forward user actions
        // to it.
        view.setPresenter(this);
        apiHelper = new MyProfileApiHelper();
        custHomeApiHelper = new CustHomeApiHelper();
    }

    @Override
    public void login(String emailAddress, String password,String dateOfBirth) {
        // Only the username and password must be non-empty, and dateOfBirth is passed on even when
        // empty. Arguments must be non-null, since isEmpty is called on them.
        if (isValid(emailAddress, password)) {
            // The shared static is set before the call, so it holds the entered value even if the
            // login then fails.
            FirebaseConstants.USER_INFO=emailAddress;
            FirebaseUtil.loginTranscation("Login button", "Login|Login Via Password|Login button");
            callLoginAPI(emailAddress, password,dateOfBirth);
            this.dateOfBirth = dateOfBirth;
        } else {
            view.showMessage(context.getString(R.string.message_login_empty));
        }
    }

    @Override
    public void loginOTP(String otp) {
        // Only emptiness is checked; the value goes unchanged to the
        // getUserDetailsByEmailAndMobile service.
        if (isValidOTP(otp)) {
            FirebaseConstants.USER_INFO=otp;
            FirebaseUtil.loginTranscation("Login button", "Login|Login Via OTP|Login button");
            callLoginOTPAPI(otp);
        } else {
            view.showMessage(context.getString(R.string.message_login_empty));
        }
    }

    @Override
    public void getServiceList() {
        // Both lists come straight from CustHomeApiHelper on the calling thread and go to the view
        // unchanged.
        ArrayList<CustomerServiceModel> serviceList = custHomeApiHelper.getNonLoggedInServices();
        view.setServiceList(serviceList);
    }

    @Override
    public void getOTPLoginDataList(ArrayList<OTPLoginMapping> otpLoginMappingArrayList) {
        view.setOTPLoginMaping(otpLoginMappingArrayList);
    }

    @Override
    public void getPlansList() {
        ArrayList<CarouselModel> planList = custHomeApiHelper.getnon_LoginCarouselPlans();
        view.setPlansCarousel(planList);
    }

    private void callLoginAPI(String emailAddress, String password,String dateOfBirth) {
        view.showProgress(R.string.message_loading);
        // Unused request fields are sent as empty strings; this presenter is the callback, so the
        // result returns through onLoginSuccess or onLoginError.
        LoginUtil.callAuthenticationService(context, "userAuthenticationWs", "Customer", emailAddress, password, dateOfBirth, "", "",
                "", this, "Login", "", "");
    }

    private void callLoginOTPAPI(String emailAddress) {
        view.showProgress(R.string.message_loading);
        LoginUtil.callOTPAuthenticationService(context,"getUserDetailsByEmailAndMobile", emailAddress, this);
    }

    private boolean isValid(String userName, String password) {
        return !userName.isEmpty() && !password.isEmpty();
    }

    private boolean isValidOTP(String otp) {
        return !otp.isEmpty();
    }

    @Override
    public void onLoginSuccess(String response, boolean isOTPFlow) {
        try {
            // Called before parsing and the status checks, so the progress indicator goes away
            // on every outcome, including when parsing throws.
            view.dismissProgress();
            // A missing status makes the first equalsIgnoreCase throw, which lands in the catch
            // and shows the connectivity message.
            HashMap<String, String> loginResponse = LoginUtil.parseLoginResponse(response);
            String status = loginResponse.get("status");
            String errorCode = loginResponse.get("errorCode");

            // The status is matched case-insensitively against string resources in this order; a
            // status that matches none is handled as a connectivity error.
            if (status.equalsIgnoreCase(context.getString(R.string.login_successful))) {
                String userName = loginResponse.get("username");
                String customerId = loginResponse.get("custClientId");
                String mobileno = loginResponse.get("loggedin_user_mobilenum");
                String emailId = loginResponse.get("loggedin_user_emailid");
                // On success the mobile number, email and customer id are stored, and the
                // OTP-section flag is cleared, before the pin-creation screen opens.
                SharedPrefs.setUserMobileNo(context, mobileno);
                SharedPrefs.setUserEmailId(context, emailId);
                SharedPrefs.setUserId(context, customerId);
                SharedPrefs.setIsLoggedinOTPSection(context,false);
                view.openLoginPinCreationActivity(userName, customerId);
            } else if (status.equalsIgnoreCase(context.getString(R.string.login_failed)) ||
                    status.equalsIgnoreCase(context.getString(R.string.invalid_login_request))) {
                // Some failure statuses are shown to the user as received, while others are
                // replaced by a resource message; every branch reports the "Login Via Password"
                // flow.
                view.showMessage(status);
                view.loginFailed("Login Via Password", status);
            } else if (status.equalsIgnoreCase(context.getString(R.string.invalid_username_password))) {
                view.showMessage(context.getString(R.string.invalid_username_password_message));
                view.loginFailed("Login Via Password", status);
            } else if (status.equalsIgnoreCase(context.getString(R.string.invalid_username_password_2))) {
                view.showMessage(status);
                view.loginFailed("Login Via Password", status);
            } else if (status.equalsIgnoreCase(context.getString(R.string.multiple_clients_found))) {
                view.showMessage(context.getString(R.string.multiple_clients_found_message));
                view.loginFailed("Login Via Password", status);
            }else if (status.equalsIgnoreCase(context.getString(R.string.invalid_dob))) {
                view.showMessage(status);
                view.loginFailed("Login Via Password", status);
            } else {
                view.showMessage(context.getString(R.string.connectivity_error_msg));
                view.loginFailed("Login Via Password", context.getString(R.string.connectivity_error_msg));
            }
        } catch (Exception e) {
            view.showMessage(context.getString(R.string.connectivity_error_msg));
            view.loginFailed("Login Via Password", context.getString(R.string.connectivity_error_msg));
        }
    }

    @Override
    public void onLoginError(String errorMessage) {
        // Whatever the error, the user sees the generic connectivity message and the failure is
        // reported under the password flow.
        view.dismissProgress();
        view.showMessage(context.getString(R.string.connectivity_error_msg));
        view.loginFailed("Login Via Password", context.getString(R.string.connectivity_error_msg));
    }

    @Override
    public void onOTPLoginSuccess(String s) {
        view.dismissProgress();
        // Cleared before parsing, so a rejected or failed response leaves no records from a
        // previous lookup.
        otpLoginMappings.clear();
        try {

            // A response containing this marker counts as a rejected lookup: the
            // invalid-credentials text is shown both as a toast and through the view,
            // LoginActivity.count becomes 1, and the OTP-section flag is turned off.
            if (s.contains("anyType{reason")) {

                Toast.makeText(context, "Please enter valid credentials", Toast.LENGTH_SHORT).show();
                LoginActivity.count = 1;
                view.showMessage(context.getString(R.string.invalid_username_password_message));
                SharedPrefs.setIsLoggedinOTPSection(context,false);
                view.loginFailed("Login Via OTP", context.getString(R.string.invalid_username_password_message));
            } else {

                // Convert each SOAP-style user record into JSON before parsing it
                String[] bits = s.split("ipruUserDataList=anyType");
                for (String bit : bits) {
                    // Order matters: "}; " must become "}" before each "; " becomes a quote and
                    // comma, or the closing brace would get a stray separator. Example: the chunk
                    // {custClientId=12; role=A; }; } first shrinks to {custClientId=12; role=A; };
                    // , then the keys gain quotes and a colon, "}; " becomes "}", each "; "
                    // becomes "\",", and the trailing ",}" loses its comma, giving
                    // {"custClientId":"12","role":"A"}.
                    String dataresponse = bit.replace("anyType{}", "")
                            .replace("anyType{", "")
                            .replace("}; }", "}; ")
                            .replace("custClientId=", "\"custClientId\":\"")
                            .replace("dateOfBirth=", "\"dateOfBirth\":\"")
                            .replace("loggedin_user_emailid=", "\"loggedin_user_emailid\":\"")
                            .replace("loggedin_user_mobilenum=", "\"loggedin_user_mobilenum\":\"")
                            .replace("role=", "\"role\":\"")
                            .replace("}; ", "}")
                            .replace("; ", "\",")
                            .replace(",}", "}");

                    // Set to 3 for every chunk processed; the rejected branch and both catch
                    // blocks set it back to 1.
                    LoginActivity.count = 3;

                    // A chunk that is still not valid JSON makes Gson throw, so the view gets the
                    // connectivity error path instead of a list.
                    OTPLoginMapping mResponse = new Gson().fromJson(dataresponse, OTPLoginMapping.class);
                    // Gson returns null for an empty chunk, such as the text before the first
                    // marker when the response begins with it, and such chunks are skipped.
                    if (mResponse != null) {
                        otpLoginMappings.add(mResponse);
                    }

                }

                getOTPLoginDataList(otpLoginMappings);
                // The OTP-section flag is set only after the records have reached the view.
                SharedPrefs.setIsLoggedinOTPSection(context,true);

            }
        } catch (IllegalStateException ie) {
            LoginActivity.count = 1;
            onOTPLoginError(ie.getMessage());
        } catch (Exception e) {
            LoginActivity.count = 1;
            onOTPLoginError(e.getMessage());
        }

    }

    @Override
    public void onOTPLoginError(String switchingServiceErrorMessage) {
        // Whatever the argument, the view gets the generic connectivity message with the "Login
        // Via OTP" flow.
        view.dismissProgress();
        view.showMessage(context.getString(R.string.connectivity_error_msg));
        view.loginFailed("Login Via OTP", context.getString(R.string.connectivity_error_msg));
    }
}
