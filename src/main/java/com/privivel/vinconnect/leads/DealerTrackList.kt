/*
 * Holds a VIN and the books returned by the inventory service; Gson fills it from JSON, and it
 * travels between components as a Parcelable. Every accessor reads only the first book, returning
 * its years, makes, models, trims or error messages, or null when the array is null or empty.
 * Parceling writes the VIN, then a presence flag, then the count and each book, and the Creator
 * reads them back in that same order.
 */
package com.privivel.vinconnect.leads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.leads.models.DealerTrackBook
import com.privivel.vinconnect.leads.models.VehicleCharacteristic

class DealerTrackList constructor(
        @Expose
        @SerializedName("vin")
        private val vin: String? = null,
        @Expose
        @SerializedName("books")
        private var list: Array<DealerTrackBook>?
) : Parcelable {

    /**
     * Example: null or [] gives null, and with two books only the first book's years are returned.
     */
    val years: Array<VehicleCharacteristic>?
        get() = if (list == null || list!!.isEmpty()) {
            null
        } else list!![0].years

    val makes: Array<VehicleCharacteristic>?
        get() = if (list == null || list!!.isEmpty()) {
            null
        } else list!![0].makes

    val models: Array<VehicleCharacteristic>?
        get() = if (list == null || list!!.isEmpty()) {
            null
        } else list!![0].models

    val trims: Array<VehicleCharacteristic>?
        get() = if (list == null || list!!.isEmpty()) {
            null
        } else list!![0].trims

    /**
     * False when there is no first book, otherwise the first book's hasErrors value.
     */
    val isError: Boolean
        get() = if (list == null || list!!.isEmpty() || !list!![0].hasErrors) {
            false
        } else true

    val errorMessages: Array<String?>?
        get() = if (list == null || list!!.isEmpty()) {
            null
        } else list!![0].messagesStrings

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vin)

        // Flag 0 marks a null array, while an empty array writes 1 and then a count of 0, so the
        // difference between null and empty survives a round trip.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list!!.size)
            for (book in list!!) {
                book.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<DealerTrackList> {
        override fun createFromParcel(`in`: Parcel): DealerTrackList {
            val vin = `in`.readString()

            val existFlag = `in`.readInt()
            val list: Array<DealerTrackBook>?

            if (existFlag == 0) {
                list = null
            } else {
                val bookCount = `in`.readInt()
                // Each book reads itself from the parcel in sequence, so the count must match the
                // number of books written.
                list = Array(bookCount) { DealerTrackBook.CREATOR.createFromParcel(`in`) }
            }

            return DealerTrackList(vin, list)
        }

        override fun newArray(size: Int): Array<DealerTrackList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DealerTrackList> = Creator()
    }
}
