/*
 * Plain, non-Parcelable holder for one Contact Us tab's label and its selected and unselected icon
 * resource ids, which ContactUsActivity reads when it builds custom tab views.
 */
package com.valletra.iciciprulife.contactus.model;

public class ContactUsTab {

    private String tabName;
    private int selectedImage, unSelectedImage;

    public ContactUsTab(String tabName, int selectedImage, int unSelectedImage) {
        this.tabName = tabName;
        this.selectedImage = selectedImage;
        this.unSelectedImage = unSelectedImage;
    }

    public String getTabName() {
        return tabName;
    }

    public int getSelectedImage() {
        return selectedImage;
    }

    public int getUnSelectedImage() {
        return unSelectedImage;
    }
}
