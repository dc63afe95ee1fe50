package com.weldazo.layers.location;

import android.location.Location;

/**
 * Receives fixes from an IMyLocationProvider. UserLocationOverlay is one such consumer.
 */
public interface IMyLocationConsumer {

    /** Called with each accepted fix; null when the fix lies outside the service area. */
    void onLocationChanged(Location location, IMyLocationProvider source);
}
