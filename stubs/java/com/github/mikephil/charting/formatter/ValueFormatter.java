// Stand-in for MPAndroidChart's ValueFormatter (not served by Maven Central): turns an axis value
// into its label, by default the value itself.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
