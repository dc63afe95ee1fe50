/*
 * Request body that carries a date of birth plus an optional policy number and mobile number, for
 * looking up payable policies without a login.
 */
package com.valletra.iciciprulife.payprem.nonlogin.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PoliciesForPaymentNonloggedInRequest {

    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("policyNumber")
    @Expose
    private String policyNumber;
    @SerializedName("mobileNum")
    @Expose
    private String mobileNum;

    public PoliciesForPaymentNonloggedInRequest(String dob, String policyNumber, String mobileNum) {
        this.dob = dob;
        // A null or empty policy number or mobile number leaves the field null, so Gson's default
        // output leaves that key out.
        if (policyNumber != null && !policyNumber.isEmpty()) {
            this.policyNumber = policyNumber;
        }
        if (mobileNum != null && !mobileNum.isEmpty()) {
            this.mobileNum = mobileNum;
        }
    }

}
