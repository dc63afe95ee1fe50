package com.weldazo.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A latitude/longitude box in micro-degrees. SUPPORTED_AREA is the area the maps service covers:
 * India with Nepal, Bhutan, Bangladesh and Sri Lanka (the regions of services.account.Region).
 */
public class BoundingBoxE6 implements Parcelable {

    /**
     * The arguments go north, east, south, west, in micro-degrees. For example, 37600000 is 37.6
     * degrees north.
     */
    public static final BoundingBoxE6 SUPPORTED_AREA = new BoundingBoxE6(37600000, 97600000, 5700000, 67900000);
    /**
     * The same object as SUPPORTED_AREA, not a copy.
     */
    public static final BoundingBoxE6 SERVICE_BOUNDS = SUPPORTED_AREA;

    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<BoundingBoxE6> CREATOR = new BoundingBoxE6Creator();

    private final int latNorthE6;
    private final int lonEastE6;
    private final int latSouthE6;
    private final int lonWestE6;

    public BoundingBoxE6(int latNorthE6, int lonEastE6, int latSouthE6, int lonWestE6) {
        this.latNorthE6 = latNorthE6;
        this.lonEastE6 = lonEastE6;
        this.latSouthE6 = latSouthE6;
        this.lonWestE6 = lonWestE6;
    }

    /**
     * Points on an edge count as inside.
     */
    public boolean contains(GeoPoint point) {
        return point.getLatitudeE6() <= latNorthE6 && point.getLatitudeE6() >= latSouthE6
                && point.getLongitudeE6() <= lonEastE6 && point.getLongitudeE6() >= lonWestE6;
    }

    /** Reads the four edges in the order writeToParcel wrote them: north, east, south, west. */
    public static BoundingBoxE6 readFromParcel(Parcel in) {
        // Java evaluates arguments left to right, so the reads come back in the order
        // writeToParcel used.
        return new BoundingBoxE6(in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    @Override
    public int describeContents() {
        // The box holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(latNorthE6);
        out.writeInt(lonEastE6);
        out.writeInt(latSouthE6);
        out.writeInt(lonWestE6);
    }
}
