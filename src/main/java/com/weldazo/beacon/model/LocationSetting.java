package com.weldazo.beacon.model;

/**
 * The tracking interval in minutes (the TrackingProfile value); 0 means continuous tracking.
 * Saved as JSON in the "user_info" preferences under "user_data".
 */
public class LocationSetting {

    /**
     * The field name is the key in the saved JSON, so renaming it loses stored settings.
     */
    private int timeInterval;

    public int getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }
}
