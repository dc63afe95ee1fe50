/*
 * Declares the single upload call of the older customer root, which returns the raw reply body.
 */
package com.valletra.iciciprulife.api.base;

import com.valletra.iciciprulife.fitness.api.FitnessRequest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The older customer REST service (API.REST.CUSTOMER_OLD).
 */
public interface BaseAPICustomerOld {

    @POST("uploadFitnessData")
    Call<ResponseBody> uploadFitnessData(@Body FitnessRequest request);
}
