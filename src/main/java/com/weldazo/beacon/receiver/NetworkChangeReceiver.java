/*
 * Starts location tracking again when a broadcast arrives, but only while the "is_tracking_on"
 * flag in the "user_info" preferences is true. When the flag is false, the receiver only writes a
 * log line. When it is true, the receiver starts the tracker service if it is not running or if
 * the action is the logger action. It then schedules an alarm from the configured interval when no
 * alarm is set.
 */
package com.weldazo.beacon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.weldazo.beacon.service.BeaconTrackerService;
import com.weldazo.beacon.utils.AlarmScheduler;
import com.weldazo.beacon.utils.DeviceIdentifier;
import com.weldazo.beacon.utils.TrackingSettings;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public static final String TAG = NetworkChangeReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.d(TAG, "OnReceive "+intent.getAction());

        SharedPreferences sharedpreferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // The default is false, so a device that never stored the flag gets only the "Off" log
        // line.
        boolean isServiceRunning = sharedpreferences.getBoolean("is_tracking_on", false);

        if (isServiceRunning) {
            Log.d(TAG, "Tracking service is On");

            //If service is not running or we are doing log, so start the service
            if (!DeviceIdentifier.isServiceRunning(context, BeaconTrackerService.class) || intent.getAction().equalsIgnoreCase("com.weldazo.beacon.LOGGER")) {
                // Calling startService on a service that is already running does not create a
                // second instance; it runs onStartCommand again, so the logger action repeats the
                // service's start path.
                Intent pushIntent = new Intent(context, BeaconTrackerService.class);
                context.startService(pushIntent);
            }

            //If no alarm is set and an interval is configured, schedule it
            if (!AlarmScheduler.isAlarmSet(context) && !(TrackingSettings.get(context).getTimeInterval() == 0)) {
                // An interval of 0 means no alarm is scheduled; TrackingSettings.get is read a
                // second time here and passed through unchanged.
                AlarmScheduler.setAlarm(context, TrackingSettings.get(context).getTimeInterval());
            }
        } else {
            Log.d(TAG, "Tracking service is Off");
        }
    }
}
