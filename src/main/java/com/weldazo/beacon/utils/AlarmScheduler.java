/*
 * Manages one repeating wake-up alarm that broadcasts ACTION_LOGGER to NetworkChangeReceiver.
 * setAlarm, cancel and isAlarmSet all build the same PendingIntent (same receiver, action and
 * request code 0), and that lets a later call find, replace or cancel the alarm an earlier call
 * set.
 */
package com.weldazo.beacon.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.weldazo.beacon.receiver.NetworkChangeReceiver;

/**
 * A repeating alarm that sends "com.weldazo.beacon.LOGGER" to NetworkChangeReceiver, which then
 * starts BeaconTrackerService for one more fix.
 */
public class AlarmScheduler {

    public static final String ACTION_LOGGER = "com.weldazo.beacon.LOGGER";

    /** @param interval minutes between alarms */
    public static void setAlarm(Context context, int interval) {
        // Converts minutes to milliseconds in long arithmetic, so 15 gives 900000. The first alarm
        // fires one interval from now, counted in elapsed time that includes sleep.
        long intervalMs = interval * 60L * 1000L;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + intervalMs,
                intervalMs, pendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public static void cancel(Context context) {
        // FLAG_NO_CREATE yields null when no such PendingIntent exists, so cancelling with nothing
        // scheduled creates nothing.
        PendingIntent pendingIntent = pendingIntent(context, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
            // Cancelling the PendingIntent itself is what makes isAlarmSet report false
            // afterwards.
            pendingIntent.cancel();
        }
    }

    public static boolean isAlarmSet(Context context) {
        return pendingIntent(context, PendingIntent.FLAG_NO_CREATE) != null;
    }

    private static PendingIntent pendingIntent(Context context, int flags) {
        Intent intent = new Intent(context, NetworkChangeReceiver.class).setAction(ACTION_LOGGER);
        return PendingIntent.getBroadcast(context, 0, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }
}
