/*
 * Pairs a presenter, whose onCreate starts the profile load, with a view that shows progress and
 * messages and receives the parsed customer or advisor profile.
 */
package com.valletra.iciciprulife.myProfile.ui;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;
import com.valletra.iciciprulife.myProfile.model.MyProfileAdvisorResponse;
import com.valletra.iciciprulife.myProfile.model.MyProfileCusResponse;

public interface MyProfileContract
{
    interface Presenter extends BasePresenter
    {
        void onCreate();
    }

    interface View extends BaseView<Presenter>
    {
        void setProfileDataToView(MyProfileCusResponse profileBean);
        void setAdvisorProfileDataToView(MyProfileAdvisorResponse myProfileAdvisorResponse);
    }
}
