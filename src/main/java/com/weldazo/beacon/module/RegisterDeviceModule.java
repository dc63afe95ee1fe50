/*
 * Registers this device with the beacon server through BeaconRequest and hands the returned record
 * or the failure message to a RegisterDeviceListener on the main thread; the record is already
 * saved in DevicePreference by then.
 */
package com.weldazo.beacon.module;

import android.content.Context;

import com.weldazo.beacon.listeners.RegisterDeviceListener;
import com.weldazo.beacon.model.DeviceInfo;

/** Registers this device with the beacon server under the account token. */
public class RegisterDeviceModule {

    private static RegisterDeviceModule instance;
    private final Context context;

    /**
     * Keeps the application context, so the singleton holds no activity.
     */
    private RegisterDeviceModule(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized RegisterDeviceModule getInstance(Context context) {
        if (instance == null)
            instance = new RegisterDeviceModule(context);
        return instance;
    }

    /**
     * Sends deviceId, token, name and color, with color as decimal text. Null values are omitted
     * from the form, and with a null listener the result is discarded.
     */
    public void register(final RegisterDeviceListener listener, String deviceId, String token, String name, int color) {
        BeaconRequest.post(context, "device/register", new BeaconRequest.Result() {
            @Override
            public void onSuccess(DeviceInfo deviceInfo) {
                if (listener != null) listener.onDeviceRegistered(deviceInfo);
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) listener.onRegisterFailed(message);
            }
        }, "deviceId", deviceId, "token", token, "name", name, "color", String.valueOf(color));
    }
}
