/*
 * Holds a vehicle make and its models, filled from JSON with the models under the "models" key and
 * passed between Android components as a Parcelable. Both name getters read the same model array:
 * one drops blank names, and the other keeps every entry so that its indexes match getModel.
 */
package com.privivel.vinconnect.inventory.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class Make(
    var make: String? = null,
    @SerializedName("models")
    var model: Array<Model>?
) : Parcelable {
    /**
     * Keeps each name that is not blank once spaces and control characters are trimmed, but adds
     * the untrimmed name: "Civic", " ", "Accord" gives "Civic", "Accord". Returns null, not an
     * empty list, when the array is null or empty.
     */
    val associateModelsList: List<String>?
        get() {
            val alModelName = mutableListOf<String>()
            if (model?.isNotEmpty() == true) {
                for (associateModel in model!!) {
                    if (!TextUtils.isEmpty(associateModel.model!!.trim { it <= ' ' })) {
                        alModelName.add(associateModel.model!!)
                    }
                }
                return alModelName
            }
            return null
        }

    /**
     * Has the same length and order as the model array, blanks included, so index i names
     * getModel(i).
     */
    val associatedModels: Array<String?>?
        get() {
            if (model?.isNotEmpty() == true) {
                val alModelName = arrayOfNulls<String>(model!!.size)
                for (i in model!!.indices) {
                    alModelName[i] = model!![i].model!!
                }
                return alModelName
            }
            return null
        }

    fun getModel(position: Int): Model? {
        if (model != null && position < model!!.size) {
            return model!![position]
        }
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(make)
        val models = model
        if (models == null) {
            dest.writeInt(0)
        } else {
            // presence flag, then size, then each element
            dest.writeInt(1)
            dest.writeInt(models.size)
            for (item in models) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Make> {
        override fun createFromParcel(parcel: Parcel): Make {
            // Arguments are evaluated left to right, so make is read before the flag. Array then
            // calls Model.createFromParcel once per index, in order, matching the sequence
            // writeToParcel uses.
            return Make(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Array(parcel.readInt()) { Model.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<Make?> {
            return arrayOfNulls(size)
        }
    }
}
