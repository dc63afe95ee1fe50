/*
 * Retrofit interface of the generic service, whose single call posts a product request and gets
 * back the shared envelope.
 */
package com.valletra.iciciprulife.api.generic;

import com.valletra.iciciprulife.fundPerfomance.model.ProductRequest;
import com.valletra.iciciprulife.fundPerfomance.model.ProductResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The generic REST service (API.REST.GENERIC).
 */
public interface GenericAPI {

    /**
     * The request object is serialized as the POST body, and the reply is parsed into
     * GenericResponse.
     */
    @POST("getProducts")
    Call<GenericResponse<ProductResponse>> getProducts(@Body ProductRequest request);
}
