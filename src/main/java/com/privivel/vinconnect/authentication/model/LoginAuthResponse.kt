/*
 * Carries the login result (search level, CRM flag and nested user auth). Gson parses it under
 * either PascalCase or camelCase keys through the alternate names, and it passes between
 * components as a Parcelable.
 */
package com.privivel.vinconnect.authentication.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginAuthResponse(
  @SerializedName(value= "SearchLevel", alternate = arrayOf("searchLevel"))
  @Expose var searchLevel: Int,
  @SerializedName(value="IsCrmEnabled", alternate = arrayOf("isCrmEnabled"))
  @Expose var isCRMEnabled: Boolean,
  @SerializedName(value="UserAuth", alternate = arrayOf("userAuth"))
  @Expose var userAuth: LoginResponse ): Parcelable {

  /**
   * The Boolean is stored as an int where nonzero means true. The nested LoginResponse is then
   * read inline through its CREATOR, mirroring writeToParcel, with no null marker between them.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readInt() != 0,
    LoginResponse.CREATOR.createFromParcel(parcel)) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(searchLevel)
    parcel.writeInt(if (isCRMEnabled) 1 else 0)
    userAuth.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LoginAuthResponse> {
    override fun createFromParcel(parcel: Parcel): LoginAuthResponse {
      return LoginAuthResponse(parcel)
    }

    override fun newArray(size: Int): Array<LoginAuthResponse?> {
      return arrayOfNulls(size)
    }
  }
}
