/*
 * Uploads stored fitness records. It turns each FitnessData into a StepsCount, wraps the list with
 * a client id in a FitnessRequest and sends it asynchronously through the base customer API,
 * passing both the response and any failure to the base class's processing, which reports to the
 * callback.
 */
package com.valletra.iciciprulife.fitness.api;

import com.valletra.iciciprulife.api.base.BaseAPIHelperCustomer;
import com.valletra.iciciprulife.api.base.BaseCallbackForString;
import com.valletra.iciciprulife.fitness.db.FitnessData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FitnessApiHelper extends BaseAPIHelperCustomer {

    public void uploadFitnessData(List<FitnessData> fitnessData, BaseCallbackForString callback) {

        // For a null or empty list nothing is sent and the callback is never called.
        if (fitnessData != null && !fitnessData.isEmpty()) {
            // The client id is taken from the first record only, on the basis that every record in
            // the batch belongs to that client.
            String clientId = fitnessData.get(0).getClientId();

            List<StepsCount> stepsCounts = new ArrayList<>();

            for (FitnessData data : fitnessData) {
                stepsCounts.add(new StepsCount(data.getSteps(), data.getDate(), data.getDistance(), data.getCalories()));
            }

            FitnessRequest fitnessRequest = new FitnessRequest(clientId, stepsCounts);
            getBaseAPICustomerOld().uploadFitnessData(fitnessRequest).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    processResponse(response, callback);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    processFailure(call, t, callback);
                }
            });
        }
    }
}
