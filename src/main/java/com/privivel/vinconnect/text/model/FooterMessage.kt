/*
 * A message holding only its text, sent through a Parcel as one string. CREATOR reads that string
 * back and passes it to a new FooterMessage, so both sides must agree on that layout.
 */
package com.privivel.vinconnect.text.model

import android.os.Parcel
import android.os.Parcelable

open class FooterMessage(override var message: String?) : NetworkMessage() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FooterMessage> {
            override fun createFromParcel(inParcel: Parcel): FooterMessage = FooterMessage(inParcel.readString())
            override fun newArray(size: Int): Array<FooterMessage?> = arrayOfNulls(size)
        }
    }
}
