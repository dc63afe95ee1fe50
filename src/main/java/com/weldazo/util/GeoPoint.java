package com.weldazo.util;

/**
 * A point on the map, kept in micro-degrees (E6) with an altitude in metres. Plain fields, so Gson
 * writes and reads it as it is.
 */
public class GeoPoint {

    private int latitudeE6;
    private int longitudeE6;
    private int altitude;

    public GeoPoint(double latitude, double longitude) {
        // Rounded, not truncated. For example, 28.6139 becomes 28613900. Altitude starts at 0.
        this((int) Math.round(latitude * 1E6), (int) Math.round(longitude * 1E6), 0);
    }

    public GeoPoint(int latitudeE6, int longitudeE6, int altitude) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
        this.altitude = altitude;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }

    public double getLatitude() {
        // Dividing by the double 1E6 keeps the fractional part.
        return latitudeE6 / 1E6;
    }

    public double getLongitude() {
        return longitudeE6 / 1E6;
    }
}
