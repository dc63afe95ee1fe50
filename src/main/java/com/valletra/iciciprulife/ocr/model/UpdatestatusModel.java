/*
 * A Serializable pair holding a document name and an int status. It has no no-argument
 * constructor, and both fields are package-private and declared below the accessors.
 */
package com.valletra.iciciprulife.ocr.model;

import java.io.Serializable;

public class UpdatestatusModel implements Serializable {

    public String getDocumentname() {
        return documentname;
    }

    public void setDocumentname(String documentname) {
        this.documentname = documentname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    String documentname;

    public UpdatestatusModel(String documentname, int status) {
        this.documentname = documentname;
        this.status = status;
    }

    int status;

}
