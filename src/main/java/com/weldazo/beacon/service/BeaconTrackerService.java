/*
 * Background service that stores location fixes through BeaconSQLiteHelper, each combined with the
 * latest accelerometer, cell, Wi-Fi and battery readings. onCreate reads preferences, requests GPS
 * and network updates with zero time and distance thresholds, and registers the accelerometer.
 * onStartCommand sets the static running state, can move the service to the foreground with a
 * notification, and requests updates again. A fix is stored only if it passes the network-fix
 * filter and comes at least pref_gps_updates seconds after the last stored fix. A partial wake
 * lock is held from each update request until updates stop, in onDestroy or, for non-VEHICLE
 * profiles, after a stored fix.
 */
package com.weldazo.beacon.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import com.weldazo.beacon.MapmyIndiaBeacon;
import com.weldazo.beacon.db.BeaconSQLiteHelper;
import com.weldazo.beacon.db.LocationModel;
import com.weldazo.beacon.utils.BeaconSetup;
import com.weldazo.beacon.utils.DeviceIdentifier;
import com.weldazo.beacon.utils.DevicePreference;
import com.weldazo.beacon.utils.NetworkLocationFilter;

import java.util.Calendar;

public class BeaconTrackerService extends Service implements SensorEventListener, LocationListener {
    private final static String TAG = "BeaconTrackerService";
    public static final String NOTIFICATION = "com.weldazo.beacon";
    SensorManager sensorManager;
    Sensor accelerometer;
    /**
     * Static, so other classes can read it without binding; onStartCommand sets it to true and
     * onDestroy sets it to false, while onCreate leaves it unchanged.
     */
    public static boolean isRunning = false;
    /**
     * Reset on every onStartCommand call, so it holds the time of the latest start request, not of
     * the first one.
     */
    public static Calendar runningSince;
    /**
     * decides which network location fixes are ignored
     */
    NetworkLocationFilter networkLocationIgnorer;

    PowerManager.WakeLock wakeLock;
    private String networkOperator = "";
    /**
     * Latest cell and battery readings, refreshed by setCellValues and getBattery just before each
     * row is built.
     */
    private int voltage, level, plugged, cid, lac;
    private String ssid;
    private int pref_gps_updates, pref_max_run_time; // pref_gps_updates in seconds
    /**
     * Boxed values that stay null until the first accelerometer event arrives; each event
     * overwrites all three.
     */
    private Double accelerationX;
    private Double accelerationY;
    private Double accelerationZ;
    /**
     * After onCreate this ends with "?" or "&" so that parameters can be appended directly, e.g.
     * "host/path" becomes "host/path?" and "host/path?a=1" becomes "host/path?a=1&".
     */
    private String urlText;
    /**
     * Fix time, in milliseconds, of the last stored fix; it starts at 0, so any real fix time
     * passes the first spacing check.
     */
    private long latestUpdate;
    public Calendar stoppedOn;
    private SharedPreferences preferences;
    private boolean pref_timestamp;
    private LocationManager locationManager;

