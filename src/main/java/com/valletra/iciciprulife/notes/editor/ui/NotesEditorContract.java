/*
 * Pairs the notes editor view and presenter: the view takes an int code after each database step,
 * and the presenter offers insert, update and delete of a note.
 */
package com.valletra.iciciprulife.notes.editor.ui;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;
import com.valletra.iciciprulife.notes.list.models.Notes;

public interface NotesEditorContract {

    interface View extends BaseView<Presenter> {

        void updateDbProcess(int value);
    }

    interface Presenter extends BasePresenter {

        void insertNotes(Notes notes);

        void updateNotes(Notes notes);

        void deleteNotes(Notes notes);
    }
}
