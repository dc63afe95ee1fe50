// Stand-in for Google Fit's DataType (play-services-fitness is not served by Maven Central): the
// kinds of data the app reads.
package com.google.android.gms.fitness.data;

public final class DataType {

    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType();
    public static final DataType TYPE_DISTANCE_DELTA = new DataType();
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType();
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = new DataType();
    public static final DataType AGGREGATE_DISTANCE_DELTA = new DataType();
    public static final DataType AGGREGATE_CALORIES_EXPENDED = new DataType();

    private DataType() {
    }
}
