/*
 * Room data-access interface for login_table that inserts one LoginMapping row, deletes every row,
 * or reads all rows back as a list.
 */
package com.valletra.iciciprulife.customerlogin.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valletra.iciciprulife.customerlogin.models.LoginMapping;

import java.util.List;

@Dao
public interface LoginDAO {
    /**
     * With ABORT, inserting a userid that is already stored fails instead of replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(LoginMapping loginMapping);

    @Query("DELETE FROM login_table")
    void delete();

    @Query("SELECT * FROM login_table")
    List<LoginMapping> getAll();
}
