package com.valletra.iciciprulife.ocr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The names of the files sent with an upload (UpdateDetails' "ProofDocuments").
 */
public class ProofDocuments implements Serializable {

    @Expose
    @SerializedName("document")
    private List<String> document;

    public ProofDocuments() {
    }

    /**
     * The upload sets a one-element list holding the file's name. With Gson's default settings, a
     * null list is left out of the JSON.
     */
    public void setDocument(List<String> document) {
        this.document = document;
    }
}
