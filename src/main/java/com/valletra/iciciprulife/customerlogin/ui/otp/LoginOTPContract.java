/*
 * Links the OTP screen with its presenter. The presenter requests an OTP and reports back either
 * the expected code through setGeneratedOTP or an error through loginFailed.
 */
package com.valletra.iciciprulife.customerlogin.ui.otp;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;

public interface LoginOTPContract {

    interface View extends BaseView<Presenter> {
        void setGeneratedOTP(String generatedOTP);
        void loginFailed(String msg);
    }

    interface Presenter extends BasePresenter {
        void getOTPdata(String clientId, String dateOfBirth, String emailId, String mobileNo, String loginRole);
    }
}
