/*
 * Holds fund and policy figures parsed by Gson: mostly string amounts, some int totals, and a
 * nested FundDetailsPO of period values under fundDetailsPO. Every getter returns its field
 * unchanged except getLifeCover. getLifeCover passes the raw string through
 * AppUtils.formatAsDecimalNumber on each call, so the stored value stays unformatted. The int
 * fields default to 0 when their keys are missing. A fractional or non-numeric value in any of
 * those keys makes Gson reject the whole document.
 */
package com.valletra.iciciprulife.myPolicies.model.fundDetails;

import com.google.gson.annotations.SerializedName;
import com.valletra.iciciprulife.utils.AppUtils;

import java.io.Serializable;

public class FundDetails implements Serializable {

    @SerializedName("policyNo")
    private String policyNo;

    @SerializedName("productName")
    private String productName;

    @SerializedName("totalPremium")
    private String totalPremium;

    @SerializedName("unit")
    private String unit;

    @SerializedName("fundValue")
    private String fundValue;

    @SerializedName("sfinNumber")
    private String sfinNumber;

    @SerializedName("fundDesc")
    private String fundDesc;

    @SerializedName("fundName")
    private String fundName;

    @SerializedName("fundCode")
    private String fundCode;

    /**
     * The key is all lowercase, totalvalue, unlike the camel-case keys around it; the annotation
     * string must match it exactly.
     */
    @SerializedName("totalvalue")
    private String totalvalue;

    @SerializedName("annualPremium")
    private String annualPremium;

    @SerializedName("lifeCover")
    private String lifeCover;

    @SerializedName("partialWithdrawl")
    private String partialWithdrawl;

    /**
     * The lowercase key policystatus matches the one used in ViewBonusDetailResponse.
     */
    @SerializedName("policystatus")
    private String policystatus;

    @SerializedName("topUpAmnt")
    private String topUpAmnt;

    /**
     * totFundValue, totAnnualPremium, gain and absltRtrn are ints. A JSON value such as 1500.75,
     * or one above 2147483647, cannot be read into them, and parsing fails.
     */
    @SerializedName("totFundValue")
    private int totFundValue;

    @SerializedName("totAnnualPremium")
    private int totAnnualPremium;

    @SerializedName("gain")
    private int gain;

    @SerializedName("absltRtrn")
    private int absltRtrn;

    @SerializedName("effectiveDate")
    private String effectiveDate;

    @SerializedName("currentPremiumAlloc")
    private String currentPremiumAlloc;

    /**
     * The nested object is null when the key is absent, so callers must check it before reading
     * its period values.
     */
    @SerializedName("fundDetailsPO")
    private FundDetailsPO fundDetailsPO;

    @SerializedName("fundAllocPercentage")
    private String fundAllocPercentage;

    /**
     * roiValue follows the same int rule: a missing key gives 0, and a fractional value fails
     * parsing.
     */
    @SerializedName("roiValue")
    private int roiValue;

    @SerializedName("inPolicyYrTopUpAmt")
    private String inPolicyYrTopUpAmt;

    /**
     * nav and navdate stay raw strings; nothing here parses the number or the date.
     */
    @SerializedName("nav")
    private String nav;

    @SerializedName("navdate")
    private String navdate;

    public String getPolicyNo() {
        return policyNo;
    }

    public String getProductName() {
        return productName;
    }

    public String getTotalPremium() {
        return totalPremium;
    }

    public String getUnit() {
        return unit;
    }

    public String getFundValue() {
        return fundValue;
    }

    public String getSfinNumber() {
        return sfinNumber;
    }


    public String getFundDesc() {
        return fundDesc;
    }

    public String getFundName() {
        return fundName;
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getTotalvalue() {
        return totalvalue;
    }

    public String getAnnualPremium() {
        return annualPremium;
    }

    /**
     * Formatting happens on each read and never changes the stored field, so repeated calls give
     * the same result. How a null or malformed lifeCover is handled is decided by
     * AppUtils.formatAsDecimalNumber.
     */
    public String getLifeCover() {
        return AppUtils.formatAsDecimalNumber(lifeCover);
    }

    public String getPartialWithdrawl() {
        return partialWithdrawl;
    }

    public String getPolicystatus() {
        return policystatus;
    }

    public String getTopUpAmnt() {
        return topUpAmnt;
    }

    public int getTotFundValue() {
        return totFundValue;
    }

    public int getTotAnnualPremium() {
        return totAnnualPremium;
    }

    public int getGain() {
        return gain;
    }

    public int getAbsltRtrn() {
        return absltRtrn;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getCurrentPremiumAlloc() {
        return currentPremiumAlloc;
    }

    public FundDetailsPO getFundDetailsPO() {
        return fundDetailsPO;
    }

    public String getFundAllocPercentage() {
        return fundAllocPercentage;
    }

    public int getRoiValue() {
        return roiValue;
    }

    public String getInPolicyYrTopUpAmt() {
        return inPolicyYrTopUpAmt;
    }

    public String getNav() {
        return nav;
    }

    public String getNavdate() {
        return navdate;
    }
}
