/*
 * Map overlay that registers itself as consumer of an IMyLocationProvider, turns each location
 * into a GeoPoint and asks the MapView to redraw. enableMyLocation starts the provider;
 * disableMyLocation, or detaching from the map, stops it.
 */
package com.weldazo.layers;

import android.location.Location;

import com.weldazo.MapView;
import com.weldazo.layers.location.IMyLocationConsumer;
import com.weldazo.layers.location.IMyLocationProvider;
import com.weldazo.util.GeoPoint;

/**
 * Follows the device's location from an IMyLocationProvider and keeps the latest fix as a GeoPoint.
 */
public class UserLocationOverlay extends Overlay implements IMyLocationConsumer {

    private final IMyLocationProvider provider;
    private final MapView mapView;
    private boolean myLocationEnabled = false;
    private GeoPoint myLocation;

    public UserLocationOverlay(IMyLocationProvider provider, MapView mapView) {
        this.provider = provider;
        this.mapView = mapView;
    }

    public boolean enableMyLocation() {
        myLocationEnabled = provider.startLocationProvider(this);
        // A cached location is delivered at once, so the position is known before the provider's
        // first update.
        if (myLocationEnabled && provider.getLastKnownLocation() != null) {
            onLocationChanged(provider.getLastKnownLocation(), provider);
        }
        return myLocationEnabled;
    }

    public void disableMyLocation() {
        // The last position is not cleared here, so getMyLocation still returns it after
        // disabling.
        myLocationEnabled = false;
        provider.stopLocationProvider();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public GeoPoint getMyLocation() {
        return myLocation;
    }

    /** A null location (a fix outside the service area) clears the position. */
    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        // Coordinates are rounded to micro-degrees and altitude is set to 0; postInvalidate can be
        // called from any thread.
        myLocation = location == null ? null : new GeoPoint(location.getLatitude(), location.getLongitude());
        mapView.postInvalidate();
    }

    @Override
    public void onDetach(MapView mapView) {
        disableMyLocation();
    }
}
