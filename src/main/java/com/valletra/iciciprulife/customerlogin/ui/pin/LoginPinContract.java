/*
 * Contract between the PIN screen and its presenter for setting and checking a four-digit login
 * PIN. The View receives one outcome call per server result: an invalid entry, a confirm step, a
 * mismatch, success, a dialog, or a redirect to login. The Presenter accepts the raw input plus
 * the user's login details and drives the requests.
 */
package com.valletra.iciciprulife.customerlogin.ui.pin;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;

import java.util.ArrayList;

interface LoginPinContract {

    interface View extends BaseView<Presenter> {
        void invalidPinEntered(String error);

        void askForConfirmPin(String pin);

        void mismatchPinConfirm();

        void onPinCreated(String message);

        /**
         * isLogOut tells the dialog which variant to show; the presenter always passes false.
         */
        void showAlreadyLoggedInDialog(String message, boolean isLogOut);

        void showDialogForSameUser(String message);

        void loginFailed(String error);

        void showMessageAndGoToLogin(String message);

        void onPinValidated(String pin);

        void openLoginScreen();

        void onPinInvalid(String pin);

        /**
         * isFirstTime is passed through unchanged from fetchProfileDetails, whether or not the
         * profile request succeeded.
         */
        void proceed(boolean isFirstTime);

        void setPayPremPolicyData(ArrayList<?> data);
    }

    interface Presenter extends BasePresenter {
        void create(String pin);

        /**
         * The implementation treats the first argument as the confirmation entry and checks only
         * the second argument's length.
         */
        void confirm(String oldPin, String newPin, String userId, String password, String dob, String custName, String clientId, String screenName, String currentEmailID);

        void validate(String pin, String userId, String password, String dob, String custName, String clientId, String currentMobileNo, String loginFromScreenName);

        void fetchProfileDetails(String userId, String password, boolean isFirstTime);

        void getPayPremPolicyList();

    }
}
