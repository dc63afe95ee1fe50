/*
 * Immutable pair of strings that can be passed in a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.valletra.iciciprulife.contactus.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of an SMS group: what it does and the text to send ("<number> to <keyword>").
 */
public class ContactUsSmsChild implements Parcelable {

    /**
     * Required by Parcelable; it rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<ContactUsSmsChild> CREATOR = new Creator<ContactUsSmsChild>() {
        @Override
        public ContactUsSmsChild createFromParcel(Parcel in) {
            return new ContactUsSmsChild(in);
        }

        @Override
        public ContactUsSmsChild[] newArray(int size) {
            return new ContactUsSmsChild[size];
        }
    };
    private String description;
    private String value;

    public ContactUsSmsChild(String description, String value) {
        this.description = description;
        this.value = value;
    }

    /**
     * Reads in the order writeToParcel writes: description first, then value.
     */
    protected ContactUsSmsChild(Parcel in) {
        description = in.readString();
        value = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so it reports no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(value);
    }
}
