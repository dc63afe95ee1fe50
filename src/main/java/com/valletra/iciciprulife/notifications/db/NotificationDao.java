/*
 * Declares the queries on the Notification table that NotificationDBHelper runs and observes.
 */
package com.valletra.iciciprulife.notifications.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@SuppressWarnings("ALL")
@Dao
public interface NotificationDao {

    /**
     * An insert that hits an existing key fails instead of replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(Notification notification);

    /**
     * Flips read between 0 and 1 for one row.
     */
    @Query("UPDATE Notification SET read = NOT read WHERE id = :id")
    void toggleReadUnread(int id);

    @Query("UPDATE Notification SET read = 1 WHERE id = :id")
    void markRead(int id);

    @Query("UPDATE Notification SET read = 0 WHERE id = :id")
    void markUnread(int id);

    @Query("DELETE FROM Notification")
    void deleteAllNotifications();

    /**
     * Rows are matched on the message column with this parameter's value.
     */
    @Query("DELETE FROM Notification WHERE message = :title")
    void deleteNotification(String title);

    /**
     * Highest id first; getAllUnread has no ORDER BY, so its row order is not fixed.
     */
    @Query("SELECT * FROM Notification ORDER BY id DESC")
    LiveData<List<Notification>> getAll();

    @Query("SELECT * FROM Notification WHERE read = 0")
    LiveData<List<Notification>> getAllUnread();
}
