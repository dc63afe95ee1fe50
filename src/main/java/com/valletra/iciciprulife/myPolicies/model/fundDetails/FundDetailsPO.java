/*
 * Nested inside FundDetails under the key fundDetailsPO, this holds four string values keyed
 * firstYear, thirdYear, fifthYear and inception. It has only getters, so values come from Gson
 * parsing, and absent keys read as null.
 */
package com.valletra.iciciprulife.myPolicies.model.fundDetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FundDetailsPO implements Serializable {

    @SerializedName("thirdYear")
    private String thirdYear;

    @SerializedName("fifthYear")
    private String fifthYear;

    @SerializedName("firstYear")
    private String firstYear;

    @SerializedName("inception")
    private String inception;

    public String getThirdYear() {
        return thirdYear;
    }

    public String getFifthYear() {
        return fifthYear;
    }

    public String getFirstYear() {
        return firstYear;
    }

    public String getInception() {
        return inception;
    }
}
