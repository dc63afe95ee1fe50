package com.valletra.iciciprulife.myPolicies.model;

import com.google.gson.annotations.SerializedName;

/**
 * The body of the bonus reply: which kind of bonus answer it is ("accruedbonus" is the one shown)
 * and its details.
 */
public class ViewBonusResponseType {

    @SerializedName("responseType")
    private String responseType;

    @SerializedName("bonusResponse")
    private ViewBonusDetailResponse bonusResponse;

    public String getResponseType() {
        return responseType;
    }

    public ViewBonusDetailResponse getBonusResponse() {
        return bonusResponse;
    }
}
