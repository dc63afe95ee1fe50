/*
 * Gives the UI access to the notification database helper. It exposes two LiveData lists, all
 * notifications and the unread ones, and forwards insert, mark-read and delete calls. Both lists
 * are fetched once in the constructor, and observers reuse them for as long as the view model
 * lives.
 */
package com.valletra.iciciprulife.notifications.ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.valletra.iciciprulife.notifications.db.Notification;
import com.valletra.iciciprulife.notifications.db.NotificationDBHelper;

import java.util.List;

public class NotificationViewModel extends AndroidViewModel {

    private NotificationDBHelper dbHelper;
    private LiveData<List<Notification>> notifications, unread;

    public NotificationViewModel(Application application) {
        super(application);
        dbHelper = new NotificationDBHelper(application);
        // Fetched once here; the getters return these same instances and never query again.
        notifications = dbHelper.getNotifications();
        unread = dbHelper.getAllUnread();
    }

    public LiveData<List<Notification>> getNotifications() {
        return notifications;
    }

    public LiveData<List<Notification>> getAllUnread() {
        return unread;
    }

    public void insert(Notification notification) {
        dbHelper.insertNotification(notification);
    }

    public void markAsRead(int id) {
        dbHelper.markAsRead(id);
    }

    public void delete() {
        dbHelper.deleteAllNotifications();
    }

    public void deleteNotification(String id) {
        dbHelper.deleteNotification(id);
    }
}
