package com.valletra.iciciprulife.payprem.common.policylist.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the logged-in user's premium policy list: the client id and role.
 */
public class PoliciesForPaymentLoggedInRequest {

    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("role")
    @Expose
    private String role;

    /**
     * This body is only written. Gson leaves out a field that was never set, since nulls are
     * skipped by default.
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
