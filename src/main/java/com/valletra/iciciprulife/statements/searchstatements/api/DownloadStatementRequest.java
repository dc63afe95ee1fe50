/*
 * Holds the policy number, template id, login id and client id that downloadOtherStatementReq
 * sends and also stores as Gson JSON. With no getters, the values are read only through
 * serialization.
 */
package com.valletra.iciciprulife.statements.searchstatements.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadStatementRequest {

    @SerializedName("policyNo")
    @Expose
    private String policyNo;
    @SerializedName("templateId")
    @Expose
    private String templateId;
    /**
     * The JSON key is "LoginId" with a capital L, unlike the camel-case keys beside it.
     */
    @SerializedName("LoginId")
    @Expose
    private String LoginId;

    @SerializedName("clientId")

    @Expose
    private String clientId;

    public DownloadStatementRequest(String policyNo, String templateId, String loginId, String clientId) {
        this.policyNo = policyNo;
        this.templateId = templateId;
        LoginId = loginId;
        this.clientId = clientId;
    }
}
