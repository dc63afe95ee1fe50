/*
 * Wraps a single private SharedPreferences file in static typed get and put helpers. Each call
 * looks the file up from the Context it is given, so this class keeps no state. Writes use apply,
 * which updates memory at once, saves to disk in the background and reports no result.
 */
package com.valletra.iciciprulife.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's one preferences file. Missing values read as "", false or -1.
 */
public class BaseSharedPrefs {

    private static final String PREFS_NAME = "IpruPrefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * A stored empty string reads the same as a missing key. Reading a key that was written with
     * another type throws ClassCastException.
     */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * -1 can also be stored as a real value, so a caller cannot tell it apart from a missing key.
     */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, -1);
    }

    public static void putFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key) {
        return prefs(context).getFloat(key, -1);
    }
}
