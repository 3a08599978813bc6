/*
 * Holds a model name and its trim names, which come from the "trims" JSON key. Both are parceled
 * as a string followed by a string array, and read back in that same order.
 */
package com.privivel.vinconnect.inventory.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class Model(
    var model: String? = null,
    @SerializedName("trims")
    var trimOptions: Array<String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(model)
        dest.writeStringArray(trimOptions)
    }

    /**
     * Never returns null: a null trim array gives an empty list. Blank entries are dropped, but
     * the kept ones are not trimmed, so " LX ", "", "EX" gives " LX ", "EX".
     */
    fun getFilteredTrimOptions(): List<String>? {
        val alTrimNames = mutableListOf<String>()
        trimOptions?.forEach {
            if (!TextUtils.isEmpty(it.trim { c -> c <= ' ' })) {
                alTrimNames.add(it)
            }
        }
        return alTrimNames
    }

    companion object CREATOR : Parcelable.Creator<Model> {
        override fun createFromParcel(parcel: Parcel): Model {
            return Model(parcel.readString(), parcel.createStringArray())
        }

        override fun newArray(size: Int): Array<Model?> {
            return arrayOfNulls(size)
        }
    }
}
