/*
 * Holds the fund side of one statement row as eleven String fields that Gson binds to JSON keys
 * from their @SerializedName annotations. It shares only fundName with PrdChargesList, and
 * together the two cover exactly the fields of PrdAllChargesList. Numeric-looking values such as
 * unitsAsPerIMS, percentageAlloc and currentNAV are kept as the server's text. Callers must parse
 * them and handle null when a key is missing.
 */
package com.valletra.iciciprulife.statements.productValueStatement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrdFundDetail implements Serializable {

    /**
     * Java serialization rejects a stream whose id differs from this one, so it must stay fixed
     * for objects written earlier to load.
     */
    private static final long serialVersionUID = -2084435192845287439L;
    @SerializedName("amtInSegFunds")
    @Expose
    private String amtInSegFunds;
    @SerializedName("fundName")
    @Expose
    private String fundName;
    @SerializedName("particulars")
    @Expose
    private String particulars;
    @SerializedName("fundValue")
    @Expose
    private String fundValue;
    @SerializedName("fundAllocated")
    @Expose
    private String fundAllocated;
    @SerializedName("unitsAsPerIMS")
    @Expose
    private String unitsAsPerIMS;
    @SerializedName("percentageAlloc")
    @Expose
    private String percentageAlloc;
    @SerializedName("currentNAV")
    @Expose
    private String currentNAV;
    /**
     * These three keys are upper case in the JSON while the Java names start lower case; the
     * annotation, not the field name, decides the key.
     */
    @SerializedName("SWITCHIN")
    @Expose
    private String sWITCHIN;
    @SerializedName("SWITCHOUT")
    @Expose
    private String sWITCHOUT;
    @SerializedName("WITHDRAWLS")
    @Expose
    private String wITHDRAWLS;

    /**
     * No args constructor for use in serialization
     *
     */
    public PrdFundDetail() {
    }

    /**
     * Takes eleven Strings in a fixed order, starting with amtInSegFunds and fundName. A misplaced
     * argument still compiles and lands in the wrong field.
     */
    public PrdFundDetail(String amtInSegFunds, String fundName, String particulars, String fundValue, String fundAllocated, String unitsAsPerIMS, String percentageAlloc, String currentNAV, String sWITCHIN, String sWITCHOUT, String wITHDRAWLS) {
        super();
        this.amtInSegFunds = amtInSegFunds;
        this.fundName = fundName;
        this.particulars = particulars;
        this.fundValue = fundValue;
        this.fundAllocated = fundAllocated;
        this.unitsAsPerIMS = unitsAsPerIMS;
        this.percentageAlloc = percentageAlloc;
        this.currentNAV = currentNAV;
        this.sWITCHIN = sWITCHIN;
        this.sWITCHOUT = sWITCHOUT;
        this.wITHDRAWLS = wITHDRAWLS;
    }

    public String getAmtInSegFunds() {
        return amtInSegFunds;
    }

    public void setAmtInSegFunds(String amtInSegFunds) {
        this.amtInSegFunds = amtInSegFunds;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getParticulars() {
        return particulars;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public String getFundValue() {
        return fundValue;
    }

    public void setFundValue(String fundValue) {
        this.fundValue = fundValue;
    }

    public String getFundAllocated() {
        return fundAllocated;
    }

    public void setFundAllocated(String fundAllocated) {
        this.fundAllocated = fundAllocated;
    }

    public String getUnitsAsPerIMS() {
        return unitsAsPerIMS;
    }

    public void setUnitsAsPerIMS(String unitsAsPerIMS) {
        this.unitsAsPerIMS = unitsAsPerIMS;
    }

    public String getPercentageAlloc() {
        return percentageAlloc;
    }

    public void setPercentageAlloc(String percentageAlloc) {
        this.percentageAlloc = percentageAlloc;
    }

    public String getCurrentNAV() {
        return currentNAV;
    }

    public void setCurrentNAV(String currentNAV) {
        this.currentNAV = currentNAV;
    }

    public String getSWITCHIN() {
        return sWITCHIN;
    }

    public void setSWITCHIN(String sWITCHIN) {
        this.sWITCHIN = sWITCHIN;
    }

    public String getSWITCHOUT() {
        return sWITCHOUT;
    }

    public void setSWITCHOUT(String sWITCHOUT) {
        this.sWITCHOUT = sWITCHOUT;
    }

    /**
     * The getter keeps the upper-case spelling of the JSON key, WITHDRAWLS, as written.
     */
    public String getWITHDRAWLS() {
        return wITHDRAWLS;
    }

    public void setWITHDRAWLS(String wITHDRAWLS) {
        this.wITHDRAWLS = wITHDRAWLS;
    }


}
