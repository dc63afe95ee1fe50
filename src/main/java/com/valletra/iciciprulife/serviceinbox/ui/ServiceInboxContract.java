/*
 * Defines both sides of the service inbox screen: the view receives policy, tab-name and inbox
 * lists, and the presenter loads policies on create and inbox pages by tab and policy.
 */
package com.valletra.iciciprulife.serviceinbox.ui;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;

import java.util.ArrayList;

public interface ServiceInboxContract {
    interface View extends BaseView {
        void setDataToPolicySpnAdapter(ArrayList<?> arrayList);

        void setDataToAdapter(ArrayList<?> arrayList);

        void setCallLogDataToTabs(ArrayList<String> callLogList);
    }

    interface Presenter extends BasePresenter {
        void onCreate();

        void getListDefault(String tabName, String policyNo);

        void getListNextPage(String tabName, String policyNo);
    }
}
