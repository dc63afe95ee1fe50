// Stand-in for MPAndroidChart's BarEntry (not served by Maven Central): one bar. BarChart draws
// nothing, so its x and height y are not kept.
package com.github.mikephil.charting.data;

public class BarEntry {

    public BarEntry(float x, float y) {
    }
}
