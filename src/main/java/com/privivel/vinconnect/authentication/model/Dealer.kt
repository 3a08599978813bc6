/*
 * Holds a dealer's numeric ID and name, read from the JSON keys "ID" and "Name", and passes them
 * through a Parcel as a long followed by a string.
 */
package com.privivel.vinconnect.authentication.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Dealer(
        @Expose
        @SerializedName("ID")
        var id: Long = 0,
        @Expose
        @SerializedName("Name")
        var name: String? = null) : Parcelable {
    /**
     * Hashes on id alone, matching equals, so hash sets and maps treat dealers with the same id as
     * one entry.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Two dealers with the same id are equal even if their names differ, e.g. Dealer(7, "A")
        // equals Dealer(7, "B").
        return other is Dealer && other.id == id
    }

    override fun toString(): String {
        // A null name prints as an empty string rather than "null".
        return name ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Dealer> = object : Parcelable.Creator<Dealer> {
            override fun createFromParcel(source: Parcel): Dealer {
                // Positional reads: the long id first, then the name, mirroring writeToParcel.
                return Dealer(
                        source.readLong(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<Dealer?> {
                return arrayOfNulls(size)
            }
        }
    }

}
