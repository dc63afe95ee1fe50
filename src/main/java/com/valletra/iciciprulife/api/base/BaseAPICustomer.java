package com.valletra.iciciprulife.api.base;

import com.valletra.iciciprulife.dashboard.model.CustBannerRequest;
import com.valletra.iciciprulife.dashboard.model.OptInStatusRequest;
import com.valletra.iciciprulife.dashboard.model.OptInStatusResponse;
import com.valletra.iciciprulife.myProfile.model.CustomerProfileRequest;
import com.valletra.iciciprulife.myProfile.model.MyAdvisorProfileRequest;
import com.valletra.iciciprulife.myProfile.model.MyProfileRequest;
import com.valletra.iciciprulife.serviceinbox.model.PolicyList;
import com.valletra.iciciprulife.serviceinbox.model.PolicyRequest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The customer REST service (API.REST.CUSTOMER).
 */
public interface BaseAPICustomer {

    @POST("getCusBannerDetails")
    Call<ResponseBody> getCusBannerDetails(@Body CustBannerRequest request);

    @POST("getPolicyNos")
    Call<BaseResponse<PolicyList>> getPolicyNos(@Body PolicyRequest request);

    @POST("getOPTInStatus")
    Call<OptInStatusResponse> getOPTInStatus(@Body OptInStatusRequest request);

    @POST("getCustomerProfile")
    Call<ResponseBody> getCustomerProfile(@Body CustomerProfileRequest request);

    @POST("getAdvisorProfile")
    Call<ResponseBody> getAdvisorProfile(@Body MyAdvisorProfileRequest request);

    @POST("getSSOToken")
    Call<ResponseBody> getSSOToken(@Body MyProfileRequest request);
}
