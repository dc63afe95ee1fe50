package com.minonix.vkyc.api;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The video-KYC service. Every answer is a JSON text with at least {status, message}.
 */
public interface UserServices {

    // Answers {status, message, token, sign, location, applicationDetails}.
    @FormUrlEncoded
    @POST("getToken")
    Call<String> getToken(@Field("appNo") String appNo, @Field("dob") String dob,
                          @Field("latLng") String latLng, @Field("channel") int channel);

    // Body: {browser_log, browser, kyc, location}.
    @POST("sendLog")
    Call<String> sendLog(@Body RequestBody json);

    // step 1 application answers, 3 and 12 face photos, 4 video, 8 final submission.
    @FormUrlEncoded
    @POST("sendData")
    Call<String> sendData(@Header("Authorization") String auth, @Header("sign") String sign,
                          @Field("requestType") int requestType, @Field("step") int step,
                          @Field("appNo") String appNo, @Field("data") String data);

    /**
     * Takes the same Authorization and sign headers as sendData, but the form carries channel
     * instead of step and puts the payload in the json field.
     */
    @FormUrlEncoded
    @POST("sendPreSubmitData")
    Call<String> sendPreSubmitData(@Header("Authorization") String auth, @Header("sign") String sign,
                                   @Field("requestType") int requestType, @Field("channel") int channel,
                                   @Field("appNo") String appNo, @Field("json") String json);
}
