// Stand-in for Google Fit's Bucket (play-services-fitness is not served by Maven Central): one time
// period of an aggregated read and its data sets by type.
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class Bucket {
    private final long startMillis;
    private final long endMillis;
    private final Map<String, DataSet> dataSets = new HashMap<>();

    public Bucket(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    /** The bucket's data of that type (empty when nothing was recorded). */
    public DataSet getDataSet(DataType dataType) {
        DataSet dataSet = dataSets.get(dataType.getName());
        if (dataSet == null) {
            dataSet = new DataSet(dataType);
            dataSets.put(dataType.getName(), dataSet);
        }
        return dataSet;
    }
}
