/*
 * Carries the "siOpted" value from the SI-check reply and returns it unchanged, or null when that
 * key is absent.
 */
package com.valletra.iciciprulife.payprem.common.policylist.models;

import com.google.gson.annotations.SerializedName;

public class PolicyListSICheckResponse {

    @SerializedName("siOpted")
    private String siOpted;

    public String getSiOpted() {
        return siOpted;
    }

}
