package com.valletra.iciciprulife.statements.searchstatements.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for the statement metadata call: whose statements, in which role, and which
 * statement (for example "PremiumPaidCertificate").
 */
public class StatementRequest {

    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("loginRole")
    private String loginRole;
    @Expose
    @SerializedName("statementName")
    private String statementName;

    /**
     * All three fields are sent as given. One passed as null is left out of the JSON body.
     */
    public StatementRequest(String userId, String loginRole, String statementName) {
        this.userId = userId;
        this.loginRole = loginRole;
        this.statementName = statementName;
    }
}
