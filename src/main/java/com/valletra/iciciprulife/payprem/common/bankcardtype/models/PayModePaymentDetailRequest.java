/*
 * Request body for the payment call sent by getPayEncryptedValue. The constructor copies each
 * argument into its field and turns a null or empty string into "KEY_NULL". The exceptions are
 * strCardType, siOpted, dcOpted, amountForMultiplePay and policiesEligibleForSI: these are set
 * only when the argument is non-null (for the array, also non-empty), and otherwise stay null.
 */
package com.valletra.iciciprulife.payprem.common.bankcardtype.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayModePaymentDetailRequest {

    private static final String INEO_ANDROID = "Ineo Android";

    public static final String SI_PAY_TYPE = "CLSI";
    public static final String REN_PAY_TYPE = "RENW";
    @SerializedName("bankCode") @Expose private String bankCode;
    @SerializedName("bankName") @Expose private String bankName;
    @SerializedName("strCardType") @Expose private String strCardType;
    @SerializedName("paymentAmount") @Expose private String paymentAmount;
    @SerializedName("clientId") @Expose private String clientId;
    @SerializedName("dob") @Expose private String dob;
    @SerializedName("role") @Expose private String role;
    @SerializedName("userName") @Expose private String userName;
    @SerializedName("paymentType") @Expose private String paymentType;
    /**
     * The serialized key is the annotation string exactly as it stands, so changing it changes the
     * JSON key the server receives.
     */
    @SerializedName("modeOfPaymnet") @Expose private String modeOfPaymnet;
    @SerializedName("siOpted") @Expose private String siOpted;
    @SerializedName("dcOpted") @Expose private String dcOpted;
    @SerializedName("policiesEligibleForSI") @Expose private String[] policiesEligibleForSI;
    @SerializedName("amountForMultiplePay") @Expose private String amountForMultiplePay;
    @SerializedName("selectedPendingInst") @Expose private String selectedPendingInst;
    @SerializedName("policyNumber") @Expose private String policyNumber;



    public PayModePaymentDetailRequest(String modeOfPayment,
                                       String paymentType, String strCardType,
                                       String role, String bankCode,
                                       String paymentAmt, String bankName,
                                       String clientId, String policyNum,
                                       String siOpted,String[] policiesEligibleForSI,
                                       String amountForMultiplePay,
                                       String selectedPendingInst, String dcOpted) {
        this.modeOfPaymnet = modeOfPayment == null || modeOfPayment.isEmpty() ? "KEY_NULL" : modeOfPayment;
        this.paymentType = paymentType == null || paymentType.isEmpty() ? "KEY_NULL" : paymentType;
        // For this field, null and empty input differ: null leaves the field null, "" becomes
        // "KEY_NULL", and "VISA" stays "VISA". Gson leaves null fields out of the JSON unless it
        // is configured with serializeNulls.
        if (strCardType != null)
            this.strCardType = strCardType == null || strCardType.isEmpty() ? "KEY_NULL" : strCardType;
        this.role = role == null || role.isEmpty() ? "KEY_NULL" : role;
        this.bankCode = bankCode == null || bankCode.isEmpty() ? "KEY_NULL" : bankCode;
        this.paymentAmount = paymentAmt == null || paymentAmt.isEmpty() ? "KEY_NULL" : paymentAmt;
        this.bankName = bankName == null || bankName.isEmpty() ? "KEY_NULL" : bankName;
        this.clientId = clientId == null || clientId.isEmpty() ? "KEY_NULL" : clientId;
        this.policyNumber = policyNum == null || policyNum.isEmpty() ? "KEY_NULL" : policyNum;
        if (siOpted != null)
            this.siOpted = siOpted == null || siOpted.isEmpty() ? "KEY_NULL" : siOpted;
        if (dcOpted != null)
            this.dcOpted = dcOpted == null || dcOpted.isEmpty() ? "KEY_NULL" : dcOpted;
        // An empty array is treated like null: the field stays null instead of being sent as an
        // empty array.
        if (policiesEligibleForSI != null && policiesEligibleForSI.length > 0)
            this.policiesEligibleForSI = policiesEligibleForSI;
        if (amountForMultiplePay != null)
            this.amountForMultiplePay = amountForMultiplePay == null || amountForMultiplePay.isEmpty() ? "KEY_NULL" : amountForMultiplePay;
        // Unlike amountForMultiplePay above, this field always gets a value, with "KEY_NULL" when
        // the argument is null or empty.
        this.selectedPendingInst = selectedPendingInst == null || selectedPendingInst.isEmpty() ? "KEY_NULL" : selectedPendingInst;
    }

    /**
     * Returns the stored value, which is "KEY_NULL" when no policy number was given.
     */
    public String getPolicyNumber() {
        return policyNumber;
    }
}
