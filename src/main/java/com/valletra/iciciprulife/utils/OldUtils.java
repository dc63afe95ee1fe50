package com.valletra.iciciprulife.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Helpers kept from the app's earlier screens (document upload and web pages).
 */
public class OldUtils {

    public static boolean isInternetOn(Context context) {
        return AppUtils.isInternetOn(context);
    }

    /**
     * The device's id sent with the push registration. Apps cannot read the IMEI on current
     * Android, so this is the device's ANDROID_ID.
     */
    public static String getImeiCode(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
