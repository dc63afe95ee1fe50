package com.valletra.iciciprulife.serviceinbox.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One rider of a policy ("riderDetails" in the policy list reply): its name and sum assured.
 */
public class RiderDetail implements Serializable {

    @SerializedName("riderName")
    private String riderName;
    /**
     * Kept as the text the reply sends, not parsed. Serializable, so it can be passed in an Intent
     * or Bundle.
     */
    @SerializedName("sumAssured")
    private String sumAssured;

    public String getRiderName() {
        return riderName;
    }

    public String getSumAssured() {
        return sumAssured;
    }
}
