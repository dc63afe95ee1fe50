// Stand-in for Google Fit's Bucket (play-services-fitness is not served by Maven Central): one time
// period of an aggregated read. Nothing is recorded here, so its data sets are empty.
package com.google.android.gms.fitness.data;

public class Bucket {

    /** The bucket's data of that type (empty when nothing was recorded). */
    public DataSet getDataSet(DataType dataType) {
        return new DataSet();
    }
}
