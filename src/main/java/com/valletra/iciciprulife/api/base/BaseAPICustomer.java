package com.valletra.iciciprulife.api.base;

import com.valletra.iciciprulife.meetadvisor.model.CityResponse;
import com.valletra.iciciprulife.meetadvisor.model.MeetAdvisorRequest;
import com.valletra.iciciprulife.serviceinbox.model.ServiceInboxRequest;
import com.valletra.iciciprulife.serviceinbox.model.ServiceInboxResponse;
import com.valletra.iciciprulife.statements.productValueStatement.model.ProductValueStatementRequest;
import com.valletra.iciciprulife.statements.searchstatements.api.DownloadStatementRequest;
import com.valletra.iciciprulife.statements.searchstatements.model.StatementDownloadRequestOld;
import com.valletra.iciciprulife.statements.searchstatements.model.StatementRequest;
import com.valletra.iciciprulife.statements.searchstatements.model.ValidateOTPRequestMobNo;
import com.valletra.iciciprulife.statements.searchstatements.model.ValidateOTPRequestPolicyNo;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The customer REST service (API.REST.CUSTOMER).
 */
public interface BaseAPICustomer {

    @POST("getStatementOTP")
    Call<ResponseBody> getStatementOTPResponse(@Body String encryptedRequest);

    @POST("validateStatementOTP")
    Call<ResponseBody> getValidateOTPResponse(@Body ValidateOTPRequestMobNo request);

    @POST("validateStatementOTP")
    Call<ResponseBody> getValidateOTPResponse(@Body ValidateOTPRequestPolicyNo request);

    @POST("getStatements")
    Call<ResponseBody> getStatements(@Body StatementRequest request);

    @POST("downloadStatement/{actionName}")
    Call<ResponseBody> getDownloadStatementsForProd(@Body StatementDownloadRequestOld request, @Path("actionName") String actionName);

    @POST("getOtherStatementPDF")
    Call<ResponseBody> getOtherStatementPDFData(@Body DownloadStatementRequest request);

    @POST("getProductValueStatement")
    Call<ResponseBody> getProductValueStatementResponse(@Body ProductValueStatementRequest request);

    @POST("serviceInbox")
    Call<BaseResponse<ServiceInboxResponse>> getServiceInbox(@Body ServiceInboxRequest request);

    @GET("getCitiesForMeetAdvisor")
    Call<BaseResponse<CityResponse>> getCitiesForMeetAdvisor();

    @POST("saveMeetAdvisor")
    Call<ResponseBody> saveMeetAdvisor(@Body MeetAdvisorRequest request);
}
