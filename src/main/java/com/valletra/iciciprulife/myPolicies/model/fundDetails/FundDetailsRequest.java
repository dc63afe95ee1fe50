/*
 * Request body carrying a role, a client id and a policy number, each set once in the constructor.
 * @Expose marks every field for Gson instances built to exclude unannotated fields. With no
 * getters, serialization reads the fields directly.
 */
package com.valletra.iciciprulife.myPolicies.model.fundDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundDetailsRequest {


    @SerializedName("role")
    @Expose
    private String role;

    @SerializedName("clientId")
    @Expose
    private String clientId;

    @SerializedName("policyNumber")
    @Expose
    private String policyNumber;



    public FundDetailsRequest(String role, String clientId, String policyNumber) {
        this.role = role;
        this.clientId = clientId;
        this.policyNumber = policyNumber;
    }
}
