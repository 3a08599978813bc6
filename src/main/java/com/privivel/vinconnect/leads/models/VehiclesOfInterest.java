/*
 * Pairs a lead id with its list of LeadVehicle entries, both sent as JSON and passed between
 * components as a Parcel. The list is parcelled through LeadVehicle's own creator, so LeadVehicle
 * must be Parcelable.
 */
package com.privivel.vinconnect.leads.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehiclesOfInterest implements Parcelable {

    @Expose
    @SerializedName("autoLeadId")
    private long autoLeadId;

    /**
     * The JSON key says "Ids", but the values are whole LeadVehicle objects as Gson serialises
     * them.
     */
    @Expose
    @SerializedName("vehiclesOfInterestIds")
    private List<LeadVehicle> vehicles;

    public VehiclesOfInterest() {
    }

    public VehiclesOfInterest(long autoLeadId) {
        this.autoLeadId = autoLeadId;
    }

    public long getAutoLeadId() {
        return autoLeadId;
    }

    public void setAutoLeadId(long autoLeadId) {
        this.autoLeadId = autoLeadId;
    }

    public List<LeadVehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<LeadVehicle> vehicles) {
        this.vehicles = vehicles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.autoLeadId);
        // writeTypedList writes a -1 length for a null list, and createTypedArrayList below turns
        // that back into null rather than an empty list.
        dest.writeTypedList(this.vehicles);
    }

    protected VehiclesOfInterest(Parcel in) {
        this.autoLeadId = in.readLong();
        // Rebuilds each element with LeadVehicle.CREATOR, and the list comes back as a new
        // ArrayList in the original order.
        this.vehicles = in.createTypedArrayList(LeadVehicle.CREATOR);
    }

    public static final Parcelable.Creator<VehiclesOfInterest> CREATOR = new Parcelable.Creator<VehiclesOfInterest>() {
        @Override
        public VehiclesOfInterest createFromParcel(Parcel source) {
            return new VehiclesOfInterest(source);
        }

        @Override
        public VehiclesOfInterest[] newArray(int size) {
            return new VehiclesOfInterest[size];
        }
    };
}
