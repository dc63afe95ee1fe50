package com.valletra.iciciprulife.notifications.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.valletra.iciciprulife.utils.AppUtils;


/**
 * One received push message in the inbox (table Notification). A new one is unread and stamped
 * with the time it was made; the inbox shows that stamp as it is stored.
 */
@Entity
public class Notification {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String message;
    /**
     * False by default, so every new notification is unread.
     */
    private boolean read;
    private String timestamp;
    private String actionUrl;
    private String image;

    public Notification(String title, String message, String actionUrl, String image) {
        this.title = title;
        this.message = message;
        this.actionUrl = actionUrl;
        this.image = image;
        // Set when the object is made. When Room reads a row, it sets the stored stamp through
        // setTimestamp after construction, so the inbox shows the original time, not the load
        // time.
        this.timestamp = AppUtils.getCurrentTimestamp();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getImage() {
        return image;
    }
}
