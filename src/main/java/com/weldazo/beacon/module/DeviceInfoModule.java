/*
 * Asks the beacon server for this device's record through BeaconRequest and passes the answer to a
 * DeviceInfoListener on the main thread; by then the record is already saved in DevicePreference.
 */
package com.weldazo.beacon.module;

import android.content.Context;

import com.weldazo.beacon.listeners.DeviceInfoListener;
import com.weldazo.beacon.model.DeviceInfo;

/** Fetches this device's record from the beacon server under the account token. */
public class DeviceInfoModule {

    private static DeviceInfoModule instance;
    private final Context context;

    /**
     * Only the application context is kept, so the singleton holds no activity.
     */
    private DeviceInfoModule(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DeviceInfoModule getInstance(Context context) {
        if (instance == null)
            instance = new DeviceInfoModule(context);
        return instance;
    }

    /**
     * color is sent as its decimal text. A null deviceId or token is left out of the form, and a
     * null listener just drops the outcome.
     */
    public void fetchDeviceInfo(final DeviceInfoListener listener, String deviceId, String token, int color) {
        BeaconRequest.post(context, "device/info", new BeaconRequest.Result() {
            @Override
            public void onSuccess(DeviceInfo deviceInfo) {
                if (listener != null) listener.onDeviceInfo(deviceInfo);
            }

            @Override
            public void onFailure(String message) {
                if (listener != null) listener.onDeviceInfoFailed(message);
            }
        }, "deviceId", deviceId, "token", token, "color", String.valueOf(color));
    }
}
