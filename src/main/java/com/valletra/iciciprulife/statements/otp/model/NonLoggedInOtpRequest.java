/*
 * Holds the date of birth plus either a mobile number or a policy number for an OTP request from a
 * user who is not logged in, with Gson names matching the JSON keys. The setters store an empty
 * string as null. Gson leaves null fields out by default, so a request with one identifier set
 * carries only that key.
 */
package com.valletra.iciciprulife.statements.otp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJO class for Non Logged in flow
 */
public class NonLoggedInOtpRequest {

    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("mobileNum")
    @Expose
    private String mobileNum;
    @SerializedName("policyNumber")
    @Expose
    private String policyNumber;

    public NonLoggedInOtpRequest() {
    }

    /**
     * The constructor assigns values directly, so unlike the setters it keeps empty strings as
     * they are.
     */
    public NonLoggedInOtpRequest(String dob, String mobileNum, String policyNumber) {
        super();
        this.dob = dob;
        this.mobileNum = mobileNum;
        this.policyNumber = policyNumber;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        // Turns both null and "" into null, so an unused identifier never goes out as an empty
        // value.
        if (mobileNum == null || mobileNum.isEmpty()) {
            this.mobileNum = null;
        } else {
            this.mobileNum = mobileNum;
        }
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        // Same rule as the mobile number setter: "" is stored as null and any other value is kept
        // unchanged.
        if (policyNumber == null || policyNumber.isEmpty()) {
            this.policyNumber = null;
        } else {
            this.policyNumber = policyNumber;
        }
    }
}
