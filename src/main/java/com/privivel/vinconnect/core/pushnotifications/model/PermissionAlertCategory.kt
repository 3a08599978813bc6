/*
 * Enumerates alert categories for permission overrides, each with a raw string equal to its
 * constant name, and makes them Parcelable so they can be passed between Android components.
 * Parceling writes the constant name, and the nested Creator restores it with valueOf, so the two
 * must stay symmetric. The companion offers a membership test and a fallback lookup for raw
 * strings.
 */
package com.privivel.vinconnect.core.pushnotifications.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class PermissionAlertCategory(val rawValue: String) : Parcelable {
    @SerializedName("OVERRIDE_APPROVE")
    OVERRIDE_APPROVE("OVERRIDE_APPROVE"),

    @SerializedName("OVERRIDE_CONFIRM")
    OVERRIDE_CONFIRM("OVERRIDE_CONFIRM"),

    @SerializedName("OVERRIDE_DENY")
    OVERRIDE_DENY("OVERRIDE_DENY"),

    @SerializedName("OVERRIDE_REQUEST")
    OVERRIDE_REQUEST("OVERRIDE_REQUEST"),

    @SerializedName("OVERRIDE_CANCEL")
    OVERRIDE_CANCEL("OVERRIDE_CANCEL"),
    ;

    override fun describeContents(): Int { 
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField val CREATOR = Creator()
        const val CATEGORY_KEY = "category:key"

        /**
         * The match is exact and case-sensitive against the five raw values, so null or
         * "override_approve" returns false.
         */
        fun isAlertCategory(target:String?): Boolean {
            return target != null && (target == OVERRIDE_APPROVE.rawValue ||
                                    target == OVERRIDE_CANCEL.rawValue ||
                                    target == OVERRIDE_CONFIRM.rawValue ||
                                    target == OVERRIDE_DENY.rawValue ||
                                    target == OVERRIDE_REQUEST.rawValue)
        }

        /**
         * A safe way to convert a String to the PermissionAlertCategory enum, if the string
         * doesnt match it returns OVERRIDE_CANCEL
         */
        fun safeValueOf(rawValue: String?): PermissionAlertCategory {
            return values().find { it.rawValue == rawValue } ?: OVERRIDE_CANCEL
        }
    }

    class Creator : Parcelable.Creator<PermissionAlertCategory> {
        /**
         * Unlike safeValueOf, this throws if the string is null or no longer names a constant, so
         * it depends on writeToParcel having written name.
         */
        override fun createFromParcel(parcel: Parcel): PermissionAlertCategory = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<PermissionAlertCategory?> = arrayOfNulls(size)
    }
}
