package com.valletra.iciciprulife.dashboard.model;

import com.google.gson.annotations.SerializedName;

/**
 * One of the (at most two) buttons under a banner, read from the banner JSON.
 */
public class ButtonOption {

    /**
     * Gson fills these fields by reflection. A key missing from the JSON leaves isVisible false
     * and the strings null.
     */
    @SerializedName("is_visible")
    private boolean isVisible;

    @SerializedName("btn_color")
    private String btnColor;

    @SerializedName("btn_name")
    private String btnName;

    @SerializedName("btn_action_url")
    private String btnActionUrl;

    public boolean getIsVisible() {
        return isVisible;
    }

    public String getBtnColor() {
        return btnColor;
    }

    public String getBtnName() {
        return btnName;
    }

    public String getBtnActionUrl() {
        return btnActionUrl;
    }
}
