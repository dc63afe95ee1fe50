/*
 * Gson request body carrying a single client identifier, serialized under the JSON key clientId
 * and set only through the constructor.
 */
package com.valletra.iciciprulife.myProfile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerProfileRequest {

    @Expose
    @SerializedName("clientId")
    private String clientId;

    public CustomerProfileRequest(String clientId) {
        this.clientId = clientId;
    }
}
