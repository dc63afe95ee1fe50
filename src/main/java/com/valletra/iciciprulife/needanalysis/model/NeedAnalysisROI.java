/*
 * Pairs a return-on-investment value, kept as text, with a boolean flag; both can be read and
 * replaced after construction.
 */
package com.valletra.iciciprulife.needanalysis.model;

public class NeedAnalysisROI {

    /**
     * Package-private, so code in this package can bypass the accessors.
     */
    String roi;
    boolean state;

    public NeedAnalysisROI(String roi, boolean state) {
        this.roi = roi;
        this.state = state;
    }

    public String getROI() {
        return roi;
    }

    public void setROI(String roi) {
        this.roi = roi;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

}
