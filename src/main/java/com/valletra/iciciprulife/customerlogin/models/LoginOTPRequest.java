/*
 * Mutable request body with two String fields, authentication and emailorphone, both null until
 * their setters are called.
 */
package com.valletra.iciciprulife.customerlogin.models;

public class LoginOTPRequest {

    private String authentication;
    private String emailorphone;

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getEmailorphone() {
        return emailorphone;
    }

    public void setEmailorphone(String emailorphone) {
        this.emailorphone = emailorphone;
    }
}
