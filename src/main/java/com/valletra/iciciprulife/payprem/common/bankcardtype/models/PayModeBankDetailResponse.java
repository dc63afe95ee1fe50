/*
 * Gson model for one bank entry returned by the bank-list call, plus fixed code constants. Each
 * getter turns a null or empty field into "", so callers can display or concatenate values without
 * null checks. The bank-name adapter relies on this when it builds its image URL.
 */
package com.valletra.iciciprulife.payprem.common.bankcardtype.models;

import com.google.gson.annotations.SerializedName;

public class PayModeBankDetailResponse {

    /* Masters Constant values */
    public static final String SELECT_BANK = "Select the bank";

    public static final String MASTER_HDFC_CODE = "HDFMC";
    public static final String MASTER_ICICI_CODE = "ICIMC";

    public static final String VISA_HDFC_CODE = "HDFVC";
    public static final String VISA_ICICI_CODE = "ICIVC";

    public static final String AMAZON_PAY_BANK_CODE = "AMZ";

    @SerializedName("bankCode") private String bankCode;
    @SerializedName("bankName") private String bankName;
    /**
     * Gson maps fields by the annotation string, so the JSON key modeOfPayment fills payMode;
     * renaming the field does not affect parsing, but changing the annotation does.
     */
    @SerializedName("modeOfPayment") private String payMode;
    @SerializedName("bankImage") private String bankImage;

    public String getBankCode() {
        return bankCode == null || bankCode.isEmpty() ? "" : bankCode;
    }

    public String getBankName() {
        return bankName == null || bankName.isEmpty() ? "" : bankName;
    }

    public String getPayMode() {
        return payMode == null || payMode.isEmpty() ? "" : payMode;
    }

    public String getBankImage() {
        return bankImage == null || bankImage.isEmpty() ? "" : bankImage;
    }
}
