/*
 * Holds the per-fund charge figures of the statement as eight String fields that Gson binds to the
 * JSON keys in their @SerializedName annotations. PrdAllChargesList repeats all eight keys
 * alongside the fund columns of PrdFundDetail. fundName is the one key shared with PrdFundDetail.
 * Values stay as unparsed text, and missing keys leave null fields.
 */
package com.valletra.iciciprulife.statements.productValueStatement.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrdChargesList implements Serializable {

    /**
     * Java serialization checks this fixed id when reading, so changing it breaks reading objects
     * written before.
     */
    private static final long serialVersionUID = 6640358976678362499L;
    @SerializedName("allocCharges")
    @Expose
    private String allocCharges;
    @SerializedName("fundName")
    @Expose
    private String fundName;
    @SerializedName("bonusUnitAllocation")
    @Expose
    private String bonusUnitAllocation;
    @SerializedName("mortalityCharge")
    @Expose
    private String mortalityCharge;
    @SerializedName("otherCharge")
    @Expose
    private String otherCharge;
    @SerializedName("polAdminCharge")
    @Expose
    private String polAdminCharge;
    @SerializedName("serviceTax")
    @Expose
    private String serviceTax;
    @SerializedName("switchCharge")
    @Expose
    private String switchCharge;

    /**
     * No args constructor for use in serialization
     *
     */
    public PrdChargesList() {
    }

    /**
     * Parameter order differs from PrdAllChargesList's constructor (allocCharges comes first
     * here), so an argument list cannot be reused between the two unchanged. Every parameter is a
     * String, so a misplaced argument still compiles.
     */
    public PrdChargesList(String allocCharges, String fundName, String bonusUnitAllocation, String mortalityCharge, String otherCharge, String polAdminCharge, String serviceTax, String switchCharge) {
        super();
        this.allocCharges = allocCharges;
        this.fundName = fundName;
        this.bonusUnitAllocation = bonusUnitAllocation;
        this.mortalityCharge = mortalityCharge;
        this.otherCharge = otherCharge;
        this.polAdminCharge = polAdminCharge;
        this.serviceTax = serviceTax;
        this.switchCharge = switchCharge;
    }

    public String getAllocCharges() {
        return allocCharges;
    }

    public void setAllocCharges(String allocCharges) {
        this.allocCharges = allocCharges;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getBonusUnitAllocation() {
        return bonusUnitAllocation;
    }

    public void setBonusUnitAllocation(String bonusUnitAllocation) {
        this.bonusUnitAllocation = bonusUnitAllocation;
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

    public String getPolAdminCharge() {
        return polAdminCharge;
    }

    public void setPolAdminCharge(String polAdminCharge) {
        this.polAdminCharge = polAdminCharge;
    }

    public String getServiceTax() {
        return serviceTax;
    }

    public void setServiceTax(String serviceTax) {
        this.serviceTax = serviceTax;
    }

    /**
     * switchCharge is read and written only through this pair, and no value is validated.
     */
    public String getSwitchCharge() {
        return switchCharge;
    }

    public void setSwitchCharge(String switchCharge) {
        this.switchCharge = switchCharge;
    }

}
