// Stand-in for Google Fit's DataReadRequest (play-services-fitness is not served by Maven Central):
// the types to aggregate, the time range and the bucket length.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataReadRequest {
    private final long startMillis;
    private final long endMillis;
    private final long bucketMillis;

    private DataReadRequest(Builder builder) {
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
        bucketMillis = builder.bucketMillis;
    }

    public long getStartTimeMillis() {
        return startMillis;
    }

    public long getEndTimeMillis() {
        return endMillis;
    }

    public long getBucketMillis() {
        return bucketMillis;
    }

    public static class Builder {
        private final List<DataType> aggregated = new ArrayList<>();
        private long startMillis;
        private long endMillis;
        private long bucketMillis;

        public Builder aggregate(DataType dataType) {
            aggregated.add(dataType);
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit unit) {
            bucketMillis = unit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        /** A range and a positive bucket length are required, as Fit requires them. */
        public DataReadRequest build() {
            if (aggregated.isEmpty() || bucketMillis <= 0 || endMillis <= startMillis) {
                throw new IllegalStateException("aggregate types, a time range and a bucket length are required");
            }
            return new DataReadRequest(this);
        }
    }
}
