/*
 * Carries one option's four nullable fields through Gson (fields marked @Expose) and Android
 * Parcels. writeToParcel and Creator.createFromParcel must keep the same field order. CREATOR is
 * the static field Android looks up to rebuild an Option.
 */
package com.privivel.vinconnect.inventory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * An installed option of an inventory vehicle (code, price, title and description), listed with
 * the vehicle's equipment.
 */
class Option(
  @Expose var code: String? = null,
  @Expose var price: Double? = null,
  @Expose var title: String? = null,
  @Expose var description: String? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(code)
    // writeValue tags the value with its type, so a null price survives and readValue gives null
    // back.
    dest.writeValue(price)
    dest.writeString(title)
    dest.writeString(description)
  }

  class Creator : Parcelable.Creator<Option> {
    override fun createFromParcel(parcel: Parcel): Option {
      return Option(
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Option?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Option> = Creator()
  }
}
