/*
 * Carries an entered OTP with the policy number and date of birth it was requested for. It matches
 * the "policyNumber" and "dob" keys that getPolicyStatementReqData sends when isMobNo is false.
 */
package com.valletra.iciciprulife.statements.searchstatements.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateOTPRequestPolicyNo {

    @SerializedName("otpEntered")
    @Expose
    private String otpEntered;
    @SerializedName("policyNumber")
    @Expose
    private String policyNumber;
    @SerializedName("dob")
    @Expose
    private String dob;

    /**
     * Leaves every field null, for Gson or for filling through the setters.
     */
    public ValidateOTPRequestPolicyNo() {
    }

    /**
     * super() only runs Object's constructor; values are stored as given, with no checks on null
     * or format.
     */
    public ValidateOTPRequestPolicyNo(String otpEntered, String policyNumber, String dob) {
        super();
        this.otpEntered = otpEntered;
        this.policyNumber = policyNumber;
        this.dob = dob;
    }

    public String getOtpEntered() {
        return otpEntered;
    }

    public void setOtpEntered(String otpEntered) {
        this.otpEntered = otpEntered;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

}
