/*
 * Holds one user assigned to a lead, read from JSON through Gson's field annotations and passed
 * between components as a Parcelable. The user's role is an enum that is stored in the parcel by
 * constant name. writeToParcel and createFromParcel must handle id, fullName and type in the same
 * order.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A user assigned to a lead in one role (sales rep, manager ...).
 */
class AssignedUser(
    @field:SerializedName("id") @field:Expose
    var id: Int? = null,
    @field:SerializedName("fullName") @field:Expose
    var fullName: String? = null,
    @field:SerializedName("type") @field:Expose
    var type: Type? = null,
) : Parcelable {

    /**
     * With no SerializedName on the constants, Gson matches these by their constant names.
     */
    enum class Type {
        SALES_REP,
        SALES_REP_2,
        MANAGER,
        BD_AGENT,
        CSI_AGENT,
        SERVICE_REP,
        SERVICE_SALES_REP,
        PARTS_SALES_REP,
    }

    /**
     * Returns 0 because the object carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records a marker for null, so a missing id reads back as null and not as 0.
        dest.writeValue(id)
        dest.writeString(fullName)
        // A null type is written as a null string, which createFromParcel turns back into a null
        // type.
        dest.writeString(type?.name)
    }

    companion object CREATOR : Parcelable.Creator<AssignedUser> {
        /**
         * Kotlin evaluates constructor arguments left to right, so the three reads consume the
         * values in the order writeToParcel wrote them. Type.valueOf throws
         * IllegalArgumentException if the stored name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): AssignedUser = AssignedUser(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readString()?.let { Type.valueOf(it) },
        )

        override fun newArray(size: Int): Array<AssignedUser?> = arrayOfNulls(size)
    }
}
