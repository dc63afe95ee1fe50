/*
 * Fetches the policy list for premium payment, PDR data and SI-check data through asynchronous
 * Retrofit calls obtained from getBaseAPIMain(), and reports each result to a caller-supplied
 * callback. The logged-in list builds its request from the user id and role stored in SharedPrefs.
 * The non-logged-in list builds its request from the email, mobile number and date of birth passed
 * in. Both list calls and the SI check hand their outcome to the inherited
 * processResponse/processFailure. The PDR call parses its raw body into a JSONObject itself. Every
 * call is enqueued, so callbacks run later, after the method has returned.
 */
package com.valletra.iciciprulife.payprem.common.policylist.api;

import android.content.Context;

import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.api.base.BaseResponse;
import com.valletra.iciciprulife.api.main.BaseAPIHelperMain;
import com.valletra.iciciprulife.payprem.common.policylist.models.PDRRequest;
import com.valletra.iciciprulife.payprem.common.policylist.models.PoliciesForPaymentLoggedInRequest;
import com.valletra.iciciprulife.payprem.common.policylist.models.PolicyListLIDetailResponse;
import com.valletra.iciciprulife.payprem.common.policylist.models.PolicyListSICheckRequest;
import com.valletra.iciciprulife.payprem.nonlogin.home.model.PoliciesForPaymentNonloggedInRequest;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayPremPolicyListApiHelper extends BaseAPIHelperMain {
    private Context context;
    public static String NO_INPUT = "-1";

    public PayPremPolicyListApiHelper(Context context) {
        this.context = context;
    }

    /**
     * Builds the request from the stored session before enqueueing, so the user id and role must
     * already be saved in SharedPrefs. Both a received response and a transport failure reach the
     * callback only through the inherited shared handlers.
     */
    public void getPolicyListDetailLogIn(final BaseCallbackForList callback) {

        PoliciesForPaymentLoggedInRequest policiesForPaymentLoggedInRequest = getPolicyReqDataLogIn();
        getBaseAPIMain().getPayPremPolicyResponseForLoggedIn(policiesForPaymentLoggedInRequest).
                enqueue(new Callback<BaseResponse<PolicyListLIDetailResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<PolicyListLIDetailResponse>> call, Response<BaseResponse<PolicyListLIDetailResponse>> response) {
                        processResponse(response, callback);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<PolicyListLIDetailResponse>> call, Throwable t) {
                        processFailure(call, t, callback);
                    }
                });

    }

    /**
     * PoliciesForPaymentNonloggedInRequest takes DOB first, then email and mobile, which is not
     * the order of this method's own parameters. The response is handled the same way as in the
     * logged-in call.
     */
    public void getPolicyListDetailNonLogIn(String email, String mobile, String DOB,
                                            final BaseCallbackForList callback) {

        PoliciesForPaymentNonloggedInRequest policiesForPaymentNonloggedInRequest = new
                PoliciesForPaymentNonloggedInRequest(DOB, email, mobile);
        getBaseAPIMain().getPayPremPolicyResponseForNonLoggedIn(policiesForPaymentNonloggedInRequest).
                enqueue(new Callback<BaseResponse<PolicyListLIDetailResponse>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<PolicyListLIDetailResponse>> call, Response<BaseResponse<PolicyListLIDetailResponse>> response) {
                        processResponse(response, callback);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<PolicyListLIDetailResponse>> call, Throwable t) {
                        processFailure(call, t, callback);
                    }
                });

    }

    /**
     * Copies the stored user id and role into the request as they are, with no "KEY_NULL"
     * substitution of the kind the other request classes make.
     */
    private PoliciesForPaymentLoggedInRequest getPolicyReqDataLogIn() {

        PoliciesForPaymentLoggedInRequest policiesForPaymentLoggedInRequest =
                new PoliciesForPaymentLoggedInRequest();

        String cid = SharedPrefs.getUserId(context);
        String role = SharedPrefs.getUserRole(context);

        policiesForPaymentLoggedInRequest.setClientId(cid);
        policiesForPaymentLoggedInRequest.setRole(role);

        return policiesForPaymentLoggedInRequest;

    }

    /**
     * Unlike the other calls, the raw body is read and parsed here, so a successful reply reaches
     * the callback as a JSONObject and never as a model class.
     */
    public void getPDRData(String clientId, String policyNo, BaseCallbackForObject callback) {

        // PDRRequest takes the policy number first and the client id second, the reverse of this
        // method's parameter order.
        PDRRequest pdrRequest =
                new PDRRequest(policyNo, clientId);
        getBaseAPIMain().getPDRData(pdrRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null response or null body skips all parsing and ends in onFailure(null) in
                // the outer else branch.
                if (response != null && response.body() != null) {
                    if (response.isSuccessful()) {
                        try {
                            // An OkHttp ResponseBody can be consumed only once, so the text is
                            // read a single time into response1 and then parsed.
                            String response1 = response.body().string();
                            if (response1 != null) {
                                JSONObject jsonObject = new JSONObject(response1);
                                callback.onSuccess(jsonObject);
                            }
                        } catch (JSONException | IOException e) {
                            // Malformed JSON and read errors both end in onFailure(null), so the
                            // caller gets no error detail for either.
                            callback.onFailure(null);
                        }
                    } else {
                        try {
                            // For a non-successful response, the error body text is passed on when
                            // present and null is passed otherwise.
                            callback.onFailure(response.errorBody() != null ? response.errorBody().string() : null);
                        } catch (IOException e) {
                            callback.onFailure(null);
                        }
                    }
                } else {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                processFailure(call, t, callback);
            }
        });

    }

    /**
     * The request fills in the fixed "SASI" values and replaces missing inputs with "KEY_NULL".
     * The response is passed to the processResponse overload that also takes the call, not the one
     * used by the list methods.
     */
    public void getSICheckData(String clientId, String outStandingPremium,
                               String policyNumber, String role, BaseCallbackForObject callback) {

        PolicyListSICheckRequest policyListSICheckRequest =
                new PolicyListSICheckRequest(clientId, outStandingPremium, policyNumber, role);
        getBaseAPIMain().getSICheckData(policyListSICheckRequest).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        processResponse(call, response, callback);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        processFailure(call, t, callback);
                    }

                });

    }


}
