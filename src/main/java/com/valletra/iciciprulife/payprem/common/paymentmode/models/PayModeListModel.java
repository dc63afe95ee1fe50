/*
 * Describes one locally defined payment mode: a display title, a short code, a drawable resource
 * and the card brands offered under it. It is Parcelable, so a selected mode can be passed between
 * screens. The nested card list is written and read with Android's typed list methods.
 */
package com.valletra.iciciprulife.payprem.common.paymentmode.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayModeListModel implements Parcelable {

    /**
     * Human-readable titles used as the row labels in the API helper's local mode list.
     */
    public static final String UPI_MODE = "UPI";
    public static final String INTERNET_BANKING_MODE = "Net Banking";
    public static final String WALLET_MODE = "Mobile Wallets";
    public static final String DEBIT_CARD_MODE = "Debit Card";
    public static final String AMAZON_PAY_MODE = "Amazon Pay";
    public static final String NA_MODE = "NA";
    public static final String CREDIT_CARD_MODE = "Credit Card";

    /**
     * Short codes that identify a mode. getCardTypeList switches on DEBIT_CARD_CODE and
     * CREDIT_CARD_CODE, so changing either value changes which modes get card brands.
     */
    public static final String UPI_CODE = "UPI";
    public static final String INTERNET_BANKING_CODE = "INB";
    public static final String WALLET_CODE = "WLT";
    public static final String DEBIT_CARD_CODE = "DR";
    public static final String AMAZON_PAY_CODE = "AMZPAY";
    public static final String ATM_PIN = "DRATM";
    public static final String CREDIT_CARD_CODE = "CR";
    public static final String CREDIT_CARD_EMI = "CREMI";

    private String title;
    private String code;
    /**
     * An Android resource id, either a drawable or a mipmap, not a URL. This differs from the
     * server models, which carry image file names.
     */
    private int paymodeImage;
    private List<PayModeCardTypeModel> cardTypeList;

    /**
     * Replaces the list reference, so a list built earlier by getCardTypeList is dropped rather
     * than merged.
     */
    public void setCardTypeList(List<PayModeCardTypeModel> cardTypeList) {
        this.cardTypeList = cardTypeList;
    }

    public PayModeListModel(String title, String code, int paymodeImage, List<PayModeCardTypeModel> cardTypeList) {
        this.title = title;
        this.code = code;
        this.paymodeImage = paymodeImage;
        this.cardTypeList = cardTypeList;
    }

    public int getPaymodeImage() {
        return paymodeImage;
    }

    public String getTitle() {
        return title;
    }

    public List<PayModeCardTypeModel> getCardTypeArrayList() {
        return cardTypeList;
    }

    public String getCode() {
        return code;
    }

    /**
     * Read order must match writeToParcel: title, code, image id, then the card list.
     */
    protected PayModeListModel(Parcel in) {
        title = in.readString();
        code = in.readString();
        paymodeImage = in.readInt();
        // The list comes back as a new ArrayList of fresh objects. If null was written,
        // writeTypedList records that and this returns null.
        cardTypeList = in.createTypedArrayList(PayModeCardTypeModel.CREATOR);
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(code);
        dest.writeInt(paymodeImage);
        dest.writeTypedList(cardTypeList);
    }
    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<PayModeListModel> CREATOR = new Creator<PayModeListModel>() {
        @Override
        public PayModeListModel createFromParcel(Parcel in) {
            return new PayModeListModel(in);
        }
        @Override
        public PayModeListModel[] newArray(int size) {
            return new PayModeListModel[size];
        }
    };
}
