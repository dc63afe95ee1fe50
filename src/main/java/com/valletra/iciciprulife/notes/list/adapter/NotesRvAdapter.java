/*
 * Binds a list of Notes to RecyclerView rows and reports taps on them. onCreateViewHolder inflates
 * item_notes, and NotesHolder looks up its three text views once per view. onBindViewHolder fills
 * those views from the note at that position and hands that note to OnNotesItemClickListener on a
 * tap. The adapter keeps the caller's list reference rather than a copy, so removeItem changes
 * that same list.
 */
package com.valletra.iciciprulife.notes.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valletra.iciciprulife.R;
import com.valletra.iciciprulife.notes.list.models.Notes;

import java.util.ArrayList;

/**
 * Rows of the notes list: title, text and last change; a tap hands the note to the listener.
 */
public class NotesRvAdapter extends RecyclerView.Adapter<NotesRvAdapter.NotesHolder> {

    private Context context;
    private ArrayList<Notes> list;
    private OnNotesItemClickListener listener;

    public NotesRvAdapter(Context context, ArrayList<Notes> list, OnNotesItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NotesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notes, parent, false);
        return new NotesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotesHolder holder, int position) {
        Notes notes = list.get(position);
        holder.tvTitle.setText(notes.getTitle());
        holder.tvNotes.setText(notes.getNotes());
        holder.tvDate.setText(notes.getDateTime());
        // A new listener is set on every bind, replacing the one from the holder's previous row,
        // so a tap always reports the note last bound to this holder.
        holder.itemView.setOnClickListener(view -> listener.onNotesItemClickListener(notes));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Takes the row out of the list shown (the database delete is the caller's).
     */
    public void removeItem(int position) {
        // The list shrinks before notifyItemRemoved so getItemCount already matches the animation;
        // a position outside the list throws IndexOutOfBoundsException.
        list.remove(position);
        notifyItemRemoved(position);
    }

    public interface OnNotesItemClickListener {
        void onNotesItemClickListener(Notes notes);
    }

    public class NotesHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvNotes;
        TextView tvDate;

        public NotesHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.itemNotes_tvTitle);
            tvNotes = itemView.findViewById(R.id.itemNotes_tvNotes);
            tvDate = itemView.findViewById(R.id.itemNotes_tvDate);
        }
    }
}
