/*
 * Wraps a single lead id as the body of a lead-detail request, sent by Gson under the key
 * "autoleadId" and also passed between components as a Parcel. The no-arg constructor leaves the
 * id at 0 until the setter is called.
 */
package com.privivel.vinconnect.leads.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeadDetailRequest implements Parcelable {

    @Expose
    @SerializedName("autoleadId")
    private long autoLeadId;

    public LeadDetailRequest() {
    }

    public LeadDetailRequest(long autoLeadId) {
        this.autoLeadId = autoLeadId;
    }

    public long getAutoLeadId() {
        return autoLeadId;
    }

    public void setAutoLeadId(long autoLeadId) {
        this.autoLeadId = autoLeadId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.autoLeadId);
    }

    protected LeadDetailRequest(Parcel in) {
        this.autoLeadId = in.readLong();
    }

    public static final Parcelable.Creator<LeadDetailRequest> CREATOR = new Parcelable.Creator<LeadDetailRequest>() {
        @Override
        public LeadDetailRequest createFromParcel(Parcel source) {
            return new LeadDetailRequest(source);
        }

        @Override
        public LeadDetailRequest[] newArray(int size) {
            return new LeadDetailRequest[size];
        }
    };
}
