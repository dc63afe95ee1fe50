/*
 * Request body for the policy-list call. It carries the client id and role under the keys clientId
 * and role, both set once in the constructor and never changed.
 */
package com.valletra.iciciprulife.serviceinbox.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PolicyRequest {

    @Expose
    @SerializedName("clientId")
    private String clientId;
    @Expose
    @SerializedName("role")
    private String role;

    public PolicyRequest(String clientId, String role) {
        this.clientId = clientId;
        this.role = role;
    }

}
