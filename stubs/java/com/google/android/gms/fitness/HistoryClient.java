// Stand-in for Google Fit's HistoryClient (play-services-fitness is not served by Maven Central).
// No Fit service or step sensor runs here, so the history holds no recorded activity: a read
// answers one bucket per period of the range, each with empty data sets.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class HistoryClient {

    public Task<DataReadResponse> readData(DataReadRequest request) {
        List<Bucket> buckets = new ArrayList<>();
        for (long start = request.getStartTimeMillis(); start < request.getEndTimeMillis(); start += request.getBucketMillis()) {
            buckets.add(new Bucket());
        }
        return Tasks.forResult(new DataReadResponse(buckets));
    }
}
