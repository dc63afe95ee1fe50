/*
 * Gson request body holding one client identifier, serialized as clientId; it has the same shape
 * as CustomerProfileRequest but is a distinct type.
 */
package com.valletra.iciciprulife.myProfile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyAdvisorProfileRequest {

    @Expose
    @SerializedName("clientId")
    private String clientId;

    public MyAdvisorProfileRequest(String clientId) {
        this.clientId = clientId;
    }

}
