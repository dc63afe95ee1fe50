package com.valletra.iciciprulife.needanalysis.model;

/**
 * One wealth goal option (holiday, car, house ...): its title and icon.
 */
public class AnalysisDTO {

    private String tital;
    /**
     * The icon is held as an int resource id, not as image data.
     */
    private int image;

    public AnalysisDTO(String tital, String id, int image) {
        this.tital = tital;
        this.image = image;
    }

    public String getTital() {
        return tital;
    }

    public int getImage() {
        return image;
    }
}
