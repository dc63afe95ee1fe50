/*
 * Gives the notes list screen background access to the notes table. getAllNotes runs the DAO query
 * in doInBackground and passes the list and the callback to the inherited processResponse. delete
 * hands the note to NotesEditorDbHelper, so the list and editor screens share one delete path.
 */
package com.valletra.iciciprulife.notes.list.db;

import android.content.Context;
import android.os.AsyncTask;

import com.valletra.iciciprulife.notes.editor.db.NotesEditorDbHelper;
import com.valletra.iciciprulife.notes.list.models.Notes;
import com.valletra.iciciprulife.offline.DatabaseClient;
import com.valletra.iciciprulife.offline.DbCallback;
import com.valletra.iciciprulife.offline.DbCallbackForList;

import java.util.List;

/**
 * Reads and deletes notes for the list screen off the main thread; each result reaches the
 * callback on the main thread.
 */
public class NotesDbHelper extends DatabaseClient {

    private Context context;

    public NotesDbHelper(Context context) {
        this.context = context;
    }

    public void getAllNotes(DbCallbackForList callback) {
        class GetAllNotesTask extends AsyncTask<Void, Void, List<?>> {

            @Override
            protected List<?> doInBackground(Void... voids) {
                return DatabaseClient.getDbInstance(context).notesDao().getAllNotes();
            }

            @Override
            protected void onPostExecute(List<?> list) {
                processResponse(list, callback);
            }
        }
        // An AsyncTask instance can run only once, so each call builds and starts a new one.
        new GetAllNotesTask().execute();
    }

    public void delete(Notes notes, DbCallback callback) {
        new NotesEditorDbHelper(context).delete(notes, callback);
    }
}
