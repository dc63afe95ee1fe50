/*
 * Room access interface for the frequentlyused table, which holds a click count for each user and
 * quick link. Inserts replace rows whose key clashes, updateCount adds one to one user's link, and
 * both queries return LiveData that refreshes when the table changes.
 */
package com.valletra.iciciprulife.frequentlyused.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valletra.iciciprulife.frequentlyused.model.FrequentlyUsedDTO;

import java.util.List;

@Dao
public interface FrequentlyUsedDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<FrequentlyUsedDTO> freqUsedDTO);

    @Query("DELETE FROM frequentlyused")
    void delete();

    @Query("UPDATE frequentlyused SET clickedCount = clickedCount+1 WHERE userID = :userId AND quicklinksID= :quickId")
    void updateCount(String userId, int quickId);

    @Query("SELECT * FROM frequentlyused")
    LiveData<List<FrequentlyUsedDTO>> getAll();

    /**
     * Returns only links clicked at least once, most-clicked first, at most eight; the order of
     * tied counts is not fixed.
     */
    @Query("SELECT * FROM frequentlyused WHERE clickedCount>0 AND userID = :userId ORDER BY clickedCount DESC LIMIT 8")
    LiveData<List<FrequentlyUsedDTO>> getFrequentlyUsed(String userId);
}
