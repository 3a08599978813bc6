/*
 * Holds a feature with a category, a name and an optional group and title, exposed to Gson and
 * written to a Parcel. writeToParcel writes the four strings in order, and Creator reads them back
 * in that same order.
 */
package com.privivel.vinconnect.inventory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

class Feature(
  @Expose override var category: String = "",
  @Expose var name: String = "",
  @Expose var group: String? = null,
  @Expose var title: String? = null
) : Parcelable, Category {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(category)
    dest.writeString(name)
    dest.writeString(group)
    dest.writeString(title)
  }

  class Creator : Parcelable.Creator<Feature> {
    override fun createFromParcel(parcel: Parcel): Feature {
      // category and name are non-null, so the first two reads are asserted non-null.
      return Feature(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Feature?> {
      return arrayOfNulls(size)
    }

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Feature> = Creator()
  }
}
