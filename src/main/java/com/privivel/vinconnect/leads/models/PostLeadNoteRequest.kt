/*
 * Carries a note body and a numeric note type, which Gson writes under "noteType" and "note". It
 * is passed between components as a Parcelable whose read order mirrors its write order.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostLeadNoteRequest(
    @Expose @SerializedName("noteType") val noteType: Long,
    @Expose @SerializedName("note") val note: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(noteType)
        dest.writeString(note)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PostLeadNoteRequest> {
        override fun createFromParcel(parcel: Parcel): PostLeadNoteRequest {
            // note is non-null, so writeToParcel never writes null here. The !! can only throw if
            // the parcel holds something else at this position.
            return PostLeadNoteRequest(
                parcel.readLong(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PostLeadNoteRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostLeadNoteRequest> = Creator()
    }
}
