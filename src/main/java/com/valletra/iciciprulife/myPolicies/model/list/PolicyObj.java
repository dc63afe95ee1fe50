/*
 * Gson model for one policy's data. Most values are kept as strings exactly as the JSON sends
 * them, alongside rider and nominee lists and the FunctionalityPO that drives PolicyDetailHelper's
 * grouping. Values are read through getters only. A few getters do more than return a field:
 * getPolicyStatus substitutes NA for a missing or empty status, isUlip tests productType, and
 * getPolicyStartDate and getMasked expose fields whose names differ from the getter.
 */
package com.valletra.iciciprulife.myPolicies.model.list;

import com.google.gson.annotations.SerializedName;
import com.valletra.iciciprulife.serviceinbox.model.RiderDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class PolicyObj implements Serializable {

    @SerializedName("standingInstruction")
    private String standingInstruction;

    /**
     * The JSON key riskcomdate is stored in startDate and read back through getPolicyStartDate.
     */
    @SerializedName("riskcomdate")
    private String startDate;

    @SerializedName("policyBillingChannel")
    private String policyBillingChannel;

    /**
     * This is a boxed Boolean, so it is null when the JSON omits isMasked; getMasked returns it as
     * is, and unboxing a null throws.
     */
    @SerializedName("isMasked")
    private Boolean isMasked;

    @SerializedName("productCode")
    private String productCode;

    @SerializedName("policyName")
    private String policyName;

    @SerializedName("policyNumber")
    private String policyNumber;

    /**
     * Amounts, dates and terms such as lifeCover, premiumAmount and maturityDate are held as text
     * in the JSON's format; nothing here parses them.
     */
    @SerializedName("lifeCover")
    private String lifeCover;

    @SerializedName("lifeAssuredTitle")
    private String lifeAssuredTitle;

    @SerializedName("lifeAssuredDetails")
    private String lifeAssuredDetails;

    @SerializedName("maturityDate")
    private String maturityDate;

    @SerializedName("policyStatus")
    private String policyStatus;

    /**
     * policyStatusWS and premiumStatusWS are JSON keys separate from policyStatus and
     * premiumStatus, and only policyStatus gets the NA default.
     */
    @SerializedName("policyStatusWS")
    private String policyStatusWS;

    @SerializedName("premiumStatusWS")
    private String premiumStatusWS;

    @SerializedName("premiumAmount")
    private String premiumAmount;

    @SerializedName("nextDueDate")
    private String nextDueDate;

    @SerializedName("paymentMode")
    private String paymentMode;

    @SerializedName("premiumTerm")
    private String premiumTerm;

    @SerializedName("premiumStatus")
    private String premiumStatus;

    @SerializedName("policyTerm")
    private String policyTerm;

    @SerializedName("suspenseAmount")
    private String suspenseAmount;

    @SerializedName("policyIssuanceDate")
    private String policyIssuanceDate;

    @SerializedName("paymentFrequency")
    private String paymentFrequency;

    @SerializedName("automatedPayment")
    private String automatedPayment;

    /**
     * A single string, separate from the structured nomineeList further down.
     */
    @SerializedName("nomineeDetails")
    private String nomineeDetails;

    /**
     * getRiderDetails returns this list by reference, so changes a caller makes to it are visible
     * here.
     */
    @SerializedName("riderDetails")
    private ArrayList<RiderDetail> riderDetails;

    @SerializedName("annualPremium")
    private String annualPremium;

    @SerializedName("fundValueDetails")
    private String fundValueDetails;

    @SerializedName("accruedBonusDetails")
    private String accruedBonusDetails;

    @SerializedName("pasaDetails")
    private String pasaDetails;

    @SerializedName("alertsNotificationsWidget")
    private String alertsNotificationsWidget;

    @SerializedName("transactionHistoryWidget")
    private String transactionHistoryWidget;

    /**
     * PolicyDetailHelper reads this object's entries and group lists, together with productType,
     * for its display check.
     */
    @SerializedName("functionalityPO")
    private FunctionalityPO functionalityPO;

    @SerializedName("productType")
    private String productType;

    /**
     * A string, unlike the Boolean isMasked, so its value arrives as text.
     */
    @SerializedName("isMwpaPolicy")
    private String isMwpaPolicy;

    @SerializedName("trusteeName")
    private String trusteeName;

    @SerializedName("appNo")
    private String appNo;

    @SerializedName("nomineeList")
    private ArrayList<NomineeDetail> nomineeList;


    public String getPolicyBillingChannel() {
        return policyBillingChannel;
    }

    public Boolean getMasked() {
        return isMasked;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getLifeCover() {
        return lifeCover;
    }

    public String getLifeAssuredTitle() {
        return lifeAssuredTitle;
    }

    public String getLifeAssuredDetails() {
        return lifeAssuredDetails;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public String getPolicyStatus() {
        // A null or empty status comes back as NA, while any other text, such as Active, is
        // returned unchanged.
        return policyStatus==null || policyStatus.isEmpty() ?"NA":policyStatus;
    }

    public String getPolicyStatusWS() {
        return policyStatusWS;
    }

    public String getPremiumStatusWS() {
        return premiumStatusWS;
    }

    public String getPremiumAmount() {
        return premiumAmount;
    }

    public String getNextDueDate() {
        return nextDueDate;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPremiumTerm() {
        return premiumTerm;
    }

    public String getPremiumStatus() {
        return premiumStatus;
    }

    public String getPolicyTerm() {
        return policyTerm;
    }

    public String getSuspenseAmount() {
        return suspenseAmount;
    }

    public String getPolicyIssuanceDate() {
        return policyIssuanceDate;
    }

    public String getAutomatedPayment() {
        return automatedPayment;
    }

    public String getPaymentFrequency() {
        return paymentFrequency;
    }

    public String getNomineeDetails() {
        return nomineeDetails;
    }

    public ArrayList<RiderDetail> getRiderDetails() {
        return riderDetails;
    }

    public String getStandingInstruction() {
        return standingInstruction;
    }

    public String getAnnualPremium() {
        return annualPremium;
    }

    public String getProductType() {
        return productType;
    }

    public String getFundValueDetails() {
        return fundValueDetails;
    }

    public String getAccruedBonusDetails() {
        return accruedBonusDetails;
    }

    public String getPasaDetails() {
        return pasaDetails;
    }

    public String getAlertsNotificationsWidget() {
        return alertsNotificationsWidget;
    }

    public String getTransactionHistoryWidget() {
        return transactionHistoryWidget;
    }

    public FunctionalityPO getFunctionalityPO() {
        return functionalityPO;
    }

    public String getIsMwpaPolicy() {
        return isMwpaPolicy;
    }

    public String getTrusteeName() {
        return trusteeName;
    }

    public String getAppNo() {
        return appNo;
    }

    /**
     * Case-insensitive, so ulip and ULIP both give true. productType must be present, because
     * equalsIgnoreCase is called on it.
     */
    public boolean isUlip() {
        return getProductType().equalsIgnoreCase("ulip");
    }

    public String getPolicyStartDate() {
        return startDate;
    }

    /**
     * Returns the list Gson created, or null when the key is absent; changes a caller makes show
     * up here.
     */
    public ArrayList<NomineeDetail> getNomineeList() {
        return nomineeList;
    }
}
