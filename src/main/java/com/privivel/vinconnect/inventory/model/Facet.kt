package com.privivel.vinconnect.inventory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Facet(
  facetId: Int? = null,
  name: String? = null,
  displayName: String? = null,
  min: Int? = null,
  max: Int? = null,
  descending: Boolean? = null
) : Parcelable, Comparable<Facet> {
  @SerializedName("facetID")
  @Expose
  var facetId: Int? = facetId

  @Expose
  var name: String? = name

  @Expose(serialize = false)
  var displayName: String? = displayName

  @Expose(deserialize = false)
  var min: Int? = min

  @SerializedName("max")
  @Expose(deserialize = false)
  var max: Int? = max

  @SerializedName("isDescending")
  @Expose(deserialize = false)
  var descending: Boolean? = descending

  /**
   * Hashing only facetId keeps equal facets (same id, name and displayName) in the same bucket; a
   * null id hashes to 0.
   */
  override fun hashCode(): Int {
    return facetId ?: 0
  }

  override fun equals(other: Any?): Boolean {
    return when (other) {
      !is Facet -> false
      else -> facetId == other.facetId && name == other.name && displayName == other.displayName
    }
  }

  override fun toString(): String {
    return displayName ?: ""
  }

  /**
   * Compares the current object with the supplied object by facet id. Used to order the [Facet] instances.
   *
   * @param other the other [Facet] object to use in the comparison.
   * @return one of the following:
   * `<= -1` if the current object comes before the other object
   * `0` if both facet ids are equal or either facet id is missing
   * `>= 1` if the current object comes after the other object
   */
  override operator fun compareTo(other: Facet): Int {
    // Copied to locals so the smart cast holds for the mutable properties.
    val id = facetId
    val otherId = other.facetId
    // A missing id on either side compares as equal, so facets without ids keep their relative
    // order in a stable sort.
    return if (id != null && otherId != null) id.compareTo(otherId) else 0
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Each nullable field is written as a 1/0 presence flag followed by the value only when present;
   * Creator must read in exactly this order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    if(facetId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      facetId?.let { dest.writeInt(it) }
    }

    dest.writeString(this.name)
    dest.writeString(this.displayName)

    if(min == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      min?.let { dest.writeInt(it) }
    }

    if(max == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      max?.let { dest.writeInt(it) }
    }

    if(descending == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // The Boolean goes out as an Int, 1 for true, since it follows the same flag-then-value
      // layout.
      descending?.let { dest.writeInt(if (it) 1 else 0) }
    }
  }

  class Creator : Parcelable.Creator<Facet> {
    override fun createFromParcel(parcel: Parcel): Facet {
      return Facet(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
      )
    }

    override fun newArray(size: Int): Array<Facet?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Facet> = Creator()
  }
}
