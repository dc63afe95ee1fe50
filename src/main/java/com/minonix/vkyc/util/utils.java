package com.minonix.vkyc.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The module's UI language: the chosen code is stored under "Settings" and applied to the
 * activity's resources before its layout is inflated.
 */
public class utils {

    public static void setLocale(String lang, Activity activity) {
        Locale locale = new Locale(lang);
        // Changes the default for the whole process, so number and date formatting elsewhere
        // follow the chosen language too.
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Updates only this activity's resources. That is why each screen calls loadLocale itself
        // before inflating.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        PreferenceHelper.getInstance().Initialize(activity);
        PreferenceHelper.getInstance().writeString("Settings", lang);
    }

    public static void loadLocale(Activity activity) {
        PreferenceHelper.getInstance().Initialize(activity);
        String language = PreferenceHelper.getInstance().readString("Settings");
        // An empty string means no language was ever chosen, so the device locale stays.
        if (!language.equals("")) {
            setLocale(language, activity);
        }
    }
}
