/*
 * Groups three strings for one item: an image path, a document type and a file name. All three are
 * set by the constructor and can be changed through the setters.
 */
package com.valletra.iciciprulife.ocr.model;

public class VideoKYCModel {
    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getDocumenttype() {
        return documenttype;
    }

    public void setDocumenttype(String documenttype) {
        this.documenttype = documenttype;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    String imagepath;
    String documenttype;
    String filename;

    public VideoKYCModel(String imagepath, String documenttype, String filename) {
        this.imagepath = imagepath;
        this.documenttype = documenttype;
        this.filename = filename;
    }
}
