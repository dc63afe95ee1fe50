// Stand-in for MPAndroidChart's IndexAxisValueFormatter (not served by Maven Central): the base of
// the app's axis formatter, which formats each value itself.
package com.github.mikephil.charting.formatter;

/**
 * Has no labels; the real one maps indexes to labels.
 */
public class IndexAxisValueFormatter extends ValueFormatter {
}
