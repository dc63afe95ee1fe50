package com.valletra.iciciprulife.api.base;

import com.valletra.iciciprulife.fundPerfomance.model.FundRequest;
import com.valletra.iciciprulife.fundPerfomance.model.FundResponse;
import com.valletra.iciciprulife.myPolicies.model.MyPolicyRequest;
import com.valletra.iciciprulife.myPolicies.model.ViewBonusParentResponse;
import com.valletra.iciciprulife.myPolicies.model.ViewBonusRequest;
import com.valletra.iciciprulife.myPolicies.model.fundDetails.FundDetails;
import com.valletra.iciciprulife.myPolicies.model.fundDetails.FundDetailsRequest;
import com.valletra.iciciprulife.myPolicies.model.list.PolicyDetailResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The customer REST service (API.REST.CUSTOMER).
 */
public interface BaseAPICustomer {

    @POST("getPolicyDetails")
    Call<BaseResponse<PolicyDetailResponse>> getPolicyDetails(@Body MyPolicyRequest request);

    @POST("getFundDetailsByPolicyNo")
    Call<BaseResponse<FundDetails>> getFundDetailsByPolicyNo(@Body FundDetailsRequest request);

    @POST("getViewBonus")
    Call<ViewBonusParentResponse> getViewBonus(@Body ViewBonusRequest request);

    @POST("getSSOToken")
    Call<ResponseBody> getSSOToken(@Body MyPolicyRequest request);

    @POST("getFundsByProduct")
    Call<BaseResponse<FundResponse>> getFundsByProduct(@Body FundRequest request);
}
