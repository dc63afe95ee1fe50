// Stand-in for Google Fit's DataPoint (play-services-fitness is not served by Maven Central): one
// reading. Nothing is recorded here, so every field's value is 0.
package com.google.android.gms.fitness.data;

public final class DataPoint {

    public Value getValue(Field field) {
        return new Value(0);
    }
}
