/*
 * Holds one card brand for a payment mode, as a display name and a logo URL, and can be passed
 * between Android components as a Parcelable. The name constants supply the brand labels that the
 * API helper puts in its card lists.
 */
package com.valletra.iciciprulife.payprem.common.paymentmode.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PayModeCardTypeModel implements Parcelable {

    /**
     * These are display strings, not codes. Debit and credit lists each repeat MASTER_MAESTRO for
     * two different logos, so the name alone does not identify an entry.
     */
    public static final String AMERICAN_EXPRESS = "American Express";
    public static final String DINNER_CLUB = "Diners";
    public static final String INTERNATIONAL_CARD = "International Card";
    public static final String MASTER_MAESTRO = "Master/Maestro";
    public static final String VISA = "Visa";
    public static final String RUPAY = "Rupay";
    public static final String SELECT_CARD = "Select the card";
    public static final String ATM_PIN = "NA";
    public static final String CORPORATE = "Corporate";
    public static final String CREDIT_CARD_EMI = "CreditCardEMI";

    private String cardName;
    private String cardImage;

    public PayModeCardTypeModel(String cardName, String cardImage) {
        this.cardName = cardName;
        this.cardImage = cardImage;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardImage() {
        return cardImage;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    /**
     * The fields are read in the same order that writeToParcel writes them, name then image.
     * Changing one order without the other swaps the values.
     */
    protected PayModeCardTypeModel(Parcel in) {
        cardName = in.readString();
        cardImage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardName);
        dest.writeString(cardImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires CREATOR, and PayModeListModel uses it to rebuild its card type list.
     */
    public static final Creator<PayModeCardTypeModel> CREATOR = new Creator<PayModeCardTypeModel>() {
        @Override
        public PayModeCardTypeModel createFromParcel(Parcel in) {
            return new PayModeCardTypeModel(in);
        }

        @Override
        public PayModeCardTypeModel[] newArray(int size) {
            return new PayModeCardTypeModel[size];
        }
    };
}
