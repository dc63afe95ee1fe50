/*
 * Labels the bar chart's value axis: values of 1000 and above are shortened through AppUtils and
 * given a k suffix, and smaller values print as whole numbers.
 */
package com.valletra.iciciprulife.fitness.utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.valletra.iciciprulife.utils.AppUtils;

public class LeftAxisValueFormatter extends IndexAxisValueFormatter {

    private final BarChart chart;

    public LeftAxisValueFormatter(BarChart chart){
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        if (value >= 1000) {
            return AppUtils.roundOf(AppUtils.shorten(value)) + "k";
        } else {
            // The int cast truncates toward zero, so 850.7 shows as 850 and -3.9 as -3.
            return "" + (int)value;
        }
    }
}
