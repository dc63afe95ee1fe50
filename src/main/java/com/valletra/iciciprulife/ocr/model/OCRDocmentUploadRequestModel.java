/*
 * Wraps a single UpdateDetails under the JSON key "updateDetails" to form the request body. The
 * fixed serialVersionUID keeps Java serialization compatible while the class shape stays the same.
 */
package com.valletra.iciciprulife.ocr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OCRDocmentUploadRequestModel implements Serializable {

    private static final long serialVersionUID = -4794115473205958370L;
    @Expose
    @SerializedName("updateDetails")
    private UpdateDetails updateDetails;

    public OCRDocmentUploadRequestModel(){

    }
    public OCRDocmentUploadRequestModel(UpdateDetails updateDetails) {
        this.updateDetails = updateDetails;
    }

    public UpdateDetails getUpdateDetails() {
        return updateDetails;
    }

    public void setUpdateDetails(UpdateDetails updateDetails) {
        this.updateDetails = updateDetails;
    }


}
