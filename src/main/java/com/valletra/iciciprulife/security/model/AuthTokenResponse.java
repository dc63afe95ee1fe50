/*
 * Token response that Gson fills from the keys error_code, token and error_message by reflection,
 * since there are no setters; the values are read back only through the getters.
 */
package com.valletra.iciciprulife.security.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthTokenResponse {

    @Expose
    @SerializedName("error_code")
    private String error_code;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("error_message")
    private String error_message;

    public String getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public String getToken() {
        return token;
    }
}
