package com.valletra.iciciprulife.dashboard.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the NBO banner request: the session id and the encrypted request.
 */
public class CustBannerRequest {

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("request")
    private String request;

    /**
     * Gson writes the fields under the names below. There are no getters, so only the JSON form of
     * this object is used.
     */
    public CustBannerRequest(String sessionId, String request) {
        this.sessionId = sessionId;
        this.request = request;
    }
}
