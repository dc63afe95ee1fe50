/*
 * Holds the renewal amounts due for one policy, all kept as strings as Gson reads them. It is
 * nested inside a policy list entry and travels with it in a parcel. The getters map null or empty
 * values to "", and the parcel read and write must keep the same order of fields.
 */
package com.valletra.iciciprulife.payprem.nonlogin.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PolicyListRenwDueAmtResponse implements Parcelable {
    @SerializedName("outstandingPremium")
    private String outStandPrem;
    @SerializedName("reinstatementFee")
    private String reinstatFee;
    @SerializedName("companySuspenseAmnt")
    private String comSuspenseAmt;
    @SerializedName("waiverAmt")
    private String waiverAmt;
    /**
     * Gson reads this from calculatedTotalAmount.
     */
    @SerializedName("calculatedTotalAmount")
    private String calTotalAmt;
    /**
     * Holds the policy number again inside the amounts object; nothing here checks that it matches
     * the number in the enclosing entry.
     */
    @SerializedName("policyNumber")
    private String policyNo;
    @SerializedName("noOfInstallment")
    private String noOfInstallment;

    /**
     * Returns "" for a missing value, the same as the other getters; any number conversion is up
     * to the caller.
     */
    public String getNoOfInstallment() {
        return noOfInstallment != null && !noOfInstallment.isEmpty() ? noOfInstallment : "";
    }

    public String getOutStandPrem() {
        return outStandPrem != null && !outStandPrem.isEmpty() ? outStandPrem : "";
    }

    public String getReinstatFee() {
        return reinstatFee != null && !reinstatFee.isEmpty() ? reinstatFee : "";
    }

    public String getComSuspenseAmt() {
        return comSuspenseAmt != null && !comSuspenseAmt.isEmpty() ? comSuspenseAmt : "";
    }

    public String getWaiverAmt() {
        return waiverAmt != null && !waiverAmt.isEmpty() ? waiverAmt : "";
    }

    public String getCalTotalAmt() {
        return calTotalAmt != null && !calTotalAmt.isEmpty() ? calTotalAmt : "";
    }

    public String getPolicyNo() {
        return policyNo != null && !policyNo.isEmpty() ? policyNo : "";
    }

    /**
     * The read order must match writeToParcel exactly: outstanding premium first and instalment
     * count last.
     */
    protected PolicyListRenwDueAmtResponse(Parcel in) {
        outStandPrem = in.readString();
        reinstatFee = in.readString();
        comSuspenseAmt = in.readString();
        waiverAmt = in.readString();
        calTotalAmt = in.readString();
        policyNo = in.readString();
        noOfInstallment = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, so null values stay null after a parcel round trip, while the
        // getters still return "".
        dest.writeString(outStandPrem);
        dest.writeString(reinstatFee);
        dest.writeString(comSuspenseAmt);
        dest.writeString(waiverAmt);
        dest.writeString(calTotalAmt);
        dest.writeString(policyNo);
        dest.writeString(noOfInstallment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PolicyListRenwDueAmtResponse> CREATOR = new Creator<PolicyListRenwDueAmtResponse>() {
        @Override
        public PolicyListRenwDueAmtResponse createFromParcel(Parcel in) {
            return new PolicyListRenwDueAmtResponse(in);
        }

        @Override
        public PolicyListRenwDueAmtResponse[] newArray(int size) {
            return new PolicyListRenwDueAmtResponse[size];
        }
    };

}
