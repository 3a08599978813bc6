/*
 * Holds a dealer's numeric id, read from the JSON key dealerID, and its name, and makes them
 * Parcelable. The id goes out as a presence flag and then the value, followed by the name.
 * createFromParcel reads them back in that same order.
 */
package com.privivel.vinconnect.inventory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Dealer(@Expose @SerializedName("dealerID") var dealerId: Int? = null,
             @Expose var name: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The dealer id is written as a presence flag followed by the value.
        val dealerId = dealerId
        if (dealerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dealerId)
        }
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Dealer> {
            override fun createFromParcel(p: Parcel): Dealer {
                return with(p) {
                    // The id is read only when the flag is non-zero, and the name is read after
                    // it.
                    Dealer(if (readInt() == 0) null else readInt(), readString())
                }
            }

            override fun newArray(size: Int): Array<Dealer?> = arrayOfNulls(size)
        }
    }
}
