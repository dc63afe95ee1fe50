/*
 * Plain holder of six string fields that are null until set and never checked here; callers fill
 * them and read them back through the getters.
 */
package com.valletra.iciciprulife.customerlogin.models;

/**
 * Arguments of the generateOtpForTablet call; LoginUtil fills them encrypted.
 */
public class OTPRequestModel {

    /**
     * authentication is free-form text, and this class fixes no format for it.
     */
    private String authentication;
    private String custClientId;
    /**
     * dateOfBirth is text, so its pattern is set by whoever fills it.
     */
    private String dateOfBirth;
    private String emailid;
    private String mobilenum;
    private String role;

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getCustClientId() {
        return custClientId;
    }

    public void setCustClientId(String custClientId) {
        this.custClientId = custClientId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getMobilenum() {
        return mobilenum;
    }

    public void setMobilenum(String mobilenum) {
        this.mobilenum = mobilenum;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
