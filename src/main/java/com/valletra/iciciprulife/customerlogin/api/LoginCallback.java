/*
 * Receives AuthenticationTask results; that task reports replies and connection failures alike
 * through onLoginSuccess.
 */
package com.valletra.iciciprulife.customerlogin.api;

public interface LoginCallback {
    void onLoginSuccess(String result,boolean isConnectionError);

    void onLoginError(String errorMessage);
}
