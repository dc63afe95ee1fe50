package com.valletra.iciciprulife.api.base;

import com.valletra.iciciprulife.api.API;

/**
 * Base of the helper that registers the device for push notifications.
 */
public class BaseAPIFCMRegistration extends BaseAPIHelper {

    /**
     * Builds a new service on each call, over ApiClient's shared HTTP client.
     */
    protected BaseAPIFCM getBaseAPIFCM() {
        return ApiClient.create(API.REST.FCM, BaseAPIFCM.class);
    }
}
