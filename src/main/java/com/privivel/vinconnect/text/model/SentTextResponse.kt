/*
 * Records the outcome of sending a text, filled by Gson from capitalised JSON keys. It is
 * parcelled as a long, a nullable string and an int.
 */
package com.privivel.vinconnect.text.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * States what happened from when a text was sent to the server (whether it was a success or not)
 */
class SentTextResponse (
        @Expose
        @SerializedName("OperationId")
        var operationId: Long = 0,

        @Expose
        @SerializedName("ResultDescription")
        var resultDescription: String? = null,

        @Expose
        @SerializedName("Success")
        var isSuccess: Boolean = false
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(operationId)
        dest.writeString(resultDescription)
        // Parcel has no boolean write here, so success is stored as 1 and failure as 0.
        dest.writeInt(if (isSuccess) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SentTextResponse> {
        override fun createFromParcel(parcel: Parcel): SentTextResponse {
            // Arguments are evaluated left to right, which matches the write order, and any
            // nonzero int reads back as true.
            return SentTextResponse(parcel.readLong(), parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SentTextResponse?> {
            return arrayOfNulls(size)
        }
    }
}
