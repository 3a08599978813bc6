/*
 * Carries six optional prices that Gson maps through @Expose and that Android passes between
 * components as a Parcelable. writeToParcel writes each field in constructor order as an int
 * marker, 0 for null, or 1 followed by the double. CREATOR.createFromParcel reads six such pairs
 * back in the same order into the constructor, so both sides must keep an identical field order.
 */
package com.privivel.vinconnect.inventory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

class Pricing(
        @Expose
        var msrp: Double? = null,
        @Expose
        var internetPrice: Double? = null,
        @Expose
        var price: Double? = null,
        @Expose
        var invoicePrice: Double? = null,
        @Expose
        var wholesalePrice: Double? = null,
        @Expose
        var cost: Double? = null
) : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the mutable property to a local lets Kotlin smart-cast it to a non-null Double
        // for writeDouble.
        val msrp = this.msrp
        if (msrp == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeDouble(msrp)
        }
        // The local names differ from the fields, but the value here is internetPrice, second in
        // the order createFromParcel expects.
        val newPrice = this.internetPrice
        if (newPrice == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeDouble(newPrice)
        }
        val listPrice = this.price
        if (listPrice == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeDouble(listPrice)
        }
        val usedPrice = this.invoicePrice
        if (usedPrice == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeDouble(usedPrice)
        }
        val wholesalePrice = this.wholesalePrice
        if (wholesalePrice == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeDouble(wholesalePrice)
        }
        val cost = this.cost
        if (cost == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeDouble(cost)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Pricing> = object : Parcelable.Creator<Pricing> {
            // Kotlin evaluates the arguments left to right, so each marker pairs with the double
            // after it; markers 1, 0, … give a set msrp and a null internetPrice.
            override fun createFromParcel(parcel: Parcel): Pricing {
                // Each value is preceded by a null marker (0 = null) :
                return Pricing(
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Pricing?> {
                return arrayOfNulls(size)
            }
        }
    }
}
