package com.valletra.iciciprulife.frequentlyused.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A quick link with how often one user opened it (table frequentlyused, one row per link and
 * user).
 */
@Entity(tableName = "frequentlyused", primaryKeys = {"quicklinksID", "userID"})
public class FrequentlyUsedDTO {

    private int quicklinksID;
    private int icon;
    private String iconName;
    private int clickedCount;
    @NonNull
    private String name;
    @NonNull
    private String userID;

    public FrequentlyUsedDTO(int quicklinksID, String iconName, @NonNull String name, @NonNull String userID, int icon) {
        this.quicklinksID = quicklinksID;
        this.iconName = iconName;
        this.name = name;
        this.userID = userID;
        this.icon = icon;
    }

    public int getQuicklinksID() {
        return quicklinksID;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconName() {
        return iconName;
    }

    public int getClickedCount() {
        return clickedCount;
    }

    public void setClickedCount(int clickedCount) {
        this.clickedCount = clickedCount;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getUserID() {
        return userID;
    }
}
