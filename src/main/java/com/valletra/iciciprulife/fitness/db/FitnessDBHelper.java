/*
 * Wraps the fitness DAO from CustomerDatabase in AsyncTasks. insertFitnessData writes one day and
 * then reports the whole table to its listener, and deleteFitnessData clears the table with no
 * callback.
 */
package com.valletra.iciciprulife.fitness.db;

import android.content.Context;
import android.os.AsyncTask;

import com.valletra.iciciprulife.customerdatabase.CustomerDatabase;

import java.util.List;

/**
 * Keeps the daily fitness rows that still have to be uploaded. Work runs off the main thread; the
 * listener gets every stored row on the main thread.
 */
public class FitnessDBHelper {

    private final FitnessDao fitnessDao;

    public FitnessDBHelper(Context context) {
        fitnessDao = CustomerDatabase.getCustomerDatabaseInstance(context).getFitnessDao();
    }

    /**
     * The insert and the read happen in the same background task, so the list passed to the
     * listener already holds the new row.
     */
    public void insertFitnessData(FitnessData fitnessData, OnDoneListener onDoneListener) {
        new InsertTask(fitnessDao, fitnessData, onDoneListener).execute();
    }

    public void deleteFitnessData() {
        new DeleteTask(fitnessDao).execute();
    }

    public interface OnDoneListener {
        void onDone(List<FitnessData> fitnessDataList);
    }

    /**
     * Static and given only what it needs, so a running task keeps no reference to the helper.
     */
    private static class InsertTask extends AsyncTask<Void, Void, List<FitnessData>> {
        private final FitnessDao fitnessDao;
        private final FitnessData fitnessData;
        private final OnDoneListener onDoneListener;

        InsertTask(FitnessDao fitnessDao, FitnessData fitnessData, OnDoneListener onDoneListener) {
            this.fitnessDao = fitnessDao;
            this.fitnessData = fitnessData;
            this.onDoneListener = onDoneListener;
        }

        @Override
        protected List<FitnessData> doInBackground(Void... voids) {
            // If the insert throws, for example on a duplicate id under ABORT, getAll is not
            // reached and the listener is never called.
            fitnessDao.insert(fitnessData);
            return fitnessDao.getAll();
        }

        @Override
        protected void onPostExecute(List<FitnessData> fitnessDataList) {
            onDoneListener.onDone(fitnessDataList);
        }
    }

    private static class DeleteTask extends AsyncTask<Void, Void, Void> {
        private final FitnessDao fitnessDao;

        DeleteTask(FitnessDao fitnessDao) {
            this.fitnessDao = fitnessDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            fitnessDao.delete();
            return null;
        }
    }
}
