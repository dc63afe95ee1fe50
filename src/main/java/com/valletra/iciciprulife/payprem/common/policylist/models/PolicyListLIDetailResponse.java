/*
 * Gson maps one policy entry from the payment policy-list response into this type. It is
 * Parcelable so it can be passed between Android components. Every getter turns a null or empty
 * field into "", so callers never receive null from a getter. The Parcel constructor and
 * writeToParcel move the same 17 strings in the same order, and that shared order is what lets a
 * parcelled copy rebuild every field correctly.
 */
package com.valletra.iciciprulife.payprem.common.policylist.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PolicyListLIDetailResponse implements Parcelable {

    public static final String SI_YES = "Y";
    public static final String SI_NO = ",";

    public static final String PD = "PD";

    public static final String PU = "PU";

    public static final String LA = "LA";

    @SerializedName("strPolicyNo")
    private String policyNo;

    @SerializedName("strClientID")
    private String clientId;

    @SerializedName("strPolicyStatus")
    private String policyStatus;

    @SerializedName("strPolicyPremiumStatus")
    private String premiumStatus;

    /**
     * Holds the original premium amount. The outstanding amount comes from a different key and is
     * stored in outStandPrem.
     */
    @SerializedName("strOriginalPremiumAmount")
    private String premiumAmount;

    @SerializedName("strProductName")
    private String policyName;

    @SerializedName("strPolicyPaymentMode")
    private String billingFrequency;

    /**
     * The paid-to date from "objPaidtoDate" is exposed as the due date and kept as a plain String,
     * so a JSON object under this key would fail Gson parsing.
     */
    @SerializedName("objPaidtoDate")
    private String dueDate;

    @SerializedName("objProposerDOB")
    private String dob;

    /**
     * Despite the key name "strPolicyPremiumAmount", this value is exposed as the outstanding
     * premium and not as the premium amount.
     */
    @SerializedName("strPolicyPremiumAmount")
    private String outStandPrem;

    @SerializedName("strReInstatementFee")
    private String reinstatFee;

    @SerializedName("strSuspenseAmount")
    private String comSuspenseAmt;

    @SerializedName("waiverAmt")
    private String waiverAmt;

    @SerializedName("dishonourCharges")
    private String dishonourCharges;

    @SerializedName("numOfInstallments")
    private String noOfInstallment;

    @SerializedName("strProposerEmailId")
    private String strProposerEmailId;

    @SerializedName("strProposerMobileNo")
    private String strProposerMobileNo;

    /**
     * Each getter follows the same rule: for example, a response without "strPolicyNo" yields ""
     * here, so string methods can be called on the result without a null check.
     */
    public String getPolicyNo() {
        return policyNo == null || policyNo.isEmpty() ? "" : policyNo;
    }

    public String getClientId() {
        return clientId == null || clientId.isEmpty() ? "" : clientId;
    }

    public String getProposerMobileNo() {
        return strProposerMobileNo == null || strProposerMobileNo.isEmpty() ? "" : strProposerMobileNo;
    }

    public String getProposerEmailId() {
        return strProposerEmailId == null || strProposerEmailId.isEmpty() ? "" : strProposerEmailId;
    }

    public String getPolicyStatus() {
        return policyStatus == null || policyStatus.isEmpty() ? "" : policyStatus;
    }

    public String getPremiumStatus() {
        return premiumStatus == null || premiumStatus.isEmpty() ? "" : premiumStatus;
    }

    public String getPremiumAmount() {
        return premiumAmount == null || premiumAmount.isEmpty() ? "" : premiumAmount;
    }

    public String getPolicyName() {
        return policyName == null || policyName.isEmpty() ? "" : policyName;
    }

    public String getBillingFrequency() {
        return billingFrequency == null || billingFrequency.isEmpty() ? "" : billingFrequency;
    }

    public String getDueDate() {
        return dueDate == null || dueDate.isEmpty() ? "" : dueDate;
    }

    public String getDob() {
        return dob == null || dob.isEmpty() ? "" : dob;
    }

    public String getOutStandPrem() {
        return outStandPrem == null || outStandPrem.isEmpty() ? "" : outStandPrem;
    }

    public String getReinstatFee() {
        return reinstatFee == null || reinstatFee.isEmpty() ? "" : reinstatFee;
    }

    public String getComSuspenseAmt() {
        return comSuspenseAmt == null || comSuspenseAmt.isEmpty() ? "" : comSuspenseAmt;
    }

    public String getWaiverAmt() {
        return waiverAmt == null || waiverAmt.isEmpty() ? "" : waiverAmt;
    }
    public String getNoOfInstallment() {
        return noOfInstallment == null || noOfInstallment.isEmpty() ? "" : noOfInstallment;
    }

    public String getdishonourCharges() {
        return dishonourCharges == null || dishonourCharges.isEmpty() ? "" : dishonourCharges;
    }

    /**
     * Android requires this CREATOR for Parcelable types. It rebuilds instances through the
     * protected Parcel constructor and sizes arrays for bulk unparcelling.
     */
    public static final Creator<PolicyListLIDetailResponse> CREATOR = new Creator<PolicyListLIDetailResponse>() {
        @Override
        public PolicyListLIDetailResponse createFromParcel(Parcel in) {
            return new PolicyListLIDetailResponse(in);
        }

        @Override
        public PolicyListLIDetailResponse[] newArray(int size) {
            return new PolicyListLIDetailResponse[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added or moved on one
     * side must be matched on the other, or every later value lands in the wrong field. Raw nulls
     * survive the round trip, because Parcel writes and reads null strings.
     */
    protected PolicyListLIDetailResponse(Parcel in) {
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
        dishonourCharges = in.readString();
        noOfInstallment = in.readString();
        // strProposerEmailId is read just before the mobile number, matching writeToParcel.
        strProposerEmailId = in.readString();
        strProposerMobileNo = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(policyNo);
        dest.writeString(clientId);
        dest.writeString(policyStatus);
        dest.writeString(premiumStatus);
        dest.writeString(premiumAmount);
        dest.writeString(policyName);
        dest.writeString(billingFrequency);
        dest.writeString(dueDate);
        dest.writeString(dob);
        dest.writeString(outStandPrem);
        dest.writeString(reinstatFee);
        dest.writeString(comSuspenseAmt);
        dest.writeString(waiverAmt);
        dest.writeString(dishonourCharges);
        dest.writeString(noOfInstallment);
        dest.writeString(strProposerEmailId);
        dest.writeString(strProposerMobileNo);

    }

}
