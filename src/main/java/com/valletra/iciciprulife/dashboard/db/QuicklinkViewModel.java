/*
 * Exposes quicklinks data to the UI by delegating to one QuicklinksDBHelper created per ViewModel.
 * The all and selected lists are fetched once in the constructor, and the same LiveData instances
 * are returned on every call. Name lookups create a new LiveData per call. Writes are handed to
 * the helper, which runs them off the calling thread.
 */
package com.valletra.iciciprulife.dashboard.db;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.valletra.iciciprulife.dashboard.model.QuicklinksDTO;

import java.util.List;

/**
 * VIEWMODEL class
 */
public class QuicklinkViewModel extends AndroidViewModel {

    private final QuicklinksDBHelper quicklinksDBHelper;
    private final LiveData<List<QuicklinksDTO>> quicklinksAll;
    private final LiveData<List<QuicklinksDTO>> quicklinksSelected;

    public QuicklinkViewModel(Application application) {
        super(application);
        quicklinksDBHelper = new QuicklinksDBHelper(application);

        quicklinksAll = quicklinksDBHelper.getQuicklinksAll();
        quicklinksSelected = quicklinksDBHelper.getQuicklinksSelected();
    }

    /**
     * Each call builds a separate query bound to this name.
     */
    public LiveData<List<QuicklinksDTO>> getquicklinksName(String name) {
        return quicklinksDBHelper.getquicklinksName(name);
    }

    public LiveData<List<QuicklinksDTO>> getQuicklinksAll() {
        return quicklinksAll;
    }

    public LiveData<List<QuicklinksDTO>> getQuicklinksSelected() {
        return quicklinksSelected;
    }

    /**
     * Replaces the table's contents with this list rather than adding to it.
     */
    public void insertQuickLinks(List<QuicklinksDTO> quicklinksDTO) {
        quicklinksDBHelper.insertQuickLinks(quicklinksDTO);
    }

    public void updateQuickLinks(List<QuicklinksDTO> quicklinksDTO) {
        quicklinksDBHelper.updateQuickLink(quicklinksDTO);
    }
}
