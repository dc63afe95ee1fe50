// Stand-in for MPAndroidChart's PieEntry (not served by Maven Central): one slice's value. Its
// label and attached data are accepted and not kept.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;

    public PieEntry(float value, String label, Object data) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
