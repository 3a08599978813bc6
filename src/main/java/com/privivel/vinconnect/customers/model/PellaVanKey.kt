package com.privivel.vinconnect.customers.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

class PellaVanKey(
        @Expose val rooftopkey: String = "",
        @Expose val rooftopToken: String = ""
) : Parcelable {

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the read order in Creator.createFromParcel.
        dest.writeString(rooftopkey)
        dest.writeString(rooftopToken)
    }

    class Creator : Parcelable.Creator<PellaVanKey> {
        /**
         * Reads the two strings in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel) =
                PellaVanKey(parcel.readString() ?: "", parcel.readString() ?: "")

        override fun newArray(size: Int): Array<PellaVanKey?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android finds Parcelable creators through this static field, so it must stay a plain
         * Java field.
         */
        @JvmField
        val CREATOR = Creator()
    }
}
