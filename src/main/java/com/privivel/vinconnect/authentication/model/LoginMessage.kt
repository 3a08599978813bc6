/*
 * Describes a login message: an id, an expiry timeout, dismiss and don't-show permissions, and an
 * optional image URL. Gson reads it from camelCase keys, and it passes between components as a
 * Parcelable in a fixed field order.
 */
package com.privivel.vinconnect.authentication.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginMessage(
  @SerializedName(value = "messageId")
  @Expose val messageId: Int = 0,
  @SerializedName(value = "expirationTimeout")
  @Expose val expirationTimeout: Int = 0,
  @SerializedName(value = "allowDismiss")
  @Expose val allowDismiss: Boolean,
  @SerializedName(value = "allowDontShow")
  @Expose val allowDontShow: Boolean,
  @SerializedName(value = "image")
  @Expose val imageUrl: String? ) : Parcelable {

  /**
   * Both Booleans come back from ints where nonzero means true, matching the 1 or 0 that
   * writeToParcel writes. The order of these five reads must match the writes.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readInt(),
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    parcel.readString()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(messageId)
    parcel.writeInt(expirationTimeout)
    parcel.writeInt(if (allowDismiss) 1 else 0)
    parcel.writeInt(if (allowDontShow) 1 else 0)
    parcel.writeString(imageUrl)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LoginMessage> {
    override fun createFromParcel(parcel: Parcel): LoginMessage {
      return LoginMessage(parcel)
    }

    override fun newArray(size: Int): Array<LoginMessage?> {
      return arrayOfNulls(size)
    }
  }
}
