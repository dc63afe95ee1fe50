/*
 * Makes two asynchronous Retrofit calls through the service returned by getBaseAPIMain(). The
 * bank-list call builds a PayModeBankRequest and hands both outcomes to the inherited
 * processResponse and processFailure with a list callback. The payment call sends the given
 * request and parses the raw body as JSON by hand. It calls onSuccess with respBody only when
 * respMsg equals SUCCESS, ignoring case. Every other outcome calls onFailure with null, so callers
 * never receive a reason.
 */
package com.valletra.iciciprulife.payprem.common.bankcardtype.api;

import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.api.base.BaseResponse;
import com.valletra.iciciprulife.api.main.BaseAPIHelperMain;
import com.valletra.iciciprulife.payprem.common.bankcardtype.models.PayModeBankDetailResponse;
import com.valletra.iciciprulife.payprem.common.bankcardtype.models.PayModeBankRequest;
import com.valletra.iciciprulife.payprem.common.bankcardtype.models.PayModePaymentDetailRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayPremBCTypeAPIHelper extends BaseAPIHelperMain {

    /**
     * clientID comes fourth here but first in the PayModeBankRequest constructor, so the call
     * below reorders the arguments.
     */
    public void getPayModeBankData(String modeOfPayment, String issuerOrCardTypeCode, String createSIflag,String clientID,
                                   String dcOpted,
                                   final BaseCallbackForList callback) {
        PayModeBankRequest modeBankRequest = new PayModeBankRequest(clientID, modeOfPayment, issuerOrCardTypeCode, createSIflag,dcOpted);

        getBaseAPIMain()
                .getPayModeBankData(modeBankRequest)
                .enqueue(new Callback<BaseResponse<PayModeBankDetailResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<PayModeBankDetailResponse>> call, Response<BaseResponse<PayModeBankDetailResponse>> response) {
                        processResponse(response, callback);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<PayModeBankDetailResponse>> call, Throwable t) {
                        processFailure(call, t, callback);
                    }
                });
    }

    public void getPayEncryptedValue(PayModePaymentDetailRequest paymentDetailRequest,final PayPremPaymentCallback callback) {
        getBaseAPIMain()
                .getPayPremRequest(paymentDetailRequest)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // isSuccessful is true only for HTTP codes 200 to 299; any other code goes
                        // to the final else and fails.
                        if (response.isSuccessful()) {
                            try {
                                if (response.body() != null) {
                                    // string() reads the whole body in one go, and it can be read
                                    // only once.
                                    String jsonResponse = response.body().string();
                                    JSONObject object = new JSONObject(jsonResponse);

                                    // A missing respMsg becomes "Failure", which takes the failure
                                    // branch below.
                                    String result = object.optString("respMsg", "Failure");

                                    if (result.equalsIgnoreCase("SUCCESS")) {
                                        // respBody is handed on as a raw string without further
                                        // parsing; PayModePaymentDetailResponse maps the same key
                                        // as encryptedData.
                                        String data = object.optString("respBody");
                                        if (data != null) {
                                            callback.onSuccess(data);
                                        } else {
                                            callback.onFailure(null);
                                        }
                                    } else {
                                        callback.onFailure(null);
                                    }
                                } else {
                                    callback.onFailure(null);
                                }
                            } catch (JSONException | IOException e) {
                                callback.onFailure(null);
                            }
                        } else {
                            callback.onFailure(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network errors are reported as null too, and the Throwable is dropped.
                        callback.onFailure(null);
                    }
                });
    }
}
