/*
 * Drives the four-digit PIN screen. It checks PIN length locally, sends set or verify requests
 * through LoginUtil with itself as the LoginCallback, and maps each server status to one View
 * call. create and confirm handle PIN setup, and validate handles PIN login. Both store the
 * caller's login details in fields so that the asynchronous onLoginSuccess can save them once the
 * server agrees. Progress is shown before every request and dismissed in every callback. After
 * login, fetchProfileDetails copies profile fields into SharedPrefs, and getPayPremPolicyList sets
 * Global contact fields before loading the policy list for the View.
 */
package com.valletra.iciciprulife.customerlogin.ui.pin;

import android.content.Context;

import com.google.gson.Gson;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.customerlogin.api.LoginCallback;
import com.valletra.iciciprulife.customerlogin.api.LoginUtil;
import com.valletra.iciciprulife.myProfile.api.MyProfileApiHelper;
import com.valletra.iciciprulife.myProfile.model.MyProfileCusResponse;
import com.valletra.iciciprulife.payprem.common.policylist.api.PayPremPolicyListApiHelper;
import com.valletra.iciciprulife.utils.FirebaseConstants;
import com.valletra.iciciprulife.utils.Global;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

class LoginPinPresenter implements LoginPinContract.Presenter, LoginCallback {

    /**
     * Number of validation requests allowed before handleInvalidPin sends the user back to the
     * login screen.
     */
    private static final int MAX_ATTEMPTS = 3;
    private final LoginPinContract.View view;
    private Context context;
    private String userId = "";
    private String password = "";
    private String dob = "";
    private String pin = "";
    private String mobileNo = "";
    private String emailId = "";
    private String custName = "";
    private String clientId = "";
    /**
     * Counts validatePinToServer calls for the whole life of this presenter. handleInvalidPin
     * compares it with MAX_ATTEMPTS.
     */
    private int enterPinAttempt = 0;

    LoginPinPresenter(LoginPinContract.View loginActivity, Context c) {
        view = loginActivity;
        // Registers itself with the view at construction, so the view has its presenter before any
        // input arrives.
        view.setPresenter(this);
        context = c;
    }


    @Override
    public void create(String pin) {
        // First step of setup: only the length is checked here. A valid entry is echoed back so
        // the view can ask for it again.
        if (isPinValid(pin))
            view.askForConfirmPin(pin);
        else
            view.invalidPinEntered(pin);
    }

    @Override
    public void confirm(String confirmPin, String pin, String userId, String password, String dob, String custName, String clientId, String loginFromScreenName, String currentEmailID) {
        // The length is checked on the second argument only. A wrong-length confirmation fails the
        // match below instead.
        if (isPinValid(pin)) {
            FirebaseConstants.USER_INFO = userId;
            // The comparison ignores case. For digit-only PINs this behaves like a plain equality
            // check.
            if (doPinsMatch(confirmPin, pin))
                setPinToServer(userId, password, dob, pin, custName, clientId, loginFromScreenName, currentEmailID);
            else
                view.mismatchPinConfirm();
        } else
            view.invalidPinEntered(pin);
    }

    @Override
    public void validate(String enteredPin, String userId, String password, String dob, String custName, String clientId, String mobileNo, String loginFromScreenName) {
        if (isPinValid(enteredPin)) {
            FirebaseConstants.USER_INFO = userId;
            validatePinToServer(userId, password, dob, enteredPin, custName, clientId, mobileNo, loginFromScreenName);
        } else
            view.invalidPinEntered(enteredPin);
    }

    private boolean isPinValid(String p) {
        // Only the length matters, so a null PIN or one longer or shorter than 4 characters is
        // rejected locally and never reaches the server. The characters themselves are not
        // checked.
        return p != null && p.length() == 4;
    }

    private boolean doPinsMatch(String newPin, String oldPin) {
        return newPin.equalsIgnoreCase(oldPin);
    }

    private void setPinToServer(String userId, String password, String dob, String
            pin, String custName, String clientId, String loginFromScreenName, String currentEmailID) {
        // The progress indicator is dismissed in onLoginSuccess or onLoginError, whichever the
        // request triggers.
        view.showProgress(R.string.message_loading);
        // Fields must be filled before the request, because the callback saves them with
        // LoginUtil.saveLoginDetails.
        setLoginDetailsHere(userId, password, dob, pin, currentEmailID, emailId, custName, clientId);


        // A PIN set after OTP login uses the OTP service. It sends an empty password and takes the
        // mobile number and email saved during OTP login. Any other screen name, including null,
        // uses the password-based service.
        if (loginFromScreenName != null && loginFromScreenName.equals("LoginOTPActivity")) {
            LoginUtil.callAuthenticationService(context, "setPinForLoginViaOtpCustomer", "Customer", userId, "", dob, pin, "SET_VALIDATE_PIN",
                    clientId, this, loginFromScreenName, SharedPrefs.getOTPmobileno(context), SharedPrefs.getOTPEmailID(context));

        } else {
            setLoginDetailsHere(userId, password, dob, pin, currentEmailID, emailId, custName, clientId);
            LoginUtil.callAuthenticationService(context, "setUserPinWs", "Customer", userId, password, dob, pin, "SET_VALIDATE_PIN",
                    clientId, this, loginFromScreenName, "", SharedPrefs.getUserEmailId(context));

        }
    }

