/*
 * Defines the two sides of the payment-mode screen: the presenter starts the local mode lookup,
 * the server mode-list request and the encrypted payment request. The view receives each result
 * through a matching setter and gets its presenter through BaseView's type parameter.
 */
package com.valletra.iciciprulife.payprem.common.paymentmode.ui;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;
import com.valletra.iciciprulife.payprem.common.bankcardtype.models.PayModePaymentDetailRequest;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PayModeListModel;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PaymentModeRequest;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PaymentModeResponseModel;

import java.util.ArrayList;

public interface PayPremPayModeContract {

    interface Presenter extends BasePresenter {
        void onCreate(String[] policySelectedWithSI);

        void getPaymentModeData(PaymentModeRequest paymentModeRequest);

        void getPayPremEncryptedData(PayModePaymentDetailRequest payMode);
    }

    interface View extends BaseView<Presenter> {
        void setPayModeDataToRv(ArrayList<PayModeListModel> data);

        void setPaymentModeRv(ArrayList<PaymentModeResponseModel> data);

        void setPayEncryptedData(String data);
    }

}
