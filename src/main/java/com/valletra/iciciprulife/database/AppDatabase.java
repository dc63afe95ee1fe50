/*
 * Lazily builds one Room database named ipru_app_db per process and hands out its notification
 * DAO.
 */
package com.valletra.iciciprulife.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valletra.iciciprulife.notifications.db.NotificationDao;

/**
 * Room database of the push notifications inbox (table Notification); AppDatabase_Impl is its
 * generated implementation.
 */
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "ipru_app_db";

    private static AppDatabase appDatabase;

    public abstract NotificationDao appNotificationDao();

    /**
     * Synchronized, so two threads calling at the same first moment cannot build two instances;
     * the application context is used so the singleton never holds on to an Activity.
     */
    public static synchronized AppDatabase getAppDatabaseInstance(Context context) {
        if (appDatabase == null) {
            appDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME).build();
        }
        return appDatabase;
    }
}
