/*
 * One policy entry from the response list, holding a product link, the PolicyObj with the policy's
 * data and functionality setup, and a boxed flag that is null when the JSON omits it.
 */
package com.valletra.iciciprulife.myPolicies.model.list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PolicyDetail implements Serializable {

    @SerializedName("productLinkURL")
    private String productLinkURL;

    @SerializedName("policyObj")
    private PolicyObj policyObj;

    @SerializedName("showMaturityAmt")
    private Boolean showMaturityAmt;

    public String getProductLinkURL() {
        return productLinkURL;
    }

    public PolicyObj getPolicyObj() {
        return policyObj;
    }

    public Boolean getShowMaturityAmt() {
        return showMaturityAmt;
    }
}
