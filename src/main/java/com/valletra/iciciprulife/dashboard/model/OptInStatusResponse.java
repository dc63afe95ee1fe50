package com.valletra.iciciprulife.dashboard.model;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's WhatsApp opt-in code ("Y" or "N") and flag, as the server keeps them.
 */
public class OptInStatusResponse {

    /**
     * Only "Y", in any case, counts as opted in. Null or any other value makes the dashboard ask
     * the customer.
     */
    @SerializedName("optInOut")
    private String optInOut;

    @SerializedName("cwdFlag")
    private String cwdFlag;

    public String getOptInOut() {
        return optInOut;
    }

    public String getCwdFlag() {
        return cwdFlag;
    }
}
