// Stand-in for Google Fit's Value (play-services-fitness is not served by Maven Central): one
// field's number.
package com.google.android.gms.fitness.data;

public final class Value {
    private final float value;

    public Value(float value) {
        this.value = value;
    }

    /**
     * Casts here; real Fit throws for a float value.
     */
    public int asInt() {
        return (int) value;
    }

    public float asFloat() {
        return value;
    }
}
