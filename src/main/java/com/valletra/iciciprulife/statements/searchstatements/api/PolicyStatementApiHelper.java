/*
 * Sends statement requests to the customer API and turns the replies into BaseCallbackForObject
 * results. Each public method builds a request body, enqueues a Retrofit call on the service from
 * getBaseAPICustomer(), and returns at once, so the outcome arrives later through the callback.
 * The OTP and statement-list calls use the inherited handlers. The two download calls use private
 * processResponse overloads that read two different JSON reply shapes. Both download methods write
 * the outgoing request text to the static FirebaseConstants.statementRequest before the call
 * starts.
 */
package com.valletra.iciciprulife.statements.searchstatements.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.api.base.BaseAPIHelperCustomer;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.statements.searchstatements.model.StatementDownloadRequestOld;
import com.valletra.iciciprulife.statements.searchstatements.model.StatementRequest;
import com.valletra.iciciprulife.utils.AppUtils;
import com.valletra.iciciprulife.utils.EncryptionBlowfish;
import com.valletra.iciciprulife.utils.FirebaseConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PolicyStatementApiHelper extends BaseAPIHelperCustomer {


    /**
     * Builds the JSON with getPolicyStatementReqData and passes it through
     * EncryptionBlowfish.encrypt before sending. isMobNo decides whether the first argument goes
     * out as a mobile number or a policy number.
     */
    public void getPolicyStatementOTP(String mobOrPolicyNo, String strDOB, boolean isMobNo, final BaseCallbackForObject callback) {
        String strJsonReqData = getPolicyStatementReqData(mobOrPolicyNo, strDOB, isMobNo);
        String strEncryptedData = EncryptionBlowfish.encrypt(strJsonReqData);
        getBaseAPICustomer().getStatementOTPResponse(strEncryptedData).enqueue(new Callback<ResponseBody>() {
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

    public void getStatements(String strPolicyNo, String strStatementDuration, final BaseCallbackForObject callback) {
        // The login role is sent as "CUSTOMER", the upper-cased literal.
        StatementRequest statementRequest = new StatementRequest(strPolicyNo, "Customer".toUpperCase(), strStatementDuration);
        getBaseAPICustomer().getStatements(statementRequest).enqueue(new Callback<ResponseBody>() {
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

    public void downloadStatementReq(Context ctx, String strJsonReqData, String actionName, final BaseCallbackForObject callback) {
        // Stores the plain, unencrypted text before sending, so the shared field holds this
        // request even if the call later fails.
        FirebaseConstants.statementRequest = strJsonReqData;
        // The key comes from a string resource, which is the only use of the Context. The
        // encrypted text becomes the single entry of a list, sent as requestPayload: ["<encrypted
        // text>"].
        String strPayload = AppUtils.encrypt(strJsonReqData, ctx.getResources().getString(R.string.str_encrytion_key));
        List<String> list = new ArrayList<>();
        list.add(strPayload);
        StatementDownloadRequestOld statementDownloadRequest = new StatementDownloadRequestOld(list);
        getBaseAPICustomer().getDownloadStatementsForProd(statementDownloadRequest, actionName).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Uses the local two-argument overload, which expects the nested "response" reply
                // shape.
                processResponse(callback, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                processFailure(call, t, callback);
            }
        });
    }

    /**
     * Reads a root whose "response" value is itself JSON text. For {"response": "<text>"} where
     * <text> parses to an object with responseStatus "SUCCESS", the comparison ignores case and
     * the inner object goes to onSuccess. Any other status goes to onFailure, and bad JSON or an
     * I/O error gives onFailure(null).
     */
    private void processResponse(BaseCallbackForObject callback, Response<ResponseBody> response) {
        if (response != null && response.body() != null) {
            if (response.isSuccessful()) {
                try {
                    // ResponseBody.string() consumes the stream, so the body is read once and
                    // parsed from this copy.
                    String strResponseBody = response.body().string();
                    JSONObject jsonObjectRoot = new JSONObject(strResponseBody);
                    String strResponse = jsonObjectRoot.getString("response");
                    JSONObject jsonObject = new JSONObject(strResponse);
                    if (jsonObject.getString("responseStatus").equalsIgnoreCase("Success")) {
                        callback.onSuccess(jsonObject);
                    } else {
                        Log.e("StatementApiHelper", jsonObject.toString());
                        callback.onFailure(jsonObject.getString("responseStatus"));
                    }
                } catch (JSONException | IOException e) {
                    callback.onFailure(null);
                }
            } else {
                try {
                    callback.onFailure(response.errorBody() != null ? response.errorBody().string() : null);
                } catch (IOException e) {
                    callback.onFailure(null);
                }
            }
        } else {
            // With no body, only an HTTP 400 carrying an error body is examined. Its inner
            // responseStatus, in the same nested shape, becomes the failure message; any other
            // case reports null.
            if (response != null && response.code() == 400 && response.errorBody() != null) {
                try {
                    String strErrorBody = response.errorBody().string();
                    Log.i("<><><>", "strErrorBody: " + strErrorBody);
                    JSONObject jsonObject = new JSONObject(strErrorBody);
                    String strResponse = (String) jsonObject.get("response");
                    strResponse = (String) new JSONObject(strResponse).get("responseStatus");
                    callback.onFailure(strResponse);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(null);
                }
            } else {
                callback.onFailure(null);
            }
        }
    }

    /**
     * Sends an unencrypted body, whose Gson JSON is also stored in the shared static field first.
     */
    public void downloadOtherStatementReq(String policyNo, String templateId, String loginId, String clientId, final BaseCallbackForObject callback) {
        DownloadStatementRequest downloadStatementRequest = new DownloadStatementRequest(policyNo, templateId, loginId, clientId);
        FirebaseConstants.statementRequest = new Gson().toJson(downloadStatementRequest);
        getBaseAPICustomer().getOtherStatementPDFData(downloadStatementRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                processResponse(callback, response, "other");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                processFailure(call, t, callback);
            }
        });
    }

    /**
     * Reads a flat reply. When respMsg equals "Success" ignoring case, the respBody string is
     * wrapped in a new object under "pdfData", so callers read getString("pdfData"). Otherwise
     * exceptionBody becomes the message, and a missing key, bad JSON or I/O error gives
     * onFailure(null).
     */
    private void processResponse(BaseCallbackForObject callback, Response<ResponseBody> response, String others) {
        if (response != null && response.body() != null) {
            if (response.isSuccessful()) {
                try {
                    String strResponseBody = response.body().string();
                    JSONObject jsonObjectRoot = new JSONObject(strResponseBody);
                    if (jsonObjectRoot.getString("respMsg").equalsIgnoreCase("Success")) {
                        String strResponse = jsonObjectRoot.getString("respBody");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("pdfData", strResponse);
                        callback.onSuccess(jsonObject);
                    } else {
                        Log.e("jsonObjectRoot", jsonObjectRoot.toString());
                        callback.onFailure(jsonObjectRoot.getString("exceptionBody"));
                    }
                } catch (JSONException | IOException e) {
                    callback.onFailure(null);
                }
            } else {
                try {
                    callback.onFailure(response.errorBody() != null ? response.errorBody().string() : null);
                } catch (IOException e) {
                    callback.onFailure(null);
                }
            }
        } else {
            // Unlike the other overload, a missing body is not checked for a 400 error text.
            callback.onFailure(null);
        }
    }

    /**
     * Returns "dob" plus exactly one of "mobileNum" or "policyNumber". For "123" with isMobNo
     * false, the output carries "policyNumber":"123". A null value makes org.json drop that key.
     */
    private String getPolicyStatementReqData(String mobOrPolicyNo, String strDOB, boolean isMobNo) {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("dob", strDOB);
            if(isMobNo){
                jsonObject.put("mobileNum", mobOrPolicyNo);
            }else{
                jsonObject.put("policyNumber", mobOrPolicyNo);
            }

        } catch (JSONException e) {
            // On a JSONException, whatever keys were already added are still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
