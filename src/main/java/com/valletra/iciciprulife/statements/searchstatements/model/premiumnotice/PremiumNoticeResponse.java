/*
 * Top-level Gson target for a response whose body has one object under "PremiumNotice". That
 * object is exposed as a PremiumNotice for callers.
 */
package com.valletra.iciciprulife.statements.searchstatements.model.premiumnotice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PremiumNoticeResponse {

    @SerializedName("PremiumNotice")
    @Expose
    private PremiumNotice premiumNotice;

    public PremiumNotice getPremiumNotice() {
        return premiumNotice;
    }

    public void setPremiumNotice(PremiumNotice premiumNotice) {
        this.premiumNotice = premiumNotice;
    }

}
