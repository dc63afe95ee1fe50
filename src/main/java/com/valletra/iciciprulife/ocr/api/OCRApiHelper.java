/*
 * Wraps four customer API calls used by the OCR screens. Each public method gets its Retrofit Call
 * from getBaseAPICustomer and passes it to enqueue. enqueue runs the call asynchronously and
 * routes a received reply to the inherited processResponse and a network or conversion failure to
 * processFailure, both with the caller's callback.
 */
package com.valletra.iciciprulife.ocr.api;

import android.content.Context;

import com.valletra.iciciprulife.api.base.BaseAPIHelperCustomer;
import com.valletra.iciciprulife.api.base.BaseCallbackForObject;
import com.valletra.iciciprulife.ocr.model.OCRDocmentUploadRequestModel;
import com.valletra.iciciprulife.ocr.model.VideoKYC;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The document services of the OCR and upload screens: image and PDF upload, the data matching of
 * an application's documents, and the video KYC result. Replies reach the callback as JSON objects.
 */
public class OCRApiHelper extends BaseAPIHelperCustomer {

    public OCRApiHelper(Context context) {
    }

    public void getdatamatching(String policyNo, final BaseCallbackForObject callback) {
        enqueue(getBaseAPICustomer().getdatamatching(policyNo), callback);
    }

    public void getocrDocumentupload(OCRDocmentUploadRequestModel request, final BaseCallbackForObject callback) {
        enqueue(getBaseAPICustomer().getocrDocumentupload(request), callback);
    }

    public void getocrDocumentuploadpdf(OCRDocmentUploadRequestModel request, final BaseCallbackForObject callback) {
        enqueue(getBaseAPICustomer().getocrDocumentuploadpdf(request), callback);
    }

    public void getocrDocumentuploadVideoKyc(VideoKYC videoKYC, final BaseCallbackForObject callback) {
        enqueue(getBaseAPICustomer().getocrDocumentuploadVideoKyc(videoKYC), callback);
    }

    /**
     * One shared Callback keeps reply handling identical for all four calls; Retrofit on Android
     * delivers it on the main thread by default.
     */
    private void enqueue(Call<ResponseBody> call, final BaseCallbackForObject callback) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Replies with an error HTTP status also arrive here rather than in onFailure, so
                // processResponse is the one that tells them apart.
                processResponse(call, response, callback);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                processFailure(call, t, callback);
            }
        });
    }
}
