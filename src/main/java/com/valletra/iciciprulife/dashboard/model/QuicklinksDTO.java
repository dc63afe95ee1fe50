package com.valletra.iciciprulife.dashboard.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A dashboard quick link (table quicklinks). iconName is the drawable's entry name, looked up again
 * by name; isValid marks the links shown as selected.
 */
@Entity(tableName = "quicklinks")
public class QuicklinksDTO {

    @PrimaryKey
    public int quicklinksID;
    /**
     * Resource id saved with the row. It is only a fallback, since ids can change between builds
     * while iconName does not.
     */
    private int icon;
    private String iconName;
    @NonNull
    public String name;
    private boolean isValid;

    /**
     * The argument order differs from the field order, with icon last; keep call sites in this
     * order.
     */
    public QuicklinksDTO(int quicklinksID, String iconName, @NonNull String name, boolean isValid, int icon) {
        this.quicklinksID = quicklinksID;
        this.iconName = iconName;
        this.name = name;
        this.isValid = isValid;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconName() {
        return iconName;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }
}
