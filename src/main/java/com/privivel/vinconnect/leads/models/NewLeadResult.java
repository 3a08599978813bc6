/*
 * Carries the server's reply to a lead creation: the new lead's id under "Data" and a success
 * flag. It can be passed between components as a Parcel.
 */
package com.privivel.vinconnect.leads.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewLeadResult implements Parcelable {

    @SerializedName("Data")
    private long leadId;

    @SerializedName("Success")
    private boolean success;

    public long getLeadId() {
        return leadId;
    }

    public void setLeadId(long leadId) {
        this.leadId = leadId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first and the flag second as 1 or 0, matching the read order in the Parcel
        // constructor.
        dest.writeLong(this.leadId);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
    }

    public NewLeadResult() {
    }

    protected NewLeadResult(Parcel in) {
        this.leadId = in.readLong();
        this.success = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NewLeadResult> CREATOR = new Parcelable.Creator<NewLeadResult>() {
        @Override
        public NewLeadResult createFromParcel(Parcel source) {
            return new NewLeadResult(source);
        }

        @Override
        public NewLeadResult[] newArray(int size) {
            return new NewLeadResult[size];
        }
    };
}
