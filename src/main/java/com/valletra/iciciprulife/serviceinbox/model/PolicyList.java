/*
 * Holds one policy as returned by the policy-list call, with each JSON key mapped to a field
 * through SerializedName. The spinner adapter reads only the number and name, and matches the name
 * against ALL_POLICIES to pick its display format. Apart from isMasked, every field is a String.
 * Instances can go through Java serialization because the class implements Serializable.
 */
package com.valletra.iciciprulife.serviceinbox.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PolicyList implements Serializable {

    /**
     * Prompt label kept as a constant next to ALL_POLICIES.
     */
    public static final String SELECT = "Select policy number";
    /**
     * ServiceInboxSpnAdapter checks this exact, case-sensitive text in policyName to show an entry
     * without a number prefix.
     */
    public static final String ALL_POLICIES = "All Policies";

    /**
     * Read from the JSON key policyNumber. This is the only private field; every other field is
     * public and can be read or written without the accessors below.
     */
    @SerializedName("policyNumber")
    private String policyNo;
    @SerializedName("appNo")
    public String appNo;
    @SerializedName("policyName")
    public String policyName;
    @SerializedName("productCode")
    public String productCode;
    /**
     * Declared as String, so Gson expects a JSON string or plain number here. A nested object or
     * array under this key makes parsing fail; the same holds for the other fields ending in
     * Details or Widget.
     */
    @SerializedName("lifeAssuredDetails")
    public String lifeAssuredDetails;
    @SerializedName("lifeAssuredTitle")
    public String lifeAssuredTitle;
    @SerializedName("maturityDate")
    public String maturityDate;
    @SerializedName("premiumStatus")
    public String premiumStatus;
    @SerializedName("policyIssuanceDate")
    public String policyIssuanceDate;
    @SerializedName("nomineeDetails")
    public String nomineeDetails;
    @SerializedName("paymentMode")
    public String paymentMode;
    @SerializedName("nextDueDate")
    public String nextDueDate;
    @SerializedName("automatedPayment")
    public String automatedPayment;
    /**
     * A JSON number under this key is read as its text, so 1500 becomes "1500". No numeric parsing
     * happens in this class.
     */
    @SerializedName("premiumAmount")
    public String premiumAmount;
    @SerializedName("paymentFrequency")
    public String paymentFrequency;
    /**
     * Its own JSON key, separate from premiumStatus; the two values are kept and returned
     * independently.
     */
    @SerializedName("premiumStatusWS")
    public String premiumStatusWS;
    /**
     * Separate from policyStatus in the same way; nothing here relates the two.
     */
    @SerializedName("policyStatusWS")
    public String policyStatusWS;
    @SerializedName("policyStatus")
    public String policyStatus;
    @SerializedName("standingInstruction")
    public String standingInstruction;
    @SerializedName("annualPremium")
    public String annualPremium;
    @SerializedName("productType")
    public String productType;
    @SerializedName("fundValueDetails")
    public String fundValueDetails;
    @SerializedName("accruedBonusDetails")
    public String accruedBonusDetails;
    @SerializedName("pasaDetails")
    public String pasaDetails;
    @SerializedName("alertsNotificationsWidget")
    public String alertsNotificationsWidget;
    @SerializedName("transactionHistoryWidget")
    public String transactionHistoryWidget;
    /**
     * Kept as text rather than a boolean; callers compare the string value themselves.
     */
    @SerializedName("isMwpaPolicy")
    public String isMwpaPolicy;
    @SerializedName("trusteeName")
    public String trusteeName;
    @SerializedName("outstandingPremium")
    public String outstandingPremium;
    /**
     * The only boolean field. When the key is missing from the JSON it stays at the default,
     * false.
     */
    @SerializedName("isMasked")
    public boolean isMasked;
    @SerializedName("policyBillingChannel")
    public String policyBillingChannel;


    /**
     * The accessors below only read or write a field. None of them validates, trims or converts,
     * and a null from the JSON is returned as null.
     */
    public String getPolicyBillingChannel() {
        return policyBillingChannel;
    }

    public void setPolicyBillingChannel(String policyBillingChannel) {
        this.policyBillingChannel = policyBillingChannel;
    }

    /**
     * Named in boolean getter style, so it reads isMasked as set by Gson or by setMasked.
     */
    public boolean isMasked() {
        return isMasked;
    }

    public void setMasked(boolean masked) {
        isMasked = masked;
    }

    public String getOutstandingPremium() {
        return outstandingPremium;
    }

    public void setOutstandingPremium(String outstandingPremium) {
        this.outstandingPremium = outstandingPremium;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * The spinner adapter compares this value with ALL_POLICIES and joins it after the number. It
     * must be non-null for that comparison to work.
     */
    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    /**
     * Returns the value taken from the JSON key policyNumber. The spinner adapter places it before
     * the dash in the displayed text.
     */
    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getLifeAssuredTitle() {
        return lifeAssuredTitle;
    }

    public void setLifeAssuredTitle(String lifeAssuredTitle) {
        this.lifeAssuredTitle = lifeAssuredTitle;
    }

    public String getLifeAssuredDetails() {
        return lifeAssuredDetails;
    }

    public void setLifeAssuredDetails(String lifeAssuredDetails) {
        this.lifeAssuredDetails = lifeAssuredDetails;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public String getPolicyStatus() {
        return policyStatus;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }

    public String getPolicyStatusWS() {
        return policyStatusWS;
    }

    public void setPolicyStatusWS(String policyStatusWS) {
        this.policyStatusWS = policyStatusWS;
    }

    public String getPremiumStatusWS() {
        return premiumStatusWS;
    }

    public void setPremiumStatusWS(String premiumStatusWS) {
        this.premiumStatusWS = premiumStatusWS;
    }

    public String getPremiumAmount() {
        return premiumAmount;
    }

    public void setPremiumAmount(String premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    public String getNextDueDate() {
        return nextDueDate;
    }

    public void setNextDueDate(String nextDueDate) {
        this.nextDueDate = nextDueDate;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPremiumStatus() {
        return premiumStatus;
    }

    public void setPremiumStatus(String premiumStatus) {
        this.premiumStatus = premiumStatus;
    }

    public String getPolicyIssuanceDate() {
        return policyIssuanceDate;
    }

    public void setPolicyIssuanceDate(String policyIssuanceDate) {
        this.policyIssuanceDate = policyIssuanceDate;
    }

    public String getAutomatedPayment() {
        return automatedPayment;
    }

    public void setAutomatedPayment(String automatedPayment) {
        this.automatedPayment = automatedPayment;
    }

    public String getPaymentFrequency() {
        return paymentFrequency;
    }

    public void setPaymentFrequency(String paymentFrequency) {
        this.paymentFrequency = paymentFrequency;
    }

    public String getNomineeDetails() {
        return nomineeDetails;
    }

    public void setNomineeDetails(String nomineeDetails) {
        this.nomineeDetails = nomineeDetails;
    }

    public String getStandingInstruction() {
        return standingInstruction;
    }

    public void setStandingInstruction(String standingInstruction) {
        this.standingInstruction = standingInstruction;
    }

    public String getAnnualPremium() {
        return annualPremium;
    }

    public void setAnnualPremium(String annualPremium) {
        this.annualPremium = annualPremium;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getFundValueDetails() {
        return fundValueDetails;
    }

    public void setFundValueDetails(String fundValueDetails) {
        this.fundValueDetails = fundValueDetails;
    }

    public String getAccruedBonusDetails() {
        return accruedBonusDetails;
    }

    public void setAccruedBonusDetails(String accruedBonusDetails) {
        this.accruedBonusDetails = accruedBonusDetails;
    }

    public String getPasaDetails() {
        return pasaDetails;
    }

    public void setPasaDetails(String pasaDetails) {
        this.pasaDetails = pasaDetails;
    }

    public String getAlertsNotificationsWidget() {
        return alertsNotificationsWidget;
    }

    public void setAlertsNotificationsWidget(String alertsNotificationsWidget) {
        this.alertsNotificationsWidget = alertsNotificationsWidget;
    }

    public String getTransactionHistoryWidget() {
        return transactionHistoryWidget;
    }

    public void setTransactionHistoryWidget(String transactionHistoryWidget) {
        this.transactionHistoryWidget = transactionHistoryWidget;
    }

    /**
     * Returns the raw text of isMwpaPolicy, not a boolean.
     */
    public String getIsMwpaPolicy() {
        return isMwpaPolicy;
    }

    public void setIsMwpaPolicy(String isMwpaPolicy) {
        this.isMwpaPolicy = isMwpaPolicy;
    }

    public String getTrusteeName() {
        return trusteeName;
    }

    public void setTrusteeName(String trusteeName) {
        this.trusteeName = trusteeName;
    }

    /**
     * Returns appNo, a public field that can also be set directly.
     */
    public String getAppNo() {
        return appNo;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }
}
