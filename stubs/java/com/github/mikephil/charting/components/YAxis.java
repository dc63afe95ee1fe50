// Stand-in for MPAndroidChart's YAxis (not served by Maven Central): keeps the axis maximum. The
// minimum and the formatter of its labels are accepted and not used.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class YAxis {
    private float axisMaximum;

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setValueFormatter(ValueFormatter formatter) {
    }
}
