/*
 * Defines the contract between the splash screen and its presenter. The presenter checks for
 * updates and the device state, then calls back into the view to start an update, block access or
 * continue.
 */
package com.valletra.iciciprulife.splash;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;

public interface SplashContract {
    interface View extends BaseView<Presenter> {
        void blockAccess();

        void continueApp();

        /**
         * Receives the manager together with the info it produced, so the view can start that same
         * update flow itself.
         */
        void requestUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo);
    }

    interface Presenter extends BasePresenter{
        void onCreate();

        void checkUpdate();
    }
}
