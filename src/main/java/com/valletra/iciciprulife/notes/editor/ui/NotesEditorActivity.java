/*
 * Shows one note for editing and saves it when the user presses back. onCreate reads the note from
 * the intent, binds and fills the two text fields, then builds the presenter, which registers
 * itself through setPresenter. On back, a new note is inserted unless both fields are blank, and
 * an existing note is updated after a yes/no prompt; the presenter then reports the finished step
 * through updateDbProcess, which closes the screen.
 */
package com.valletra.iciciprulife.notes.editor.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.common.BaseActivity;
import com.valletra.iciciprulife.notes.list.models.Notes;
import com.valletra.iciciprulife.utils.AppUtils;

public class NotesEditorActivity extends BaseActivity implements NotesEditorContract.View {

    /**
     * Intent extra key for the Notes parcelable; when it is absent, the screen treats the note as
     * new.
     */
    public static final String EXTRA_NOTES = "EXTRA NOTES";
    public EditText edtTitle;
    public EditText edtNotes;
    private Notes notes;
    private NotesEditorContract.Presenter presenter;
    private String oldTitle;
    private String oldNotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_editor);

        // Order matters: the note must be read and the views bound before setNotes fills them, and
        // the presenter is made last, so presenter stays null until then.
        getDataFromListScreen();
        initViews();
        setNotes(notes);
        new NotesEditorPresenter(this, this);
    }

    private void initViews() {
        edtTitle = findViewById(R.id.actNotesEditor_edtTitle);
        edtNotes = findViewById(R.id.actNotesEditor_edtNotes);
    }

    private void getDataFromListScreen() {
        notes = getIntent().getParcelableExtra(EXTRA_NOTES);
    }

    private void setNotes(Notes notes) {
        if (notes != null) {
            oldTitle = notes.getTitle();
            oldNotes = notes.getNotes();
            edtTitle.setText(oldTitle);
            edtNotes.setText(oldNotes);
        }
    }

    @Override
    public void setPresenter(NotesEditorContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        notifyUser(message);
    }

    @Override
    public void showProgress(int message) {
        showProgressDialog(message);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    /**
     * Does not call super, so the screen closes only through the finish calls on the paths below.
     */
    @Override
    public void onBackPressed() {
        String edtNotesStr = edtNotes.getText().toString().trim();
        String edtTitleStr = edtTitle.getText().toString().trim();
        if (notes == null) {
            insertNotes(edtTitleStr, edtNotesStr);
        } else {
            // Yes saves if anything changed; No leaves the screen and drops the edits.
            askUser(
                    null,
                    getString(R.string.edit_notes_alert),
                    getString(R.string.btn_Yes),
                    (dialog, which) -> {
                        // Compares trimmed current text with the untrimmed original, so stored
                        // text with trailing spaces counts as changed and is written again even if
                        // untouched.
                        if (oldTitle.equals(edtTitleStr) && oldNotes.equals(edtNotesStr))
                            finish();
                        else
                            updateNotes(edtTitleStr, edtNotesStr);
                    },
                    getString(R.string.btn_No),
                    (dialog, which) -> finish());
        }
    }

    private void insertNotes(String title, String notes) {
        // A note counts as empty only when both the trimmed title and body are blank; for example
        // title "  " with body "" is discarded, while title "x" alone is kept.
        if (isNoteEmpty(notes, title)) {
            finish();
            Toast.makeText(this, getString(R.string.msg_empty_note_discarded), Toast.LENGTH_SHORT).show();
        } else {
            Notes notesModel = new Notes(title, notes, AppUtils.getCurrentDateAndTime());
            presenter.insertNotes(notesModel);
        }
    }

    private void updateNotes(String title, String notes) {
        int id = this.notes.getId();
        if (isNoteEmpty(notes, title)) {
            // An existing note cleared to blank is not saved and the screen stays open, unlike the
            // insert path.
            Toast.makeText(this, getString(R.string.msg_notes_are_empty), Toast.LENGTH_SHORT).show();
        } else {
            Notes notesModel = new Notes(id, title, notes, AppUtils.getCurrentDateAndTime());
            presenter.updateNotes(notesModel);
        }
    }

    private boolean isNoteEmpty(String notes, String title) {
        return ((title == null || title.isEmpty()) && (notes == null || notes.isEmpty()));
    }

    @Override
    public void updateDbProcess(int value) {
        // Codes come from the presenter: 11 after insert, 33 after update and 44 after delete;
        // each closes the screen, and any other value is ignored.
        switch (value) {
            case 11:
            case 33:
                finish();
                break;
            case 44:
                finish();
                break;
        }
    }
}
