package com.valletra.iciciprulife.statements.searchstatements.model.premiumreceipt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds a title and a list of per-policy entries, each with its prepaid dates. Gson fills these
 * from the object under "PremiumReceipt".
 */
public class PremiumReceipt {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The elements are the PolicyList class from this package, not the one in premiumnotice, so
     * the two arrays are read into different shapes.
     */
    @SerializedName("PolicyList")
    @Expose
    private List<PolicyList> policyList = null;

    public List<PolicyList> getPolicyList() {
        return policyList;
    }

    public void setPolicyList(List<PolicyList> policyList) {
        this.policyList = policyList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
