/*
 * Serializable holder pairing a sub-type name and a document name with upload and scanned counts,
 * so it can travel through Java serialization, for example as an Intent or Bundle extra. Counts
 * are stored as given, with no check that they are non-negative or consistent with each other.
 */
package com.valletra.iciciprulife.eDoc.model;

import java.io.Serializable;

public class EDocSubTypes implements Serializable {
    private String subTypeName, docName;
    private int uploadCount, scannedCount;

    public EDocSubTypes(String subTypeName, String docName, int uploadCount, int scannedCount) {
        this.subTypeName = subTypeName;
        this.docName = docName;
        this.uploadCount = uploadCount;
        this.scannedCount = scannedCount;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public int getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(int uploadCount) {
        this.uploadCount = uploadCount;
    }

    public int getScannedCount() {
        return scannedCount;
    }

    public void setScannedCount(int scannedCount) {
        this.scannedCount = scannedCount;
    }
}
