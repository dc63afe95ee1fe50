package com.valletra.iciciprulife.api.base;

import com.valletra.iciciprulife.ocr.model.OCRDocmentUploadRequestModel;
import com.valletra.iciciprulife.ocr.model.VideoKYC;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The customer REST service (API.REST.CUSTOMER).
 */
public interface BaseAPICustomer {

    @POST("ocrDocumentUpload")
    Call<ResponseBody> getocrDocumentupload(@Body OCRDocmentUploadRequestModel request);

    @POST("ocrDocumentUploadPdf")
    Call<ResponseBody> getocrDocumentuploadpdf(@Body OCRDocmentUploadRequestModel request);

    @POST("ocrDocumentUploadVideoKyc")
    Call<ResponseBody> getocrDocumentuploadVideoKyc(@Body VideoKYC request);

    @GET("ocrDataMatching")
    Call<ResponseBody> getdatamatching(@Query("appNo") String appNo);
}
