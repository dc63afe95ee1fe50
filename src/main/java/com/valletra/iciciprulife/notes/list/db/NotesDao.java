package com.valletra.iciciprulife.notes.list.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.valletra.iciciprulife.notes.list.models.Notes;

import java.util.List;

@Dao
public interface NotesDao {

    /**
     * An id of 0 lets SQLite assign the next id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertNotes(Notes notes);

    /**
     * Matched on id; a note without a stored id changes nothing.
     */
    @Update
    void updateNotes(Notes notes);

    /**
     * Matched on id only; the other fields of the note are not compared.
     */
    @Delete
    void deleteNotes(Notes notes);

    /**
     * There is no ORDER BY, so SQLite decides the order of the rows.
     */
    @Query("SELECT * FROM notes")
    List<Notes> getAllNotes();
}
