/*
 * Holds rider details as five String fields that Gson binds through @SerializedName to the keys
 * rider, fundAllocationAsOnRCD, fundPercentage, term and RIDERSA. Values are unparsed text and
 * stay null when their key is absent.
 */
package com.valletra.iciciprulife.statements.productValueStatement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrdOtherCharge implements Serializable {


    private static final long serialVersionUID = -9091302609990090591L;
    @SerializedName("rider")
    @Expose
    private String rider;
    @SerializedName("fundAllocationAsOnRCD")
    @Expose
    private String fundAllocationAsOnRCD;
    @SerializedName("fundPercentage")
    @Expose
    private String fundPercentage;
    @SerializedName("term")
    @Expose
    private String term;
    /**
     * The key is the upper-case "RIDERSA"; the field's lower-case first letter has no effect on
     * the JSON.
     */
    @SerializedName("RIDERSA")
    @Expose
    private String rIDERSA;

    /**
     * No args constructor for use in serialization
     *
     */
    public PrdOtherCharge() {
    }

    /**
     * Takes five Strings in declaration order. Swapping two still compiles but stores values in
     * the wrong fields.
     */
    public PrdOtherCharge(String rider, String fundAllocationAsOnRCD, String fundPercentage, String term, String rIDERSA) {
        super();
        this.rider = rider;
        this.fundAllocationAsOnRCD = fundAllocationAsOnRCD;
        this.fundPercentage = fundPercentage;
        this.term = term;
        this.rIDERSA = rIDERSA;
    }

    public String getRider() {
        return rider;
    }

    public void setRider(String rider) {
        this.rider = rider;
    }

    public String getFundAllocationAsOnRCD() {
        return fundAllocationAsOnRCD;
    }

    public void setFundAllocationAsOnRCD(String fundAllocationAsOnRCD) {
        this.fundAllocationAsOnRCD = fundAllocationAsOnRCD;
    }

    public String getFundPercentage() {
        return fundPercentage;
    }

    public void setFundPercentage(String fundPercentage) {
        this.fundPercentage = fundPercentage;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getRIDERSA() {
        return rIDERSA;
    }

    public void setRIDERSA(String rIDERSA) {
        this.rIDERSA = rIDERSA;
    }

}
