/*
 * Combines the trigger mark, task clearing and note adding results into one Parcelable object. For
 * each part in turn, writeToParcel writes an int flag and then, when the part is present, lets it
 * write its own fields into the same Parcel. createFromParcel reads the flags in the same order
 * and hands the Parcel to each part's CREATOR, which consumes what that part wrote. Nothing marks
 * where one part ends, so the write and read orders of every class involved must stay in step, or
 * each later field is misread.
 */
package com.privivel.vinconnect.leads.leaddetail.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.Expose

public data class PutLeadStatusResult(
    @Expose public var triggerMarkProcessResult: TriggerMark? = null,
    @Expose public var clearTaskProcessResult: ClearTaskResult? = null,
    @Expose public var addNoteProcessResult: AddNoteResult? = null,
) : Parcelable {
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The order is fixed: trigger mark, then clear task, then add note.
        with(dest) {
            if (triggerMarkProcessResult == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object writes straight into dest rather than through writeParcelable,
                // so no class name is stored and the reader must know which type sits at this
                // position.
                triggerMarkProcessResult!!.writeToParcel(dest, flags)
            }
            if (clearTaskProcessResult == null) {
                writeInt(0)
            } else {
                writeInt(1)
                clearTaskProcessResult!!.writeToParcel(dest, flags)
            }
            if (addNoteProcessResult == null) {
                writeInt(0)
            } else {
                writeInt(1)
                addNoteProcessResult!!.writeToParcel(dest, flags)
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Creator<PutLeadStatusResult> =
            object : Creator<PutLeadStatusResult> {
                // Each readInt takes one part's flag before that part's own fields. Flags 0, 1, 0
                // give a null trigger mark, a ClearTaskResult read from the following flag, int
                // and string, and then a null note result.
                public override fun createFromParcel(parcel: Parcel): PutLeadStatusResult =
                    PutLeadStatusResult(
                        triggerMarkProcessResult =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            TriggerMark.CREATOR.createFromParcel(
                                parcel,
                            )
                        },
                        clearTaskProcessResult =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            ClearTaskResult.CREATOR.createFromParcel(
                                parcel,
                            )
                        },
                        addNoteProcessResult =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            AddNoteResult.CREATOR.createFromParcel(
                                parcel,
                            )
                        },
                    )

                public override fun newArray(size: Int): Array<PutLeadStatusResult?> = arrayOfNulls(size)
            }
    }
}
