/*
 * Immutable carousel item holding a title, a background resource id and a URL, all set once in the
 * constructor; it is Serializable so instances can be written with Java serialization.
 */
package com.valletra.iciciprulife.customerlogin.models;

import java.io.Serializable;

public class CarouselModel implements Serializable {

    private String title;
    private int bgResId;
    private String url;

    public CarouselModel(String title, int bgResId, String url) {
        this.title = title;
        this.bgResId = bgResId;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public int getBgResId() {
        return bgResId;
    }

    public String getUrl() {
        return this.url;
    }
}
