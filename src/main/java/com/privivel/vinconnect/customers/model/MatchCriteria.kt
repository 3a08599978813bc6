/*
 * Holds person-matching criteria (name parts, phone and email lists, addresses) that Gson maps to
 * JSON keys and that can be passed through an Android Parcel. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.privivel.vinconnect.customers.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MatchCriteria(
    @SerializedName("suffix")   @Expose val suffix: String?,
    @SerializedName("firstName") @Expose val firstName: String?,
    @SerializedName("middleName")@Expose val middleName: String?,
    @SerializedName("lastName")  @Expose val lastName: String?,
    @SerializedName("phones")    @Expose val phones: List<String>?,
    @SerializedName("emails")    @Expose val emails: List<String>?,
    @SerializedName("addresses") @Expose val addresses: List<MatchAddress>?
) : Parcelable {
    /**
     * Reads four strings, then two string lists, then the optional address block; reordering any
     * read misaligns every field after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        // presence flag, then size, then each address without per-item markers
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<MatchAddress>(size).apply {
                // Each address is read by MatchAddress's creator from the same parcel, so it must
                // consume exactly what MatchAddress.writeToParcel writes or the next address
                // starts at the wrong offset.
                repeat(size) { add(MatchAddress.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(suffix); dest.writeString(firstName); dest.writeString(middleName)
        dest.writeString(lastName); dest.writeStringList(phones); dest.writeStringList(emails)
        // Null writes only 0, while an empty list writes 1 then 0, so the reader gets back null or
        // an empty list as sent; two addresses write 1, 2, then both address bodies.
        if (addresses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(addresses.size)
            for (address in addresses) {
                address.writeToParcel(dest, flags)
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<MatchCriteria> {
        override fun createFromParcel(parcel: Parcel) = MatchCriteria(parcel)
        override fun newArray(size: Int): Array<MatchCriteria?> = arrayOfNulls(size)
    }
}
