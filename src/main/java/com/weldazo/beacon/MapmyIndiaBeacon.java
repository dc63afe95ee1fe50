/*
 * Controls a device-tracking beacon through one lazily created instance tied to the first Context
 * it receives. Starting checks the profile and licence token, then either schedules recurring
 * alarms or starts BeaconTrackerService, depending on the profile's interval. Stopping tears down
 * the setup and cancels both the alarm and the service. The started flag and the chosen profile's
 * interval are also written to the user_info shared preferences. Registration and device lookup
 * pass the device id and licence token to their modules along with the caller's listener.
 */
package com.weldazo.beacon;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.weldazo.LicenceManager;
import com.weldazo.beacon.listeners.DeviceInfoListener;
import com.weldazo.beacon.listeners.RegisterDeviceListener;
import com.weldazo.beacon.model.LocationSetting;
import com.weldazo.beacon.module.DeviceInfoModule;
import com.weldazo.beacon.module.RegisterDeviceModule;
import com.weldazo.beacon.service.BeaconTrackerService;
import com.weldazo.beacon.utils.AlarmScheduler;
import com.weldazo.beacon.utils.BeaconSetup;
import com.weldazo.beacon.utils.DeviceIdentifier;

public class MapmyIndiaBeacon {

    private static final String TAG = MapmyIndiaBeacon.class.getSimpleName();
    private static final String DEFAULT_NAME_PREFIX = "Beacon_";
    private String deviceName;
    private String token;

    private boolean showNotification=false;
    private int notificationIcon=0;
    private TrackingProfile trackingProfile = TrackingProfile.HYBRID;
        private Context context;
        private boolean isStarted=false;

        public boolean isStarted()
        {
            return isStarted;
        }

    /**
     * Persists the flag under is_tracking_on with apply, so the field changes at once while the
     * disk write happens asynchronously.
     */
    public void setStarted(boolean started)
    {
        isStarted=started;

        context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putBoolean("is_tracking_on",isStarted).apply();

    }

        private MapmyIndiaBeacon(Context context){
            this.context=context;
            BeaconSetup.setup(context);
        }

    public int getNotificationIcon() {
        return notificationIcon;
    }

    public void setNotificationIcon(int notificationIcon) {
        this.notificationIcon = notificationIcon;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    /**
     * When already running, the beacon is restarted with the new profile, and any exception from
     * that start is discarded. The profile's interval is then saved as LocationSetting JSON under
     * user_data even if the restart failed; for example, PEOPLE stores an interval of 15.
     */
    public void setTrackingProfile(TrackingProfile trackingProfile) {
        this.trackingProfile = trackingProfile;
        try {
            if(isStarted)
            {
                startBeacon(trackingProfile);
            }
        }catch (Exception e){

        }
        LocationSetting setting = new LocationSetting();
        setting.setTimeInterval(trackingProfile.getValue());
        context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("user_data",new Gson().toJson(setting)).apply();
    }

    public TrackingProfile getTrackingProfile() {
        return trackingProfile;
    }

    static MapmyIndiaBeacon ourInstance=null;

        /**
         * Only the Context passed on the first call is kept; later calls return the same instance
         * whatever context they pass.
         */
        public static MapmyIndiaBeacon getInstance(Context context)
        {
            if (ourInstance == null)
                ourInstance = new MapmyIndiaBeacon(context);

            return ourInstance;
        }

    /**
     * A null or blank name, such as three spaces, becomes Beacon_ followed by the device id. That
     * same derived name is both stored and sent with the registration.
     */
    public void registerDevice(int color, final String deviceName, final RegisterDeviceListener listener) {
        this.setDeviceName(deviceName!=null && deviceName.trim().length()>0?deviceName:DEFAULT_NAME_PREFIX+ DeviceIdentifier.getDeviceId(context));
        RegisterDeviceModule.getInstance(this.context).register(listener, DeviceIdentifier.getDeviceId(context), LicenceManager.getInstance().getMapmyIndiaBeaconToken(),deviceName!=null && deviceName.trim().length()>0?getDeviceName():DEFAULT_NAME_PREFIX+ DeviceIdentifier.getDeviceId(context),  color);
    }

    public void getDeviceInfo(DeviceInfoListener listener, int color) {
        DeviceInfoModule.getInstance(this.context).fetchDeviceInfo(listener, DeviceIdentifier.getDeviceId(context),LicenceManager.getInstance().getMapmyIndiaBeaconToken(), color);
    }


    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * The profile field is assigned before the null check, so a null profile is stored even though
     * the call then throws. The call also throws when no beacon token is set.
     */
    public void startBeacon(TrackingProfile trackingProfile) throws MapmyIndiaBeaconException {
        this.trackingProfile=trackingProfile;
            if (trackingProfile == null) {
                throw new MapmyIndiaBeaconException("Please provide a valid TrackingProfile.");
            }
            if (LicenceManager.getInstance().getMapmyIndiaBeaconToken() == null) {
                throw new MapmyIndiaBeaconException("Please set your Example Beacon API key first by calling LicenceManager.getInstance().setMapmyIndiaBeaconToken(Your account token);");
            }

            startBeacon();
            setStarted(true);
    }



        /**
         * Stops and then starts with the current profile, skipping the null-profile and token
         * checks done by startBeacon(TrackingProfile).
         */
        public void reStartBeacon()
        {
            restartTracker();
           setStarted(true);
        }


        private void startBeacon() {
        BeaconSetup.setup(context);

        // A non-zero interval schedules alarms every that many minutes. A zero interval starts
        // the service directly.
        if(trackingProfile.getValue()!=0)
            AlarmScheduler.setAlarm(context,trackingProfile.getValue());
        else
            context.startService(new Intent(context, BeaconTrackerService.class));

        context.startService(new Intent(context, BeaconTrackerService.class));
            setStarted(true);

    }
        /**
         * Clears the persisted flag first, then removes the setup, cancels the scheduled alarm and
         * stops the service, so whichever start path was used is undone.
         */
        public void stopBeacon() {
        setStarted(false);
        BeaconSetup.teardown(context);
        AlarmScheduler.cancel(context);
        context.stopService(new Intent(context, BeaconTrackerService.class));
    }


    /**
     * Always returns 0.
     */
    public int getDeviceStatus() {
        int status = 0;
        return status;
    }

        /**
         * Each profile's value is the interval handed to AlarmScheduler; VEHICLE's 0 selects the
         * direct service start instead of alarms.
         */
        public enum TrackingProfile{
            PEOPLE(15),
            HYBRID(5),
            VEHICLE(0);

            protected int _sValue;

            TrackingProfile(int val){
                _sValue = val;
            }

            protected final int getValue(){
                return _sValue;
            }
        }

    private void restartTracker()
    {
        stopBeacon();
        startBeacon();
    }

}
