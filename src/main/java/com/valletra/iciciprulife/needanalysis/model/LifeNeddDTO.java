package com.valletra.iciciprulife.needanalysis.model;

/**
 * One life need tile: its title, id ("1" to "7") and icon.
 */
public class LifeNeddDTO {

    private String tital;
    /**
     * The id is a string, so compare it with equals against "1" to "7", never with ==.
     */
    private String id;
    private int image;

    public LifeNeddDTO(String tital, String id, int image) {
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
