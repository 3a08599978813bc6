/*
 * Holds the boolean found under the JSON key "Data" and carries it between Android components as a
 * Parcelable, writing and reading one byte in the same order.
 */
package com.privivel.vinconnect.customers.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UploadLicenceImage implements Parcelable {

    @SerializedName("Data")
    private boolean data;
    public boolean getData() {
        return data;
    }
    public void setData(boolean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.data ? (byte) 1 : (byte) 0);
    }

    public UploadLicenceImage() {
    }

    protected UploadLicenceImage(Parcel in) {
        // Any nonzero byte reads back as true, matching the 1 written for true.
        this.data = in.readByte() != 0;
    }

    public static final Parcelable.Creator<UploadLicenceImage> CREATOR = new Parcelable.Creator<UploadLicenceImage>() {
        @Override
        public UploadLicenceImage createFromParcel(Parcel source) {
            return new UploadLicenceImage(source);
        }

        @Override
        public UploadLicenceImage[] newArray(int size) {
            return new UploadLicenceImage[size];
        }
    };
}
