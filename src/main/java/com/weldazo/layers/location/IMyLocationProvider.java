/*
 * Source of locations that a consumer starts, stops and asks for the latest.
 */
package com.weldazo.layers.location;

import android.location.Location;

public interface IMyLocationProvider {

    boolean startLocationProvider(IMyLocationConsumer myLocationConsumer);

    void stopLocationProvider();

    Location getLastKnownLocation();
}
