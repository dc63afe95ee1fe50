/*
 * Links the Contact Us view and presenter. The presenter starts loading in onCreate and gives the
 * view the tab list plus a map of per-tab data lists through setViews.
 */
package com.valletra.iciciprulife.contactus.ui;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;
import com.valletra.iciciprulife.contactus.model.ContactUsTab;

import java.util.ArrayList;
import java.util.HashMap;

public interface ContactUsContract {

    public interface View extends BaseView<Presenter> {
        void setViews(ArrayList<ContactUsTab> tabList, HashMap<String, ArrayList<?>> hmData);
    }

    public interface Presenter extends BasePresenter {
        void onCreate();
    }
}
