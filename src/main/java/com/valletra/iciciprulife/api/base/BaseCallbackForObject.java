/*
 * Result callback: a JSONObject on success, or a failure message.
 */
package com.valletra.iciciprulife.api.base;

import org.json.JSONObject;

public interface BaseCallbackForObject {

    void onSuccess(JSONObject response);

    void onFailure(String message);
}
