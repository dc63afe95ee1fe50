/*
 * Declares the Retrofit calls of the main service, each mapping one endpoint path to a request
 * model and a reply type. Calls typed BaseResponse are parsed into the envelope with its result
 * list. Calls typed ResponseBody hand the raw body back and leave the parsing to the caller. Every
 * call is a POST with a body, except the branch list, which is a GET with one query parameter. A
 * returned Call does nothing until the caller executes or enqueues it.
 */
package com.valletra.iciciprulife.api.main;

import com.valletra.iciciprulife.api.base.BaseResponse;
import com.valletra.iciciprulife.payprem.common.bankcardtype.models.PayModeBankDetailResponse;
import com.valletra.iciciprulife.payprem.common.bankcardtype.models.PayModeBankRequest;
import com.valletra.iciciprulife.payprem.common.bankcardtype.models.PayModePaymentDetailRequest;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PaymentModeRequest;
import com.valletra.iciciprulife.payprem.common.paymentmode.models.PaymentModeResponseModel;
import com.valletra.iciciprulife.payprem.common.policylist.models.PDRRequest;
import com.valletra.iciciprulife.payprem.common.policylist.models.PoliciesForPaymentLoggedInRequest;
import com.valletra.iciciprulife.payprem.common.policylist.models.PolicyListLIDetailResponse;
import com.valletra.iciciprulife.payprem.common.policylist.models.PolicyListSICheckRequest;
import com.valletra.iciciprulife.payprem.nonlogin.home.model.PoliciesForPaymentNonloggedInRequest;
import com.valletra.iciciprulife.branchlocator.model.BranchLocatorResponse;
import com.valletra.iciciprulife.needanalysis.model.ChildEducationRequest;
import com.valletra.iciciprulife.needanalysis.model.NeedAnalysisRequest;
import com.valletra.iciciprulife.needanalysis.model.NeedAnalysisRetirmentRequest;
import com.valletra.iciciprulife.needanalysis.model.NeedChildMarriageRequest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The main REST service (API.REST.MAIN).
 */
public interface BaseAPIMain {

    /**
     * The logged-in and non-logged-in policy lookups share one reply type and differ only in path
     * and request model.
     */
    @POST("getPayPremPolicyResponseForLoggedIn")
    Call<BaseResponse<PolicyListLIDetailResponse>> getPayPremPolicyResponseForLoggedIn(@Body PoliciesForPaymentLoggedInRequest request);

    @POST("getPayPremPolicyResponseForNonLoggedIn")
    Call<BaseResponse<PolicyListLIDetailResponse>> getPayPremPolicyResponseForNonLoggedIn(@Body PoliciesForPaymentNonloggedInRequest request);

    /**
     * Raw body: the caller must read and close the ResponseBody itself.
     */
    @POST("getPDRData")
    Call<ResponseBody> getPDRData(@Body PDRRequest request);

    @POST("getSICheckData")
    Call<ResponseBody> getSICheckData(@Body PolicyListSICheckRequest request);

    @POST("getPaymentModeDetailsCustomer")
    Call<BaseResponse<PaymentModeResponseModel>> getPaymentModeDetailsCustomer(@Body PaymentModeRequest request);

    @POST("getPayModeBankData")
    Call<BaseResponse<PayModeBankDetailResponse>> getPayModeBankData(@Body PayModeBankRequest request);

    /**
     * Raw body like the other ResponseBody calls, so the payment request's reply is parsed by the
     * caller.
     */
    @POST("getPayPremRequest")
    Call<ResponseBody> getPayPremRequest(@Body PayModePaymentDetailRequest request);
    /**
     * The need-analysis calculators each post their own request model and return an unparsed body.
     */
    @POST("getNeedAnalysisCalDetail")
    Call<ResponseBody> getNeedAnalysisCalDetail(@Body NeedAnalysisRequest request);

    @POST("getNeedAnalysisCalRetDetail")
    Call<ResponseBody> getNeedAnalysisCalRetDetail(@Body NeedAnalysisRetirmentRequest request);

    @POST("getNeedAnalysisCalChaildEducation")
    Call<ResponseBody> getNeedAnalysisCalChaildEducation(@Body ChildEducationRequest request);

    @POST("getNeedAnalysisChildMarriage")
    Call<ResponseBody> getNeedAnalysisChildMarriage(@Body NeedChildMarriageRequest request);

    /**
     * This is the only GET here. lastModifiedDate travels in the URL query string, and Retrofit
     * leaves the parameter out when the value is null.
     */
    @GET("getBranchLocatorList")
    Call<BaseResponse<BranchLocatorResponse>> getBranchLocatorList(@Query("lastModifiedDate") String lastModifiedDate);
}
