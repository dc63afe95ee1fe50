/*
 * Declares the view and presenter pair for the pay-premium policy list: the presenter fetches the
 * list for a reason string, and the view receives it through setPayPremPolicyData.
 */
package com.valletra.iciciprulife.myPolicies.ui.details;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;

import java.util.ArrayList;

public interface PolicyTabContract {

    interface View extends BaseView<Presenter> {
        void setPayPremPolicyData(ArrayList<?> policyList);
    }

    interface Presenter extends BasePresenter {
        void getPayPremPolicyList(String reason);
    }
}
