/*
 * Describes one inventory vehicle whose fields are marked @Expose for Gson, with the JSON keys
 * isSpecial1 and isSpecial2 mapped to special1 and special2. It is also Parcelable. writeToParcel
 * writes the fields in constructor order, and CREATOR.createFromParcel reads them back in that
 * same order, so adding, removing or reordering a field means changing both sides together.
 * getType and toString derive a typed inventory kind and a short display label.
 */
package com.privivel.vinconnect.inventory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Core(@Expose var vin: String? = null,
           @Expose var stockNumber: String? = null,
           @Expose var inventoryType: String? = null,
           @Expose var year: Int? = null,
           @Expose var make: String? = null,
           @Expose var model: String? = null,
           @Expose var trim: String? = null,
           @Expose var mileage: Int? = null,
           @Expose var exteriorColor: String? = null,
           @Expose var interiorColor: String? = null,
           @Expose var engine: String? = null,
           @Expose var transmission: String? = null,
           @Expose var cityMPG: Int? = null,
           @Expose var hwyMPG: Int? = null,
           @Expose @SerializedName("isSpecial1") var special1: Boolean? = null,
           @Expose @SerializedName("isSpecial2") var special2: Boolean? = null,
           @Expose var bodyStyle: String? = null,
           @Expose var autoId: Long = 0,
           @Expose val daysOnLot: Long = 0) : Parcelable {

    /**
     * A null inventoryType string gives InventoryType.NEW, and so does a null result from convert.
     */
    fun getType(): InventoryType {
        return inventoryType?.let { InventoryType.convert(it) } ?: InventoryType.NEW
    }

    override fun toString(): String {
        // A null year or one of zero or below becomes an empty part, so year 0 gives "".
        val year = year?.let { if (it > 0) it.toString() else "" } ?: ""
        // Empty parts are still joined, so year null with make Ford and model Focus gives " Ford
        // Focus" with a leading space.
        return sequenceOf(year, make ?: "", model ?: "").filterNotNull().joinToString(" ")
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value.
        with(dest) {
            // Strings need no flag here, because writeString and readString carry null themselves.
            writeString(vin)
            writeString(stockNumber)
            writeString(inventoryType)
            // Copying the mutable property into a local lets Kotlin smart-cast it to Int after the
            // null check.
            val year = year
            if (year == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(year)
            }
            writeString(make)
            writeString(model)
            writeString(trim)
            val mileage = mileage
            if (mileage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(mileage)
            }
            writeString(exteriorColor)
            writeString(interiorColor)
            writeString(engine)
            writeString(transmission)
            val cityMPG = cityMPG
            if (cityMPG == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cityMPG)
            }
            val hwyMPG = hwyMPG
            if (hwyMPG == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(hwyMPG)
            }
            val special1 = special1
            if (special1 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A Boolean goes out as 1 or 0 after the presence flag, so a set special field
                // takes two ints and a null one takes one.
                writeInt(if (special1) 1 else 0)
            }
            val special2 = special2
            if (special2 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (special2) 1 else 0)
            }
            writeString(bodyStyle)
            // autoId and daysOnLot are non-null, so they are written as plain longs with no flag.
            writeLong(autoId)
            writeLong(daysOnLot)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Core> {
            override fun createFromParcel(p: Parcel): Core {
                return with(p) {
                    // Kotlin evaluates arguments left to right, which matches the write order.
                    // Each nullable value reads its flag first and reads the value only when the
                    // flag is non-zero. For example, flag 0 uses up one int and yields null, while
                    // flag 1 followed by 2018 yields 2018.
                    Core(readString(),
                            readString(),
                            readString(),
                            if (readInt() == 0) null else readInt(),
                            readString(),
                            readString(),
                            readString(),
                            if (readInt() == 0) null else readInt(),
                            readString(),
                            readString(),
                            readString(),
                            readString(),
                            if (readInt() == 0) null else readInt(),
                            if (readInt() == 0) null else readInt(),
                            if (readInt() == 0) null else readInt() != 0,
                            if (readInt() == 0) null else readInt() != 0,
                            readString(),
                            readLong(),
                            readLong())
                }
            }

            // Parcelable.Creator needs this to build typed arrays, and every entry starts as null.
            override fun newArray(size: Int): Array<Core?> = arrayOfNulls(size)
        }
    }
}