    private void validatePinToServer(String userId, String password, String dob, String
            pin, String custName, String clientId, String mobileENo, String loginFromScreenName) {
        setLoginDetailsHere(userId, password, dob, pin, mobileENo, emailId, custName, clientId);
        view.showProgress(R.string.message_loading);
        // Incremented before the result is known, so the first failed attempt is already counted
        // as 1 when handleInvalidPin runs.
        enterPinAttempt++;
        // The SharedPrefs flag, not the screen name, picks the service. OTP sessions use the
        // stored login user id instead of the userId argument, and send the stored OTP email in
        // upper case.
        if (!SharedPrefs.getIsLoggedinOTPSection(context))
            LoginUtil.callAuthenticationService(context, "userPinAuthenticationWs", "Customer", userId, password, dob, pin, "SET_VALIDATE_PIN", clientId, this, "", "", SharedPrefs.getUserEmailId(context));
        else
            LoginUtil.callAuthenticationService(context, "authenticatePinForLoginViaOtpCustomer", "Customer", SharedPrefs.getLoginUserId(context), password, dob, pin,
                    "SET_VALIDATE_PIN", clientId, this, loginFromScreenName, SharedPrefs.getOTPmobileno(context), SharedPrefs.getOTPEmailID(context).toUpperCase());
    }

    /**
     * Caches the request's details for onLoginSuccess, which passes them to saveLoginDetails once
     * the server accepts the PIN.
     */
    private void setLoginDetailsHere(String userId, String password, String dob, String pin, String mobileNo, String emailId, String custName, String clientId) {
        this.userId = userId;
        this.password = password;
        this.dob = dob;
        this.pin = pin;
        this.mobileNo = mobileNo;
        this.emailId = emailId;
        this.custName = custName;
        this.clientId = clientId;
    }

    @Override
    public void onLoginSuccess(String data, boolean validatePin) {
        // Dismissed first, so every branch below, including the exception path, leaves no progress
        // indicator showing.
        view.dismissProgress();
        try {
            // When validatePin is set, the server response is not parsed. The PIN sent is compared
            // with the entered PIN held in SharedPrefs, and on a match the details are saved with
            // an empty token.
            if (validatePin) {
                String resp = SharedPrefs.getEnteredPin(context);
                if (pin.equals(resp)) {
                    LoginUtil.saveLoginDetails(context, userId, password, "", mobileNo, emailId, custName, clientId, pin, dob);
                    view.onPinValidated(context.getString(R.string.pin_matched));
                } else
                    handleInvalidPin();
            } else {
                // The parsed map supplies status, token, reason and errorCode. errorCode is read
                // but no branch uses it.
                HashMap<String, String> hashMap = LoginUtil.parseLoginResponse(data);
                String status = hashMap.get("status");
                String token = hashMap.get("token");

                String reason;
                // A missing reason defaults to the connectivity message, so the reason comparison
                // below always has a non-null value.
                if (hashMap.get("reason") != null) {
                    reason = hashMap.get("reason");
                } else {
                    reason = context.getString(R.string.connectivity_error_msg);
                }
                String errorCode = hashMap.get("errorCode");
                // Each status is compared, ignoring case, with a localized string resource. The
                // server text must therefore match the resource text for the device's language.
                if (status.equalsIgnoreCase(context.getString(R.string.pin_successful))
                        || status.equalsIgnoreCase(context.getString(R.string.pin_successful_new))) {
                    LoginUtil.saveLoginDetails(context, userId, password, token, mobileNo, emailId, custName, clientId, pin, dob);
                    view.onPinCreated(status);
                } else if (status.equalsIgnoreCase(context.getString(R.string.invalid_username_password)))
                    view.openLoginScreen();
                else if (status.equalsIgnoreCase(context.getString(R.string.pin_matched))) {
                    // Details are saved in both branches, so the session is stored whether the
                    // user sees the other-device dialog or goes straight to validation success.
                    if (reason.equalsIgnoreCase(context.getString(R.string.user_logged_from_other_device))) {      //if reason is 'user logged in from other device' we have to show dialog
                        LoginUtil.saveLoginDetails(context, userId, password, token, mobileNo, emailId, custName, clientId, pin, dob);
                        view.showAlreadyLoggedInDialog(reason, false);
                    } else {
                        LoginUtil.saveLoginDetails(context, userId, password, token, mobileNo, emailId, custName, clientId, pin, dob);
                        view.onPinValidated(status);
                    }
                } else if (status.equalsIgnoreCase(context.getString(R.string.pin_unmatch_error))) {
                    // A server-side mismatch uses the same attempt counter as the local check, so
                    // the user may get a retry message or a redirect to login.
                    handleInvalidPin();
                    view.loginFailed(status);
                } else if (status.equalsIgnoreCase(context.getString(R.string.user_locked))) {
                    // Locked, inactive, unauthorised and multiple-record statuses all end the flow
                    // with a message and a return to login.
                    view.showMessageAndGoToLogin(status);
                    view.loginFailed(status);
                } else if (status.equalsIgnoreCase(context.getString(R.string.user_not_active))) {
                    view.showMessageAndGoToLogin(status);
                    view.loginFailed(status);
                } else if (status.equalsIgnoreCase(context.getString(R.string.user_not_auth))) {
                    view.showMessageAndGoToLogin(status);
                    view.loginFailed(status);
                } else if (status.equalsIgnoreCase(context.getString(R.string.user_different_device))) {
                    openDialogForSameUser();
                    view.loginFailed(status);
                } else if (status.equalsIgnoreCase(context.getString(R.string.multiple_records_found))) {
                    view.showMessageAndGoToLogin(status);
                    view.loginFailed(status);
                } else {
                    // Any unrecognised status is shown as-is and reported as a login failure
                    // without leaving the screen.
                    view.showMessage(status);
                    view.loginFailed(status);
                }
            }
        } catch (Exception e) {
            view.showMessage(context.getString(R.string.connectivity_error_msg));
            view.loginFailed(context.getString(R.string.connectivity_error_msg));
        }
    }

