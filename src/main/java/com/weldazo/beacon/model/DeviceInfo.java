package com.weldazo.beacon.model;

/**
 * The tracked device as the beacon server knows it; trackingcode, when set, identifies the stored
 * location rows.
 */
public class DeviceInfo {

    /**
     * Only Gson fills these, from the server answer or the saved JSON, so the field names must
     * match the JSON keys.
     */
    private String deviceId;
    private String deviceName;
    private String trackingcode;
    private int color;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getTrackingcode() {
        return trackingcode;
    }

    public int getColor() {
        return color;
    }
}
