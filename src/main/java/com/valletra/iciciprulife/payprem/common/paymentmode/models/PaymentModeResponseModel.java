/*
 * Gson model for one payment mode in the server's payment mode response. It holds the mode name,
 * an image file name, a display type, a sequence id and a list of issuers or card types, and it is
 * Parcelable so the selected mode can move between screens. The adapter shows type as the row
 * title and appends image to the payment image base URL.
 */
package com.valletra.iciciprulife.payprem.common.paymentmode.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentModeResponseModel implements Parcelable {

    @SerializedName("modeOfPayment")
    String modeOfPayment;
    @SerializedName("image")
    String image;
    @SerializedName("type")
    String type;
    @SerializedName("seqId")
    String seqId;
    @SerializedName("issuerList")
    ArrayList<PaymentModeissuerListModel> issuerList;



    /**
     * Read order matches writeToParcel: the four strings in field order, then the typed issuer
     * list.
     */
    protected PaymentModeResponseModel(Parcel in) {
        modeOfPayment = in.readString();
        image = in.readString();
        type = in.readString();
        seqId = in.readString();
        issuerList = in.createTypedArrayList(PaymentModeissuerListModel.CREATOR);
    }

    public String getModeOfPayment()
    {
        return  modeOfPayment;
    }
    public String getImage()
    {
        return  image;
    }
    public String getType()
    {
        return type;
    }

    public String getSeqId() {
        return seqId;
    }

    public ArrayList<PaymentModeissuerListModel> getIssuerList() {
        return issuerList;
    }

    /**
     * Builds a mode locally. The issuer list is stored by reference and is not copied.
     */
    public PaymentModeResponseModel(String modeOfPayment, String image, String type, String seqId, ArrayList<PaymentModeissuerListModel> issuerList) {
        this.modeOfPayment = modeOfPayment;
        this.image = image;
        this.type = type;
        this.seqId = seqId;
        this.issuerList = issuerList;
    }

    public void setIssuerList(ArrayList<PaymentModeissuerListModel> issuerList) {
        this.issuerList = issuerList;
    }

    public static final Parcelable.Creator<PaymentModeResponseModel> CREATOR = new Parcelable.Creator<PaymentModeResponseModel>() {
        @Override
        public PaymentModeResponseModel createFromParcel(Parcel in) {
            return new PaymentModeResponseModel(in);
        }

        @Override
        public PaymentModeResponseModel[] newArray(int size) {
            return new PaymentModeResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The issuer list is written last, and each entry is written through its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(modeOfPayment);
        dest.writeString(image);
        dest.writeString(type);
        dest.writeString(seqId);
        dest.writeTypedList(issuerList);
    }
}
