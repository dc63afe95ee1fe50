/*
 * Pairs one policy number with its prepaid dates, kept as raw strings. Gson builds one of these
 * per element of the "PolicyList" array inside PremiumReceipt.
 */
package com.valletra.iciciprulife.statements.searchstatements.model.premiumreceipt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PolicyList {

    @SerializedName("policyNo")
    @Expose
    private String policyNo;
    /**
     * The JSON key is "prePaidDates". Gson matches it exactly, and an absent key leaves this list
     * null.
     */
    @SerializedName("prePaidDates")
    @Expose
    private List<String> prePaidDates = null;

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public List<String> getPrePaidDates() {
        return prePaidDates == null ? null : prePaidDates;
    }

    public void setPrePaidDates(List<String> prePaidDates) {
        this.prePaidDates = prePaidDates;
    }

}
