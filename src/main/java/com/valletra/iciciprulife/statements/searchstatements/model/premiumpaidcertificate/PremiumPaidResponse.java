/*
 * Top-level Gson target for a response whose body has one object under "PremiumPaidCertificate".
 * Gson binds that object to the field below through its annotation.
 */
package com.valletra.iciciprulife.statements.searchstatements.model.premiumpaidcertificate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PremiumPaidResponse {

    @SerializedName("PremiumPaidCertificate")
    @Expose
    private PremiumPaidCertificate premiumPaidCertificate;

    public PremiumPaidCertificate getPremiumPaidCertificate() {
        return premiumPaidCertificate;
    }

    public void setPremiumPaidCertificate(PremiumPaidCertificate premPaidCert) {
        this.premiumPaidCertificate = premPaidCert;
    }
}
