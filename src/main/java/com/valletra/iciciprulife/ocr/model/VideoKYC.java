/*
 * Request body for a video KYC result: the constructor takes all eight values, and Gson writes
 * each field under its SerializedName key. With no getters or setters, the object is only built
 * and serialized.
 */
package com.valletra.iciciprulife.ocr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What a completed video KYC hands back for an application (the module's result extras), sent on
 * to the server.
 */
public class VideoKYC implements Serializable {

    @Expose
    @SerializedName("appNo")
    private String appNo;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("trackingID")
    private String trackingID;
    @Expose
    @SerializedName("filePaths")
    private String filePaths;
    @Expose
    @SerializedName("ocrData")
    private String ocrData;
    @Expose
    @SerializedName("liveRes")
    private String liveRes;
    @Expose
    @SerializedName("mcq")
    private String mcq;
    @Expose
    @SerializedName("uploadsource")
    private String uploadsource;

    /**
     * All arguments are positional strings, so swapping two of them, such as trackingID and
     * filePaths, still compiles but sends the values under the wrong keys.
     */
    public VideoKYC(String appNo, String status, String trackingID, String filePaths, String ocrData, String liveRes,
                    String mcq, String uploadsource) {
        this.appNo = appNo;
        this.status = status;
        this.trackingID = trackingID;
        this.filePaths = filePaths;
        this.ocrData = ocrData;
        this.liveRes = liveRes;
        this.mcq = mcq;
        this.uploadsource = uploadsource;
    }
}
