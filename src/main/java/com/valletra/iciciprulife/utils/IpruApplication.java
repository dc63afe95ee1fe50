/*
 * Application subclass that sets up shared services once per process and then holds per-session
 * user state for the rest of the app. onCreate stores itself in a static context, passes map SDK
 * keys to the map account manager, opens the SQLite helper, configures the image loader, starts
 * Firebase Analytics, adjusts messaging topics and sets Remote Config defaults. All of these steps
 * sit inside one try, so an exception skips the steps after it and is only logged. Other classes
 * reach the instance through the static getInstance or getContext. Setting the user id also looks
 * up the SCB flag in the database, so that flag only changes on a setUserId call.
 */
package com.valletra.iciciprulife.utils;

import android.content.Context;
import android.net.Uri;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.database.IpruSQLiteOpenHelper;
import com.valletra.iciciprulife.logger.IpruLogger;
import com.weldazo.services.account.MapmyIndiaAccountManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;

public class IpruApplication extends MultiDexApplication {

    /**
     * Uses the runtime class's simple name, so a subclass would log under its own name.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Null until onCreate assigns it, so static accessors called earlier get null.
     */
    public static Context mContext;


    private String userId = null;
    private String password = null;
    private String pin = null;
    private String userRole = "";
    /**
     * Fixed key name returned by getCheckBoxPreference; nothing in this class changes it.
     */
    private String checkBoxPreference = "cameraTimerCheckbox";
    private boolean isScbUser = false;
    private boolean isLoggedIn = false;
    private Uri uri = null;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Assigned first because the database helper and image loader calls below are passed
            // this static reference.
            mContext = this;

            MapmyIndiaAccountManager.getInstance().setRestAPIKey(getRestAPIKey());
            MapmyIndiaAccountManager.getInstance().setMapSDKKey(getMapSDKKey());

            //setting up db connection
            IpruSQLiteOpenHelper.getInstance(mContext);
            initImageLoader(mContext);

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            subscribeTopic();

            initRemoteConfig();
        } catch (Exception e) {
            // The steps after the one that threw do not run, and the app keeps starting without
            // them.
            IpruLogger.e(TAG, "onCreate:- " + e.getMessage());
        }

    }

    /**
     * Casts the static context, so it returns null before onCreate has run.
     */
    public static IpruApplication getInstance() {
        return (IpruApplication) mContext;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installed here, before onCreate, so classes in secondary dex files can load during
        // startup.
        MultiDex.install(this);
    }


    private File extStorageAppCachePath;

    @Override
    public File getCacheDir() {
        // Returns the path given to setExtStorageAppCachePath once one is set; passing null to
        // that setter restores the platform's internal cache directory.
        if (extStorageAppCachePath != null) {
            return extStorageAppCachePath;
        }
        return super.getCacheDir();
    }

    public Uri getUri() {
        return uri;

    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getCheckBoxPreference() {
        return checkBoxPreference;
    }

    public static Context getContext() {
        return mContext;
    }

    public void setUserId(String userId) {

        // The flag is looked up before the id is stored, so each call updates both together.
        isScbUser = IpruSQLiteOpenHelper.getInstance(this).isSCBuser(userId);
        this.userId = userId;
    }

    public String getUserId_2() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public String getPin() {
        return pin;
    }

    public void setLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public boolean isScbUser() {
        return isScbUser;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setExtStorageAppCachePath(File extStorageAppCachePath) {
        this.extStorageAppCachePath = extStorageAppCachePath;
    }

    /**
     * Settings are thread priority 3, one cached size per image in memory, MD5-named disk files, a
     * disk cache of 100 * 1024 * 1024 = 104857600 bytes, a weak-reference memory cache, and LIFO
     * so the most recently requested image loads first. Errors are logged and the loader is left
     * without a configuration.
     */
    private void initImageLoader(Context context) {
        try {
            ImageLoaderConfiguration.Builder ImageLoaderConfigBuilder = new ImageLoaderConfiguration.Builder(context);
            ImageLoaderConfigBuilder.threadPriority(3);
            ImageLoaderConfigBuilder.denyCacheImageMultipleSizesInMemory();
            ImageLoaderConfigBuilder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
            ImageLoaderConfigBuilder.diskCacheSize(100 * 1024 * 1024);
            ImageLoaderConfigBuilder.memoryCache(new WeakMemoryCache());
            ImageLoaderConfigBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
            ImageLoader.getInstance().init(ImageLoaderConfigBuilder.build());
        } catch (Exception e) {
            IpruLogger.e(TAG, "initImageLoader:- " + e.getMessage());
        }
    }

    public static FirebaseAnalytics mFirebaseAnalytics;

    private void initRemoteConfig() {
        // Get Firebase Remote Config object instance
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Remote values are fetched at most once every 600 seconds, that is 10 minutes.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // Until a fetch is activated, getRemoteConfig serves the values from this XML resource;
        // neither async task here is awaited.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return mFirebaseRemoteConfig;
    }

    /**
     * Subscribes to three release topics and unsubscribes from three matching preprod topics; each
     * call is asynchronous and its result is not checked.
     */
    private void subscribeTopic() {
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("com.valletra.iciciprulife.customer.release");
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("allIpruCustomerReleaseDevices");
        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("allIpruCustomerReleaseAndroid");
        com.google.firebase.messaging.FirebaseMessaging.getInstance().unsubscribeFromTopic("com.valletra.iciciprulife.customer.preprod");
        com.google.firebase.messaging.FirebaseMessaging.getInstance().unsubscribeFromTopic("allIpruCustomerPreprodDevices");
        com.google.firebase.messaging.FirebaseMessaging.getInstance().unsubscribeFromTopic("allIpruCustomerPreprodAndroid");
    }

    private  String getMapSDKKey() {
        return "YOUR_MAPMYINDIA_MAP_SDK_KEY";
    }

    private String getRestAPIKey(){
        return "YOUR_MAPMYINDIA_REST_API_KEY";
    }
}
