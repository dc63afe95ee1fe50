/*
 * Parcelable group header for the SMS tab. It holds a title, drawable resource ids for the
 * selected and unselected states, and the ContactUsSmsChild rows under it. ContactUsTabSmsFragment
 * passes a list of these through its argument bundle. For that reason the Parcel constructor and
 * writeToParcel must keep the same field order: title, selectedImage, unselectedImage, then the
 * child list.
 */
package com.valletra.iciciprulife.contactus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContactUsSmsParent implements Parcelable {

    private String title;
    private int selectedImage, unselectedImage;
    private ArrayList<ContactUsSmsChild> valueList;

    public ContactUsSmsParent(String title, int selectedImage, int unselectedImage, ArrayList<ContactUsSmsChild> valueList) {
        this.title = title;
        this.selectedImage = selectedImage;
        this.unselectedImage = unselectedImage;
        this.valueList = valueList;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ContactUsSmsChild> getValueList() {
        return valueList;
    }

    protected ContactUsSmsParent(Parcel in) {
        title = in.readString();
        selectedImage = in.readInt();
        unselectedImage = in.readInt();
        // Child rows are rebuilt through ContactUsSmsChild.CREATOR. A null list is written as a -1
        // count and is read back as null.
        valueList = in.createTypedArrayList(ContactUsSmsChild.CREATOR);
    }

    public int getSelectedImage() {
        return selectedImage;
    }

    public int getUnselectedImage() {
        return unselectedImage;
    }

    public static final Creator<ContactUsSmsParent> CREATOR = new Creator<ContactUsSmsParent>() {
        @Override
        public ContactUsSmsParent createFromParcel(Parcel in) {
            return new ContactUsSmsParent(in);
        }

        @Override
        public ContactUsSmsParent[] newArray(int size) {
            return new ContactUsSmsParent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(selectedImage);
        dest.writeInt(unselectedImage);
        dest.writeTypedList(valueList);
    }
}
