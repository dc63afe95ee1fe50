package com.valletra.iciciprulife.api.base;

/**
 * The push registration REST service (API.REST.FCM).
 */
public interface BaseAPIFCM {
}
