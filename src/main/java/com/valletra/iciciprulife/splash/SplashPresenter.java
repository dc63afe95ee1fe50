/*
 * Runs the splash startup logic for SplashCustomerActivity. checkUpdate asks Play for update info
 * and either hands an allowed immediate update to the view or falls back to onCreate. onCreate
 * stores the user role and makes sure an FCM token is saved before a two-second timer starts. When
 * the timer ends, the root check chooses between blockAccess and continueApp. Every path that does
 * not start an update ends in that timer, whether the token fetch or the update check succeeds or
 * fails.
 */
package com.valletra.iciciprulife.splash;

import android.app.Application;
import android.os.CountDownTimer;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.SharedPrefs;

/**
 * Splash activity presenter
 */
public class SplashPresenter implements SplashContract.Presenter{

    private final Application context;
    private final SplashContract.View view;

    /**
     * Shared by all instances; it holds "CUSTOMER" and is written to preferences on every
     * onCreate.
     */
    private static String role = "Customer".toUpperCase();

    // Constructing the presenter
    public SplashPresenter(Application context, SplashContract.View view){
        this.context = context;
        this.view = view;
        // Registers with the view during construction, so the view holds this presenter as soon as
        // the constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void onCreate() {
        // The role is saved before the token step, so it is in place by the time the next screen
        // opens.
        SharedPrefs.setUserRole(context, role);
        saveFCMTokenIfRequired();
    }

    /**
     * Saving the FCM token if required into shared preferences
     */
    private void saveFCMTokenIfRequired(){
        // A token is requested only when none is stored; a stored token skips the network call and
        // goes straight to the timer.
        if(SharedPrefs.getFCMkeyRegistrationKey(context).isEmpty()){
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    String refreshedToken = instanceIdResult.getToken();

                    SharedPrefs.setFCMkeyRegistrationKey(context, refreshedToken);

                    // The timer starts only after the token is saved, so the next screen can read
                    // it.
                    startTimer();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {

                    // A failed token fetch still starts the timer; startup continues without a
                    // stored token and fetches again on the next launch.
                    startTimer();
                }
            });
        }else{
            startTimer();
        }
    }

    @Override
    public void checkUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(context);

        // Task used to check for an update.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // Both conditions are required: an available update that cannot be installed
            // immediately is treated like no update.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                view.requestUpdate(appUpdateManager, appUpdateInfo);
            } else {
                onCreate();
            }
        });
        // A failed update check, for example when Play services cannot answer, still lets the app
        // start.
        appUpdateInfoTask.addOnFailureListener(e -> {
            // Start the app
            onCreate();
        });
    }

    /**
     * timer to load splash
     */
    private void startTimer(){
        // Runs for 2000 ms in total; ticks arrive every 1000 ms but do nothing, so only onFinish
        // matters.
        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {
                checkSecurity();
            }
        }.start();
    }

    /**
     * Checking security of device to allow use of app
     */
    private void checkSecurity(){
        // A rooted device gets the blocking dialog; every other device continues into the customer
        // app.
        if(AppUtils.isDeviceRooted(context)){
            view.blockAccess();
        }else{
            view.continueApp();
        }
    }
}
