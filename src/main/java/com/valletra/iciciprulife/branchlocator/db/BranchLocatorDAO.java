package com.valletra.iciciprulife.branchlocator.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valletra.iciciprulife.branchlocator.model.BranchLocatorResponse;

import java.util.List;

@Dao
public interface BranchLocatorDAO {

    /**
     * REPLACE makes a row whose branchCode is already stored replace it, so the changes the
     * incremental sync brings update their branches in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<BranchLocatorResponse> tasks);


    @Query("DELETE FROM branch")
    void delete();


    @Query("SELECT * FROM branch")
    public List<BranchLocatorResponse> getAllBranches();


    /**
     * Prefix match on district or state; an empty query matches every row with a non-null value in
     * either column.
     */
    @Query("SELECT * FROM branch WHERE locDistrict LIKE  :query || '%' OR locState LIKE  :query || '%'")
    public List<BranchLocatorResponse> getSearchBranchlist(String query);


    /**
     * MAX on a text column compares as text, so dates must be stored in a format that sorts by
     * time.
     */
    @Query("SELECT MAX(modifiedDate) FROM branch")
    String getLastModifiedDate();

    /**
     * GROUP BY yields one row per district and state pair; which branch's other columns appear for
     * that pair is not fixed.
     */
    @Query("SELECT * FROM branch WHERE locDistrict LIKE  :query || '%' OR locState LIKE  :query || '%' GROUP BY locDistrict,locState")
    public List<BranchLocatorResponse> getSearchDistinctBranchlist(String query);

}
