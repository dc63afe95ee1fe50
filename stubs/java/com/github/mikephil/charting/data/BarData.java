// Stand-in for MPAndroidChart's BarData (not served by Maven Central): the app only names the type
// so far.
package com.github.mikephil.charting.data;

public class BarData {
}
