/*
 * Declares the device-registration call for push notifications, which returns the raw reply body.
 */
package com.valletra.iciciprulife.api.base;

import com.valletra.iciciprulife.notifications.model.FcmDeviceRegistrationRequest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The push registration REST service (API.REST.FCM).
 */
public interface BaseAPIFCM {

    /**
     * The request model carries the device's registration data; the reply is not parsed here.
     */
    @POST("registerDevice")
    Call<ResponseBody> getFCMNotificationRegistraion(@Body FcmDeviceRegistrationRequest request);
}
