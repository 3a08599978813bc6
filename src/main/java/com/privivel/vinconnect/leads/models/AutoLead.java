/*
 * Holds one lead record as Gson reads it from capitalised JSON keys, and lets it move between
 * Android components as a Parcel. The parcel code writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. Any field added later has to go into both
 * places at the same position.
 */
package com.privivel.vinconnect.leads.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AutoLead implements Parcelable {
    @SerializedName("AutoLeadID")
    private long autoLeadId;

    @SerializedName("LeadSourceID")
    private long leadSourceId;

    @SerializedName("LeadTypeID")
    private long leadTypeId;

    @SerializedName("CurrentSalesRepUserID")
    private long currentSalesRepUserId;

    @SerializedName("SplitSalesRepUserID")
    private long splitSalesRepUserId;

    @SerializedName("SaleNotes")
    private String saleNotes;

    @SerializedName("OnShowRoom")
    private boolean onShowRoom;

    /**
     * Boxed so that a lead with no linked customer can keep null here, unlike the primitive ids
     * above, which default to 0.
     */
    @SerializedName("GlobalCustomerID")
    private Long globalCustomerId;


    public long getAutoLeadId() {
        return autoLeadId;
    }

    public void setAutoLeadId(long autoLeadId) {
        this.autoLeadId = autoLeadId;
    }

    public long getLeadSourceId() {
        return leadSourceId;
    }

    public void setLeadSourceId(long leadSourceId) {
        this.leadSourceId = leadSourceId;
    }

    public long getLeadTypeId() {
        return leadTypeId;
    }

    public void setLeadTypeId(long leadTypeId) {
        this.leadTypeId = leadTypeId;
    }

    public long getCurrentSalesRepUserId() {
        return currentSalesRepUserId;
    }

    public void setCurrentSalesRepUserId(long currentSalesRepUserId) {
        this.currentSalesRepUserId = currentSalesRepUserId;
    }

    public long getSplitSalesRepUserId() {
        return splitSalesRepUserId;
    }

    public void setSplitSalesRepUserId(long splitSalesRepUserId) {
        this.splitSalesRepUserId = splitSalesRepUserId;
    }

    public String getSaleNotes() {
        return saleNotes;
    }

    public void setSaleNotes(String saleNotes) {
        this.saleNotes = saleNotes;
    }

    public boolean isOnShowRoom() {
        return onShowRoom;
    }

    public void setOnShowRoom(boolean onShowRoom) {
        this.onShowRoom = onShowRoom;
    }

    public Long getGlobalCustomerId() {
        return globalCustomerId;
    }

    public void setGlobalCustomerId(Long globalCustomerId) {
        this.globalCustomerId = globalCustomerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence here is the wire format: five longs, a string, a byte and a value. The
     * protected constructor reads them back in exactly this sequence, so reordering one side alone
     * would shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.autoLeadId);
        dest.writeLong(this.leadSourceId);
        dest.writeLong(this.leadTypeId);
        dest.writeLong(this.currentSalesRepUserId);
        dest.writeLong(this.splitSalesRepUserId);
        dest.writeString(this.saleNotes);
        // Parcel has no plain boolean writer here, so true is stored as 1 and false as 0; the
        // reader treats any non-zero byte as true.
        dest.writeByte(this.onShowRoom ? (byte) 1 : (byte) 0);
        // writeValue records a type tag before the value, which lets a null Long go through and
        // come back as null rather than 0.
        dest.writeValue(this.globalCustomerId);
    }

    public AutoLead() {
    }

    protected AutoLead(Parcel in) {
        this.autoLeadId = in.readLong();
        this.leadSourceId = in.readLong();
        this.leadTypeId = in.readLong();
        this.currentSalesRepUserId = in.readLong();
        this.splitSalesRepUserId = in.readLong();
        this.saleNotes = in.readString();
        this.onShowRoom = in.readByte() != 0;
        // readValue returns Object, so the cast restores the Long; a null written above comes back
        // as null.
        this.globalCustomerId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild instances and typed arrays from a Parcel; it only
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<AutoLead> CREATOR = new Parcelable.Creator<AutoLead>() {
        @Override
        public AutoLead createFromParcel(Parcel source) {
            return new AutoLead(source);
        }

        @Override
        public AutoLead[] newArray(int size) {
            return new AutoLead[size];
        }
    };
}