    @Override
    public IBinder onBind(final Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "in onCreate, init GPS stuff");
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen is off, so location callbacks
        // keep arriving.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        networkLocationIgnorer = new NetworkLocationFilter();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Calls the listener callbacks directly, only to log whether each provider is currently
        // enabled.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            onProviderEnabled(LocationManager.GPS_PROVIDER);
        } else {
            onProviderDisabled(LocationManager.GPS_PROVIDER);
        }

        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            onProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } else {
            onProviderDisabled(LocationManager.NETWORK_PROVIDER);
        }

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        // Writing 0 marks the service as created; onDestroy writes the stop time under the same
        // key, and commit here saves the value synchronously.
        editor.putLong("stoppedOn", 0l);
        editor.commit();


        // These values are stored as strings, with defaults of "30" and "24"; a non-numeric stored
        // value makes parseInt throw NumberFormatException inside onCreate.
        pref_gps_updates = Integer.parseInt(preferences.getString("pref_gps_updates", "30"));
        pref_max_run_time = Integer.parseInt(preferences.getString("pref_max_run_time", "24"));
        pref_timestamp = preferences.getBoolean("pref_timestamp", false);
        urlText = preferences.getString("URL", "");

        if (urlText.contains("?")) {
            urlText += "&"; // there is already question mark in URL
        } else {
            urlText += "?";
        }

        startLocationUpdate();
        regSensor();

        // The START extra marks the creation broadcast; onStartCommand and onDestroy send the same
        // action without any extra.
        Intent intent1 = new Intent(BeaconTrackerService.NOTIFICATION);
        intent1.putExtra(BeaconTrackerService.NOTIFICATION, "START");

        sendBroadcast(intent1);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.d(TAG, "onStartCommand");
        isRunning = true;
        runningSince = Calendar.getInstance();

        Intent intent1 = new Intent(BeaconTrackerService.NOTIFICATION);
        sendBroadcast(intent1);

        // The service goes to the foreground only when notifications are enabled and an icon
        // resource id above 0 is set; otherwise it stays a plain started service.
        if (MapmyIndiaBeacon.getInstance(this).isShowNotification() && MapmyIndiaBeacon.getInstance(this).getNotificationIcon() > 0) {
            Intent resultIntent = new Intent(this, BeaconTrackerService.class);
            // Tapping the notification starts this service again, which leads back into
            // onStartCommand.
            PendingIntent resultPendingIntent = PendingIntent.getService(getApplicationContext(), 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);

            android.app.Notification.Builder notificationBuilder = new android.app.Notification.Builder(this);
            // From Android O a notification needs a channel; creating a channel that already
            // exists with the same id leaves it unchanged.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                ((android.app.NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                        new android.app.NotificationChannel(NOTIFICATION, "Tracker", android.app.NotificationManager.IMPORTANCE_LOW));
                notificationBuilder.setChannelId(NOTIFICATION);
            }
            notificationBuilder.setAutoCancel(false);
            notificationBuilder.setTicker("Tracker is on");
            notificationBuilder.setContentTitle("MapmyIndia Beacon");
            notificationBuilder.setContentText("Tracker is on");
            notificationBuilder.setSmallIcon(MapmyIndiaBeacon.getInstance(this).getNotificationIcon());
            notificationBuilder.setContentIntent(resultPendingIntent);
            notificationBuilder.setOngoing(true);
            notificationBuilder.setNumber(100);
            notificationBuilder.build();

            // The fixed id 5491245 is the id the foreground notification is posted under.
            startForeground(5491245, notificationBuilder.getNotification());
        }
        startLocationUpdate();
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // may then receive a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "in onDestroy, stop listening to the GPS");
        // Updates and the sensor are stopped before the stop time is recorded; apply below saves
        // that time asynchronously.
        stopLocationUpdate();
        unRegSensor();
        isRunning = false;
        stoppedOn = Calendar.getInstance();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("stoppedOn", stoppedOn.getTimeInMillis());
        editor.apply();

        Intent intent1 = new Intent(BeaconTrackerService.NOTIFICATION);
        sendBroadcast(intent1);
    }

    void stopLocationUpdate() {
        Log.d(TAG, "stopLocationUpdate ");
        // Releasing the wake lock here means that any path that stops updates, including
        // onLocationChanged, also lets the CPU sleep.
        releaseWakelock();
        locationManager.removeUpdates((LocationListener) this);
        locationManager.removeUpdates((LocationListener) this);
    }

    void startLocationUpdate() {

        acquireWakeLock();
        Log.d(TAG, "starting location update ");
        // With zero minimum time and distance, every fix is delivered; spacing is applied in
        // onLocationChanged instead. Both providers report to this same listener.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, BeaconTrackerService.this);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, BeaconTrackerService.this);
    }

    @Override
    public void onLocationChanged(final Location loc) {
        Log.d(TAG, loc.toString());

        // A fix ignored here returns before latestUpdate changes, so it does not reset the spacing
        // window.
        if (networkLocationIgnorer.shouldIgnore(loc.getProvider(), loc.getTime()))
            return;

        Log.d(TAG, "in onLocationChanged, latestUpdate == " + latestUpdate);
        long currentKnownLocation = loc.getTime();

        // Example with pref_gps_updates = 30: the threshold is 30000 ms; if latestUpdate is
        // 1000000, a fix at 1025000 is dropped (25000), and a fix at 1031000 is stored and becomes
        // the new latestUpdate.
        if (currentKnownLocation - latestUpdate >= pref_gps_updates * 1000) {
            latestUpdate = currentKnownLocation;
        } else {
            return;
        }

        insertLocationToDb(loc);

        // For any profile except VEHICLE, updates stop after one stored fix and restart only when
        // startLocationUpdate runs again, for example on the next onStartCommand.
        if (MapmyIndiaBeacon.getInstance(this).getTrackingProfile().ordinal() != MapmyIndiaBeacon.TrackingProfile.VEHICLE.ordinal()) {
            stopLocationUpdate();
        }
    }

    public void onProviderDisabled(final String provider) {
        Log.d(TAG, "onProviderDisabled, provider == " + provider);
    }

    public void onProviderEnabled(final String provider) {
        Log.d(TAG, "onProviderEnabled, provider == " + provider);
    }

    public void onStatusChanged(final String provider, final int status, final Bundle extras) {
        Log.d(TAG, "in onStatusChanged, provider == " + provider);
    }

    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(android.hardware.SensorEvent event) {
        // Keeps only the newest x, y and z values in m/s²; earlier readings are overwritten.
        accelerationX = Double.valueOf(event.values[0]);
        accelerationY = Double.valueOf(event.values[1]);
        accelerationZ = Double.valueOf(event.values[2]);
    }

    private void regSensor() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // SENSOR_DELAY_UI sets a moderate event rate; events update the acceleration fields until
        // unRegSensor runs.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }


    private void unRegSensor() {
        // The null check covers the case where onCreate did not reach regSensor.
        if (sensorManager != null) sensorManager.unregisterListener(this);
    }

    private void insertLocationToDb(Location loc) {
        // Refreshes the cell, Wi-Fi and battery fields so that the row below reads current values.
        setCellValues();
        setWifiValues();
        getBattery();

        LocationModel locationModel = new LocationModel();
        // A non-empty tracking code is used as the id, otherwise the device id; when getDeviceInfo
        // returns null, no unique id is set.
        if (DevicePreference.getDeviceInfo(this) != null) {
            if (DevicePreference.getDeviceInfo(this).getTrackingcode() != null && DevicePreference.getDeviceInfo(this).getTrackingcode().length() > 0) {
                locationModel.setUniqueId(DevicePreference.getDeviceInfo(this).getTrackingcode());
            } else {
                locationModel.setUniqueId(DeviceIdentifier.getDeviceId(this));
            }
        }

        // Milliseconds are divided down to whole seconds, e.g. 5123 ms becomes 5.
        locationModel.setTimestamp(loc.getTime() / 1000); //in seconds
        locationModel.setLatitude(loc.getLatitude());
        locationModel.setLongitude(loc.getLongitude());
        // Optional values that are absent become 0; the int casts truncate, e.g. an accuracy of
        // 12.9 m becomes 12.
        locationModel.setAccuracy(loc.hasAccuracy() ? (int) loc.getAccuracy() : 0);
        locationModel.setAltitude(loc.hasAltitude() ? loc.getAltitude() : 0.0);
        locationModel.setSpeed(loc.hasSpeed() ? (int) loc.getSpeed() : 0);
        locationModel.setHeading(loc.hasBearing() ? (int) loc.getBearing() : 0);
        // Reads the "satellites" extra; its absence (or no extras at all) gives 0.
        locationModel.setNumberOfSatellites(loc.getExtras() != null ? loc.getExtras().getInt("satellites") : 0);
        locationModel.setServiceProvider("" + networkOperator);
        locationModel.setAccelerometerX(accelerationX);
        locationModel.setAccelerometerY(accelerationY);
        locationModel.setLocationSource(1);
        locationModel.setSos(0);
        // hdop is accuracy divided by four, e.g. 20 m gives 5.0, or 0 when the fix has no
        // accuracy.
        locationModel.setHdop(loc.hasAccuracy() ? loc.getAccuracy() * 0.25 : 0);
        // Cell values are stored as text, so a missing GSM location is stored as "-1".
        locationModel.setCellId("" + cid);
        locationModel.setAreaCode("" + lac);
        locationModel.setCellIdSignalStrength(0);
        locationModel.setInternalBatteryVoltage(voltage);
        locationModel.setInternalBatteryLevel(level);
        locationModel.setGsmlevel(BeaconSetup.gsmLevel);
        locationModel.setAccelerometerZ(accelerationZ);
        locationModel.setWifissid(ssid);
        locationModel.setWifiapn(0);
        // plugged is 0 on battery and positive on a charger; the -1 from a missing battery intent
        // is also stored as 0.
        locationModel.setDevicePlugged(plugged > 0 ? 1 : 0);

        BeaconSQLiteHelper.getInstance(this).addLocation(locationModel);

        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 5000); // after 5 seconds
    }

    private void setCellValues() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Without a GSM cell location, cid and lac are -1.
        CellLocation cell = telephonyManager.getCellLocation();
        GsmCellLocation location = cell instanceof GsmCellLocation ? (GsmCellLocation) cell : new GsmCellLocation();
        // The operator name is kept in a field and stored as the row's service provider.
        networkOperator = telephonyManager.getNetworkOperatorName();
        cid = location.getCid();
        lac = location.getLac();
    }

    private void setWifiValues() {
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // WifiInfo.getSSID returns the name wrapped in double quotes when it can be decoded as
        // UTF-8, and that value is stored as is.
        ssid = wifiInfo.getSSID();
    }

    private void getBattery() {
        // Registering a null receiver registers nothing; it only returns the sticky battery
        // intent.
        Intent batteryIntent = this.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent != null) {
            // Raw EXTRA_LEVEL is not divided by EXTRA_SCALE, so it is a percentage only when the
            // scale is 100.
            level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            plugged = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            voltage = batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        } else {
            // All three readings are -1 when no battery intent is available.
            level = plugged = voltage = -1;
        }
    }

    public void acquireWakeLock() {
        // The isHeld check means repeated start calls acquire the lock at most once while it is
        // held, so a single release frees it.
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
            Log.d(TAG, "Wake lock acquired");
        }
    }

    public void releaseWakelock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            Log.d(TAG, "Wake lock released");
        }
    }
}
