package com.valletra.iciciprulife.statements.searchstatements.model.premiumnotice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds a title plus one PolicyList entry per policy, each carrying its due dates. Gson fills
 * these from the object under "PremiumNotice".
 */
public class PremiumNotice {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Gson reads the "PolicyList" array into this typed list. It stays null, not empty, if the key
     * is absent.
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
