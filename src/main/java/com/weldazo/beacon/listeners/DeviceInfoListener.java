package com.weldazo.beacon.listeners;

import com.weldazo.beacon.model.DeviceInfo;

/** Told on the main thread how MapmyIndiaBeacon.getDeviceInfo went. */
public interface DeviceInfoListener {

    void onDeviceInfo(DeviceInfo deviceInfo);

    /**
     * The message is "Error <code>: <body>" for a non-200 answer, otherwise the exception's text.
     */
    void onDeviceInfoFailed(String message);
}
