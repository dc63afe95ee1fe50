/*
 * Wraps the quicklinks DAO from the CustomerDatabase instance, keeping the all and selected
 * queries created at construction and running writes on background AsyncTasks. An insert replaces
 * the table: its task deletes every row and then inserts the given list. An update changes
 * existing rows matched by ID. Neither write method waits for completion; callers see results only
 * through the observed LiveData, which refreshes when the table changes.
 */
package com.valletra.iciciprulife.dashboard.db;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.valletra.iciciprulife.customerdatabase.CustomerDatabase;
import com.valletra.iciciprulife.dashboard.model.QuicklinksDTO;

import java.util.List;

public class QuicklinksDBHelper {

    private QuicklinkDAO quicklinkDAO;
    private LiveData<List<QuicklinksDTO>> quicklinksAll;
    private LiveData<List<QuicklinksDTO>> quicklinksSelected;

    public QuicklinksDBHelper(Context application) {
        CustomerDatabase db = CustomerDatabase.getCustomerDatabaseInstance(application);
        quicklinkDAO = db.quicklinkDAO();
        // Created once, so every caller of getQuicklinksAll shares this LiveData.
        quicklinksAll = quicklinkDAO.getAll();
        quicklinksSelected = quicklinkDAO.getSelected();
    }

    public LiveData<List<QuicklinksDTO>> getquicklinksName(String name) {
        return quicklinkDAO.getquicklinksName(name);
    }

    public LiveData<List<QuicklinksDTO>> getQuicklinksAll() {
        return quicklinksAll;
    }

    public LiveData<List<QuicklinksDTO>> getQuicklinksSelected() {
        return quicklinksSelected;
    }

    public void insertQuickLinks(List<QuicklinksDTO> quicklinksDTO) {
        // Returns at once; the delete and insert run later on a background thread.
        new InsertTask(quicklinkDAO, quicklinksDTO).execute();
    }

    public void updateQuickLink(List<QuicklinksDTO> quicklinksDTO) {
        new UpdateTask(quicklinkDAO, quicklinksDTO).execute();
    }

    /**
     * Static, so the task holds only the DAO and the list, not the helper.
     */
    private static class InsertTask extends AsyncTask<Void, Void, Void> {
        private final QuicklinkDAO quicklinkDAO;
        private List<QuicklinksDTO> quicklinksDTO;

        InsertTask(QuicklinkDAO quicklinkDAO, List<QuicklinksDTO> quicklinksDTO) {
            this.quicklinkDAO = quicklinkDAO;
            this.quicklinksDTO = quicklinksDTO;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Deleting first removes rows missing from the new list: a table holding IDs 1, 2 and
            // 3, given a list with 2 and 4, ends with 2 and 4.
            quicklinkDAO.delete();
            quicklinkDAO.insert(quicklinksDTO);


            return null;
        }
    }

    private static class UpdateTask extends AsyncTask<Void, Void, Void> {
        private final QuicklinkDAO quicklinkDAO;
        private List<QuicklinksDTO> quicklinksDTO;

        UpdateTask(QuicklinkDAO quicklinkDAO, List<QuicklinksDTO> quicklinksDTO) {
            this.quicklinkDAO = quicklinkDAO;
            this.quicklinksDTO = quicklinksDTO;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // List entries whose ID is not in the table are skipped, not inserted.
            quicklinkDAO.update(quicklinksDTO);

            return null;
        }
    }
}
