package com.weldazo.services.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldazo.services.api.nearby.model.NearbyAtlasResult;

import java.util.ArrayList;

/**
 * The answer of geocoding, reverse geocoding and eLoc: the places found, best first.
 */
public class PlaceResponse {

    /**
     * A status carried in the body, separate from the HTTP status.
     */
    @SerializedName("responseCode")
    @Expose
    private int responseCode;

    /**
     * Null when the answer has no results key.
     */
    @SerializedName("results")
    @Expose
    private ArrayList<NearbyAtlasResult> results;

    public int getResponseCode() {
        return responseCode;
    }

    public ArrayList<NearbyAtlasResult> getResults() {
        return results;
    }
}
