/*
 * Gson request body for the SI check. paymentType and siReqType are always "SASI" through their
 * initialisers, and the constructor sets the remaining four fields.
 */
package com.valletra.iciciprulife.payprem.common.policylist.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PolicyListSICheckRequest {

    @SerializedName("paymentType")
    @Expose
    private String paymentType = "SASI";

    @SerializedName("clientId")
    @Expose
    private String clientId;

    @SerializedName("outStandingPremium")
    @Expose
    private String outStandingPremium;

    @SerializedName("policyNumber")
    @Expose
    private String policyNumber;

    @SerializedName("siReqType")
    @Expose
    private String siReqType = "SASI";

    @SerializedName("role")
    @Expose
    private String role;

    /**
     * Unlike PDRRequest, null and empty inputs are both replaced. For example, a role of "" is
     * sent as "KEY_NULL", and so is a null policy number.
     */
    public PolicyListSICheckRequest(String clientId, String outStandingPremium,
                                    String policyNumber, String role) {
        this.clientId = clientId == null || clientId.isEmpty()? "KEY_NULL": clientId;
        this.outStandingPremium = outStandingPremium == null || outStandingPremium.isEmpty()
                ? "KEY_NULL": outStandingPremium;
        this.policyNumber = policyNumber == null || policyNumber.isEmpty()
                ? "KEY_NULL": policyNumber;
        this.role = role == null || role.isEmpty()? "KEY_NULL": role;
    }

}
