package com.weldazo.services.api.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The OAuth token answer (client credentials grant). */
public class AtlasAuthToken {

    /**
     * A public field that Gson fills directly from access_token.
     */
    @SerializedName("access_token")
    @Expose
    public String accessToken;
}
