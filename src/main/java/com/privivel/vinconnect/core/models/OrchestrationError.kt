/*
 * Carries an integer error code with a message and a correlation id, exposed to Gson and passed
 * between components as a Parcelable.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class OrchestrationError(
    @Expose
    val code: Int,
    @Expose
    val message: String,
    @Expose
    val correlationId: String
) : Parcelable {
    /**
     * Both strings are non-null properties, so writeToParcel never writes null for them; the !!
     * throws if a parcel still holds null in either slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
        parcel.writeString(correlationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrchestrationError> {
        override fun createFromParcel(parcel: Parcel): OrchestrationError {
            return OrchestrationError(parcel)
        }

        override fun newArray(size: Int): Array<OrchestrationError?> {
            return arrayOfNulls(size)
        }
    }
}
