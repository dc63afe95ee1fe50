/*
 * Holds, for each named section, the ordered list of functionality keys that belong to it.
 * PolicyDetailHelper reads actionOnPolicy, finTrans, profilePage, statementsWidget and others,
 * while policyDetail, chart and policySnapShot are exposed here only through getters.
 */
package com.valletra.iciciprulife.myPolicies.model.list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderedFuncMap implements Serializable {

    /**
     * Each list stays null when its key is missing from the JSON, because Gson leaves the initial
     * value in place.
     */
    @SerializedName("policyDetail")
    private List<String> policyDetail = null;
    @SerializedName("chart")
    private List<String> chart = null;
    @SerializedName("actionOnPolicy")
    private List<String> actionOnPolicy = null;
    @SerializedName("finTrans")
    private List<String> finTrans = null;
    @SerializedName("profilePage")
    private List<String> profilePage = null;
    @SerializedName("statementsWidget")
    private List<String> statementsWidget = null;
    @SerializedName("others")
    private List<String> others = null;
    @SerializedName("policySnapShot")
    private List<String> policySnapShot = null;

    public List<String> getPolicyDetail() {
        return policyDetail;
    }

    public List<String> getChart() {
        return chart;
    }

    public List<String> getActionOnPolicy() {
        return actionOnPolicy;
    }

    public List<String> getFinTrans() {
        return finTrans;
    }

    public List<String> getProfilePage() {
        return profilePage;
    }

    public List<String> getStatementsWidget() {
        return statementsWidget;
    }

    public List<String> getOthers() {
        return others;
    }

    public List<String> getPolicySnapShot() {
        return policySnapShot;
    }
}
