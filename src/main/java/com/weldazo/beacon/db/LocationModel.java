/*
 * Holds one recorded position along with the device's sensor, cell, Wi-Fi, battery and power
 * readings. Lombok generates a getter and setter for each field. BeaconSQLiteHelper reads some of
 * these to fill its columns, and Gson writes out every field as JSON.
 */
package com.weldazo.beacon.db;

import lombok.Getter;
import lombok.Setter;

/**
 * One stored fix of the beacon with the device state at that time. Timestamp is in seconds.
 */
@Getter
@Setter
public class LocationModel {
    private String uniqueId;
    private long timestamp;
    private double latitude;
    private double longitude;
    private int accuracy;
    private double altitude;
    private int speed;
    private int heading;
    private int numberOfSatellites;
    private String serviceProvider;
    /**
     * The accelerometer axes are boxed, so they can be null, unlike the primitive fields, which
     * default to 0.
     */
    private Double accelerometerX;
    private Double accelerometerY;
    private Double accelerometerZ;
    private int locationSource;
    private int sos;
    private double hdop;
    private String cellId;
    private String areaCode;
    private int cellIdSignalStrength;
    private int internalBatteryVoltage;
    private int internalBatteryLevel;
    private int gsmlevel;
    private String wifissid;
    private int wifiapn;
    private int devicePlugged;
}
