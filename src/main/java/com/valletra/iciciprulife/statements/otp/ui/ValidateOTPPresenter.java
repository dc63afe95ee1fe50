/*
 * Connects the OTP screen to ValidateOTPApiHelper. The constructor hands itself to the view
 * through setPresenter, so the view can call it as soon as construction ends. Both service calls
 * show a loading dialog and call the helper with a callback. Each callback dismisses the dialog
 * before reporting back to the view.
 */
package com.valletra.iciciprulife.statements.otp.ui;

import android.content.Context;

import com.google.gson.Gson;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.statements.otp.api.ValidateOTPApiHelper;
import com.valletra.iciciprulife.statements.searchstatements.model.GenerateOTPResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateOTPPresenter implements OTPStatementContract.Presenter {

    private Context context;
    private OTPStatementContract.View view;
    private ValidateOTPApiHelper apiHelper;

    public ValidateOTPPresenter(Context context, OTPStatementContract.View view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
        apiHelper = new ValidateOTPApiHelper();
    }

    @Override
    public void validate(String OTP) {
    }


    @Override
    public void callValidateOTPService(String OTP, String policyOrMobileNO, String dob, boolean isMobileNo) {
        view.showProgress(R.string.loading);
        // The helper takes the mode flag before the date of birth, unlike this method's own
        // parameter order.
        apiHelper.getValidateOTPResponse(OTP, policyOrMobileNO, isMobileNo, dob, new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject result) {
                view.dismissProgress();
                try {
                    // The server message is shown first. If msg, clientId, mobileNum or emailId is
                    // missing, getString throws and the exception is caught. onValidatedOTP is
                    // then not called, so the screen stays as it was.
                    view.showMessage(result.getString("msg"));
                    String clientID = result.getString("clientId");
                    String mobileNo = result.getString("mobileNum");
                    String email = result.getString("emailId");
                    // Email comes before mobile, matching the parameter order of onValidatedOTP.
                    view.onValidatedOTP(true, clientID, email, mobileNo);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                view.dismissProgress();
                // The view clears its input before the error message is shown.
                view.onValidatedOTP(false, "", "", "");
                view.showMessage(error);
            }
        });
    }

    @Override
    public void callRegenrateOTP(String policyOrMobileNO, String dob, boolean isMobileNo) {
        view.showProgress(R.string.loading);
        apiHelper.getPolicyStatementOTP(policyOrMobileNO, dob, isMobileNo, new BaseCallbackForObject() {
            @Override
            public void onSuccess(JSONObject jsonResponse) {
                view.dismissProgress();
                // The JSONObject is turned back into text so Gson can map it onto
                // GenerateOTPResponse.
                GenerateOTPResponse generateOTPResponse = new Gson().fromJson(jsonResponse.toString(), GenerateOTPResponse.class);
                view.onRegeneratedOTP(generateOTPResponse);
            }

            @Override
            public void onFailure(String error) {
                view.dismissProgress();
                view.showMessage(error);
            }
        });
    }


}
