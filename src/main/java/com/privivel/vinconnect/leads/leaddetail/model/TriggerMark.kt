/*
 * Holds an optional success flag and description text and moves them through a Parcel. The
 * nullable Boolean takes two ints, a presence flag and then 1 or 0, while the description goes as
 * a nullable string.
 */
package com.privivel.vinconnect.leads.leaddetail.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.Expose

public data class TriggerMark(
    @Expose public var success: Boolean? = null,
    @Expose public var resultDescription: String? = null,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            if (success == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // true is stored as 1 and false as 0, so false is written as 1, 0, which differs
                // from null's single 0.
                writeInt((if (success!!) 1 else 0))
            }
            writeString(resultDescription)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Creator<TriggerMark> =
            object : Creator<TriggerMark> {
                public override fun createFromParcel(parcel: Parcel): TriggerMark =
                    TriggerMark(
                        success = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        resultDescription = parcel.readString(),
                    )

                public override fun newArray(size: Int): Array<TriggerMark?> = arrayOfNulls(size)
            }
    }
}
