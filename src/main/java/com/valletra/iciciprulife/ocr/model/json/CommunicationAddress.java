package com.valletra.iciciprulife.ocr.model.json;

/**
 * An address read from a document, split into pincode and two lines (OcrUtil.splitAddress). The
 * lines start empty, as splitAddress appends to them.
 */
public class CommunicationAddress {

    /**
     * Every part starts as "", so a getter returns null only if a setter was given null.
     */
    private String pincode = "";
    private String line1 = "";
    private String line2 = "";

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }
}
