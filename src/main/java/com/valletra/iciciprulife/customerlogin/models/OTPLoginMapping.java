/*
 * Mutable holder for an OTP-logged-in user's client id, date of birth, role, mobile number and
 * email, all plain Strings that stay null until set. The fields are package-private, so code in
 * the models package can read them directly without the getters.
 */
package com.valletra.iciciprulife.customerlogin.models;

public class OTPLoginMapping {

    String custClientId;

    /**
     * Kept as a raw String; nothing here parses or checks its format.
     */
    String dateOfBirth;

    String loggedin_user_mobilenum;

    String role;

    String loggedin_user_emailid;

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

    public String getLoggedin_user_mobilenum() {
        return loggedin_user_mobilenum;
    }

    public void setLoggedin_user_mobilenum(String loggedin_user_mobilenum) {
        this.loggedin_user_mobilenum = loggedin_user_mobilenum;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getLoggedin_user_emailid() {
        return loggedin_user_emailid;
    }

    public void setLoggedin_user_emailid(String loggedin_user_emailid) {
        this.loggedin_user_emailid = loggedin_user_emailid;
    }
}
