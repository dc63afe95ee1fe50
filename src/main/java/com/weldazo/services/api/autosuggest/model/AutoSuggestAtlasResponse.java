package com.weldazo.services.api.autosuggest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weldazo.services.api.nearby.model.NearbyAtlasResult;

import java.util.ArrayList;

/** The answer of autosuggest and text search: matching places, nearest first when a location was given. */
public class AutoSuggestAtlasResponse {

    /**
     * Null when the answer has no results key, so check before iterating.
     */
    @SerializedName("results")
    @Expose
    private ArrayList<NearbyAtlasResult> results;

    public ArrayList<NearbyAtlasResult> getResults() {
        return results;
    }
}
