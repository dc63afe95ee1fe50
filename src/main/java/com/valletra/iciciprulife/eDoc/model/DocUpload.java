package com.valletra.iciciprulife.eDoc.model;

import java.io.Serializable;

/**
 * One document category of an application for e-document upload: its type and name, its status
 * ("S" scanned, "U" uploaded, "NV" not verified) and how many files of it were uploaded (row of
 * DOC_UPLOAD in IpruSQLiteOpenHelper).
 */
public class DocUpload implements Serializable {

    /**
     * Every field is null, and uploadedCount 0, until its setter is called. Nothing here checks
     * the status codes or the count.
     */
    private String applicationNumber;
    private String documentType;
    private String documentName;
    private String documentStatus;
    private int uploadedCount;

    /**
     * The no-argument constructor lets an instance be made empty and then filled field by field.
     */
    public DocUpload() {
    }

    public String getApplicationNumber() {
        return applicationNumber;
    }

    public void setApplicationNumber(String applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentStatus() {
        return documentStatus;
    }

    public void setDocumentStatus(String documentStatus) {
        this.documentStatus = documentStatus;
    }

    public int getUploadedCount() {
        return uploadedCount;
    }

    public void setUploadedCount(int uploadedCount) {
        this.uploadedCount = uploadedCount;
    }
}
