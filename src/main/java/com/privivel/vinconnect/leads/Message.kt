/*
 * Holds one text value, read by Gson from the JSON field "detail", and carries it across Android
 * Parcels.
 */
package com.privivel.vinconnect.leads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Message(
	@field:Expose
	@field:SerializedName("detail")
	var message: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The single string written here is the only value createFromParcel reads back, so the two
		// must stay in step.
		dest.writeString(message)
	}

	companion object CREATOR : Parcelable.Creator<Message> {
		override fun createFromParcel(parcel: Parcel): Message {
			return Message(parcel.readString())
		}

		override fun newArray(size: Int): Array<Message?> {
			return arrayOfNulls(size)
		}
	}
}
