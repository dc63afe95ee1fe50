package com.valletra.iciciprulife.notes.list.ui;

import com.valletra.iciciprulife.common.BasePresenter;
import com.valletra.iciciprulife.common.BaseView;
import com.valletra.iciciprulife.notes.list.models.Notes;

import java.util.List;

/**
 * This specifies the contract between the list view and the presenter.
 */
public interface NotesContract {

    /**
     * The result codes passed to updateDbProcess are plain ints set by the presenter.
     */
    interface View extends BaseView<Presenter> {
        void updateDbProcess(int result, List<?> list);
    }

    interface Presenter extends BasePresenter {
        /**
         * Despite its name, the view calls onCreate from onResume, not from onCreate.
         */
        void onCreate();
        void deleteNotes(Notes notes);
    }
}
