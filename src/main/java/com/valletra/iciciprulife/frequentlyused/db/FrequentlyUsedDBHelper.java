/*
 * Wraps FrequentlyUsedDAO for callers. Reads are exposed as LiveData built once in the
 * constructor, and writes run in AsyncTasks so they stay off the main thread. The user filter is
 * read from SharedPrefs at construction and then fixed, so following a different user needs a new
 * helper.
 */
package com.valletra.iciciprulife.frequentlyused.db;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.valletra.iciciprulife.frequentlyused.model.FrequentlyUsedDTO;
import com.valletra.iciciprulife.offline.DatabaseClient;
import com.valletra.iciciprulife.utils.SharedPrefs;

import java.util.List;

public class FrequentlyUsedDBHelper extends DatabaseClient {

    private LiveData<List<FrequentlyUsedDTO>> frequentlyUsed;
    private LiveData<List<FrequentlyUsedDTO>> frequentlyUsedAll;
    private FrequentlyUsedDAO freUsedDAO;

    public FrequentlyUsedDBHelper(Context context) {
        super();
        freUsedDAO = getDbInstance(context).frequentlyUsedDAO();
        frequentlyUsedAll = freUsedDAO.getAll();
        String userId = SharedPrefs.getLoginUserId(context);
        // Uses the login user id as read now; later changes to that preference do not reach this
        // LiveData.
        frequentlyUsed = freUsedDAO.getFrequentlyUsed(userId);
    }

    public LiveData<List<FrequentlyUsedDTO>> getFrequentlyUsed() {
        return frequentlyUsed;
    }

    public LiveData<List<FrequentlyUsedDTO>> getFrequentlyUsedAll() {
        return frequentlyUsedAll;
    }

    public void insertFrequentlyUsed(List<FrequentlyUsedDTO> frequentlyUsedList) {
        // Each call starts a new task; rows whose key clashes are replaced.
        new InsertTask(freUsedDAO, frequentlyUsedList).execute();
    }

    public void updateFreUsed(String userId, int quickLinkId) {
        // execute runs tasks on AsyncTask's serial executor, so successive increments are applied
        // in call order.
        new UpdateTask(freUsedDAO, userId, quickLinkId).execute();
    }

    /**
     * Static, so a task holds no reference to the helper or its context.
     */
    private static class InsertTask extends AsyncTask<Void, Void, Void> {
        private final FrequentlyUsedDAO freUsedDAO;
        private List<FrequentlyUsedDTO> frequentlyUsedDTOS;

        InsertTask(FrequentlyUsedDAO freUsedDAO, List<FrequentlyUsedDTO> frequentlyUsedDTOS) {
            this.freUsedDAO = freUsedDAO;
            this.frequentlyUsedDTOS = frequentlyUsedDTOS;
        }

        @Override
        protected Void doInBackground(Void... params) {
            freUsedDAO.insert(frequentlyUsedDTOS);
            return null;
        }
    }

    private static class UpdateTask extends AsyncTask<Void, Void, Void> {
        String userId;
        int quickLinkId;
        private FrequentlyUsedDTO frequentlyUsedDTO;
        private FrequentlyUsedDAO frequentlyUsedDAO;

        UpdateTask(FrequentlyUsedDAO freUsedDAO, String userId, int quickLinkId) {
            frequentlyUsedDAO = freUsedDAO;
            this.userId = userId;
            this.quickLinkId = quickLinkId;
        }

        @Override
        protected Void doInBackground(Void... params) {
            frequentlyUsedDAO.updateCount(userId, quickLinkId);
            return null;
        }
    }



}
