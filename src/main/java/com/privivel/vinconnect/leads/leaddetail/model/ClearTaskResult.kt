/*
 * Carries a nullable status code and a nullable message, exposed to Gson, and flattens them into a
 * Parcel in a fixed order: presence flag, then the code if present, then the string.
 */
package com.privivel.vinconnect.leads.leaddetail.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.Expose

public data class ClearTaskResult(
    @Expose public var statusCode: Int? = null,
    @Expose public var responseMessage: String? = null,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            // A zero flag marks a null code, so a real code of 0 is still written as 1 then 0 and
            // reads back as 0, not null.
            if (statusCode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(statusCode!!)
            }
            // writeString accepts null directly, so the message needs no flag of its own.
            writeString(responseMessage)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Creator<ClearTaskResult> =
            object : Creator<ClearTaskResult> {
                // Must read flag, code and string in the same order writeToParcel wrote them.
                public override fun createFromParcel(parcel: Parcel): ClearTaskResult =
                    ClearTaskResult(
                        statusCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                        responseMessage = parcel.readString(),
                    )

                public override fun newArray(size: Int): Array<ClearTaskResult?> = arrayOfNulls(size)
            }
    }
}
