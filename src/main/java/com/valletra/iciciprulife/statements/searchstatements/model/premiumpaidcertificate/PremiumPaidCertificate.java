package com.valletra.iciciprulife.statements.searchstatements.model.premiumpaidcertificate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "PremiumPaidCertificate" block: the financial years offered (as "start-end") and the
 * policies a certificate can be had for.
 */
public class PremiumPaidCertificate {

    /**
     * The key is spelt "finencialYear" as the reply sends it. Changing the annotation would leave
     * the list null.
     */
    @SerializedName("finencialYear")
    @Expose
    private List<String> finencialYear = null;
    /**
     * Both lists stay null when the reply leaves them out.
     */
    @SerializedName("PolicyList")
    @Expose
    private List<String> policyList = null;

    public List<String> getFinencialYear() {
        return finencialYear;
    }

    public List<String> getPolicyList() {
        return policyList;
    }
}
