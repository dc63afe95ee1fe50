/*
 * Loads the saved LocationSetting from the user_info preferences under user_data. When nothing is
 * stored or the JSON reads as null, a new LocationSetting with timeInterval 0 is returned, never
 * null.
 */
package com.weldazo.beacon.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.weldazo.beacon.model.LocationSetting;

/** Reads the LocationSetting that MapmyIndiaBeacon.setTrackingProfile saved; an empty one if none. */
public class TrackingSettings {

    public static LocationSetting get(Context context) {
        String json = context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("user_data", null);
        LocationSetting setting = json == null ? null : new Gson().fromJson(json, LocationSetting.class);
        return setting != null ? setting : new LocationSetting();
    }
}
