/*
 * Loads and deletes notes through NotesDbHelper and reports to the NotesActivity view, wrapping
 * each database call in a progress dialog that the callback dismisses. Results reach the view as
 * codes: 22 with the full list after a load, 44 with no list after a delete.
 */
package com.valletra.iciciprulife.notes.list.ui;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.notes.list.db.NotesDbHelper;
import com.valletra.iciciprulife.notes.list.models.Notes;

public class NotesPresenter implements NotesContract.Presenter {

    private Context context;
    private NotesContract.View view;

    private NotesDbHelper databaseHelper;

    public NotesPresenter(Context context, NotesContract.View view) {
        this.context = context;
        this.view = view;

        databaseHelper = new NotesDbHelper(context);

        // Registers itself with the view during construction, so the view needs no separate setup
        // call.
        view.setPresenter(this);
    }

    @Override
    public void onCreate() {
        view.showProgress(R.string.loading);
        databaseHelper.getAllNotes(list -> {
            view.dismissProgress();
            view.updateDbProcess(22, list);
        });
    }

    @Override
    public void deleteNotes(Notes notes) {
        view.showProgress(R.string.loading);
        databaseHelper.delete(notes, result -> {
            view.dismissProgress();
            view.updateDbProcess(44, null);
        });
    }
}
