/*
 * Holds one policy entry read by Gson from a payment lookup response, with its renewal amounts in
 * a nested object, and can be passed between Android components as a Parcelable. The string
 * getters turn null or empty fields into "", so callers can use string methods on the result. The
 * parcel constructor and writeToParcel must handle the fields in the same order, because the
 * parcel carries only the values and no field names.
 */
package com.valletra.iciciprulife.payprem.nonlogin.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PolicyListDetailResponse implements Parcelable {
    @SerializedName("policyNumber")
    private String policyNo;
    @SerializedName("clientId")
    private String clientId;
    @SerializedName("policyStatus")
    private String policyStatus;
    @SerializedName("premiumStatus")
    private String premiumStatus;
    @SerializedName("premium")
    private String premiumAmount;
    @SerializedName("policyName")
    private String policyName;
    @SerializedName("billingFrequency")
    private String billingFrequency;
    @SerializedName("dueDate")
    private String dueDate;
    @SerializedName("dob")
    private String dob;
    /**
     * Nested object that holds the amounts due; it is not defaulted, so it can be null when the
     * response has no renwDueAmount.
     */
    @SerializedName("renwDueAmount")
    private PolicyListRenwDueAmtResponse renwDueAmtRes;

    public String getPolicyNo() {
        return policyNo != null && !policyNo.isEmpty() ? policyNo : "";
    }

    public String getClientId() {
        return clientId != null && !clientId.isEmpty() ? clientId : "";
    }

    public String getPolicyStatus() {
        return policyStatus != null && !policyStatus.isEmpty() ? policyStatus : "";
    }

    public String getPremiumStatus() {
        return premiumStatus != null && !premiumStatus.isEmpty() ? premiumStatus : "";
    }

    public String getPremiumAmount() {
        return premiumAmount != null && !premiumAmount.isEmpty() ? premiumAmount : "";
    }

    public String getPolicyName() {
        return policyName != null && !policyName.isEmpty() ? policyName : "";
    }

    public String getBillingFrequency() {
        return billingFrequency != null && !billingFrequency.isEmpty() ? billingFrequency : "";
    }

    public String getDueDate() {
        return dueDate != null && !dueDate.isEmpty() ? dueDate : "";
    }

    public String getDob() {
        return dob != null && !dob.isEmpty() ? dob : "";
    }

    /**
     * Unlike the string getters, this returns the raw field and may give null.
     */
    public PolicyListRenwDueAmtResponse getRenwDueAmtRes() {
        return renwDueAmtRes;
    }


    /**
     * Reads the fields in the exact order writeToParcel writes them. Adding a field means changing
     * both methods at the same position.
     */
    protected PolicyListDetailResponse(Parcel in) {
        policyNo = in.readString();
        clientId = in.readString();
        policyStatus = in.readString();
        premiumStatus = in.readString();
        premiumAmount = in.readString();
        policyName = in.readString();
        billingFrequency = in.readString();
        dueDate = in.readString();
        dob = in.readString();
        // Uses the nested class's loader so the framework can find its Creator when it reads the
        // nested object.
        renwDueAmtRes = in.readParcelable(PolicyListRenwDueAmtResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the getter values, so a null field is still null after it is
        // read back from the parcel.
        dest.writeString(policyNo);
        dest.writeString(clientId);
        dest.writeString(policyStatus);
        dest.writeString(premiumStatus);
        dest.writeString(premiumAmount);
        dest.writeString(policyName);
        dest.writeString(billingFrequency);
        dest.writeString(dueDate);
        dest.writeString(dob);
        dest.writeParcelable(renwDueAmtRes, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PolicyListDetailResponse> CREATOR = new Creator<PolicyListDetailResponse>() {
        @Override
        public PolicyListDetailResponse createFromParcel(Parcel in) {
            return new PolicyListDetailResponse(in);
        }

        @Override
        public PolicyListDetailResponse[] newArray(int size) {
            return new PolicyListDetailResponse[size];
        }
    };

}