    private void handleInvalidPin() {
        // With MAX_ATTEMPTS 3, the first and second failures show the try-again message. The third
        // and any later failure show the login-again message and redirect.
        if (enterPinAttempt < MAX_ATTEMPTS) {
            view.onPinInvalid(context.getString(R.string.pin_unmatch_error_try_again));
            view.loginFailed(context.getString(R.string.pin_unmatch_error_try_again));
        } else {
            view.showMessageAndGoToLogin(context.getString(R.string.pin_unmatch_login_again));
            view.loginFailed(context.getString(R.string.pin_unmatch_login_again));
        }
    }

    private void openDialogForSameUser() {
        view.showDialogForSameUser(context.getString(R.string.user_different_device));
    }

    @Override
    public void onLoginError(String error) {
        // Transport failures are not counted as PIN attempts. They show the connectivity message
        // and do not change enterPinAttempt.
        view.dismissProgress();
        view.showMessage(context.getString(R.string.connectivity_error_msg));
        view.loginFailed(context.getString(R.string.connectivity_error_msg));
    }

    @Override
    public void fetchProfileDetails(String id, String pin, boolean hasReLogged) {
        view.showProgress(R.string.loading);

        MyProfileApiHelper myProfileApiHelper = new MyProfileApiHelper();


        // The request uses the user id stored in SharedPrefs, so login details must already be
        // saved before this is called.
        myProfileApiHelper.getProfileDetailsCustomer(SharedPrefs.getUserId(context), context,

                new BaseCallbackForObject() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        view.dismissProgress();

                        // The whole JSON object is mapped onto MyProfileCusResponse, and selected
                        // fields are copied into SharedPrefs for later screens.
                        MyProfileCusResponse myProfileResponse = new Gson().fromJson(jsonObject.toString(), MyProfileCusResponse.class);
                        SharedPrefs.setUserMobileNo(context, myProfileResponse.getMobileNo());
                        SharedPrefs.setUserEmailId(context, myProfileResponse.getPersonalEmail());
                        SharedPrefs.setKeyFirstName(context, myProfileResponse.getFirstName());
                        SharedPrefs.setKeyLastName(context, myProfileResponse.getLastName());
                        SharedPrefs.setKeyGender(context, myProfileResponse.getGender());
                        SharedPrefs.setKeyDateofbirth(context, myProfileResponse.getDateOfBirth());
                        // The login name is the first and last name joined by one space.
                        SharedPrefs.setLoginName(context, myProfileResponse.getFirstName().concat(" ").concat(myProfileResponse.getLastName()));
                        view.proceed(hasReLogged);

                    }

                    @Override
                    public void onFailure(String errorString) {
                        view.dismissProgress();
                        // A failed profile fetch still lets the flow continue, with the same flag
                        // as on success. Only the cached profile fields stay as they were.
                        view.proceed(hasReLogged);


                    }
                });
    }

    @Override
    public void getPayPremPolicyList() {
        view.showProgress(R.string.loading);

        PayPremPolicyListApiHelper payPremPolicyListApiHelper = new PayPremPolicyListApiHelper(context);
        // Global fields are set from SharedPrefs before the request; the request call itself takes
        // only the callback.
        Global.mobileNo = SharedPrefs.getUserMobileNo(context);
        Global.emailId = SharedPrefs.getUserEmailId(context);
        Global.clientId = SharedPrefs.getUserId(context);


        payPremPolicyListApiHelper.getPolicyListDetailLogIn(new BaseCallbackForList() {
            @Override
            public void onSuccess(ArrayList<?> data) {
                view.dismissProgress();
                // The list is passed to the view unchanged; a failure shows the helper's error
                // text instead.
                view.setPayPremPolicyData(data);
            }

            @Override
            public void onFailure(String errorMessage) {
                view.dismissProgress();
                view.showMessage(errorMessage);
            }
        });
    }
}
