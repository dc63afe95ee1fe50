package com.weldazo.layers.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.weldazo.util.BoundingBoxE6;
import com.weldazo.util.GeoPoint;
import com.weldazo.util.LocationUpdateFilter;

import java.util.List;

/**
 * An {@link IMyLocationProvider} that uses Android's {@link LocationManager} to provide location
 * fixes. Call {@link #startLocationProvider(IMyLocationConsumer)} to start receiving location
 * updates. Call {@link #stopLocationProvider()} to stop receiving location updates. {@link
 * #getLocationUpdateMinTime()} and {@link #getLocationUpdateMinDistance()} determine how often
 * updates are requested. Only fixes from the gps or network provider are passed on to the
 * {@link IMyLocationConsumer}; fixes outside the service area are passed on as null.
 */
public class GpsLocationProvider implements LocationListener, IMyLocationProvider {

    private final LocationManager locationManager;
    private final LocationUpdateFilter updateFilter = new LocationUpdateFilter();
    private long minTime = 0; // milliseconds
    private float minDistance = 0.0f; // meters
    private IMyLocationConsumer primaryConsumer;
    private IMyLocationConsumer secondaryConsumer;
    private Location lastLocation;

    public GpsLocationProvider(final Context aContext) {
        this.locationManager = (LocationManager) aContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Get the minimum update time
     *
     * @return The minimum update time in milliseconds.
     */
    public long getLocationUpdateMinTime() {
        return this.minTime;
    }

    /**
     * Set the minimum time interval for notifications, in milliseconds. This field is only used as a
     * hint to conserve power, and actual time between location updates may be greater or lesser than
     * this value.
     */
    public void setLocationUpdateMinTime(long milliSeconds) {
        this.minTime = milliSeconds;
    }

    /**
     * Get the minimum update distance
     *
     * @return The minimum update distance in meters.
     */
    public float getLocationUpdateMinDistance() {
        return this.minDistance;
    }

    /**
     * Set the minimum distance for notifications, in meters. This field is only used as a hint to
     * conserve power, and actual distance between location updates may be greater or lesser than this
     * value.
     */
    public void setLocationUpdateMinDistance(float meters) {
        this.minDistance = meters;
    }

    /**
     * @return true if updates were requested from at least one enabled provider
     */
    @Override
    public boolean startLocationProvider(IMyLocationConsumer consumer) {
        this.primaryConsumer = consumer;

        boolean result = false;
        // Only enabled providers are asked for updates; an empty list leaves result false and
        // nothing registered. The same listener is registered once per provider, so fixes from
        // every enabled provider reach onLocationChanged.
        List<String> providers = locationManager.getProviders(true /* enabledOnly */);
        for (String provider : providers) {
            result = true;
            locationManager.requestLocationUpdates(provider, minTime, minDistance, this);
        }
        return result;
    }

    @Override
    public void stopLocationProvider() {
        // Clearing the primary consumer leaves the secondary consumer set; it just stops receiving
        // fixes once updates are removed.
        this.primaryConsumer = null;
        locationManager.removeUpdates(this);
    }

    /**
     * Returns the last Location accepted from the network or GPS provider.
     */
    @Override
    public Location getLastKnownLocation() {
        return lastLocation;
    }

    /**
     * Obtain the most accurate last known location whose fix time is after maxTime. If there is none,
     * the newest last known location from before maxTime is returned.
     *
     * @param maxTime the fix time in milliseconds after which locations are preferred
     */
    public Location getLastBestLocation(final long maxTime) {
        Location bestResult = null;
        float bestAccuracy = Float.MAX_VALUE;
        long bestTime = Long.MIN_VALUE;

        // Iterate through all the providers on the system, keeping
        // note of the most accurate result after maxTime.
        // If no result is found after maxTime, return the newest older Location.
        final List<String> matchingProviders = locationManager.getAllProviders();
        for (final String provider : matchingProviders) {
            final Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                final float accuracy = location.getAccuracy();
                final long time = location.getTime();

                // A fix newer than maxTime wins on accuracy alone, and once one is found older
                // fixes can no longer replace it, because bestAccuracy is no longer
                // Float.MAX_VALUE.
                if ((time > maxTime) && (accuracy < bestAccuracy)) {
                    bestResult = location;
                    bestAccuracy = accuracy;
                    bestTime = time;
                } else if ((time < maxTime)
                        && (bestAccuracy == Float.MAX_VALUE)
                        && (time > bestTime)) {
                    bestResult = location;
                    bestTime = time;
                }
            }
        }

        // Null when no provider has a last known location.
        return bestResult;
    }

    // ===========================================================
    // Implementation
    // ===========================================================

    /** Passes gps and network fixes inside the service area on to the consumers. */
    @Override
    public void onLocationChanged(final Location pLoc) {
        // Provider names are compared case-insensitively; fixes from any other provider, such as
        // passive, are dropped without touching lastLocation.
        if (pLoc != null
                && (pLoc.getProvider().equalsIgnoreCase("gps")
                || pLoc.getProvider().equalsIgnoreCase("network"))) {
            GeoPoint geoPoint = new GeoPoint(pLoc.getLatitude(), pLoc.getLongitude());
            // Outside the service bounds both consumers get null and lastLocation is cleared, so
            // getLastKnownLocation also returns null until an in-bounds fix passes the filter.
            if (!BoundingBoxE6.SERVICE_BOUNDS.contains(geoPoint)) {
                if (primaryConsumer != null) {
                    primaryConsumer.onLocationChanged(null, this);
                }
                if (secondaryConsumer != null) {
                    secondaryConsumer.onLocationChanged(null, this);
                }
                lastLocation = null;
                return;
            }
            // The filter runs only after the bounds check, so out-of-bounds fixes always reach
            // consumers as null, while skipped in-bounds fixes leave lastLocation unchanged.
            if (updateFilter.shouldSkip(pLoc.getProvider(), System.currentTimeMillis())) {
                return;
            }
            lastLocation = pLoc;
            if (primaryConsumer != null) {
                primaryConsumer.onLocationChanged(lastLocation, this);
            }
            if (secondaryConsumer != null) {
                secondaryConsumer.onLocationChanged(lastLocation, this);
            }
        }
    }

    /** Get the secondary listener. */
    public IMyLocationConsumer getSecondaryConsumer() {
        return secondaryConsumer;
    }

    /**
     * Set the secondary listener.
     */
    public void setSecondaryConsumer(IMyLocationConsumer debugSecondaryConsumer) {
        this.secondaryConsumer = debugSecondaryConsumer;
    }

    @Override
    public void onProviderDisabled(final String pProvider) {
    }

    @Override
    public void onProviderEnabled(final String pProvider) {
    }

    @Override
    public void onStatusChanged(final String pProvider, final int pStatus, final Bundle pExtras) {
    }
}
