/*
 * Runs the payment-mode screen's data calls for its view. onCreate fills a local mode list chosen
 * by whether any policies were passed. getPaymentModeData fetches the server mode list and
 * getPayPremEncryptedData fetches the encrypted payment string; each shows a loading dialog that
 * both outcomes dismiss. Failures show the server message or a stock payment error, and a failed
 * payment request is also tracked in Firebase.
 */
package com.valletra.iciciprulife.payprem.common.paymentmode.ui;

import android.content.Context;
import android.util.Log;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.payprem.common.bankcardtype.api.PayPremBCTypeAPIHelper;
import com.valletra.iciciprulife.payprem.common.bankcardtype.api.PayPremPaymentCallback;
import com.valletra.iciciprulife.payprem.common.bankcardtype.models.PayModePaymentDetailRequest;
import com.valletra.iciciprulife.payprem.common.paymentmode.api.PayPremPayModeApiHelper;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PayModeListModel;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PaymentModeRequest;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PaymentModeResponseModel;
import com.valletra.iciciprulife.utils.FirebaseUtil;

import java.util.ArrayList;

public class PayPremPayModePresenter implements PayPremPayModeContract.Presenter {

    private PayPremPayModeContract.View view;
    private Context context;
    private PayPremPayModeApiHelper premPayModeApiHelper;

    /**
     * Registers itself on the view during construction, so the view's presenter is set before this
     * constructor returns.
     */
    public PayPremPayModePresenter(Context context, PayPremPayModeContract.View view) {
        this.context = context;
        this.view = view;
        this.premPayModeApiHelper = new PayPremPayModeApiHelper();

        view.setPresenter(this);
    }

    @Override
    public void onCreate(String[] policySelectedWithSI) {
        // wantSi is true only for a non-null, non-empty array; null and empty both request the
        // plain list.
        if (policySelectedWithSI != null && policySelectedWithSI.length > 0) {
            callPayModeDataService(true);
        } else
            callPayModeDataService(false);
    }

    @Override
    public void getPaymentModeData(PaymentModeRequest paymentModeRequest) {

        view.showProgress(R.string.loading);

        premPayModeApiHelper.getPaymentModeDetails(paymentModeRequest, new BaseCallbackForList() {
            @Override
            public void onSuccess(ArrayList<?> arrayList) {
                Log.e("arrayList",""+arrayList.toString());
                view.dismissProgress();
                // Unchecked cast: the elements are not checked here, so a wrong element type fails
                // only where an element is later read as PaymentModeResponseModel.
                view.setPaymentModeRv((ArrayList<PaymentModeResponseModel>)arrayList);

            }

            @Override
            public void onFailure(String apiErrorMessage) {
                view.dismissProgress();
                // A null server message is replaced by the stock payment error string, so the user
                // always sees text.
                String errorMessage = apiErrorMessage == null ?
                        context.getString(R.string.payment_error_msg)
                        : apiErrorMessage;
                view.showMessage(errorMessage);

            }
        });
    }

    @Override
    public void getPayPremEncryptedData(PayModePaymentDetailRequest payMode) {

        // A new helper is made for each call, unlike the mode-list helper kept in a field.
        PayPremBCTypeAPIHelper payPremBCTypeAPIHelper = new PayPremBCTypeAPIHelper();

        view.showProgress(R.string.loading);

        payPremBCTypeAPIHelper.getPayEncryptedValue(payMode, new PayPremPaymentCallback() {
            @Override
            public void onSuccess(String stringValue) {
                view.dismissProgress();
                view.setPayEncryptedData(stringValue);
            }

            @Override
            public void onFailure(String apiErrorMessage) {
                view.dismissProgress();

                String errorMessage = apiErrorMessage == null ?
                        context.getString(R.string.payment_error_msg)
                        : apiErrorMessage;
                view.showMessage(errorMessage);
                // Only this failure path is tracked, with the request's policy number and two
                // empty trailing fields.
                FirebaseUtil.trackPolicyTrx("Payment Failure","payPremiumRequest|Payment Failure",payMode.getPolicyNumber(),"","");

            }
        });
    }

    private void callPayModeDataService(boolean wantSi) {
        // Synchronous: the helper's list goes straight to the view, with no progress dialog.
        ArrayList<PayModeListModel> list = premPayModeApiHelper.getPayModes(wantSi);
        view.setPayModeDataToRv(list);
    }
}
