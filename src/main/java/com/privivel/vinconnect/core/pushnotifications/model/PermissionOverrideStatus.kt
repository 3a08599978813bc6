/*
 * Enumerates the states of a permission override, each with a raw string equal to its name.
 * Parceling writes name and the nested Creator reads it back with valueOf, so the pair must stay
 * in step. safeValueOf is the tolerant conversion from raw strings.
 */
package com.privivel.vinconnect.core.pushnotifications.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class PermissionOverrideStatus(val rawValue: String) : Parcelable {
    @SerializedName("OPEN")
    OPEN("OPEN"),

    @SerializedName("APPROVED")
    APPROVED("APPROVED"),

    @SerializedName("DENIED")
    DENIED("DENIED"),

    @SerializedName("TIMED_OUT")
    TIMED_OUT("TIMED_OUT"),

    @SerializedName("CANCELLED")
    CANCELLED("CANCELLED"),
    ;

    override fun describeContents(): Int { 
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField val CREATOR = Creator()

        /**
         * A safe way to convert a String to the PermissionOverrideStatus enum, if the string
         * doesnt match it returns CANCELLED
         */
        fun safeValueOf(rawValue: String?): PermissionOverrideStatus {
            return values().find { it.rawValue == rawValue } ?: CANCELLED
        }
    }

    class Creator : Parcelable.Creator<PermissionOverrideStatus> {
        /**
         * Throws when the parceled string is null or no longer names a constant, unlike
         * safeValueOf.
         */
        override fun createFromParcel(parcel: Parcel): PermissionOverrideStatus = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<PermissionOverrideStatus?> = arrayOfNulls(size)
    }
}
