/*
 * Keeps the last DeviceInfo as Gson JSON in the beacon_device preferences. BeaconRequest writes it
 * after each successful server answer, and readers get null until the first one arrives.
 */
package com.weldazo.beacon.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.weldazo.beacon.model.DeviceInfo;

/** The DeviceInfo last received from the beacon server, kept as JSON; null before any. */
public class DevicePreference {

    private static final String PREFS = "beacon_device";
    private static final String KEY_DEVICE_INFO = "device_info";

    public static DeviceInfo getDeviceInfo(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_DEVICE_INFO, null);
        return json == null ? null : new Gson().fromJson(json, DeviceInfo.class);
    }

    /**
     * Replaces the stored record; apply writes it to disk in the background.
     */
    public static void saveDeviceInfo(Context context, DeviceInfo deviceInfo) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_DEVICE_INFO, new Gson().toJson(deviceInfo)).apply();
    }
}
