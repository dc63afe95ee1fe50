/*
 * Result callback: a response string on success, or a failure message.
 */
package com.valletra.iciciprulife.api.base;

public interface BaseCallbackForString {

    void onSuccess(String response);

    void onFailure(String message);
}
