/*
 * Connects the editor view to the database helper: each operation shows a loading dialog and hands
 * the note to the helper. When the helper's callback fires, it hides the dialog and sends the view
 * a code: 11 for insert, 33 for update, 44 for delete.
 */
package com.valletra.iciciprulife.notes.editor.ui;

import android.content.Context;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.notes.editor.db.NotesEditorDbHelper;
import com.valletra.iciciprulife.notes.list.models.Notes;

public class NotesEditorPresenter implements NotesEditorContract.Presenter {

    private Context context;
    private NotesEditorContract.View view;
    private NotesEditorDbHelper dbHelper;

    public NotesEditorPresenter(Context context, NotesEditorContract.View view) {
        this.context = context;
        this.view = view;
        dbHelper = new NotesEditorDbHelper(context);
        // Registers itself with the view here, so the view's presenter is set as soon as this
        // constructor runs.
        view.setPresenter(this);
    }

    @Override
    public void insertNotes(Notes notes) {
        view.showProgress(R.string.loading);
        dbHelper.insertNotes(notes, data -> {
            view.dismissProgress();
            view.updateDbProcess(11);
        });
    }

    @Override
    public void updateNotes(Notes notes) {
        view.showProgress(R.string.loading);
        dbHelper.updateNotes(notes, data -> {
            view.dismissProgress();
            view.updateDbProcess(33);
        });
    }

    @Override
    public void deleteNotes(Notes notes) {
        view.showProgress(R.string.loading);
        dbHelper.delete(notes, data -> {
            view.dismissProgress();
            view.updateDbProcess(44);
        });
    }
}
