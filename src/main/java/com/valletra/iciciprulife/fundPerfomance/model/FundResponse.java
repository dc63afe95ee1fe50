/*
 * Holds one fund row as parsed by Gson, where each field is filled from the JSON key named in its
 * SerializedName annotation and read through a getter. Every value, including the NAV and
 * performance figures, stays a String, so FundListAdapter shows each one exactly as it arrived,
 * without number formatting. A key missing from the JSON leaves its field null.
 */
package com.valletra.iciciprulife.fundPerfomance.model;

import com.google.gson.annotations.SerializedName;

public class FundResponse {

    @SerializedName("crteDate")
    private String crteDate;
    @SerializedName("assetClass")
    private String assetClass;
    /**
     * FundListAdapter shows this value as the row subtitle.
     */
    @SerializedName("sfin")
    private String sfin;
    @SerializedName("lafundCode")
    private String lafundCode;
    @SerializedName("fund")
    private String fund;
    @SerializedName("perf1Month")
    private String perf1Month;
    @SerializedName("perf6Month")
    private String perf6Month;
    @SerializedName("perf1Year")
    private String perf1Year;
    @SerializedName("perf2Year")
    private String perf2Year;
    @SerializedName("perf3Year")
    private String perf3Year;
    @SerializedName("perf4Year")
    private String perf4Year;
    @SerializedName("perf5Year")
    private String perf5Year;
    /**
     * FundListAdapter joins this value with inceptionDate for the since-inception column, so the
     * two are read together.
     */
    @SerializedName("perfInception")
    private String perfInception;
    @SerializedName("navlatestDate")
    private String navlatestDate;
    @SerializedName("inceptionDate")
    private String inceptionDate;
    @SerializedName("navpreviousDay")
    private String navpreviousDay;
    /**
     * FundListAdapter shows this value when its period index is outside 0 to 7.
     */
    @SerializedName("perf1Day")
    private String perf1Day;
    /**
     * Shown as the NAV column in each fund row.
     */
    @SerializedName("navlatest")
    private String navlatest;

    public String getCrteDate() {
        return crteDate;
    }

    public String getAssetClass() {
        return assetClass;
    }

    public String getLafundCode() {
        return lafundCode;
    }

    public String getFund() {
        return fund;
    }

    public String getSfin() {
        return sfin;
    }

    public String getPerf1Month() {
        return perf1Month;
    }

    public String getPerf6Month() {
        return perf6Month;
    }

    public String getPerf1Year() {
        return perf1Year;
    }

    public String getPerf2Year() {
        return perf2Year;
    }

    public String getPerf3Year() {
        return perf3Year;
    }

    public String getPerf4Year() {
        return perf4Year;
    }

    public String getPerf5Year() {
        return perf5Year;
    }

    public String getPerfInception() {
        return perfInception;
    }

    public String getInceptionDate() {
        return inceptionDate;
    }

    public String getNavlatest() {
        return navlatest;
    }

    public String getNavpreviousDay() {
        return navpreviousDay;
    }

    public String getPerf1Day() {
        return perf1Day;
    }

    public String getNavlatestDate() {
        return navlatestDate;
    }

}
