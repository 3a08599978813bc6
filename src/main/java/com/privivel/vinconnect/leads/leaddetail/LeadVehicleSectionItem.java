/*
 * Wraps a single LeadVehicle as a section list item that always reports itself as a non-header and
 * can be passed through a Parcel.
 */
package com.privivel.vinconnect.leads.leaddetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.privivel.vinconnect.core.interfaces.SectionItem;
import com.privivel.vinconnect.leads.models.LeadVehicle;

public class LeadVehicleSectionItem implements SectionItem<LeadVehicle> {
    private LeadVehicle vehicle;

    public LeadVehicleSectionItem(LeadVehicle item) {
        vehicle = item;
    }

    @Override
    public void setItem(LeadVehicle item) {
        vehicle = item;
    }

    @Override
    public LeadVehicle getItem() {
        return vehicle;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    /**
     * isHeader always returns false, so no call here can change it.
     */
    @Override
    public void setIsHeader(boolean isHeader) {
        // ignore setting header
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the vehicle is written. The Parcel constructor must read exactly this one
        // Parcelable back for the round trip to line up.
        dest.writeParcelable(vehicle, flags);
    }

    protected LeadVehicleSectionItem(Parcel in) {
        // Uses LeadVehicle's class loader so the nested Parcelable can be resolved. A vehicle
        // written as null reads back as null.
        vehicle = in.readParcelable(LeadVehicle.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild items from a Parcel. newArray only allocates an empty
     * array of the requested size.
     */
    public static final Parcelable.Creator<LeadVehicleSectionItem> CREATOR = new Parcelable.Creator<LeadVehicleSectionItem>() {
        @Override
        public LeadVehicleSectionItem createFromParcel(Parcel source) {
            return new LeadVehicleSectionItem(source);
        }

        @Override
        public LeadVehicleSectionItem[] newArray(int size) {
            return new LeadVehicleSectionItem[size];
        }
    };
}
