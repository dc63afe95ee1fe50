/*
 * The outer envelope of the bonus response: a response code, a response message, and a body under
 * respBody that Gson parses into ViewBonusResponseType. It has only getters, so instances come
 * from deserialization.
 */
package com.valletra.iciciprulife.myPolicies.model;

import com.google.gson.annotations.SerializedName;

public class ViewBonusParentResponse {
    @SerializedName("respCode")
    private String respCode;

    @SerializedName("respMsg")
    private String respMsg;

    @SerializedName("respBody")
    private ViewBonusResponseType bonusResponse;

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public ViewBonusResponseType getBonusResponse() {
        return bonusResponse;
    }
}
