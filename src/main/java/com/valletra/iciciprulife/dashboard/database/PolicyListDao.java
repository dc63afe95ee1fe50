/*
 * Declares the two operations on the Policy table: a bulk insert, where a row whose key clashes
 * with a stored row replaces it, and a read of every row in no set order.
 */
package com.valletra.iciciprulife.dashboard.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valletra.iciciprulife.serviceinbox.model.PolicyList;

import java.util.List;

@Dao
public interface PolicyListDao
{
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insertAll(List<PolicyList> policyLists);
	
	@Query("SELECT * FROM Policy")
	List<PolicyList> getAll();
}
