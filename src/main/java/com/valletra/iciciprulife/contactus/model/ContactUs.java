/*
 * Parcelable value object for one Contact Us entry. It holds either a title, value, image
 * resource, description and type, or a type, a title and a list of ContactUsDesc sub-entries. The
 * Parcel constructor and writeToParcel read and write the same six fields in the same order, so
 * adding a field means changing both together.
 */
package com.valletra.iciciprulife.contactus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContactUs implements Parcelable {

    /**
     * Parcel and Bundle use this to rebuild instances, for example when a tab fragment reads its
     * argument list back. It delegates to the Parcel constructor.
     */
    public static final Creator<ContactUs> CREATOR = new Creator<ContactUs>() {
        @Override
        public ContactUs createFromParcel(Parcel in) {
            return new ContactUs(in);
        }

        @Override
        public ContactUs[] newArray(int size) {
            return new ContactUs[size];
        }
    };

    private String title, value, description;
    private int image, type;
    private ArrayList<ContactUsDesc> contactUsDescList;

    /**
     * URI scheme prefixes and intent values for dialing, mailing and texting. For example, "tel:"
     * followed by a number forms a dial URI, and "sms_body" is the standard SMS text extra key.
     */
    public static  String URI_TEL = "tel:";
    public static  String URI_MAIL = "mailto:";
    public static  String URI_SMS = "sms:";
    public static  String TO = "to";
    public static  String EXTRA_SMS = "sms_body";
    public static  String DATA_TYPE = "text/plain";
    public static  String MAIL_TITLE = "Send Email..";

    public ContactUs(String title, String value, int image, String description, int type) {
        this.title = title;
        this.value = value;
        this.image = image;
        this.description = description;
        this.type = type;
    }

    /**
     * This constructor leaves value, description and image unset, so list-style entries keep them
     * null or 0.
     */
    public ContactUs(int type, String title, ArrayList<ContactUsDesc> contactUsDescList) {
        this.type = type;
        this.title = title;
        this.contactUsDescList = contactUsDescList;
    }

    protected ContactUs(Parcel in) {
        title = in.readString();
        value = in.readString();
        image = in.readInt();
        description = in.readString();
        type = in.readInt();
        // Reads the list that writeTypedList wrote. A null list is written as a -1 count and comes
        // back as null, so entries built with the first constructor still have a null list after a
        // round trip.
        contactUsDescList = in.createTypedArrayList(ContactUsDesc.CREATOR);
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public int getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<ContactUsDesc> getContactUsDescList() {
        return contactUsDescList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeInt(image);
        dest.writeString(description);
        dest.writeInt(type);
        dest.writeTypedList(contactUsDescList);
    }
}
