/*
 * Top-level Gson target for a response whose body has one object under "PremiumReceipt". That
 * object is exposed as a PremiumReceipt for callers.
 */
package com.valletra.iciciprulife.statements.searchstatements.model.premiumreceipt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PremiumReceiptResponse {

    @SerializedName("PremiumReceipt")
    @Expose
    private PremiumReceipt premiumReceipt;

    public PremiumReceipt getPremiumReceipt() {
        return premiumReceipt;
    }

    public void setPremiumReceipt(PremiumReceipt premiumReceipt) {
        this.premiumReceipt = premiumReceipt;
    }

}
