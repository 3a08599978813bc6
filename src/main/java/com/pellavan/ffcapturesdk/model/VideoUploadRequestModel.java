/*
 * Holds four strings that describe an upload request (rooftop key, user name, make and listing
 * type) and flattens them into an Android Parcel so the object can be passed between components.
 * The Parcel constructor reads the fields back in the same order that writeToParcel writes them.
 */
package com.pellavan.ffcapturesdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoUploadRequestModel implements Parcelable {
    public String rooftopKey;
    public String userName;
    public String make;
    public String listingTypeStr;

    public VideoUploadRequestModel() {
    }

    public String getListingTypeStr() {
        return listingTypeStr;
    }

    public String getMake() {
        return make;
    }

    public String getRooftopKey() {
        return rooftopKey;
    }

    public String getUserName() {
        return userName;
    }

    public void setListingTypeStr(String listingTypeStr) {
        this.listingTypeStr = listingTypeStr;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setRooftopKey(String rooftopKey) {
        this.rooftopKey = rooftopKey;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rooftopKey);
        dest.writeString(userName);
        dest.writeString(make);
        dest.writeString(listingTypeStr);
    }

    public VideoUploadRequestModel(String rooftopKey, String userName, String make, String listingTypeStr) {
        this.rooftopKey = rooftopKey;
        this.userName = userName;
        this.make = make;
        this.listingTypeStr = listingTypeStr;
    }

    /**
     * Reads strings in the order writeToParcel wrote them. A mismatch would put values into the
     * wrong fields without raising any error.
     */
    public VideoUploadRequestModel(Parcel in) {
        this.rooftopKey = in.readString();
        this.userName = in.readString();
        this.make = in.readString();
        this.listingTypeStr = in.readString();
    }

    /**
     * Parcelable needs this object so the platform can rebuild instances and typed arrays from a
     * Parcel. createFromParcel hands the work to the Parcel constructor.
     */
    public static final Creator<VideoUploadRequestModel> CREATOR = new Creator<VideoUploadRequestModel>() {
        @Override
        public VideoUploadRequestModel createFromParcel(Parcel source) {
            return new VideoUploadRequestModel(source);
        }

        @Override
        public VideoUploadRequestModel[] newArray(int size) {
            return new VideoUploadRequestModel[size];
        }
    };
}
