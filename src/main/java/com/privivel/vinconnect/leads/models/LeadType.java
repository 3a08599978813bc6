/*
 * Describes a lead type. Its id and name are only read from JSON, while its dealer id is only
 * sent, so one class serves as both the response item and the request filter. Instances sort by
 * name.
 */
package com.privivel.vinconnect.leads.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeadType implements Comparable<LeadType>, Parcelable {

    /**
     * serialize = false keeps the id and name out of outgoing JSON even though they are filled
     * from responses.
     */
    @Expose(serialize = false)
    @SerializedName("leadTypeId")
    private int leadTypeId;

    @Expose(serialize = false)
    @SerializedName("leadTypeName")
    private String leadTypeName;

    /**
     * deserialize = false means responses never overwrite this field; it is set only by the
     * constructor or the setter.
     */
    @Expose(deserialize = false)
    @SerializedName("dealerId")
    private long dealerId;

    public LeadType(long dealerId) {
        this.dealerId = dealerId;
    }

    public int getLeadTypeId() {
        return leadTypeId;
    }

    public void setLeadTypeId(int leadTypeId) {
        this.leadTypeId = leadTypeId;
    }

    public String getLeadTypeName() {
        return leadTypeName;
    }

    public void setLeadTypeName(String leadTypeName) {
        this.leadTypeName = leadTypeName;
    }

    public long getDealerId() {
        return dealerId;
    }

    /**
     * Takes an int although the field is a long, so values above the int range cannot be set
     * through this method.
     */
    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    @Override
    public String toString() {
        return leadTypeName;
    }

    @Override
    public int compareTo(LeadType leadType) {
        int ret = 0;
        if (this.getLeadTypeName() != null && leadType.getLeadTypeName() != null)
            ret = this.getLeadTypeName().compareTo(leadType.getLeadTypeName());
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads int, string, long in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.leadTypeId);
        dest.writeString(this.leadTypeName);
        dest.writeLong(this.dealerId);
    }

    public LeadType() {
    }

    protected LeadType(Parcel in) {
        this.leadTypeId = in.readInt();
        this.leadTypeName = in.readString();
        this.dealerId = in.readLong();
    }

    public static final Parcelable.Creator<LeadType> CREATOR = new Parcelable.Creator<LeadType>() {
        @Override
        public LeadType createFromParcel(Parcel source) {
            return new LeadType(source);
        }

        @Override
        public LeadType[] newArray(int size) {
            return new LeadType[size];
        }
    };
}
