/*
 * Builds the local catalogue of payment modes and card types, and sends the request that fetches
 * the payment modes a customer may use from the server. getPayModes walks three index-aligned
 * arrays of titles, codes and drawables, and asks getCardTypeList for each mode's card brands.
 * Only the debit and credit card codes get any brands. getPaymentModeDetails runs the server call
 * asynchronously and passes both success and failure to the inherited processResponse and
 * processFailure, which report to the caller's BaseCallbackForList.
 */
package com.valletra.iciciprulife.payprem.common.paymentmode.api;

import android.util.Log;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.API;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.api.base.BaseResponse;
import com.valletra.iciciprulife.api.main.BaseAPIHelperMain;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PayModeCardTypeModel;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PayModeListModel;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PaymentModeRequest;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PaymentModeResponseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayPremPayModeApiHelper extends BaseAPIHelperMain {

    /**
     * Returns all six modes in array order when isRenewal is false. When it is true, only wallet
     * and debit card are kept: the loop keeps indices 2 and 3, so the result is [Mobile
     * Wallets/WLT, Debit Card/DR] with the debit card's four brands.
     */
    public ArrayList<PayModeListModel> getPayModes(boolean isRenewal) {
        // These three arrays must stay the same length and in the same order, since one index i
        // picks the title, code and icon. Debit and credit card share one mipmap icon.
        String[] names = {PayModeListModel.UPI_MODE, PayModeListModel.INTERNET_BANKING_MODE, PayModeListModel.WALLET_MODE, PayModeListModel.DEBIT_CARD_MODE, PayModeListModel.CREDIT_CARD_MODE, PayModeListModel.AMAZON_PAY_MODE};
        String[] codes = {PayModeListModel.UPI_CODE, PayModeListModel.INTERNET_BANKING_CODE, PayModeListModel.WALLET_CODE, PayModeListModel.DEBIT_CARD_CODE, PayModeListModel.CREDIT_CARD_CODE, PayModeListModel.AMAZON_PAY_CODE};
        int[] imgs = {R.drawable.ic_payment_upi, R.drawable.ic_payment_netbanking, R.drawable.ic_payment_mobile_wallet, R.mipmap.ic_payment_cd_card, R.mipmap.ic_payment_cd_card, R.drawable.ic_payment_amazon_pay};

        ArrayList<PayModeListModel> payModeListModels = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            String title = names[i];
            String code = codes[i];
            int img = imgs[i];

            // Card brands are built for every mode, even ones the renewal filter drops. Non-card
            // codes get an empty list.
            List<PayModeCardTypeModel> cardTypeModels = getCardTypeList(code);

            PayModeListModel model = new PayModeListModel(title, code, img, cardTypeModels);
            if (!isRenewal) {
                payModeListModels.add(model);
            } else {
                // only wallet and debit card
                if (i == 2 || i == 3) {
                    payModeListModels.add(model);
                }
            }

        }
        return payModeListModels;
    }

    /**
     * Returns a new list of brand and logo pairs for a mode code. DR gives four entries and CR
     * gives five. Any other code falls through the switch and returns an empty list, not null.
     */
    private List<PayModeCardTypeModel> getCardTypeList(String code) {
        String[] legacy_cdCardTypes;
        String[] legacy_cdCardImages = new String[4];
        String[] legacy_ccCardTypes;
        String[] legacy_ccCardImages;

        List<PayModeCardTypeModel> cardTypeModels = new ArrayList<>();

        // The two Master/Maestro entries line up with two logos, mastercard and maestro. Entry j
        // of the type array pairs with entry j of the image array.
        legacy_cdCardTypes = new String[]{PayModeCardTypeModel.MASTER_MAESTRO, PayModeCardTypeModel.MASTER_MAESTRO, PayModeCardTypeModel.VISA, PayModeCardTypeModel.RUPAY};
        legacy_cdCardImages[0] = API.WebService.IMAGE_URL_PAYMENT.concat("mastercard-logo-3x.png");
        legacy_cdCardImages[1] = API.WebService.IMAGE_URL_PAYMENT.concat("maestro-card-vector-logo-3x.png");
        legacy_cdCardImages[2] = API.WebService.IMAGE_URL_PAYMENT.concat("Visa-logo-vector-3x.png");
        legacy_cdCardImages[3] = API.WebService.IMAGE_URL_PAYMENT.concat("download3x.png");
        // Five credit card types paired one to one with the five URLs in legacy_ccCardImages.
        legacy_ccCardTypes = new String[]{PayModeCardTypeModel.MASTER_MAESTRO, PayModeCardTypeModel.MASTER_MAESTRO, PayModeCardTypeModel.VISA, PayModeCardTypeModel.INTERNATIONAL_CARD, PayModeCardTypeModel.DINNER_CLUB};

        legacy_ccCardImages = new String[]{API.WebService.IMAGE_URL_PAYMENT.concat("mastercard-logo-3x.png"),
                API.WebService.IMAGE_URL_PAYMENT.concat("maestro-card-vector-logo-3x.png"),
                API.WebService.IMAGE_URL_PAYMENT.concat("Visa-logo-vector-3x.png"),
                API.WebService.IMAGE_URL_PAYMENT.concat("icn_paypre_internat@3x.png"),
                API.WebService.IMAGE_URL_PAYMENT.concat("icn_paypre_DC@3x.png"),};


        // These empty defaults are replaced by the branch that matches. The loops below read from
        // whichever arrays are assigned.
        String[] cardTypes = new String[0];
        String[] cardImages = new String[0];

        switch (code) {
            case PayModeListModel.DEBIT_CARD_CODE:
                cardTypes = legacy_cdCardTypes;
                cardImages = legacy_cdCardImages;

                for (int j = 0; j < cardTypes.length; j++) {
                    cardTypeModels.add(new PayModeCardTypeModel(cardTypes[j], cardImages[j]));
                }
                break;

            case PayModeListModel.CREDIT_CARD_CODE:
                cardTypes = legacy_ccCardTypes;
                cardImages = legacy_ccCardImages;

                for (int j = 0; j < cardTypes.length; j++) {
                    cardTypeModels.add(new PayModeCardTypeModel(cardTypes[j], cardImages[j]));
                }
                break;

        }
        return cardTypeModels;
    }

    /**
     * Sends the request and returns at once. The result reaches callback later through the
     * inherited helpers, not through a return value.
     */
    public void getPaymentModeDetails(PaymentModeRequest paymentModeRequest, final BaseCallbackForList callback) {

        Call<BaseResponse<PaymentModeResponseModel>> call = getBaseAPIMain().getPaymentModeDetailsCustomer(paymentModeRequest);
        // enqueue runs the call off the calling thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread.
        call.enqueue(new Callback<BaseResponse<PaymentModeResponseModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<PaymentModeResponseModel>> call, Response<BaseResponse<PaymentModeResponseModel>> response) {

                Log.e("response", response + "");
                // Both HTTP success and error statuses arrive here. processResponse decides which
                // callback path applies. Network errors and conversion errors go to onFailure
                // instead.
                processResponse(response, callback);

            }

            @Override
            public void onFailure(Call<BaseResponse<PaymentModeResponseModel>> call, Throwable t) {

                processFailure(call, t, callback);
            }
        });
    }

}
