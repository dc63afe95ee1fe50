/*
 * Plain mutable bean that serves both as an element of the branch service's reply and as a Room
 * row. Room reads and writes the private fields through these getter and setter pairs. The public
 * no-argument constructor lets Room and the reply parser create an instance before filling it.
 */
package com.valletra.iciciprulife.branchlocator.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One branch of the insurer as the branch service sends it and as it is kept offline (table
 * branch, keyed by branchCode). modifiedDate is the server's change time, which the incremental
 * sync asks from; distance is the rounded distance in km from the device, filled in by the list.
 */
@Entity(tableName = "branch")
public class BranchLocatorResponse {
    @PrimaryKey
    @NonNull
    private String branchCode;
    private String locPincode;
    private String locCountry;
    private String locState;
    private String locDistrict;
    private String locArea;
    private String locBranchAdd;
    private String locLandmark;
    private String pkLoc;
    /**
     * Coordinates are plain doubles. A branch sent without them keeps 0.0, which is a real point
     * on the map and not an absent value.
     */
    private double latitude;
    private double longitude;
    /**
     * Both dates are kept as text, and nothing in this class parses them or keeps modifiedDate and
     * modifiedDateStr consistent. Their formats are whatever the server or the caller supplies.
     */
    private String modifiedDate;
    private String modifiedDateStr;
    private int distance;

    /**
     * All strings start null and both coordinates and distance start at 0.
     */
    public BranchLocatorResponse() {
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getLocPincode() {
        return locPincode;
    }

    public void setLocPincode(String locPincode) {
        this.locPincode = locPincode;
    }

    public String getLocCountry() {
        return locCountry;
    }

    public void setLocCountry(String locCountry) {
        this.locCountry = locCountry;
    }

    public String getLocState() {
        return locState;
    }

    public void setLocState(String locState) {
        this.locState = locState;
    }

    public String getLocDistrict() {
        return locDistrict;
    }

    public void setLocDistrict(String locDistrict) {
        this.locDistrict = locDistrict;
    }

    public String getLocArea() {
        return locArea;
    }

    public void setLocArea(String locArea) {
        this.locArea = locArea;
    }

    public String getLocBranchAdd() {
        return locBranchAdd;
    }

    public void setLocBranchAdd(String locBranchAdd) {
        this.locBranchAdd = locBranchAdd;
    }

    public String getLocLandmark() {
        return locLandmark;
    }

    public void setLocLandmark(String locLandmark) {
        this.locLandmark = locLandmark;
    }

    public String getPkLoc() {
        return pkLoc;
    }

    public void setPkLoc(String pkLoc) {
        this.pkLoc = pkLoc;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getModifiedDateStr() {
        return modifiedDateStr;
    }

    public void setModifiedDateStr(String modifiedDateStr) {
        this.modifiedDateStr = modifiedDateStr;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
