/*
 * Carries an entered OTP with the mobile number and date of birth it was requested for. It uses
 * the same "mobileNum" and "dob" keys that getPolicyStatementReqData sends when asking for the
 * OTP.
 */
package com.valletra.iciciprulife.statements.searchstatements.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateOTPRequestMobNo {

    @SerializedName("otpEntered")
    @Expose
    private String otpEntered;
    @SerializedName("mobileNum")
    @Expose
    private String mobileNum;
    @SerializedName("dob")
    @Expose
    private String dob;

    /**
     * Leaves every field null, for Gson or for filling through the setters.
     */
    public ValidateOTPRequestMobNo() {
    }

    /**
     * super() only runs Object's constructor; the three values are stored as given, without
     * checks.
     */
    public ValidateOTPRequestMobNo(String otpEntered, String mobileNum, String dob) {
        super();
        this.otpEntered = otpEntered;
        this.mobileNum = mobileNum;
        this.dob = dob;
    }

    public String getOtpEntered() {
        return otpEntered;
    }

    public void setOtpEntered(String otpEntered) {
        this.otpEntered = otpEntered;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }
}
