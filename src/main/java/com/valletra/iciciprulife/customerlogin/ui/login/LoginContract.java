/*
 * Pairs the login screen's view with its presenter. The presenter validates input and runs a
 * password or OTP login, then answers through the view: openLoginPinCreationActivity on success,
 * or loginFailed with a flow label and a message. Its list getters push service, plan and OTP
 * mapping data back through the matching view setters.
 */
package com.valletra.iciciprulife.customerlogin.ui.login;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;
import com.valletra.iciciprulife.customerhome.model.CustomerServiceModel;
import com.valletra.iciciprulife.customerlogin.models.CarouselModel;
import com.valletra.iciciprulife.customerlogin.models.OTPLoginMapping;

import java.util.ArrayList;

interface LoginContract {

    interface View extends BaseView<Presenter> {

        void openLoginPinCreationActivity(String username, String customerId);
        void loginFailed(String flow,String message);
        void showAlreadyLoggedInDialog(String message);
        void setServiceList(ArrayList<CustomerServiceModel> data);
        void setPlansCarousel(ArrayList<CarouselModel> data);
        void setOTPLoginMaping(ArrayList<OTPLoginMapping> data);
    }

    interface Presenter extends BasePresenter {

        void login(String username, String password,String dateOfBirth);
        void loginOTP(String otp);
        void getOTPLoginDataList(ArrayList<OTPLoginMapping> otpLoginMappings);
        void getServiceList();
        void getPlansList();

    }

}
