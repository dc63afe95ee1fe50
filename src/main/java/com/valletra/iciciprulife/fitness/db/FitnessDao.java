/*
 * Room DAO for the pending fitness rows: add one, read all, or delete all at once.
 */
package com.valletra.iciciprulife.fitness.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FitnessDao {

    /**
     * An id of 0 lets SQLite assign the next id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(FitnessData fitnessData);

    @Query("SELECT * FROM FitnessData")
    List<FitnessData> getAll();

    /**
     * Removes every row, not only the ones already uploaded.
     */
    @Query("DELETE FROM FitnessData")
    void delete();
}
