package com.valletra.iciciprulife.statements.searchstatements.model.lapsedletter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds a title and a list of policy identifiers that Gson reads from JSON. Both fields stay null
 * when the JSON omits their keys.
 */
public class Lapsedletter {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("lapsedPolicyList")
    @Expose
    private List<String> lapsedPolicyList = null;

    /**
     * Hands back the stored list itself, not a copy, so changes a caller makes to it show up in
     * this object.
     */
    public List<String> getLapsedPolicyList() {
        return lapsedPolicyList == null ? null : lapsedPolicyList;
    }

    public void setLapsedPolicyList(List<String> lapsedPolicyList) {
        this.lapsedPolicyList = lapsedPolicyList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
