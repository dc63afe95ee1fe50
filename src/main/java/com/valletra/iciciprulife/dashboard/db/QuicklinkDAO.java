/*
 * Declares the quicklinks table operations: bulk insert and update, removal of every row, and
 * three queries whose results arrive as observable LiveData lists.
 */
package com.valletra.iciciprulife.dashboard.db;

import androidx.lifecycle.LiveData;

import com.valletra.iciciprulife.dashboard.model.QuicklinksDTO;

import java.util.List;

public interface QuicklinkDAO {

    void insert(List<QuicklinksDTO> quicklinks);

    void update(List<QuicklinksDTO> quicklinks);

    void delete();

    LiveData<List<QuicklinksDTO>> getAll();

    LiveData<List<QuicklinksDTO>> getSelected();

    LiveData<List<QuicklinksDTO>> getquicklinksName(String name);

}
