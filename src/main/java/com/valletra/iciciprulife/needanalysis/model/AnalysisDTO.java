package com.valletra.iciciprulife.needanalysis.model;

/**
 * One wealth goal option (holiday, car, house ...): its title, id and icon.
 */
public class AnalysisDTO {

    private String tital;
    private String id;
    private int image;

    public AnalysisDTO(String tital, String id, int image) {
        this.tital = tital;
        this.id = id;
        this.image = image;
    }

    public String getTital() {
        return tital;
    }

    public String getId() {
        return id;
    }

    public int getImage() {
        return image;
    }
}
