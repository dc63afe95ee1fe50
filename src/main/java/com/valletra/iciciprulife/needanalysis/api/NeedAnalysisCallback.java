/*
 * Declares a two-outcome listener: a JSON object on success, an error message on failure.
 */
package com.valletra.iciciprulife.needanalysis.api;

import org.json.JSONObject;

public interface NeedAnalysisCallback {


    void onSuccess(JSONObject jsonObject);

    void onFailure(String error);
}
