package com.valletra.iciciprulife.myPolicies.ui.list;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;

import java.util.ArrayList;

/**
 * Contract between a screen showing the customer's policies and the presenter loading them.
 */
public interface PolicyListContract {

    interface View extends BaseView<Presenter> {
        /**
         * The policy details (PolicyDetail items) of the request.
         */
        void setPolicyList(ArrayList<?> policyList);

        /**
         * The numbers of the customer's policies still in process (iSolution), when there are any.
         */
        void updatePolicyList(ArrayList<?> list);
    }

    interface Presenter extends BasePresenter {
        /**
         * Loads the client's policies; a non-empty policyNo asks for that one policy only.
         */
        void getPolicyList(String userId, String policyNo);
    }
}
