// Stand-in for MPAndroidChart's IndexAxisValueFormatter (not served by Maven Central): made with no
// labels, it has none to give for any axis value; subclasses format the value themselves.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter {

    public String getFormattedValue(float value) {
        return "";
    }
}
