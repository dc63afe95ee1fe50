package com.valletra.iciciprulife.customerhome.model;

/**
 * One service tile of the home screens: its title (line breaks included) and its icon.
 */
public class CustomerServiceModel {

    /**
     * Kept with its line breaks, so the tile shows the title over several lines.
     */
    private String title;
    private int image;

    public CustomerServiceModel(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
