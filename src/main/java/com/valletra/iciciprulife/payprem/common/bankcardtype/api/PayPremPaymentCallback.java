/*
 * Reports the payment call's outcome: respBody on success, and a null message on failure.
 */
package com.valletra.iciciprulife.payprem.common.bankcardtype.api;

public interface PayPremPaymentCallback {
    void onSuccess(String data);
    void onFailure(String msg);
}
