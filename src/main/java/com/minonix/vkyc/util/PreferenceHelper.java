package com.minonix.vkyc.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's stored settings, such as the UI language code under "Settings".
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private SharedPreferences preferences;

    /**
     * Lazily created and not synchronized. Initialize must run before readString or writeString,
     * or preferences is still null.
     */
    public static PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    public void Initialize(Context context) {
        // Keeps the application context so no activity is held alive. Repeated calls fetch the
        // same file again.
        preferences = context.getApplicationContext().getSharedPreferences("vkyc_preferences", Context.MODE_PRIVATE);
    }

    // Returns "" for a key never written, never null.
    public String readString(String key) {
        return preferences.getString(key, "");
    }

    public void writeString(String key, String value) {
        // apply() writes to disk later, but reads in this process see the new value at once.
        preferences.edit().putString(key, value).apply();
    }
}
