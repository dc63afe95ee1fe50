/*
 * Shows the saved notes in a RecyclerView, or an empty layout when there are none, and lets the
 * user open, add or swipe-delete notes. NotesPresenter does the database work and answers through
 * updateDbProcess with a result code: 22 carries the loaded list to setDataToAdapter, and 44
 * confirms a deletion. The list is reloaded on every onResume, so notes changed in
 * NotesEditorActivity appear on return. A swipe asks for confirmation before the presenter deletes
 * the note and the adapter drops the row.
 */
package com.valletra.iciciprulife.notes.list.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.navigation.NavigationActivity;
import com.valletra.iciciprulife.notes.editor.ui.NotesEditorActivity;
import com.valletra.iciciprulife.notes.list.adapter.NotesRvAdapter;
import com.valletra.iciciprulife.notes.list.adapter.NotesRvItemTouchHelper;
import com.valletra.iciciprulife.notes.list.models.Notes;

import java.util.ArrayList;
import java.util.List;

public class NotesActivity extends NavigationActivity 
        implements NotesContract.View,
                   NotesRvAdapter.OnNotesItemClickListener,
                   NotesRvItemTouchHelper.RecyclerItemTouchHelperListener {


    /**
     * Set by setPresenter, which the NotesPresenter constructor calls during onCreate; null before
     * that.
     */
    private NotesContract.Presenter presenter;

    private NotesRvAdapter adapter;
    /**
     * Last list delivered with code 22; the adapter is built on this same list, and swipe
     * positions index into it.
     */
    private ArrayList<Notes> list;

    private RecyclerView rvNotes;
    private LinearLayout loutEmpty;

    private ImageView ivAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The notes layout goes into the inherited frameLayout container instead of being set with
        // setContentView.
        getLayoutInflater().inflate(R.layout.activity_notes, frameLayout);

        // The presenter registers itself with this view through setPresenter
        new NotesPresenter(this, this);

        // Views are looked up here, before onResume starts the first load whose callback uses
        // them.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, so each return from the editor reloads all
        // notes.
        presenter.onCreate();
    }

    private void initViews() {
        rvNotes = findViewById(R.id.actNotes_rv);
        ivAdd = findViewById(R.id.actNotes_imageViewAdd);
        loutEmpty = findViewById(R.id.actNotes_loutEmpty);

        // The add icon and the menu_add_notes item both open the editor with no extra, unlike a
        // row click, which passes the chosen note.
        ivAdd.setOnClickListener(view -> startActivity(new Intent(NotesActivity.this, NotesEditorActivity.class)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_notes, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_add_notes) {
            startActivity(new Intent(NotesActivity.this, NotesEditorActivity.class));
        }
        return true;
    }

    @Override
    public void setPresenter(NotesContract.Presenter presenter) {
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


    ///////////////////////////////////////////////////////////////////////////////
    //region *****  Rv implementations   *********

        private void setDataToAdapter(List<?> result) {
            this.list = (ArrayList<Notes>) result;

            // A null or empty result only switches to the empty layout; otherwise a new adapter
            // and swipe helper are built on each load.
            if (list == null || list.isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();

                adapter = new NotesRvAdapter(this, list, this);
                rvNotes.setItemAnimator(new DefaultItemAnimator());
                rvNotes.setAdapter(adapter);

                // Drag flags of 0 disable moving rows, and LEFT | RIGHT lets a row be swiped
                // either way, which reaches onSwiped here.
                ItemTouchHelper.SimpleCallback itemTouchHelperCallback =
                        new NotesRvItemTouchHelper(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this);
                new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rvNotes);
            }
        }

    //endregion /////////////////////////////////////////////////////////////////////////////



    ///////////////////////////////////////////////////////////////////////////////
    //region ******  Database helper callbacks   ********

        @Override
        public void updateDbProcess(int result, List<?> list) {
            // Codes come from NotesPresenter: 22 after getAllNotes with the list, 44 after a
            // delete with a null list; 11, 33 and any other code do nothing.
            switch (result) {
                case 22:
                    setDataToAdapter(list);
                    break;

                case 11:
                    break;

                case 33:
                    break;

                case 44:
                    // Only a message here; the row was already removed from the adapter when the
                    // user confirmed.
                    Toast.makeText(this, getString(R.string.msg_notes_deleted), Toast.LENGTH_LONG).show();
                    break;
            }
        }

        private void showEmptyView() {
            loutEmpty.setVisibility(View.VISIBLE);
            rvNotes.setVisibility(View.GONE);
        }

        private void hideEmptyView() {
            loutEmpty.setVisibility(View.GONE);
            rvNotes.setVisibility(View.VISIBLE);
        }

    //endregion /////////////////////////////////////////////////////////////////////////////

    /****  Adapter callback  ****/
    @Override
    public void onNotesItemClickListener(Notes notes) {
        Intent intent = new Intent(this, NotesEditorActivity.class);
        // The key holds a space, so whatever reads this extra must use exactly the same string.
        intent.putExtra("EXTRA NOTES", notes);
        startActivity(intent);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Only NotesHolder rows trigger the dialog; a swipe on any other holder is ignored.
        if (viewHolder instanceof NotesRvAdapter.NotesHolder) {
            askUser(null,
                    getString(R.string.delete_notes_alert),
                    getString(R.string.btn_Yes),
                    (dialog, which) -> {
                        // The note is read from list before removeItem runs, so position still
                        // points at it even if removal shifts the list.
                        presenter.deleteNotes(list.get(position));
                        adapter.removeItem(position);
                    },
                    getString(R.string.btn_No),
                    ((dialogInterface, i) -> {
                        // Choosing No redraws all rows, which brings the swiped row back into
                        // view.
                        adapter.notifyDataSetChanged();
                    }));
        }
    }
}
