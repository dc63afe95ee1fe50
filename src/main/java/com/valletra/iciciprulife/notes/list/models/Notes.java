/*
 * Row model of the notes table that also travels between screens as a Parcelable. Room fills it
 * through the four-argument constructor, while the three-argument one leaves id at 0 so an insert
 * gets a generated id. writeToParcel and the Parcel constructor handle id, title, notes and
 * dateTime in the same order, and CREATOR relies on that.
 */
package com.valletra.iciciprulife.notes.list.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One note of the notepad (table notes). Parcelable, so the list screen can hand it to the editor.
 */
@Entity(tableName = "notes")
public class Notes implements Parcelable {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String notes;
    @ColumnInfo(name = "updated_date_time")
    private String dateTime;

    public Notes(String title, String notes, String dateTime) {
        this.title = title;
        this.notes = notes;
        this.dateTime = dateTime;
    }

    public Notes(int id, String title, String notes, String dateTime) {
        this(title, notes, dateTime);
        this.id = id;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; a new field must be added to
     * both at the same place.
     */
    protected Notes(Parcel in) {
        id = in.readInt();
        title = in.readString();
        notes = in.readString();
        dateTime = in.readString();
    }

    public static final Creator<Notes> CREATOR = new Creator<Notes>() {
        @Override
        public Notes createFromParcel(Parcel in) {
            return new Notes(in);
        }

        @Override
        public Notes[] newArray(int size) {
            return new Notes[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getNotes() {
        return notes;
    }

    public String getDateTime() {
        return dateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(notes);
        dest.writeString(dateTime);
    }
}
