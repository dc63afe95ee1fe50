/*
 * Declares the two opt-in calls of the opt-in REST root; both take the same request and parse the
 * reply into the same model.
 */
package com.valletra.iciciprulife.api.base;

import com.valletra.iciciprulife.dashboard.model.WhatsAppOPTInRequest;
import com.valletra.iciciprulife.dashboard.model.WhatsAppOPTInResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The WhatsApp opt-in REST service (API.REST.CUSTOMER_OPT_IN).
 */
public interface BaseAPICustomerOPTIn {

    @POST("whatsAppOptIn")
    Call<WhatsAppOPTInResponse> getWhatsAppOPTIn(@Body WhatsAppOPTInRequest request);

    /**
     * Same request and response types as the call above, sent to a separate endpoint.
     */
    @POST("whatsAppOptInProd")
    Call<WhatsAppOPTInResponse> getWhatsAppOPTInProd(@Body WhatsAppOPTInRequest request);
}
