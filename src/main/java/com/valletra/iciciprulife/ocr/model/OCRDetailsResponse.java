/*
 * Holds policy and premium details that Gson fills from a JSON response and that Android can pass
 * between components as a Parcelable. Each field is bound to a differently named JSON key through
 * @SerializedName, so renaming a field does not change the wire format but changing an annotation
 * does. Every getter turns a null or empty value into "", so callers never get null back. The
 * Parcel constructor and writeToParcel move the same fourteen strings in the same fixed order, and
 * that order is the only link between what is written and what is read back.
 */
package com.valletra.iciciprulife.ocr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OCRDetailsResponse implements Parcelable {
    public static final String SI_YES = "Y";
    public static final String SI_NO = ",";
    /**
     * JSON key "strPolicyNo"; the Java field names below often differ from their keys, so search
     * by key when matching a server payload.
     */
    @SerializedName("strPolicyNo")
    private String policyNo;

    @SerializedName("strClientID")
    private String clientId;

    @SerializedName("strPolicyStatus")
    private String policyStatus;

    @SerializedName("strPolicyPremiumStatus")
    private String premiumStatus;

    /**
     * Read from "strOriginalPremiumAmount", while outStandPrem below comes from
     * "strPolicyPremiumAmount"; the two amounts are easy to confuse.
     */
    @SerializedName("strOriginalPremiumAmount")
    private String premiumAmount;

    @SerializedName("strProductName")
    private String policyName;

    @SerializedName("strPolicyPaymentMode")
    private String billingFrequency;

    /**
     * Filled from the "objPaidtoDate" key but typed as String, so Gson can only bind it when the
     * JSON value is a string.
     */
    @SerializedName("objPaidtoDate")
    private String dueDate;

    @SerializedName("objProposerDOB")
    private String dob;

    @SerializedName("strPolicyPremiumAmount")
    private String outStandPrem;

    @SerializedName("strReInstatementFee")
    private String reinstatFee;

    @SerializedName("strSuspenseAmount")
    private String comSuspenseAmt;

    @SerializedName("waiverAmt")
    private String waiverAmt;

    @SerializedName("numOfInstallments")
    private String noOfInstallment;

    /**
     * Null and "" both come back as "", so callers cannot tell a missing key from an empty one;
     * the other getters follow the same rule.
     */
    public String getPolicyNo() {
        if (policyNo != null && !policyNo.isEmpty()) {
            return policyNo;
        } else {
            return "";
        }
    }

    public String getClientId() {
        if (clientId != null && !clientId.isEmpty()) {
            return clientId;
        } else {
            return "";
        }
    }

    public String getPolicyStatus() {
        if (policyStatus != null && !policyStatus.isEmpty()) {
            return policyStatus;
        } else {
            return "";
        }
    }

    public String getPremiumStatus() {
        if (premiumStatus != null && !premiumStatus.isEmpty()) {
            return premiumStatus;
        } else {
            return "";
        }
    }

    public String getPremiumAmount() {
        if (premiumAmount != null && !premiumAmount.isEmpty()) {
            return premiumAmount;
        } else {
            return "";
        }
    }

    public String getPolicyName() {
        if (policyName != null && !policyName.isEmpty()) {
            return policyName;
        } else {
            return "";
        }
    }

    public String getBillingFrequency() {
        if (billingFrequency != null && !billingFrequency.isEmpty()) {
            return billingFrequency;
        } else {
            return "";
        }
    }

    public String getDueDate() {
        if (dueDate != null && !dueDate.isEmpty()) {
            return dueDate;
        } else {
            return "";
        }
    }

    public String getDob() {
        if (dob != null && !dob.isEmpty()) {
            return dob;
        } else {
            return "";
        }
    }

    public String getOutStandPrem() {
        if (outStandPrem != null && !outStandPrem.isEmpty()) {
            return outStandPrem;
        } else {
            return "";
        }
    }

    public String getReinstatFee() {
        if (reinstatFee != null && !reinstatFee.isEmpty()) {
            return reinstatFee;
        } else {
            return "";
        }
    }

    public String getComSuspenseAmt() {
        if (comSuspenseAmt != null && !comSuspenseAmt.isEmpty()) {
            return comSuspenseAmt;
        } else {
            return "";
        }
    }

    public String getWaiverAmt() {
        if (waiverAmt != null && !waiverAmt.isEmpty()) {
            return waiverAmt;
        } else {
            return "";
        }
    }

    public String getNoOfInstallment() {
        if (noOfInstallment != null && !noOfInstallment.isEmpty()) {
            return noOfInstallment;
        } else {
            return "";
        }
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; inserting or reordering a
     * field on one side only shifts every later value into the wrong field.
     */
    protected OCRDetailsResponse(Parcel in) {
        policyNo = in.readString();
        clientId = in.readString();
        policyStatus = in.readString();
        premiumStatus = in.readString();
        premiumAmount = in.readString();
        policyName = in.readString();
        billingFrequency = in.readString();
        dueDate = in.readString();
        dob = in.readString();
        outStandPrem = in.readString();
        reinstatFee = in.readString();
        comSuspenseAmt = in.readString();
        waiverAmt = in.readString();
        noOfInstallment = in.readString();
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild instances, and arrays of
     * them, from a Parcel.
     */
    public static final Creator<OCRDetailsResponse> CREATOR = new Creator<OCRDetailsResponse>() {
        @Override
        public OCRDetailsResponse createFromParcel(Parcel in) {
            return new OCRDetailsResponse(in);
        }

        @Override
        public OCRDetailsResponse[] newArray(int size) {
            return new OCRDetailsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(policyNo);
        parcel.writeString(clientId);
        parcel.writeString(policyStatus);
        parcel.writeString(premiumStatus);
        parcel.writeString(premiumAmount);
        parcel.writeString(policyName);
        parcel.writeString(billingFrequency);
        parcel.writeString(dueDate);
        parcel.writeString(dob);
        parcel.writeString(outStandPrem);
        parcel.writeString(reinstatFee);
        parcel.writeString(comSuspenseAmt);
        parcel.writeString(waiverAmt);
        parcel.writeString(noOfInstallment);
    }
}
