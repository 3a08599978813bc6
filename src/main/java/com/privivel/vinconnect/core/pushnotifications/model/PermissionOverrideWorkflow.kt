/*
 * Enumerates the permission-override workflow kinds, each with a raw string equal to its name.
 * Gson maps JSON strings to constants through @SerializedName. safeValueOf accepts unknown input,
 * and the Parcelable support writes the constant's name and reads it back with valueOf.
 */
package com.privivel.vinconnect.core.pushnotifications.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class PermissionOverrideWorkflow(val rawValue: String) : Parcelable {
    @SerializedName("REASSIGNMENT")
    REASSIGNMENT("REASSIGNMENT"),

    @SerializedName("DUPLICATE_CUSTOMER")
    DUPLICATE_CUSTOMER("DUPLICATE_CUSTOMER"),

    @SerializedName("GENERAL_PERMISSION_OVERRIDE")
    GENERAL_PERMISSION_OVERRIDE("GENERAL_PERMISSION_OVERRIDE");

    companion object {
        fun safeValueOf(rawValue: String?): PermissionOverrideWorkflow {
            // Falls back to GENERAL_PERMISSION_OVERRIDE instead of throwing: null or "OTHER" gives
            // GENERAL_PERMISSION_OVERRIDE, while "REASSIGNMENT" gives REASSIGNMENT.
            return values().find { it.rawValue == rawValue } ?: GENERAL_PERMISSION_OVERRIDE
        }

        @JvmField val CREATOR: Parcelable.Creator<PermissionOverrideWorkflow> = object : Parcelable.Creator<PermissionOverrideWorkflow> {
            override fun createFromParcel(parcel: Parcel): PermissionOverrideWorkflow {
                return PermissionOverrideWorkflow.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PermissionOverrideWorkflow?> {
                return kotlin.arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
