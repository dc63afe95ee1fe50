package com.weldazo.util;

/**
 * Skips network fixes while GPS is fresh: a network fix that comes less than GPS_FRESH_MS after the
 * last gps fix is skipped; gps fixes always pass.
 */
public class LocationUpdateFilter {

    private static final long GPS_FRESH_MS = 20000;
    /**
     * 0 means no gps fix has been seen yet, so nothing is skipped before the first one.
     */
    private long lastGpsTime = 0;

    public boolean shouldSkip(String provider, long timeMs) {
        if ("gps".equalsIgnoreCase(provider)) {
            lastGpsTime = timeMs;
            return false;
        }
        // Providers other than gps and network always pass.
        return "network".equalsIgnoreCase(provider) && lastGpsTime > 0 && timeMs - lastGpsTime < GPS_FRESH_MS;
    }
}
