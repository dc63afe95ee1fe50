/*
 * Describes a statement download request with policy number, mobile number, login role and
 * statement duration, all set together by the constructor. Gson writes them under mixed key styles
 * taken from the annotations, not from the accessor names.
 */
package com.valletra.iciciprulife.statements.searchstatements.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatementDownloadRequest {

    /**
     * Serialized as "POLICY_NO". The accessors are named getPOLICYNO and setPOLICYNO, but the key
     * comes only from the annotation.
     */
    @Expose
    @SerializedName("POLICY_NO")
    private String policyNo;

    public String getPOLICYNO() {
        return policyNo;
    }

    public void setPOLICYNO(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getLOGINROLE() {
        return loginRole;
    }

    public void setLOGINROLE(String loginRole) {
        this.loginRole = loginRole;
    }

    public String getUnitStatementDuration() {
        return unitStatementDuration;
    }

    public void setUnitStatementDuration(String unitStatementDuration) {
        this.unitStatementDuration = unitStatementDuration;
    }
    /**
     * Fields declared after the accessors serialize the same way; their position has no effect on
     * the mapping.
     */
    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;


    /**
     * Upper-case key with an underscore, unlike the camel-case keys of the neighbouring fields.
     */
    @Expose
    @SerializedName("LOGIN_ROLE")
    private String loginRole;


    @Expose
    @SerializedName("unitStatementDuration")
    private String unitStatementDuration;

    public StatementDownloadRequest(String policyNo, String mobileNumber, String loginRole, String unitStatementDuration) {
        this.policyNo = policyNo;
        this.mobileNumber = mobileNumber;
        this.loginRole = loginRole;
        this.unitStatementDuration = unitStatementDuration;
    }
}
