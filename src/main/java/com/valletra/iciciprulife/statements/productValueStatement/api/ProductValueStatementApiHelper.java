/*
 * Builds a product statement request for one policy, encrypts it, posts it through the customer
 * API and turns the reply into a single JSON object for the caller. The public
 * getProductValueStatement serialises four request fields to JSON text and encrypts that text with
 * a key read from the app's string resources. It then wraps the cipher text as the only element of
 * a ProductValueStatementRequest. The call is enqueued asynchronously, so the callback fires
 * later: replies go to processResponse and transport errors go to the inherited processFailure. As
 * a side effect, the plain JSON request is also stored in the static
 * FirebaseConstants.statementRequest.
 */
package com.valletra.iciciprulife.statements.productValueStatement.api;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseAPIHelperCustomer;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.statements.productValueStatement.model.ProductValueStatementRequest;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.FirebaseConstants;
import com.valletra.iciciprulife.utils.IpruApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductValueStatementApiHelper extends BaseAPIHelperCustomer {
    public void getProductValueStatement(String policyNo, String mobileNo, final BaseCallbackForObject callback) {
        String str1 = getProductValueStatement(policyNo, mobileNo);
        String encryptedStr1 = AppUtils.encrypt(str1, IpruApplication.getContext().getString(R.string.str_encrytion_key));
        // The request JSON is built a second time here, unencrypted, for the shared static field;
        // it holds the same text as str1.
        FirebaseConstants.statementRequest = getProductValueStatement(policyNo, mobileNo);
        ProductValueStatementRequest body = new ProductValueStatementRequest();
        List<String> requestPayload = new ArrayList<>();
        requestPayload.add(encryptedStr1);
        body.setRequestPayload(requestPayload);
        getBaseAPICustomer().getProductValueStatementResponse(body).enqueue(new Callback<ResponseBody>() {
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

    /**
     * JSONObject.put throws only for a null key or a non-finite number, which these values cannot
     * produce, so the catch only logs. A null policyNo or mobileNo makes put drop that key from
     * the output.
     */
    private String getProductValueStatement(String policyNo, String mobileNo) {
        JSONObject object;
        object = new JSONObject();
        try {
            object.put("POLICY_NO", policyNo);
            object.put("mobileNumber", mobileNo);
            object.put("LOGIN_ROLE", "MobileApp");
            object.put("REPORT_TYPE", "PRODUCTSTATEMENT");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    protected void processResponse(Call<ResponseBody> call, Response<ResponseBody> responseCallback, final BaseCallbackForObject callback) {
        if (responseCallback != null && responseCallback.body() != null) {
            if (responseCallback.isSuccessful()) {
                try {
                    // The reply is nested twice: the outer object's "response" field is itself
                    // JSON text, and that text's "responseObject" field is the JSON text of an
                    // array. Only the first array element reaches onSuccess. An empty array makes
                    // getJSONObject(0) throw, which lands in the catch as onFailure(null).
                    String responseJSON = responseCallback.body().string();
                    JSONObject jsonObject = new JSONObject(responseJSON);
                    String response = jsonObject.getString("response");
                    JSONObject responseObject = new JSONObject(response);
                    if (responseObject.getString("responseStatus").equalsIgnoreCase("Success")) {
                        String responseObject2 = responseObject.getString("responseObject");
                        JSONArray jsonArray = new JSONArray(responseObject2);
                        callback.onSuccess(jsonArray.getJSONObject(0));
                    } else {
                        // Any status other than "Success", compared ignoring case, is passed to
                        // the caller as the failure message.
                        callback.onFailure(responseObject.getString("responseStatus"));
                    }
                } catch (JSONException | IOException e) {
                    // Malformed JSON, a missing key or a failed body read all report failure with
                    // a null message.
                    callback.onFailure(null);
                }
            } else {
                try {
                    callback.onFailure(responseCallback.errorBody() != null ? responseCallback.errorBody().string() : null);
                } catch (IOException e) {
                    callback.onFailure(null);
                }
            }
        } else {
            callback.onFailure(null);
        }
    }


}
