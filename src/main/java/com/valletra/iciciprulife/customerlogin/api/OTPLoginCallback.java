/*
 * Reports an OTP login's outcome as either an error message or the raw response string.
 */
package com.valletra.iciciprulife.customerlogin.api;

public interface OTPLoginCallback {

    public void onOTPLoginError(String message);
    public void onOTPLoginSuccess(String responseString);
}
