/*
 * Declares the customer REST calls as Retrofit methods, whose relative paths resolve against a
 * root that ends with a slash. Calls typed Call<ResponseBody> return the raw body, for
 * BaseAPIHelper's string or object handling. Calls typed Call<BaseResponse<...>> are parsed by
 * Gson into the respMsg/respBody envelope, which the list handler checks. The remaining calls
 * return their own Gson models.
 */
package com.valletra.iciciprulife.api.base;

import com.valletra.iciciprulife.dashboard.model.CustBannerRequest;
import com.valletra.iciciprulife.dashboard.model.OptInStatusRequest;
import com.valletra.iciciprulife.dashboard.model.OptInStatusResponse;
import com.valletra.iciciprulife.myProfile.model.CustomerProfileRequest;
import com.valletra.iciciprulife.myProfile.model.MyAdvisorProfileRequest;
import com.valletra.iciciprulife.myProfile.model.MyProfileRequest;
import com.valletra.iciciprulife.serviceinbox.model.PolicyList;
import com.valletra.iciciprulife.serviceinbox.model.PolicyRequest;
import com.valletra.iciciprulife.fundPerfomance.model.FundRequest;
import com.valletra.iciciprulife.fundPerfomance.model.FundResponse;
import com.valletra.iciciprulife.myPolicies.model.MyPolicyRequest;
import com.valletra.iciciprulife.myPolicies.model.ViewBonusParentResponse;
import com.valletra.iciciprulife.myPolicies.model.ViewBonusRequest;
import com.valletra.iciciprulife.myPolicies.model.fundDetails.FundDetails;
import com.valletra.iciciprulife.myPolicies.model.fundDetails.FundDetailsRequest;
import com.valletra.iciciprulife.myPolicies.model.list.PolicyDetailResponse;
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
import com.valletra.iciciprulife.ocr.model.OCRDocmentUploadRequestModel;
import com.valletra.iciciprulife.ocr.model.VideoKYC;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The customer REST service (API.REST.CUSTOMER).
 */
public interface BaseAPICustomer {

    /**
     * Returns the raw body; the caller parses the banner data itself.
     */
    @POST("getCusBannerDetails")
    Call<ResponseBody> getCusBannerDetails(@Body CustBannerRequest request);

    /**
     * Gson fills the envelope; a respMsg of "SUCCESS" marks the policy list as valid.
     */
    @POST("getPolicyNos")
    Call<BaseResponse<PolicyList>> getPolicyNos(@Body PolicyRequest request);

    /**
     * Parsed straight into its own response model, without the shared envelope.
     */
    @POST("getOPTInStatus")
    Call<OptInStatusResponse> getOPTInStatus(@Body OptInStatusRequest request);

    @POST("getCustomerProfile")
    Call<ResponseBody> getCustomerProfile(@Body CustomerProfileRequest request);

    @POST("getAdvisorProfile")
    Call<ResponseBody> getAdvisorProfile(@Body MyAdvisorProfileRequest request);

    /**
     * Raw body; the caller reads the token out of the reply text.
     */
    @POST("getSSOToken")
    Call<ResponseBody> getSSOToken(@Body MyProfileRequest request);
    /**
     * Wrapped in the shared envelope, so the list-style response handling applies.
     */
    @POST("getPolicyDetails")
    Call<BaseResponse<PolicyDetailResponse>> getPolicyDetails(@Body MyPolicyRequest request);

    @POST("getFundDetailsByPolicyNo")
    Call<BaseResponse<FundDetails>> getFundDetailsByPolicyNo(@Body FundDetailsRequest request);

    /**
     * Uses its own parent response model rather than the shared envelope.
     */
    @POST("getViewBonus")
    Call<ViewBonusParentResponse> getViewBonus(@Body ViewBonusRequest request);

    @POST("getFundsByProduct")
    Call<BaseResponse<FundResponse>> getFundsByProduct(@Body FundRequest request);
    /**
     * The body is a String, so the scalar converter, registered first in ApiClient, sends it as
     * plain text rather than as a JSON-quoted string.
     */
    @POST("getStatementOTP")
    Call<ResponseBody> getStatementOTPResponse(@Body String encryptedRequest);

    /**
     * Two overloads post to the same endpoint; the body's type decides whether the mobile-number
     * or the policy-number form of the request is sent.
     */
    @POST("validateStatementOTP")
    Call<ResponseBody> getValidateOTPResponse(@Body ValidateOTPRequestMobNo request);

    @POST("validateStatementOTP")
    Call<ResponseBody> getValidateOTPResponse(@Body ValidateOTPRequestPolicyNo request);

    @POST("getStatements")
    Call<ResponseBody> getStatements(@Body StatementRequest request);

    /**
     * The actionName value replaces the path segment and is URL-encoded by Retrofit, so "pdf"
     * posts to downloadStatement/pdf.
     */
    @POST("downloadStatement/{actionName}")
    Call<ResponseBody> getDownloadStatementsForProd(@Body StatementDownloadRequestOld request, @Path("actionName") String actionName);

    @POST("getOtherStatementPDF")
    Call<ResponseBody> getOtherStatementPDFData(@Body DownloadStatementRequest request);

    @POST("getProductValueStatement")
    Call<ResponseBody> getProductValueStatementResponse(@Body ProductValueStatementRequest request);

    @POST("serviceInbox")
    Call<BaseResponse<ServiceInboxResponse>> getServiceInbox(@Body ServiceInboxRequest request);

    /**
     * A GET with no body; the city list comes back in the shared envelope.
     */
    @GET("getCitiesForMeetAdvisor")
    Call<BaseResponse<CityResponse>> getCitiesForMeetAdvisor();

    @POST("saveMeetAdvisor")
    Call<ResponseBody> saveMeetAdvisor(@Body MeetAdvisorRequest request);
    /**
     * Two OCR upload calls take the same request model and differ only in endpoint.
     */
    @POST("ocrDocumentUpload")
    Call<ResponseBody> getocrDocumentupload(@Body OCRDocmentUploadRequestModel request);

    @POST("ocrDocumentUploadPdf")
    Call<ResponseBody> getocrDocumentuploadpdf(@Body OCRDocmentUploadRequestModel request);

    /**
     * Uploads the video-KYC model and returns the raw reply for the caller to parse.
     */
    @POST("ocrDocumentUploadVideoKyc")
    Call<ResponseBody> getocrDocumentuploadVideoKyc(@Body VideoKYC request);

    /**
     * appNo goes in the query string, e.g. ocrDataMatching?appNo=123.
     */
    @GET("ocrDataMatching")
    Call<ResponseBody> getdatamatching(@Query("appNo") String appNo);
}
