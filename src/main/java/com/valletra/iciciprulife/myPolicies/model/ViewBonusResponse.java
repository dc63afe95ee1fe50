/*
 * One bonus row inside ViewBonusDetailResponse's viewBonus list, read by Gson and exposed only
 * through getters. Three Java names differ from their JSON keys: gaRate, strAccYear and
 * strAccBonus map to bonusRate, bonusAccYear and bonusAccAmt.
 */
package com.valletra.iciciprulife.myPolicies.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ViewBonusResponse implements Serializable{
    /**
     * A primitive long, so a row without this key reads as 0.
     */
    @SerializedName("detailResId")
    private long detailResId;

    @SerializedName("bonusYear")
    private String bonusYear;

    @SerializedName("bonusAmount")
    private String bonusAmount;

    @SerializedName("gaRate")
    private String bonusRate;

    @SerializedName("strAccYear")
    private String bonusAccYear;

    @SerializedName("strAccBonus")
    private String bonusAccAmt;

    public long getDetailResId() {
        return detailResId;
    }

    public String getBonusYear() {
        return bonusYear;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getBonusRate() {
        return bonusRate;
    }

    public String getBonusAccYear() {
        return bonusAccYear;
    }

    public String getBonusAccAmt() {
        return bonusAccAmt;
    }

}
