package com.weldazo.beacon.utils;

import com.weldazo.util.LocationUpdateFilter;

/** The beacon's name for LocationUpdateFilter: ignores network fixes while GPS is fresh. */
public class NetworkLocationFilter extends LocationUpdateFilter {

    public boolean shouldIgnore(String provider, long timeMs) {
        // This shares state with shouldSkip, so a gps call here also records its time.
        return shouldSkip(provider, timeMs);
    }
}
