/*
 * Top-level Gson model for the policy list response, with PolicyDetail entries and a separate list
 * of strings under isolutionPolicyList; each list is null if its key is absent.
 */
package com.valletra.iciciprulife.myPolicies.model.list;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PolicyDetailResponse {

    @SerializedName("policyDetailList")
    private ArrayList<PolicyDetail> policyDetailList;
    @SerializedName("isolutionPolicyList")
    private ArrayList<String> isolutionPolicyList;

    public ArrayList<PolicyDetail> getPolicyDetailList() {
        return policyDetailList;
    }

    public ArrayList<String> getIsolutionPolicyList() {
        return isolutionPolicyList;
    }
}
