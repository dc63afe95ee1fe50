/*
 * Carries one document upload record: status and application fields, file name and content
 * strings, an int id, expiry and version strings, OCR status, upload source and a nested
 * ProofDocuments object. Each field is exposed to Gson under its own JSON key. It can be built
 * empty and filled through setters, or in one step through the eleven-argument constructor.
 * OCRDocmentUploadRequestModel nests it as its payload, and both classes are Serializable with
 * fixed serialVersionUIDs.
 */
package com.valletra.iciciprulife.ocr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateDetails implements Serializable {

    /**
     * Changing this breaks Java deserialization of instances written with the current value.
     */
    private static final long serialVersionUID = -6987428852423805518L;

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("appNo")
    private String appNo;
    @Expose
    @SerializedName("filesNames")
    private String filesNames;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("fileContent")
    private String fileContent;
    /**
     * Primitive int, so an object built with the no-argument constructor sends id 0 rather than
     * omitting it.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("dtexpirydate")
    private String dtexpirydate;
    @Expose
    @SerializedName("versionNumber")
    private String versionNumber;
    @Expose
    @SerializedName("ocrStatus")
    private String ocrStatus;
    @Expose
    @SerializedName("uploadsource")
    private String uploadsource;
    /**
     * The JSON key begins with a capital P, unlike the other keys here; the nested ProofDocuments
     * must also be Serializable for Java serialization of this object to succeed.
     */
    @Expose
    @SerializedName("ProofDocuments")
    private ProofDocuments proofDocuments;

    public String getUploadsource() {
        return uploadsource;
    }

    public void setUploadsource(String uploadsource) {
        this.uploadsource = uploadsource;
    }

    /**
     * Leaves every String and proofDocuments null and id at 0 until setters are called.
     */
    public UpdateDetails() {

    }

    /**
     * Arguments are assigned positionally in this order; since most are Strings, swapping two of
     * them compiles without error and silently sends wrong values.
     */
    public UpdateDetails(String status, String appNo, String filesNames, String date, String fileContent, int id, String dtexpirydate, String versionNumber, String ocrStatus, String uploadsource, ProofDocuments proofDocuments) {
        this.status = status;
        this.appNo = appNo;
        this.filesNames = filesNames;
        this.date = date;
        this.fileContent = fileContent;
        this.id = id;
        this.dtexpirydate = dtexpirydate;
        this.versionNumber = versionNumber;
        this.ocrStatus = ocrStatus;
        this.uploadsource = uploadsource;
        this.proofDocuments = proofDocuments;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAppNo() {
        return appNo;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    public String getFilesNames() {
        return filesNames;
    }

    public void setFilesNames(String filesNames) {
        this.filesNames = filesNames;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFileContent() {
        return fileContent;
    }

    public void setFileContent(String fileContent) {
        this.fileContent = fileContent;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDtexpirydate() {
        return dtexpirydate;
    }

    public void setDtexpirydate(String dtexpirydate) {
        this.dtexpirydate = dtexpirydate;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getOcrStatus() {
        return ocrStatus;
    }

    public void setOcrStatus(String ocrStatus) {
        this.ocrStatus = ocrStatus;
    }

    public ProofDocuments getProofDocuments() {
        return proofDocuments;
    }

    public void setProofDocuments(ProofDocuments proofDocuments) {
        this.proofDocuments = proofDocuments;
    }


}
