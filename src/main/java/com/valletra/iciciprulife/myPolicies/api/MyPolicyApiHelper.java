package com.valletra.iciciprulife.myPolicies.api;

import android.content.Context;

import com.valletra.iciciprulife.api.base.BaseAPIHelperCustomer;
import com.valletra.iciciprulife.api.base.BaseCallbackForList;
import com.valletra.iciciprulife.api.base.BaseCallbackForResponse;
import com.valletra.iciciprulife.api.base.BaseResponse;
import com.valletra.iciciprulife.myPolicies.model.MyPolicyRequest;
import com.valletra.iciciprulife.myPolicies.model.ViewBonusParentResponse;
import com.valletra.iciciprulife.myPolicies.model.ViewBonusRequest;
import com.valletra.iciciprulife.myPolicies.model.fundDetails.FundDetails;
import com.valletra.iciciprulife.myPolicies.model.fundDetails.FundDetailsRequest;
import com.valletra.iciciprulife.myPolicies.model.list.PolicyDetailResponse;
import com.valletra.iciciprulife.utils.EncryptionBlowfish;
import com.valletra.iciciprulife.utils.IpruApplication;
import com.valletra.iciciprulife.utils.SharedPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The My Policies calls: the customer's policy details, a policy's funds and its bonus. The fund
 * and bonus calls are returned so the screen can cancel them.
 */
public class MyPolicyApiHelper extends BaseAPIHelperCustomer {

    /**
     * The client and, when given, the one policy go encrypted; the reply's single body holds the
     * policy details.
     */
    public void getPolicyList(Context context, String userId, String policyNo, final BaseCallbackForList callback) {
        JSONObject bean = new JSONObject();
        try {
            bean.put("clientId", userId);
            bean.put("policyNumber", policyNo == null ? "" : policyNo);
        } catch (JSONException e) {
            callback.onFailure(e.getMessage());
            return;
        }
        MyPolicyRequest request = new MyPolicyRequest(EncryptionBlowfish.encrypt(bean.toString()),
                EncryptionBlowfish.encrypt(SharedPrefs.getLoginUserId(context)));
        getBaseAPICustomer().getPolicyDetails(request).enqueue(new Callback<BaseResponse<PolicyDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<PolicyDetailResponse>> call, Response<BaseResponse<PolicyDetailResponse>> response) {
                processResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseResponse<PolicyDetailResponse>> call, Throwable t) {
                processFailure(call, t, callback);
            }
        });
    }

    public Call<BaseResponse<FundDetails>> getFundDetailsByPolicyNo(Context context, String policyNo, final BaseCallbackForList callback) {
        FundDetailsRequest request = new FundDetailsRequest(SharedPrefs.getUserRole(context), SharedPrefs.getUserId(context), policyNo);
        Call<BaseResponse<FundDetails>> call = getBaseAPICustomer().getFundDetailsByPolicyNo(request);
        call.enqueue(new Callback<BaseResponse<FundDetails>>() {
            @Override
            public void onResponse(Call<BaseResponse<FundDetails>> call, Response<BaseResponse<FundDetails>> response) {
                processResponse(response, callback);
            }

            @Override
            public void onFailure(Call<BaseResponse<FundDetails>> call, Throwable t) {
                processFailure(call, t, callback);
            }
        });
        return call;
    }

    public Call<ViewBonusParentResponse> getViewBonus(String policyNo, String productCode, final BaseCallbackForResponse callback) {
        ViewBonusRequest request = new ViewBonusRequest(SharedPrefs.getUserId(IpruApplication.getContext()), policyNo, productCode);
        Call<ViewBonusParentResponse> call = getBaseAPICustomer().getViewBonus(request);
        call.enqueue(new Callback<ViewBonusParentResponse>() {
            @Override
            public void onResponse(Call<ViewBonusParentResponse> call, Response<ViewBonusParentResponse> response) {
                processResponse(response, callback);
            }

            @Override
            public void onFailure(Call<ViewBonusParentResponse> call, Throwable t) {
                processFailure(call, t, callback);
            }
        });
        return call;
    }
}
