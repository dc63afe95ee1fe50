/*
 * Shows the splash layout, starts the UserExperior and AppDynamics agents, and hands the startup
 * decisions to SplashPresenter. Building the presenter stores it back in the presenter field
 * through setPresenter, so that must happen before either presenter call in onCreate. The
 * presenter then calls back with requestUpdate, blockAccess or continueApp. continueApp sends the
 * user to onboarding, the PIN screen or login, and forwards any action URL taken from the
 * launching intent.
 */
package com.valletra.iciciprulife.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.customerlogin.api.LoginUtil;
import com.valletra.iciciprulife.customerlogin.ui.login.LoginActivity;
import com.valletra.iciciprulife.customerlogin.ui.pin.LoginPinActivity;
import com.valletra.iciciprulife.onboarding.OnboardingActivity;
import com.valletra.iciciprulife.utils.AppConstants;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseUtil;
import com.valletra.iciciprulife.utils.SharedPrefs;

/**
 * Splash screen that checks for app updates and device security
 */
public class SplashCustomerActivity extends BaseActivity implements SplashContract.View {

    private SplashPresenter presenter;
    /**
     * Ties the update flow started in startUpdate to the result check in onActivityResult; any
     * other request code is ignored there.
     */
    private static final int REQUEST_CODE_UPDATE = 100;
    private AppUpdateInfo appUpdateInfo;
    private AppUpdateManager appUpdateManager;
    /**
     * Stays null unless the launching intent carried a marked action URL; it is passed as
     * EXTRA_ACTION_URL to whichever screen follows, null included.
     */
    private String actionUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // Starting UserExperior
        FirebaseUtil.startUserExperior(getApplicationContext());


        // Linking UI and logic through the presenter
        new SplashPresenter(getApplication(), this);

        // Fetch action URL passed in the intent
        if(getIntent().getExtras() != null && getIntent().hasExtra("actionUrl")){
            // getStringExtra can still return null if the extra exists with a non-string value,
            // hence the null check below.
            String og_action = getIntent().getStringExtra("actionUrl");
            if(og_action!=null && og_action.contains("URL$$")) {
                // Drops the first five characters, the length of the marker, so "URL$$home"
                // becomes "home"; without the marker actionUrl stays null.
                actionUrl = og_action.substring(5);
            }
        }

        // Checking for updates
        if(AppUtils.isInternetOn(this)) {
            // With a connection, the update check runs first, and every outcome other than
            // starting an update falls through to presenter.onCreate.
            presenter.checkUpdate();
        }else{
            // Offline, the update check is skipped and startup goes straight to the token, timer
            // and security steps.
            presenter.onCreate();
        }


        // Starting app dynamics
        Instrumentation.start(AgentConfiguration.builder().withAppKey("YOUR_APPDYNAMICS_APP_KEY")
                .withContext(getApplicationContext())
                .withCollectorURL("https://collector.insurer.example:443")
                .withCompileTimeInstrumentationCheck(true).withLoggingEnabled(true).build());
    }

    @Override
    public void blockAccess() {
        // The dialog button only calls onBackPressed, so a blocked device leaves the splash
        // without reaching any later screen.
        notifyUser(R.string.title_sorry, R.string.message_rooted,
                new View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        onBackPressed();
                    }
                });
    }

    @Override
    public void continueApp() {
        //Goes to customer app
        continueCustomerApp();
    }

    @Override
    public void requestUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        this.appUpdateManager = appUpdateManager;
        this.appUpdateInfo = appUpdateInfo;
        // The immediate update flow runs on top of this activity, and its outcome arrives in
        // onActivityResult under REQUEST_CODE_UPDATE.
        startUpdate(appUpdateManager, appUpdateInfo);
    }

    @Override
    public void setPresenter(SplashContract.Presenter presenter) {
        // The cast means only a SplashPresenter can be set here; any other Presenter
        // implementation throws ClassCastException.
        this.presenter = (SplashPresenter)presenter;
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }

    @Override
    public void showProgress(int msgId) {
        showProgressDialog(getString(msgId));
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    /**
     * Opening the customer app
     */
    private void continueCustomerApp(){

        // When the first-help flag is false the user goes to onboarding, whatever the login state.
        if (!SharedPrefs.getIsFirstHelp(SplashCustomerActivity.this)) {
            Intent intentNewUser = new Intent(getApplicationContext(), OnboardingActivity.class);
            intentNewUser.putExtra("EXTRA_ACTION_URL", actionUrl);
            startActivity(intentNewUser);

            finish();
        } else if (LoginUtil.isLoggedIn(this)){
            // A logged-in user gets the PIN screen in enter mode, with the stored ids, password
            // and mobile number passed along so that screen can finish the login.
            Intent intent = new Intent(getApplicationContext(), LoginPinActivity.class);
            intent.putExtra("EXTRA_PIN_MODE", AppConstants.FLAG_ENTER);
            intent.putExtra("EXTRA_LOGIN_USER_ID", SharedPrefs.getLoginUserId(this));
            intent.putExtra("EXTRA_USER_ID", SharedPrefs.getUserId(this));
            intent.putExtra("EXTRA_PASSWORD", SharedPrefs.getLoginPassword(this));
            intent.putExtra("EXTRA_LOGIN_MOBILE_NO", SharedPrefs.getUserMobileNo(this));
            intent.putExtra("EXTRA_CUST_CLASS", "SplashCustomerActivity");
            intent.putExtra("EXTRA_ACTION_URL", actionUrl);
            startActivity(intent);
            finish();
        }else{
            // Neither onboarding nor a saved login, so the full login screen is shown; each branch
            // finishes the splash so Back does not return to it.
            Intent intentLogin = new Intent(getApplicationContext(), LoginActivity.class);
            intentLogin.putExtra("EXTRA_ACTION_URL", actionUrl);
            startActivity(intentLogin);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Start Update for app
     * @param appUpdateManager app update manager
     * @param updateInfo Update Info
     */
    public void startUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo updateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, this, REQUEST_CODE_UPDATE);
        } catch (IntentSender.SendIntentException ex) {
            // If the update intent cannot be sent, startup carries on as if no update were
            // available.
            presenter.onCreate();
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from other requests are ignored, after the superclass has seen them.
        if (requestCode != REQUEST_CODE_UPDATE) {
            return;
        }
        switch (resultCode) {
            // Success needs no action here; this method never calls the presenter, so no result
            // moves the splash on to the next screen.
            case Activity.RESULT_OK:
                break;
            case Activity.RESULT_CANCELED:
                // Cancelling the immediate update and a failed update both leave the splash
                // through onBackPressed.
                onBackPressed();
                break;
            case ActivityResult.RESULT_IN_APP_UPDATE_FAILED:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
