/*
 * Holds the parts of a customer's name, builds a display name from them, and passes all five parts
 * through a Parcel in a fixed order.
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class CustomerName(
    @Expose val title: String?,
    @Expose val first: String?,
    @Expose val middle: String?,
    @Expose val last: String?,
    @Expose val suffix: String?
) : Parcelable {

    /**
     * The title is never included. Each non-empty part after the first name is prefixed with a
     * space. For example, Ann, null, Lee, Jr gives "Ann Lee Jr". With an empty first name and last
     * name Lee, the result is " Lee", with a leading space.
     */
    val fullName: String
        get() {
            val strBuilder = StringBuilder()
            if (first != null && first.isNotEmpty()) {
                strBuilder.append(first)
            }
            if (middle != null && middle.isNotEmpty()) {
                strBuilder.append(" $middle")
            }
            if (last != null && last.isNotEmpty()) {
                strBuilder.append(" $last")
            }
            if (suffix != null && suffix.isNotEmpty()) {
                strBuilder.append(" $suffix")
            }
            return strBuilder.toString()
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel, where each readString fills the
     * next constructor argument.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(first)
        dest.writeString(middle)
        dest.writeString(last)
        dest.writeString(suffix)
    }

    companion object CREATOR : Parcelable.Creator<CustomerName> {
        override fun createFromParcel(parcel: Parcel): CustomerName {
            return CustomerName(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomerName?> {
            return arrayOfNulls(size)
        }
    }

}
