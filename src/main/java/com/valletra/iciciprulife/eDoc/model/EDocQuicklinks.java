/*
 * Plain holder for one quick-upload entry: a title, a document type, a sub-document type, an int
 * icon value and an int upload status. The constructor sets all of them, and setters can change
 * them. No validation is done, so null strings and any int values are stored as given.
 */
package com.valletra.iciciprulife.eDoc.model;

public class EDocQuicklinks {
    String tital_quickupload_edoc,tital_quickupload_sub_doctype_edoc;
    String tital_quickupload_doctype_edoc;
    int icon_quickupload_edoc;
    int upload_status_edoc;

    public String getTital_quickupload_edoc() {
        return tital_quickupload_edoc;
    }
    public void setTital_quickupload_edoc(String tital_quickupload_edoc) {
        this.tital_quickupload_edoc = tital_quickupload_edoc;
    }

    public int getIcon_quickupload_edoc() {
        return icon_quickupload_edoc;
    }

    public void setIcon_quickupload_edoc(int icon_quickupload_edoc) {
        this.icon_quickupload_edoc = icon_quickupload_edoc;
    }

    public String getTital_quickupload_doctype_edoc() {
        return tital_quickupload_doctype_edoc;
    }

    public void setTital_quickupload_doctype_edoc(String tital_quickupload_doctype_edoc) {
        this.tital_quickupload_doctype_edoc = tital_quickupload_doctype_edoc;
    }

    /**
     * Argument order differs from field order: the second argument is the sub-document type and
     * the third is the document type. So EDocQuicklinks("Title", "Sub", "Type", icon, 0) stores
     * "Sub" in the sub doctype field and "Type" in the doctype field.
     */
    public EDocQuicklinks(String tital_quickupload_edoc, String subdocname, String tital_quickupload_doctype_edoc, int icon_quickupload_edoc, int upload_status_edoc) {
        this.tital_quickupload_edoc = tital_quickupload_edoc;
        this.tital_quickupload_sub_doctype_edoc = subdocname;
        this.tital_quickupload_doctype_edoc = tital_quickupload_doctype_edoc;
        this.icon_quickupload_edoc = icon_quickupload_edoc;
        this.upload_status_edoc = upload_status_edoc;
    }

    public String getTital_quickupload_sub_doctype_edoc() {
        return tital_quickupload_sub_doctype_edoc;
    }

    public void setTital_quickupload_sub_doctype_edoc(String tital_quickupload_sub_doctype_edoc) {
        this.tital_quickupload_sub_doctype_edoc = tital_quickupload_sub_doctype_edoc;
    }

    /**
     * The status is kept as a raw int; what each value means is decided by the code that reads it.
     */
    public int getUpload_status_edoc() {
        return upload_status_edoc;
    }

    public void setUpload_status_edoc(int upload_status_edoc) {
        this.upload_status_edoc = upload_status_edoc;
    }
}
