/*
 * Parcelable pair of a value and its description, carried as a nested sub-entry list inside
 * ContactUs. Unlike ContactUs it has setters, so an entry can be changed after construction.
 */
package com.valletra.iciciprulife.contactus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactUsDesc implements Parcelable {

    /**
     * ContactUs needs this creator to rebuild its nested list through createTypedArrayList.
     */
    public static final Creator<ContactUsDesc> CREATOR = new Creator<ContactUsDesc>() {
        @Override
        public ContactUsDesc createFromParcel(Parcel in) {
            return new ContactUsDesc(in);
        }

        @Override
        public ContactUsDesc[] newArray(int size) {
            return new ContactUsDesc[size];
        }
    };
    private String value;
    private String description;

    public ContactUsDesc(String value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Reads value and then description, the order writeToParcel writes them. Changing one order
     * without the other would swap the two strings.
     */
    protected ContactUsDesc(Parcel in) {
        value = in.readString();
        description = in.readString();
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(description);
    }
}
