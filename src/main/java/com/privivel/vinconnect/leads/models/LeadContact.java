/*
 * Pairs a nullable contact id with a Name object, filled from JSON by Gson and carried between
 * components as a Parcel. The id and the name are written and read back in the same order.
 */
package com.privivel.vinconnect.leads.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.privivel.vinconnect.core.models.Name;

public class LeadContact implements Parcelable {
    @SerializedName("contactID")
    private Long contactId;

    @SerializedName("name")
    private Name name;

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used so that a null contactId survives the trip and is read back as null.
        dest.writeValue(this.contactId);
        // The Name is stored as a nested Parcelable, so Name must implement Parcelable; the
        // constructor reads it back with Name's class loader.
        dest.writeParcelable(this.name, flags);
    }

    public LeadContact() {
    }

    protected LeadContact(Parcel in) {
        this.contactId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readParcelable(Name.class.getClassLoader());
    }

    public static final Parcelable.Creator<LeadContact> CREATOR = new Parcelable.Creator<LeadContact>() {
        @Override
        public LeadContact createFromParcel(Parcel source) {
            return new LeadContact(source);
        }

        @Override
        public LeadContact[] newArray(int size) {
            return new LeadContact[size];
        }
    };
}
