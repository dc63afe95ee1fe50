/*
 * Registers at most one telephony listener, which copies each GSM signal strength into the static
 * gsmLevel. setup and teardown are synchronized and guarded by the listener field, so repeated
 * calls do nothing, and teardown lets a later setup register again. gsmLevel keeps its last value
 * after teardown.
 */
package com.weldazo.beacon.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

/**
 * Follows the GSM signal strength (0-31, 99 unknown) into gsmLevel while the beacon is set up.
 */
public class BeaconSetup {

    public static int gsmLevel = 99;
    private static PhoneStateListener listener;

    public static synchronized void setup(Context context) {
        if (listener != null) return;
        listener = new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                gsmLevel = signalStrength.getGsmSignalStrength();
            }
        };
        telephony(context).listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    public static synchronized void teardown(Context context) {
        if (listener == null) return;
        telephony(context).listen(listener, PhoneStateListener.LISTEN_NONE);
        listener = null;
    }

    /**
     * Goes through the application context, so the service handle ties no activity.
     */
    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
