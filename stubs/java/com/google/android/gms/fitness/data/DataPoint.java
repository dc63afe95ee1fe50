// Stand-in for Google Fit's DataPoint (play-services-fitness is not served by Maven Central): one
// reading, its values by field.
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;

public final class DataPoint {
    private final Map<Field, Value> values = new HashMap<>();

    public Value getValue(Field field) {
        Value value = values.get(field);
        return value == null ? new Value(0) : value;
    }
}
