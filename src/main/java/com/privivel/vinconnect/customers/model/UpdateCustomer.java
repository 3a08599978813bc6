/*
 * Holds the Integer found under the JSON key "Data" and carries it between Android components as a
 * Parcelable; writeToParcel and the Parcel constructor must write and read the same single value
 * in the same order.
 */
package com.privivel.vinconnect.customers.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * POJO to represent a JSON return holding an Integer "Data" value
 */
public class UpdateCustomer implements Parcelable {
    @SerializedName("Data")
    private Integer data;

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the value, so a null data is read back as null rather
        // than failing on unboxing.
        dest.writeValue(this.data);
    }

    public UpdateCustomer() {
    }

    protected UpdateCustomer(Parcel in) {
        this.data = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<UpdateCustomer> CREATOR = new Parcelable.Creator<UpdateCustomer>() {
        @Override
        public UpdateCustomer createFromParcel(Parcel source) {
            return new UpdateCustomer(source);
        }

        @Override
        public UpdateCustomer[] newArray(int size) {
            return new UpdateCustomer[size];
        }
    };
}
