/*
 * Defines the search screen's contract: the presenter searches by policy number, mobile number and
 * date of birth, and the view receives the resulting policy list.
 */
package com.valletra.iciciprulife.payprem.nonlogin.home.ui;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;

import java.util.ArrayList;

public interface PayPremHomeContract {
    interface View extends BaseView<Presenter> {
        void setPayPremPolicyData(ArrayList<?> data);
    }

    interface Presenter extends BasePresenter {
        void getPayPremPolicyList(String policyNo, String mobileNum, String dob);
    }
}
