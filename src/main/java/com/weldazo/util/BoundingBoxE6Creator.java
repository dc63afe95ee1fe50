/*
 * Rebuilds BoundingBoxE6 objects from an Android Parcel during unmarshalling. createFromParcel
 * delegates to BoundingBoxE6.readFromParcel, and newArray allocates a typed BoundingBoxE6 array.
 */
package com.weldazo.util;

import android.os.Parcel;
import android.os.Parcelable;

final class BoundingBoxE6Creator implements Parcelable.Creator {

    BoundingBoxE6Creator() {
    }

    private static BoundingBoxE6 readBoundingBox(Parcel parcel) {
        return BoundingBoxE6.readFromParcel(parcel);
    }

    private static BoundingBoxE6[] newBoundingBoxArray(int size) {
        return new BoundingBoxE6[size];
    }

    @Override
    public final Object[] newArray(int size) {
        return new BoundingBoxE6[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return BoundingBoxE6.readFromParcel(parcel);
    }
}
