/*
 * Describes a trade-in vehicle tied to a lead, filled by Gson and passed between components as a
 * Parcelable. writeToParcel and Creator.createFromParcel walk all fifteen constructor fields in
 * the same order. The nullable Ints doors and year each get a 0/1 marker int ahead of their value,
 * while Strings are written directly because Parcel accepts null strings. Several fields are
 * private, so outside code reaches them only through JSON or this parcel round trip.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

    /**
     * Every property has a default, so a no-argument construction works. autoLeadId and vehicleId
     * fall back to 0, and mileage falls back to an empty string rather than null. Gson reads
     * mileage from either "mileage" or "miles".
     */
    class TradeIn(

        @SerializedName("autoLeadId")
        @Expose
        var autoLeadId: Long = 0,

        @SerializedName("vehicleId")
        @Expose
        var vehicleId: Long = 0,

        @SerializedName("bodyStyle")
        @Expose
        private var bodyStyle: String? = null,

        @SerializedName("color")
        @Expose
        var color: String? = null,

        @SerializedName("doors")
        @Expose
        private var doors: Int? = null,

        @SerializedName("driveType")
        @Expose
        private var driveType: String? = null,

        @SerializedName("engineName")
        @Expose
        private var engineName: String? = null,

        @SerializedName("interiorColorName")
        @Expose
        private var interiorColorName: String? = null,

        @SerializedName("transmission")
        @Expose
        private var transmission: String? = null,

        @SerializedName(value = "mileage", alternate = ["miles"])
        @Expose
        var mileage: String? = "",

        @SerializedName("year")
        @Expose
        var year: Int? = null,

        @SerializedName("make")
        @Expose
        var make: String? = null,

        @SerializedName("model")
        @Expose
        var model: String? = null,

        @SerializedName("trim")
        @Expose
        var trim: String? = null,

        @SerializedName("vin")
        @Expose
        var vin: String? = null
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(autoLeadId)
            dest.writeLong(vehicleId)
            dest.writeString(bodyStyle)
            dest.writeString(color)
            // doors is a var, so !! is needed after the null check. The marker tells
            // createFromParcel whether an int follows.
            if (doors == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(doors!!)
            }
            dest.writeString(driveType)
            dest.writeString(engineName)
            dest.writeString(interiorColorName)
            dest.writeString(transmission)
            // mileage can still be null despite its "" default, and writeString handles that.
            dest.writeString(mileage)
            // Uses the same marker scheme as doors. createFromParcel reads this marker as its
            // eleventh argument.
            if (year == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(year!!)
            }
            dest.writeString(make)
            dest.writeString(model)
            dest.writeString(trim)
            dest.writeString(vin)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<TradeIn> {
            override fun createFromParcel(parcel: Parcel): TradeIn {
                // Arguments follow constructor order, which matches the write order. The sequence
                // is two longs, then bodyStyle and color, then the doors marker, then five strings
                // through mileage, then the year marker, then make, model, trim and vin.
                return TradeIn(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<TradeIn?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TradeIn> = Creator()
        }

}
