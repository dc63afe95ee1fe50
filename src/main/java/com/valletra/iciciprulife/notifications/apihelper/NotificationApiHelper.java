/*
 * Registers the device's FCM token with the backend through the Retrofit API from
 * BaseAPIFCMRegistration and records success in SharedPrefs. The call is asynchronous:
 * getNotificationViewData returns at once, and the registered flag is set later in onResponse.
 */
package com.valletra.iciciprulife.notifications.apihelper;

import android.content.Context;
import android.util.Log;

import com.valletra.iciciprulife.api.base.BaseAPIFCMRegistration;
import com.valletra.iciciprulife.notifications.model.FcmDeviceRegistrationRequest;
import com.valletra.iciciprulife.utils.SharedPrefs;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationApiHelper extends BaseAPIFCMRegistration {

    /**
     * Kept for the async callback, which writes the registered flag after the method has already
     * returned.
     */
    Context context;

    public NotificationApiHelper(Context context) {
        this.context = context;
    }

    public void getNotificationViewData(String customerId, String deviceToken, String deviceId,
                                        String deviceName, String osVersion,
                                        String deviceOSType, String appVersion) {

        // The OS type sent to the server is always "MR"
        FcmDeviceRegistrationRequest fcmDeviceRegistrationRequest = new FcmDeviceRegistrationRequest(customerId,
                deviceToken,
                deviceId,
                deviceName,
                osVersion,
                "MR",
                appVersion);

        // The request carries the fixed OS type built above, not the deviceOSType argument.
        Call<ResponseBody> responseCall = getBaseAPIFCM().getFCMNotificationRegistraion(fcmDeviceRegistrationRequest);

        responseCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The whole response is logged at error level on every reply, whether it succeeded
                // or not.
                Log.e("FirebaseGCM", "" + response);
                // Only a successful HTTP response marks the token as registered.
                // A network failure leaves the flag unset, so registration can be tried again.
                if (response.isSuccessful()) {
                    SharedPrefs.setFCMTokenRegistered(context, true);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
