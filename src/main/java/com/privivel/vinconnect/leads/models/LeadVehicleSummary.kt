/*
 * Holds a lead's vehicle identifiers and descriptive fields, read by Gson through its @Expose
 * fields, and passes them between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel handle the fields in the same order, and each nullable Long is preceded
 * by an int marker (0 for null, 1 followed by the value). summary builds a display string from
 * whichever of year, make, model and trim are non-null.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class LeadVehicleSummary(
    @Expose val autoId : Long?,
    @Expose val autoLeadVehicleId : Long?,
    @Expose val make : String?,
    @Expose val model : String?,
    @Expose val trim : String?,
    @Expose val year : Long?,
    @Expose val vin : String?,
) : Parcelable {

    /**
     * Example: year 2019, make "Honda", model null and trim "EX" give "2019 Honda EX". If all four
     * are null the result is an empty string. The final trim() removes the trailing space left
     * when trim is null.
     */
    val summary : String
        get() {
            val sb = StringBuilder()
            if (year != null) sb.append("$year ")
            if (make != null) sb.append("$make ")
            if (model != null) sb.append("$model ")
            if (trim != null) sb.append("$trim")
            return sb.toString().trim()
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel has no nullable long, so a 0/1 marker is written first, and createFromParcel
        // reads it to decide whether a long follows.
        if(autoId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(autoId)
        }
        if(autoLeadVehicleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(autoLeadVehicleId)
        }
        // writeString accepts null, so the strings need no marker.
        dest.writeString(make)
        dest.writeString(model)
        dest.writeString(trim)
        if(year == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(year)
        }
        dest.writeString(vin)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in exactly the write order. Changing either side alone shifts every later
     * field.
     */
    class Creator : Parcelable.Creator<LeadVehicleSummary> {
        override fun createFromParcel(parcel: Parcel): LeadVehicleSummary {
            return LeadVehicleSummary(
                if(parcel.readInt() == 0) null else parcel.readLong(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<LeadVehicleSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeadVehicleSummary> = Creator()
    }
}
