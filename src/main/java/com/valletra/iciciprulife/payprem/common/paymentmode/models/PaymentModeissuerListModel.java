/*
 * Gson model for one issuer or card type inside a server payment mode, with an image, a name, a
 * sequence value and a key, all as strings. It is Parcelable so it can travel inside
 * PaymentModeResponseModel's typed list.
 */
package com.valletra.iciciprulife.payprem.common.paymentmode.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentModeissuerListModel implements Parcelable {

    @SerializedName("cardTypeImage")
    String cardTypeImage;
    @SerializedName("issuerOrCardType")
    String issuerOrCardType;
    @SerializedName("cardTypeSeq")
    String cardTypeSeq;
    @SerializedName("key")
    String key;



    /**
     * All four fields are read in the same order writeToParcel writes them. Adding a field means
     * changing both methods in step.
     */
    protected PaymentModeissuerListModel(Parcel in) {
        cardTypeImage = in.readString();
        issuerOrCardType = in.readString();
        cardTypeSeq = in.readString();
        key = in.readString();
    }

    public String getCardTypeImage()
    {
        return  cardTypeImage;
    }
    public String getIssuerOrCardType()
    {
        return  issuerOrCardType;
    }
    public String getCardTypeSeq()
    {
        return cardTypeSeq;
    }

    public String getKey()
    {
        return key;
    }

    public static final Parcelable.Creator<PaymentModeissuerListModel> CREATOR = new Parcelable.Creator<PaymentModeissuerListModel>() {
        @Override
        public PaymentModeissuerListModel createFromParcel(Parcel in) {
            return new PaymentModeissuerListModel(in);
        }

        @Override
        public PaymentModeissuerListModel[] newArray(int size) {
            return new PaymentModeissuerListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings are allowed, and readString returns them as null on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardTypeImage);
        dest.writeString(issuerOrCardType);
        dest.writeString(cardTypeSeq);
        dest.writeString(key);
    }
}
