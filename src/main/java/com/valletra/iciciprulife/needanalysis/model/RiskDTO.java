/*
 * Immutable holder for one risk profile row: title, description and image id are set once in the
 * constructor and only read back through the getters.
 */
package com.valletra.iciciprulife.needanalysis.model;

/**
 * One risk profile row: its title, description and image.
 */
public class RiskDTO {

    private String tital;
    private String description;
    private int image;

    public RiskDTO(String tital, String description, int image) {
        this.tital = tital;
        this.description = description;
        this.image = image;
    }

    public String getTital() {
        return tital;
    }

    public String getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }
}
