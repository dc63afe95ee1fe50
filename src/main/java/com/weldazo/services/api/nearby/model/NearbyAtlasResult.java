/*
 * Holds one place from a nearby search as Gson decodes it, with each field tied to its JSON key by
 * SerializedName. Fields are filled only by deserialization and read through getters; there are no
 * setters. A key missing from the JSON leaves a numeric field at 0 or 0.0, and an object field
 * such as keywords or the phone numbers at null.
 */
package com.weldazo.services.api.nearby.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The Class NearbyAtlasResult.
 */

public class NearbyAtlasResult {

    /** The added by username. */
    @SerializedName("addedByUsername")
    @Expose
    private String addedByUserName;

    /** The avg rating. */
    @SerializedName("avgRating")
    @Expose
    private double avgRating;

    /** The distance. */
    @SerializedName("distance")
    @Expose
    private int distance;

    /**
     * Bound to the JSON key "eLoc" and read through getELoc.
     */
    @SerializedName("eLoc")
    @Expose
    private String eLoc;

    /** The entry latitude. */
    @SerializedName("entryLatitude")
    @Expose
    private double entryLatitude;

    /** The entry longitude. */
    @SerializedName("entryLongitude")
    @Expose
    private double entryLongitude;

    /** The keywords. */
    @SerializedName("keywords")
    @Expose
    private ArrayList<String> keywords = null;

    /** The latitude. */
    @SerializedName("latitude")
    @Expose
    private double latitude;

    /** The longitude. */
    @SerializedName("longitude")
    @Expose
    private double longitude;

    /** The place address. */
    @SerializedName("placeAddress")
    @Expose
    private String placeAddress;

    /** The place image. */
    @SerializedName("placeImage")
    @Expose
    private String placeImage;

    /** The place name. */
    @SerializedName("placeName")
    @Expose
    private String placeName;

    /** The total reviews. */
    @SerializedName("totalReviews")
    @Expose
    private int totalReviews;

    /** The type. */
    @SerializedName("type")
    @Expose
    private String type;

    /** The mobile number. */
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    /** The landline number. */
    @SerializedName("landlineNo")
    @Expose
    private String landlineNo;

  /**
   * The JSON key is "addedByUsername", while the field and getter spell it UserName.
   */
  public String getAddedByUserName() {
      return addedByUserName;
  }

  public double getAvgRating() {
      return avgRating;
  }

  /**
   * Whole number as decoded from "distance"; 0 when the key is absent.
   */
  public int getDistance() {
      return distance;
  }

  public String getELoc() {
      return eLoc;
  }

  /**
   * Entry coordinates are separate from latitude and longitude and default to 0.0 if absent, so a
   * real 0.0 cannot be told apart from a missing value.
   */
  public double getEntryLatitude() {
      return entryLatitude;
  }

  public double getEntryLongitude() {
      return entryLongitude;
  }

  /**
   * Returns the stored list itself, so changes made by the caller are seen by later readers of
   * this object; null when the response has no keywords.
   */
  public ArrayList<String> getKeywords() {
      return keywords;
  }

  public double getLatitude() {
      return latitude;
  }

  public double getLongitude() {
      return longitude;
  }

  public String getPlaceAddress() {
      return placeAddress;
  }

  public String getPlaceImage() {
      return placeImage;
  }

  public String getPlaceName() {
      return placeName;
  }

  public int getTotalReviews() {
      return totalReviews;
  }

  public String getType() {
      return type;
  }


    /**
     * Either phone field may be null when the response omits it.
     */
    public String getMobileNo() {
        return mobileNo;
    }

    public String getLandlineNo() {
        return landlineNo;
    }



}
