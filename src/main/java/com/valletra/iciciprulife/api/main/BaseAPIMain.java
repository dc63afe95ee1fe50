package com.valletra.iciciprulife.api.main;

import com.valletra.iciciprulife.api.base.BaseResponse;
import com.valletra.iciciprulife.branchlocator.model.BranchLocatorResponse;
import com.valletra.iciciprulife.needanalysis.model.ChildEducationRequest;
import com.valletra.iciciprulife.needanalysis.model.NeedAnalysisRequest;
import com.valletra.iciciprulife.needanalysis.model.NeedAnalysisRetirmentRequest;
import com.valletra.iciciprulife.needanalysis.model.NeedChildMarriageRequest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The main REST service (API.REST.MAIN).
 */
public interface BaseAPIMain {

    @POST("getNeedAnalysisCalDetail")
    Call<ResponseBody> getNeedAnalysisCalDetail(@Body NeedAnalysisRequest request);

    @POST("getNeedAnalysisCalRetDetail")
    Call<ResponseBody> getNeedAnalysisCalRetDetail(@Body NeedAnalysisRetirmentRequest request);

    @POST("getNeedAnalysisCalChaildEducation")
    Call<ResponseBody> getNeedAnalysisCalChaildEducation(@Body ChildEducationRequest request);

    @POST("getNeedAnalysisChildMarriage")
    Call<ResponseBody> getNeedAnalysisChildMarriage(@Body NeedChildMarriageRequest request);

    @GET("getBranchLocatorList")
    Call<BaseResponse<BranchLocatorResponse>> getBranchLocatorList(@Query("lastModifiedDate") String lastModifiedDate);
}
