/*
 * Carries an operation's result: an id, a description, a success flag and an optional list of
 * OrchestrationError entries, read from JSON by Gson and passed in Parcels. The errors list is
 * written as a presence flag, a count and each error inline, and Creator rebuilds it in the same
 * order.
 */
package com.privivel.vinconnect.calls.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.core.models.OrchestrationError

class GeneralResponse(
    @field:Expose var operationId: Long = 0,
    @field:Expose var resultDescription: String? = null,

    @field:Expose @SerializedName(
        alternate = ["Success"],
        value = "success"
    ) var isSuccess: Boolean = false,

    @field:Expose
    var errors: MutableList<OrchestrationError>? = null
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(operationId)
        dest.writeString(resultDescription)
        dest.writeInt(if (isSuccess) 1 else 0)
        // Null errors write only 0, while an empty list writes 1 then 0, so the reader returns an
        // empty list instead of null.
        if (errors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(errors!!.size)
            for (error in errors!!) {
                error.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<GeneralResponse> {
        override fun createFromParcel(parcel: Parcel): GeneralResponse {
            val operationId = parcel.readLong()
            val resultDescription = parcel.readString()
            val success = parcel.readInt() != 0
            var errors: MutableList<OrchestrationError>? = null
            if (parcel.readInt() != 0) {
                val errorsSize = parcel.readInt()
                // Preallocates errorsSize slots; 0..<errorsSize runs errorsSize times, reading one
                // OrchestrationError each time.
                errors = ArrayList(errorsSize)
                for (i in 0..<errorsSize) {
                    errors.add(OrchestrationError.CREATOR.createFromParcel(parcel))
                }
            }
            return GeneralResponse(operationId, resultDescription, success, errors)
        }

        override fun newArray(size: Int): Array<GeneralResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralResponse> = Creator()
    }
}
