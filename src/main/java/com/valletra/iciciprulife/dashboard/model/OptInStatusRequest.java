package com.valletra.iciciprulife.dashboard.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the WhatsApp opt-in status request.
 */
public class OptInStatusRequest {

    @SerializedName("customerId")
    private String customerId;

    /**
     * Sent as {"customerId": ...} with the id exactly as given.
     */
    public OptInStatusRequest(String customerId) {
        this.customerId = customerId;
    }
}
