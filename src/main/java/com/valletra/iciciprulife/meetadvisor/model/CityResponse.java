package com.valletra.iciciprulife.meetadvisor.model;

import com.google.gson.annotations.SerializedName;

/**
 * One city in which an advisor can be met.
 */
public class CityResponse {

    @SerializedName("cityName")
    private String cityName;

    public String getCityName() {
        return cityName;
    }
}
