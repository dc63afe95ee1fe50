/*
 * Holds a title, a start date and a list of policy identifiers under the key "lapsedPolicyList".
 * Gson reads all three from the object nested under "ProductValue"; any key that is absent leaves
 * its field null.
 */
package com.valletra.iciciprulife.statements.searchstatements.model.productvalue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductValue {

    /**
     * Kept as the raw JSON string. No date parsing or checking happens here, so its format is
     * whatever the response contains.
     */
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("lapsedPolicyList")
    @Expose
    private List<String> lapsedPolicyList = null;
    @SerializedName("title")
    @Expose
    private String title;

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * Returns the field directly, so it gives null when the key was missing and the same list
     * instance otherwise.
     */
    public List<String> getLapsedPolicyList() {
        return lapsedPolicyList;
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
