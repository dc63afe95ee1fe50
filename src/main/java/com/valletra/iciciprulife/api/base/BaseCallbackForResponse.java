/*
 * Result callback: the Retrofit Response on success, or a failure message.
 */
package com.valletra.iciciprulife.api.base;

import retrofit2.Response;

public interface BaseCallbackForResponse {

    void onSuccess(Response<?> response);

    void onFailure(String message);
}
