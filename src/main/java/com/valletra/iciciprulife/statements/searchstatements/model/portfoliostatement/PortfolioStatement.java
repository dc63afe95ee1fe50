/*
 * Holds a title and a list of policy identifiers that Gson reads from the object nested under
 * "PortfolioStatement". Missing keys leave the matching field null.
 */
package com.valletra.iciciprulife.statements.searchstatements.model.portfoliostatement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PortfolioStatement {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The JSON key is capitalised "PolicyList", unlike "title". Gson matches keys exactly, so a
     * wrong case here leaves this list null with no error.
     */
    @SerializedName("PolicyList")
    @Expose
    private List<String> policyList = null;

    public List<String> getPolicyList() {
        return policyList == null ? null : policyList;
    }

    public void setPolicyList(List<String> policyList) {
        this.policyList = policyList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
