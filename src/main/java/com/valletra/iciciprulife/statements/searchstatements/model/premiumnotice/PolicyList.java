/*
 * Pairs one policy number with its due dates, kept as unparsed strings. Gson builds one of these
 * per element of the "PolicyList" array in PremiumNotice.
 */
package com.valletra.iciciprulife.statements.searchstatements.model.premiumnotice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shares its simple name with the PolicyList in the premiumreceipt package, which has different
 * fields, so imports must name the right package.
 */
public class PolicyList {

    @SerializedName("policyNo")
    @Expose
    private String policyNo;
    @SerializedName("dueDates")
    @Expose
    private List<String> dueDates = null;

    public List<String> getDueDates() {
        return dueDates == null ? null : dueDates;
    }

    public void setDueDates(List<String> dueDates) {
        this.dueDates = dueDates;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

}
