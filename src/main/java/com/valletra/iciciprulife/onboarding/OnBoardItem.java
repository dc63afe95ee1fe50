/*
 * A plain mutable holder with no validation: each setter stores its value as given, null included,
 * and each getter returns it unchanged, so an item whose image was never set reads 0.
 */
package com.valletra.iciciprulife.onboarding;

/**
 * One page of the introduction: its picture, title and description.
 */
public class OnBoardItem {

    private int imageID;
    private String title;
    private String description;

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
