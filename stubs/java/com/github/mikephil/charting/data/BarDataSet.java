// Stand-in for MPAndroidChart's BarDataSet (not served by Maven Central): the bars. The label is
// accepted and not drawn.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
    }

    public int getEntryCount() {
        return entries.size();
    }
}
