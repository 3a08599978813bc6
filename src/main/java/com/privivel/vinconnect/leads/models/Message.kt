package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The Message model class is the server response to an various API calls.
 * and consequently, contains relevant information about the state of the
 * response as far as the outcome of an API call.
 *
 */
class Message(
    @Expose
    @SerializedName("detail") var message : String? = null
) : Parcelable {

    /**
     * The single field is written as a nullable string, so a null message survives the round trip
     * as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            // Any change to the fields here must be mirrored in writeToParcel, since order alone
            // pairs the values.
            return Message(parcel.readString())
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = Creator()
    }
}
