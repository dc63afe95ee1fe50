/*
 * Lazily draws one logo bitmap, a solid LOGO_COLOR rectangle three times as wide as it is high,
 * and shares it with every caller through a singleton.
 */
package com.weldazo.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stands in for the SDK's bundled map artwork: the logo is a plain solid badge, made once.
 */
public class BitmapProvider {

    private static final int LOGO_HEIGHT_DP = 24;
    private static final int LOGO_COLOR = 0xFF1E5AA8;
    private static BitmapProvider instance;

    private final float density;
    private Bitmap logoBitmap;

    /**
     * density is read once, so later changes to it are not seen.
     */
    private BitmapProvider(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static synchronized BitmapProvider getInstance(Context context) {
        if (instance == null)
            instance = new BitmapProvider(context.getApplicationContext());
        return instance;
    }

    public Bitmap getLogoBitmap() {
        if (logoBitmap == null) {
            // Height is 24 dp in pixels, at least 1. At density 2.0 that gives 48 pixels high by
            // 144 wide.
            int h = Math.max(1, (int) (LOGO_HEIGHT_DP * density));
            logoBitmap = Bitmap.createBitmap(h * 3, h, Bitmap.Config.ARGB_8888);
            logoBitmap.eraseColor(LOGO_COLOR);
        }
        return logoBitmap;
    }
}
