package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One typed value of a lead message's metaData, e.g. the message id or the e-mail direction.
 */
data class MessageDetails(
    @field:SerializedName("type") @field:Expose
    var type: MessageDetailType? = null,
    @field:SerializedName("value") @field:Expose
    var value: String? = null,
) : Parcelable {

    /**
     * Returns 0 because nothing here is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type goes first, as its name or as a null string, and createFromParcel relies on
        // that position.
        dest.writeString(type?.name)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<MessageDetails> {
        /**
         * Arguments are evaluated left to right, so the first readString is the type name and the
         * second is the value. A null name leaves type null and skips valueOf.
         */
        override fun createFromParcel(parcel: Parcel): MessageDetails =
            MessageDetails(parcel.readString()?.let { MessageDetailType.valueOf(it) }, parcel.readString())

        override fun newArray(size: Int): Array<MessageDetails?> = arrayOfNulls(size)
    }
}
