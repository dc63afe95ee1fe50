/*
 * Serializable record of one application's scanned and uploaded document counts, set by the
 * constructor and replaceable through setters. Nothing ties the two counts together, so
 * uploadedCount can exceed scannedCount if a caller sets it that way.
 */
package com.valletra.iciciprulife.eDoc.model;

import java.io.Serializable;

public class UploadStatusCardItems implements Serializable {
    private String applicationNumber;
    private int scannedCount, uploadedCount;


    /**
     * The scanned count comes before the uploaded count, so ("A1", 5, 3) means five scanned and
     * three uploaded.
     */
    public UploadStatusCardItems(String applicationNumber, int scannedCount, int uploadedCount) {
        this.applicationNumber = applicationNumber;
        this.scannedCount = scannedCount;
        this.uploadedCount = uploadedCount;
    }

    public String getApplicationNumber() {
        return applicationNumber;
    }

    public void setApplicationNumber(String applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public int getScannedCount() {
        return scannedCount;
    }

    public void setScannedCount(int scannedCount) {
        this.scannedCount = scannedCount;
    }

    public int getUploadedCount() {
        return uploadedCount;
    }

    public void setUploadedCount(int uploadedCount) {
        this.uploadedCount = uploadedCount;
    }
}
