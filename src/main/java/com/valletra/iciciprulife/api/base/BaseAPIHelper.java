/*
 * Converts Retrofit responses and failures into callbacks of four kinds: list, JSON object, string
 * and raw response. Each kind has a matching processFailure that passes on the throwable's
 * message. Every failure path ends in onFailure with a text, which may be null. HTTP errors report
 * the error body when one exists.
 */
package com.valletra.iciciprulife.api.base;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Turns the REST replies into the app's callbacks. A reply counts as a success when its HTTP status
 * does and its respMsg, where it has one, is "SUCCESS".
 */
public class BaseAPIHelper {

    static final String SUCCESS = "SUCCESS";

    /**
     * Succeeds only when the HTTP status succeeds, a body exists and its respMsg matches SUCCESS
     * in any case. A null respBody is replaced by an empty list, so onSuccess never gets null.
     */
    protected void processResponse(Response<? extends BaseResponse<?>> response, BaseCallbackForList callback) {
        BaseResponse<?> body = response.body();
        if (response.isSuccessful() && body != null && SUCCESS.equalsIgnoreCase(body.getRespMsg())) {
            callback.onSuccess(body.getRespBody() != null ? body.getRespBody() : new java.util.ArrayList<>());
        } else {
            callback.onFailure(body != null ? body.getRespMsg() : errorText(response));
        }
    }

    /**
     * Hands on the reply's respBody as an object (a JSON text or the first element of an array is
     * read as one); a reply without the envelope is handed on whole.
     */
    protected void processResponse(Call<ResponseBody> call, Response<ResponseBody> response, BaseCallbackForObject callback) {
        // A non-2xx status or a missing body fails before any parsing, with the error body text.
        if (!response.isSuccessful() || response.body() == null) {
            callback.onFailure(errorText(response));
            return;
        }
        try {
            // The body stream can be read only once, so it is read a single time here.
            JSONObject json = new JSONObject(response.body().string());
            if (!json.has("respMsg")) {
                callback.onSuccess(json);
            } else if (SUCCESS.equalsIgnoreCase(json.optString("respMsg"))) {
                Object respBody = json.opt("respBody");
                if (respBody instanceof String) {
                    // A respBody sent as JSON text is parsed. For example, "[{\"id\":1}]" becomes
                    // an array, and the next step reduces it to {"id":1}. Malformed text throws,
                    // and the catch reports the failure.
                    respBody = new org.json.JSONTokener((String) respBody).nextValue();
                }
                if (respBody instanceof JSONArray) {
                    respBody = ((JSONArray) respBody).optJSONObject(0);
                }
                // If respBody is missing or is not an object (a number, or an empty array whose
                // element 0 is absent), the whole reply is handed on instead.
                callback.onSuccess(respBody instanceof JSONObject ? (JSONObject) respBody : json);
            } else {
                callback.onFailure(json.optString("respMsg"));
            }
        } catch (JSONException | IOException e) {
            callback.onFailure(e.getMessage());
        }
    }

    /**
     * Passes on the raw body text on success. Reading the body can throw, which is reported as a
     * failure.
     */
    protected void processResponse(Response<ResponseBody> response, BaseCallbackForString callback) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                callback.onSuccess(response.body().string());
            } else {
                callback.onFailure(errorText(response));
            }
        } catch (IOException e) {
            callback.onFailure(e.getMessage());
        }
    }

    /**
     * Checks only the HTTP status, leaving the body to the callback.
     */
    protected void processResponse(Response<?> response, BaseCallbackForResponse callback) {
        if (response.isSuccessful()) {
            callback.onSuccess(response);
        } else {
            callback.onFailure(errorText(response));
        }
    }

    protected void processFailure(Call<?> call, Throwable t, BaseCallbackForList callback) {
        callback.onFailure(t.getMessage());
    }

    protected void processFailure(Call<?> call, Throwable t, BaseCallbackForObject callback) {
        callback.onFailure(t.getMessage());
    }

    protected void processFailure(Call<?> call, Throwable t, BaseCallbackForString callback) {
        callback.onFailure(t.getMessage());
    }

    protected void processFailure(Call<?> call, Throwable t, BaseCallbackForResponse callback) {
        callback.onFailure(t.getMessage());
    }

    /**
     * Prefers the error body's text over the status line. If reading that body fails, it falls
     * back to the status message, such as "Not Found".
     */
    static String errorText(Response<?> response) {
        try {
            return response.errorBody() != null ? response.errorBody().string() : response.message();
        } catch (IOException e) {
            return response.message();
        }
    }
}
