/*
 * Pairs a presenter that validates or regenerates an OTP from a policy or mobile number, a date of
 * birth and a mode flag with a view that receives the validation outcome, the client details or
 * the regenerated OTP response.
 */
package com.valletra.iciciprulife.statements.otp.ui;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;
import com.valletra.iciciprulife.statements.searchstatements.model.GenerateOTPResponse;

public interface OTPStatementContract {

    interface Presenter extends BasePresenter {
        void validate(String otp);
        void callValidateOTPService(String otp, String emailOrPolicyNo, String strDOB, boolean isMobileNo);
        void callRegenrateOTP(String policyNo, String strDOB, boolean isMobileNo);
    }

    interface View extends BaseView<Presenter> {
        void onValidatedOTP(boolean isSuccess, String clientID, String email, String mobile);
        void onRegeneratedOTP(GenerateOTPResponse generateOTPResponse);
        void showAlreadyLoggedInDialog(String message);
    }
}
