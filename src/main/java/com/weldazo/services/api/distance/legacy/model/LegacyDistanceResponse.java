package com.weldazo.services.api.distance.legacy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Distance from the start to each other point: rank 1 is the first point after the start;
 * distance in metres, duration in seconds.
 */
public class LegacyDistanceResponse {

    @SerializedName("responseCode")
    @Expose
    private int responseCode;

    @SerializedName("results")
    @Expose
    private ArrayList<Result> results;

    public int getResponseCode() {
        return responseCode;
    }

    public ArrayList<Result> getResults() {
        return results;
    }

    /**
     * One entry for each point after the start. Rank 1 is the first such point, not the start
     * itself.
     */
    public static class Result {
        @SerializedName("rank")
        @Expose
        private int rank;

        /**
         * Metres, so for example 1500.0 is 1.5 km.
         */
        @SerializedName("distance")
        @Expose
        private double distance;

        /**
         * Seconds as a double, so for example 90.5 is one and a half minutes.
         */
        @SerializedName("duration")
        @Expose
        private double duration;

        public int getRank() {
            return rank;
        }

        public double getDistance() {
            return distance;
        }

        public double getDuration() {
            return duration;
        }
    }
}
