package com.privivel.vinconnect.customers.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A customer's name parts. The five strings are parcelled in declaration order; writeString and
 * readString carry null through, so no presence flags are needed.
 */
data class Name(
    val title: String? = null,
    val first: String? = null,
    val middle: String? = null,
    val last: String? = null,
    val suffix: String? = null
) : Parcelable {
    /** The non-blank parts joined with spaces, e.g. "Ann Lee". */
    val fullName: String
        get() = listOf(first, middle, last, suffix).filter { !it.isNullOrBlank() }.joinToString(" ")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(first)
        dest.writeString(middle)
        dest.writeString(last)
        dest.writeString(suffix)
    }

    companion object CREATOR: Parcelable.Creator<Name> {
        override fun createFromParcel(source: Parcel): Name {
            return Name(
                title = source.readString(),
                first = source.readString(),
                middle = source.readString(),
                last = source.readString(),
                suffix = source.readString()
            )
        }

        override fun newArray(size: Int): Array<Name?> = arrayOfNulls(size)

    }
}
