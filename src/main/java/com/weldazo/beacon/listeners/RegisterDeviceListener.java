package com.weldazo.beacon.listeners;

import com.weldazo.beacon.model.DeviceInfo;

/** Told on the main thread how MapmyIndiaBeacon.registerDevice went. */
public interface RegisterDeviceListener {

    /**
     * May be null if the server answers 200 with an empty body.
     */
    void onDeviceRegistered(DeviceInfo deviceInfo);

    void onRegisterFailed(String message);
}
