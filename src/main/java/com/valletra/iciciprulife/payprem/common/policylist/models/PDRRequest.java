/*
 * Gson request body for the PDR call, sent as "policyKey" and "clientId". The constructor turns a
 * null argument into "KEY_NULL" but keeps an empty string as it is.
 */
package com.valletra.iciciprulife.payprem.common.policylist.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PDRRequest {

    @SerializedName("policyKey")
    @Expose
    private String policyNo;

    @SerializedName("clientId")
    @Expose
    private String clientId;

    public PDRRequest(String policyNo, String clientId) {
        this.policyNo = policyNo == null? "KEY_NULL": policyNo;
        this.clientId = clientId == null? "KEY_NULL": clientId;
    }
}
