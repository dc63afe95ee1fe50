/*
 * Request body that Gson serialises under the keys mobileNum, email and clientId; the values are
 * fixed at construction because there are no setters.
 */
package com.valletra.iciciprulife.security.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthTokenRequest {

    @Expose
    @SerializedName("mobileNum")
    private String mobileNum;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("clientId")
    private String clientId;
    public AuthTokenRequest(String mobileNum, String email, String clientId) {
        this.mobileNum = mobileNum;
        this.email = email;
        this.clientId = clientId;

    }
}
