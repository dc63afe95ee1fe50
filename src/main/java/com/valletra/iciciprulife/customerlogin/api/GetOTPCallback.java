/*
 * Receives a GetOTPAuthenticationTask outcome on the main thread: one of these two methods per
 * run.
 */
package com.valletra.iciciprulife.customerlogin.api;

public interface GetOTPCallback {
    void onOTSuccess(String result);

    void onOTPLoginError(String message);
}
