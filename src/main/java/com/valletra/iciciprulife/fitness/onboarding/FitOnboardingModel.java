/*
 * Holds one onboarding page's content: a title, a drawable resource id and the bullet texts. It is
 * Serializable so a fragment can carry it in its argument bundle.
 */
package com.valletra.iciciprulife.fitness.onboarding;

import java.io.Serializable;
import java.util.ArrayList;

public class FitOnboardingModel implements Serializable {
    private String title;
    private int iconRes;
    private ArrayList<String> listText;


    public FitOnboardingModel(String title, int iconRes, ArrayList<String> listText) {
        this.title = title;
        this.iconRes = iconRes;
        this.listText = listText;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public ArrayList<String> getListText() {
        return listText;
    }
}
