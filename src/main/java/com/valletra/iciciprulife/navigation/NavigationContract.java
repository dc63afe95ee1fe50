package com.valletra.iciciprulife.navigation;

import com.valletra.iciciprulife.common.BasePresenter;

import java.util.ArrayList;

/**
 * The drawer screens and the presenter that loads the policies due for payment.
 */
public interface NavigationContract {

    interface View {
        void setNavigationPresenter(Presenter presenter);

        /**
         * messageId is a string resource id; dismissProgress closes the progress this opens.
         */
        void showProgress(int messageId);

        void dismissProgress();

        void setPolicyData(ArrayList policyList);

        void showMessage(String message);
    }

    interface Presenter extends BasePresenter {
        void getPayPremPolicyList();
    }
}
