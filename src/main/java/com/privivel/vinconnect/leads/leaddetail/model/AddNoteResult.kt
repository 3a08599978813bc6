/*
 * Holds an optional message id from a note-adding step and carries it through an Android Parcel,
 * putting a 0/1 presence flag before the long so a null id survives the round trip.
 */
package com.privivel.vinconnect.leads.leaddetail.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.Expose

public data class AddNoteResult(
    @Expose public var autoLeadMessageId: Long? = null,
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            // The flag must come before the value because createFromParcel reads it first; id 42
            // is written as 1 then 42, and null as a lone 0.
            if (autoLeadMessageId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(autoLeadMessageId!!)
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Creator<AddNoteResult> =
            object : Creator<AddNoteResult> {
                // Reads in exactly the order writeToParcel wrote; changing one side alone
                // misaligns every later read from the same Parcel.
                public override fun createFromParcel(parcel: Parcel): AddNoteResult =
                    AddNoteResult(
                        autoLeadMessageId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    )

                public override fun newArray(size: Int): Array<AddNoteResult?> = arrayOfNulls(size)
            }
    }
}
