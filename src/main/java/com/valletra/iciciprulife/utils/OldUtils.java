package com.valletra.iciciprulife.utils;

import android.content.Context;

/**
 * Helpers kept from the app's earlier screens (document upload and web pages).
 */
public class OldUtils {

    public static boolean isInternetOn(Context context) {
        return AppUtils.isInternetOn(context);
    }
}
