/*
 * Holds one row of the product value statement as eighteen text fields that Gson fills from the
 * JSON keys named by each @SerializedName. Its fields are exactly the union of PrdChargesList's
 * charge fields and PrdFundDetail's fund fields, which share fundName, so one object can carry
 * what those two hold separately. Every value is a String, so amounts, unit counts and percentages
 * stay as the server sent them. Any parsing or formatting is left to whoever reads the getters.
 * Keys absent from the JSON leave their fields null.
 */
package com.valletra.iciciprulife.statements.productValueStatement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets a row be written with Java serialization, which requires every
 * field to be serializable too; Strings are.
 */
public class PrdAllChargesList implements Serializable {

    /**
     * Java serialization compares this fixed id when reading, so changing it makes rows written
     * earlier unreadable. Adding or removing fields without changing the id is tolerated.
     */
    private static final long serialVersionUID = -3215145426799248995L;
    @SerializedName("particulars")
    @Expose
    private String particulars;
    @SerializedName("fundName")
    @Expose
    private String fundName;
    @SerializedName("unitsAsPerIMS")
    @Expose
    private String unitsAsPerIMS;
    @SerializedName("percentageAlloc")
    @Expose
    private String percentageAlloc;
    @SerializedName("fundAllocated")
    @Expose
    private String fundAllocated;
    /**
     * Unlike the camel-case keys around it, this key and the next two are upper case on the wire.
     * The lower-case first letter of the Java field does not change the key Gson uses.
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
     * From here through bonusUnitAllocation, the keys repeat those of PrdChargesList.
     */
    @SerializedName("allocCharges")
    @Expose
    private String allocCharges;
    @SerializedName("switchCharge")
    @Expose
    private String switchCharge;
    @SerializedName("polAdminCharge")
    @Expose
    private String polAdminCharge;
    @SerializedName("mortalityCharge")
    @Expose
    private String mortalityCharge;
    @SerializedName("otherCharge")
    @Expose
    private String otherCharge;
    @SerializedName("serviceTax")
    @Expose
    private String serviceTax;
    @SerializedName("bonusUnitAllocation")
    @Expose
    private String bonusUnitAllocation;
    /**
     * This field, currentNAV and fundValue repeat keys of PrdFundDetail.
     */
    @SerializedName("amtInSegFunds")
    @Expose
    private String amtInSegFunds;
    @SerializedName("currentNAV")
    @Expose
    private String currentNAV;
    @SerializedName("fundValue")
    @Expose
    private String fundValue;

    /**
     * No args constructor for use in serialization
     */
    public PrdAllChargesList() {
    }

    /**
     * Takes all eighteen values positionally, in the same order as the field declarations. Every
     * parameter is a String, so swapping two arguments compiles without complaint and silently
     * puts a value in the wrong field.
     */
    public PrdAllChargesList(String particulars, String fundName, String unitsAsPerIMS, String percentageAlloc, String fundAllocated, String sWITCHIN, String sWITCHOUT, String wITHDRAWLS, String allocCharges, String switchCharge, String polAdminCharge, String mortalityCharge, String otherCharge, String serviceTax, String bonusUnitAllocation, String amtInSegFunds, String currentNAV, String fundValue) {
        super();
        this.particulars = particulars;
        this.fundName = fundName;
        this.unitsAsPerIMS = unitsAsPerIMS;
        this.percentageAlloc = percentageAlloc;
        this.fundAllocated = fundAllocated;
        this.sWITCHIN = sWITCHIN;
        this.sWITCHOUT = sWITCHOUT;
        this.wITHDRAWLS = wITHDRAWLS;
        this.allocCharges = allocCharges;
        this.switchCharge = switchCharge;
        this.polAdminCharge = polAdminCharge;
        this.mortalityCharge = mortalityCharge;
        this.otherCharge = otherCharge;
        this.serviceTax = serviceTax;
        this.bonusUnitAllocation = bonusUnitAllocation;
        this.amtInSegFunds = amtInSegFunds;
        this.currentNAV = currentNAV;
        this.fundValue = fundValue;
    }

    public String getParticulars() {
        return particulars;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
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

    public String getFundAllocated() {
        return fundAllocated;
    }

    public void setFundAllocated(String fundAllocated) {
        this.fundAllocated = fundAllocated;
    }

    /**
     * Accessor names keep the upper-case key spelling, such as getSWITCHIN, rather than the
     * field's spelling.
     */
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

    public String getWITHDRAWLS() {
        return wITHDRAWLS;
    }

    public void setWITHDRAWLS(String wITHDRAWLS) {
        this.wITHDRAWLS = wITHDRAWLS;
    }

    public String getAllocCharges() {
        return allocCharges;
    }

    public void setAllocCharges(String allocCharges) {
        this.allocCharges = allocCharges;
    }

    public String getSwitchCharge() {
        return switchCharge;
    }

    public void setSwitchCharge(String switchCharge) {
        this.switchCharge = switchCharge;
    }

    public String getPolAdminCharge() {
        return polAdminCharge;
    }

    public void setPolAdminCharge(String polAdminCharge) {
        this.polAdminCharge = polAdminCharge;
    }

    public String getMortalityCharge() {
        return mortalityCharge;
    }

    public void setMortalityCharge(String mortalityCharge) {
        this.mortalityCharge = mortalityCharge;
    }

    public String getOtherCharge() {
        return otherCharge;
    }

    public void setOtherCharge(String otherCharge) {
        this.otherCharge = otherCharge;
    }

    public String getServiceTax() {
        return serviceTax;
    }

    public void setServiceTax(String serviceTax) {
        this.serviceTax = serviceTax;
    }

    public String getBonusUnitAllocation() {
        return bonusUnitAllocation;
    }

    public void setBonusUnitAllocation(String bonusUnitAllocation) {
        this.bonusUnitAllocation = bonusUnitAllocation;
    }

    public String getAmtInSegFunds() {
        return amtInSegFunds;
    }

    public void setAmtInSegFunds(String amtInSegFunds) {
        this.amtInSegFunds = amtInSegFunds;
    }

    public String getCurrentNAV() {
        return currentNAV;
    }

    public void setCurrentNAV(String currentNAV) {
        this.currentNAV = currentNAV;
    }

    /**
     * Like every other field, fundValue is returned as raw text with no numeric check.
     */
    public String getFundValue() {
        return fundValue;
    }

    public void setFundValue(String fundValue) {
        this.fundValue = fundValue;
    }

}
