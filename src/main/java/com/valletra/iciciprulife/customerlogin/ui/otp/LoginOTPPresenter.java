/*
 * Requests a login OTP and turns the service reply into the code the view compares against.
 * getOTPdata shows progress and calls LoginUtil with this presenter as the callback. onOTSuccess
 * rewrites the key=value reply as JSON, extracts generatedOTP, dismisses progress and hands the
 * code to the view. A parse failure or an error callback dismisses progress and reports
 * loginFailed instead.
 */
package com.valletra.iciciprulife.customerlogin.ui.otp;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.customerlogin.api.GetOTPCallback;
import com.valletra.iciciprulife.customerlogin.api.LoginUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginOTPPresenter implements LoginOTPContract.Presenter, GetOTPCallback {

    private LoginOTPContract.View view;
    private Context context;

    public LoginOTPPresenter(LoginOTPContract.View view, Context applicationContext) {
        this.view = view;
        this.view.setPresenter(this);
        this.context = applicationContext;
    }


    @Override
    public void onOTSuccess(String generatedOTPJSON) {

        // Turns the SOAP-style "anyType{key=value; ...}" response into JSON
        String[] items = generatedOTPJSON.split("anyType");
        String split1 = null;

        // Each piece after an "anyType" marker is rewritten, but only the last piece survives in
        // split1. The replacements rely on these exact separators; for example
        // "{generatedOTP=123456; status=OK; }" becomes {"generatedOTP":"123456","status":"OK"}.
        for (String item : items) {
            String s = item.replace("{generatedOTP=", "{\"generatedOTP\":\"");
            s = s.replace("; otpEmail=", "\",\"otpEmail\":\"");
            s = s.replace("; otpMobileNo=", "\",\"otpMobileNo\":\"");
            s = s.replace("; reason=", "\",\"reason\":\"");
            s = s.replace("; status=", "\",\"status\":\"");
            s = s.replace("; }", "\"}");
            split1 = s;


        }

        try {
            // Malformed text or a missing generatedOTP key raises JSONException. That is routed to
            // onOTPLoginError, so progress is still dismissed and no code is stored.
            JSONObject jsonObject = new JSONObject(split1);
            String generatedOTP = jsonObject.getString("generatedOTP");
            split1 = generatedOTP;
        } catch (JSONException e) {
            e.printStackTrace();
            onOTPLoginError(e.getMessage());
            return;
        }

        view.dismissProgress();
        view.setGeneratedOTP(split1);

    }

    @Override
    public void onOTPLoginError(String message) {
        view.dismissProgress();
        view.loginFailed(message);
    }

    private boolean isValid(String clientId, String userName, String emailid, String mobileno, String getLoginRole) {
        if (emailid.isEmpty()) {
            emailid = null;
        }
        return emailid != null ? !(clientId.isEmpty() || userName.isEmpty() || emailid.isEmpty() || mobileno.isEmpty() || getLoginRole.isEmpty()) :
                !(clientId.isEmpty() || userName.isEmpty() || mobileno.isEmpty() || getLoginRole.isEmpty());
    }

    @Override
    public void getOTPdata( String clientId,  String dateOfBirth,  String emailId,  String mobileno,  String getLoginRole) {

        callGetOTPAPI(clientId, dateOfBirth, emailId, mobileno, getLoginRole);
    }

    private void callGetOTPAPI(String clientId, String dateOfBirth, String emailId, String mobileno, String loginrole) {
        // Progress is shown before the call and cleared by either onOTSuccess or onOTPLoginError,
        // so the dialog closes only once LoginUtil invokes one of them.
        view.showProgress(R.string.message_loading);
        LoginUtil.callGETOTPAuthenticationService(context, "generateOtpForTablet", clientId, dateOfBirth, emailId, mobileno, loginrole, this);
    }
}
