/*
 * A deprecated, read-only holder of one policy's summary values, all kept as plain strings. It has
 * getters but no setters and only the default constructor, so its fields can be filled only by
 * reflection-based deserialization. With no @SerializedName annotations, any JSON keys would have
 * to match these field names exactly.
 */
package com.valletra.iciciprulife.myPolicies.model;

import java.io.Serializable;

@Deprecated
public class MyPolicyResponse implements Serializable{

    private String policyNumber;
    private String clientId;
    private String policyStatus;
    private String premiumStatus;
    private String premium;
    private String policyName;
    private String billingFrequency;
    private String proposerName;
    /**
     * dueDate and dob are raw strings; nothing here parses or checks them, so their format is
     * whatever the source supplied.
     */
    private String dueDate;
    private String dob;
    private String productCode;

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPolicyStatus() {
        return policyStatus;
    }

    public String getPremiumStatus() {
        return premiumStatus;
    }

    public String getPremium() {
        return premium;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getBillingFrequency() {
        return billingFrequency;
    }

    public String getProposerName() {
        return proposerName;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getDob() {
        return dob;
    }

    public String getProductCode() {
        return productCode;
    }
}
