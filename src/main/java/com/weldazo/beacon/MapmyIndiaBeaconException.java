/*
 * A checked exception that carries only a message, for failures in the beacon code.
 */
package com.weldazo.beacon;

public class MapmyIndiaBeaconException extends Exception {

    public MapmyIndiaBeaconException(String message) {
        super(message);
    }
}
