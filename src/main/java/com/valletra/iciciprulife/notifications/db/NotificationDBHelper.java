/*
 * Wraps NotificationDao for callers. Reads are LiveData queries created once in the constructor,
 * and each write runs in its own new AsyncTask so it stays off the main thread. The LiveData lists
 * re-query by themselves after any write to the Notification table, so callers observe them
 * instead of reading again after a write.
 */
package com.valletra.iciciprulife.notifications.db;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.valletra.iciciprulife.database.AppDatabase;

import java.util.List;

@SuppressWarnings("SpellCheckingInspection")
public class NotificationDBHelper {
    private NotificationDao dao;
    private LiveData<List<Notification>> notifications;
    private LiveData<List<Notification>> unread;

    public NotificationDBHelper(Application application) {
        AppDatabase database = AppDatabase.getAppDatabaseInstance(application);
        dao = database.appNotificationDao();
        // Both queries are built once and shared by every caller of this helper instance.
        notifications = dao.getAll();
        unread = dao.getAllUnread();
    }

    public LiveData<List<Notification>> getNotifications() {
        return notifications;
    }

    public LiveData<List<Notification>> getAllUnread() {
        return unread;
    }

    public void insertNotification(Notification notification) {
        // AsyncTask.execute runs tasks one at a time on a shared background executor, so writes
        // are applied in call order.
        new InsertTask(dao).execute(notification);
    }

    /**
     * Sets read to 1 outright rather than toggling, so calling it twice leaves the row read.
     */
    public void markAsRead(int id){
        new UpdateTask(dao).execute(id);
    }

    public void deleteAllNotifications(){
        new DeleteAllTask(dao).execute();
    }

    /**
     * The argument is compared with the message column, and every row with that message is
     * removed.
     */
    public void deleteNotification(String title){
        new DeleteNotification(dao).execute(title);
    }

    public static class DeleteNotification extends AsyncTask<String, Void, Void> {
        private NotificationDao dao;

        DeleteNotification(NotificationDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(String... title) {
            // Only the first value is used; any extra values passed to execute are ignored, as in
            // the other tasks.
            dao.deleteNotification(title[0]);
            return null;
        }
    }

    public static class DeleteAllTask extends AsyncTask<Void, Void, Void> {
        private NotificationDao dao;

        DeleteAllTask(NotificationDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dao.deleteAllNotifications();
            return null;
        }
    }

    private static class UpdateTask extends AsyncTask<Integer, Void, Void> {
        private NotificationDao dao;

        UpdateTask(NotificationDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Integer... ids) {
            dao.markRead(ids[0]);
            return null;
        }
    }

    public static class InsertTask extends AsyncTask<Notification, Void, Void> {

        private NotificationDao dao;

        InsertTask(NotificationDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Notification... notifications) {
            dao.insert(notifications[0]);
            return null;
        }
    }

}
