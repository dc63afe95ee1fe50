/*
 * Gson-mapped holder for one welcome-kit entry: a title and a list of policy strings, read from
 * the JSON keys "title" and "PolicyList".
 */
package com.valletra.iciciprulife.statements.searchstatements.model.welcomekit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WelcomeKit {

    @SerializedName("PolicyList")
    @Expose
    private List<String> policyList = null;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Returns the stored list itself, or null when none was set or parsed, so callers must handle
     * null.
     */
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
