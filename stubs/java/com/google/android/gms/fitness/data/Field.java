// Stand-in for Google Fit's Field (play-services-fitness is not served by Maven Central): the
// fields of the data points the app reads.
package com.google.android.gms.fitness.data;

public final class Field {

    public static final Field FIELD_STEPS = new Field();
    public static final Field FIELD_DISTANCE = new Field();
    public static final Field FIELD_CALORIES = new Field();

    private Field() {
    }
}
