/*
 * Runs note insert, update and delete calls on the notes DAO off the main thread, then reports
 * back. Each public method hands off to a private one that defines a one-shot AsyncTask:
 * doInBackground gets the database from DatabaseClient.getDbInstance with the stored context and
 * calls the DAO, and onPostExecute, which runs on the main thread once that returns, passes true
 * and the caller's callback to the inherited processResponse. The three operations share only the
 * context.
 */
package com.valletra.iciciprulife.notes.editor.db;

import android.content.Context;
import android.os.AsyncTask;

import com.valletra.iciciprulife.notes.list.models.Notes;
import com.valletra.iciciprulife.offline.DatabaseClient;
import com.valletra.iciciprulife.offline.DbCallback;

public class NotesEditorDbHelper extends DatabaseClient {

    /**
     * Used for every database lookup; each task reads it when it runs, not when it is created.
     */
    private Context context;

    public NotesEditorDbHelper(Context context) {
        this.context = context;
    }

    public void insertNotes(Notes notes, DbCallback callback) {
        insertNotesTask(notes, callback);
    }

    private void insertNotesTask(Notes notes, DbCallback callback) {
        // Declared as a local class so it can use this call's notes and callback; a new task is
        // made per call because an AsyncTask instance can run only once.
        class InsertNotesTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {
                DatabaseClient.getDbInstance(context).notesDao().insertNotes(notes);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Reached only when the DAO call returns normally; true is passed whatever the DAO
                // changed.
                processResponse(true, callback);
            }
        }
        InsertNotesTask task = new InsertNotesTask();
        task.execute();
    }

    public void updateNotes(Notes notes, DbCallback callback) {
        updateNotesTask(notes, callback);
    }

    private void updateNotesTask(Notes notes, DbCallback dbCallback) {
        class UpdateNotesTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {
                DatabaseClient.getDbInstance(context).notesDao().updateNotes(notes);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                processResponse(true, dbCallback);
            }
        }
        UpdateNotesTask task = new UpdateNotesTask();
        task.execute();
    }

    public void delete(Notes notes, DbCallback callback) {
        deleteNotesTask(notes, callback);
    }

    private void deleteNotesTask(Notes notes, DbCallback callback) {
        class DeleteNotesTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {
                DatabaseClient.getDbInstance(context).notesDao().deleteNotes(notes);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                processResponse(true, callback);
            }
        }
        DeleteNotesTask task = new DeleteNotesTask();
        task.execute();
    }

}
