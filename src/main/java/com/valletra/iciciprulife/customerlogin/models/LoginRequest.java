/*
 * Plain mutable holder of twelve string fields, all null until set. Nothing here validates,
 * requires or transforms a field, so each getter returns exactly what was last passed to its
 * setter.
 */
package com.valletra.iciciprulife.customerlogin.models;

/**
 * Arguments of the login SOAP calls (password, PIN and OTP-PIN); LoginUtil fills them encrypted,
 * AuthenticationTask sends them as arg0..arg6.
 */
public class LoginRequest {

    /**
     * authentication is free-form text, and this class fixes no format for it.
     */
    private String authentication;
    private String userId;
    private String password;
    private String userRole;
    private String pinOperation;
    private String emailID;
    private String pin;
    /**
     * androidID is only a stored string; this class does not read the device's ID.
     */
    private String androidID;
    private String loginType;
    private String clientID;
    /**
     * mobileno and dob are text, so the number format and the date pattern are up to whoever fills
     * them.
     */
    private String mobileno;
    private String dob;

    public String getAuthentication() {
        return authentication;
    }

    /**
     * Setters overwrite without checks, and passing null clears the field.
     */
    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getPinOperation() {
        return pinOperation;
    }

    public void setPinOperation(String pinOperation) {
        this.pinOperation = pinOperation;
    }

    public String getEmailID() {
        return emailID;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getAndroidID() {
        return androidID;
    }

    public void setAndroidID(String androidID) {
        this.androidID = androidID;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }
}
