// Stand-in for MPAndroidChart's Description (not served by Maven Central): the chart's caption
// type; the app only clears it.
package com.github.mikephil.charting.components;

public class Description {
}
