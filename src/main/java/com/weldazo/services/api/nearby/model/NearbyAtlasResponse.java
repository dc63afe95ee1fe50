package com.weldazo.services.api.nearby.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of nearby places, nearest first. nextPage is the full address of the next page (for
 * MapmyIndiaHateosNearby); null on the last page.
 */
public class NearbyAtlasResponse {

    @SerializedName("results")
    @Expose
    private ArrayList<NearbyAtlasResult> results;

    /**
     * Feed this to NearbyHateosService. It is null on the last page, so paging stops there.
     */
    @SerializedName("nextPage")
    @Expose
    private String nextPage;

    public ArrayList<NearbyAtlasResult> getResults() {
        return results;
    }

    public String getNextPage() {
        return nextPage;
    }
}
