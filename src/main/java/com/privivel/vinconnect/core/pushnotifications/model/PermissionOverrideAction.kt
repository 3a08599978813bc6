/*
 * Enumerates the actions a permission override can carry, each with a raw string equal to its
 * name, and makes them Parcelable through that name. writeToParcel and the nested Creator form a
 * pair: one writes name and the other reverses it with valueOf. safeValueOf is the tolerant lookup
 * for raw strings.
 */
package com.privivel.vinconnect.core.pushnotifications.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class PermissionOverrideAction(val rawValue: String) : Parcelable {
    @SerializedName("REQUEST")
    REQUEST("REQUEST"),

    @SerializedName("CONFIRM")
    CONFIRM("CONFIRM"),

    @SerializedName("CANCEL")
    CANCEL("CANCEL"),

    @SerializedName("APPROVE")
    APPROVE("APPROVE"),

    @SerializedName("DENY")
    DENY("DENY"),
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
         * A safe way to convert a String to the PermissionOverrideAction enum, if the string
         * doesnt match it returns DENY
         */
        fun safeValueOf(rawValue: String?): PermissionOverrideAction {
            return values().find { it.rawValue == rawValue } ?: DENY
        }
    }

    class Creator : Parcelable.Creator<PermissionOverrideAction> {
        /**
         * Throws on a null or unknown string, unlike safeValueOf; it relies on the writer having
         * stored name.
         */
        override fun createFromParcel(parcel: Parcel): PermissionOverrideAction = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<PermissionOverrideAction?> = arrayOfNulls(size)
    }
}
