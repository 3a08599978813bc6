/*
 * Carries the ids and the template text for a token-replacement request and moves them through a
 * Parcel. writeToParcel writes a 0/1 presence flag before each nullable list or id, then writes
 * the value only when it is present. It ends with templateContent as a plain string.
 * createFromParcel reads the same sequence in constructor-argument order, so the two methods must
 * change together.
 */
package com.privivel.vinconnect.templates.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class TemplateTokenReplacementRequest(
        @Expose var autoIds: MutableList<Int>? = mutableListOf(),
        @Expose var dealerId: Long? = null,
        @Expose var contactId: Long? = null,
        @Expose var leadId: Long? = null,
        @Expose var templateContent: String? = null
) : Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // The autoIds layout is flag 0 for null. Otherwise it is flag 1, then the size,
                // then each element, so [4, 9] writes 1, 2, 4, 9 and an empty list writes 1, 0.
                if (autoIds == null) {
                        dest.writeInt(0)
                }
                else {
                        dest.writeInt(1)
                        autoIds?.size?.let { dest.writeInt(it) }
                        autoIds?.forEach {
                                dest.writeInt(it)
                        }
                }

                // The three Long ids share one pattern: flag 0 for null, or flag 1 followed by the
                // long. This keeps a present 0L distinct from null.
                if (dealerId == null) {
                        dest.writeInt(0)
                }
                else {
                        dest.writeInt(1)
                        dealerId?.let { dest.writeLong(it) }
                }

                if (contactId == null) {
                        dest.writeInt(0)
                }
                else {
                        dest.writeInt(1)
                        contactId?.let { dest.writeLong(it) }
                }

                if (leadId == null) {
                        dest.writeInt(0)
                }
                else {
                        dest.writeInt(1)
                        leadId?.let { dest.writeLong(it) }
                }

                dest.writeString(templateContent)
        }

        companion object CREATOR : Parcelable.Creator<TemplateTokenReplacementRequest> {
                override fun createFromParcel(parcel: Parcel): TemplateTokenReplacementRequest {
                        return TemplateTokenReplacementRequest(
                                if (parcel.readInt() == 0) {
                                        null
                                }
                                else {
                                        val autoIdList = mutableListOf<Int>()
                                        val listSize = parcel.readInt()

                                        // A listSize of 0 leaves the list empty, so an empty list
                                        // comes back empty rather than null.
                                        for (i in 0 until listSize) {
                                                autoIdList.add(parcel.readInt())
                                        }
                                        autoIdList.toMutableList()
                                },
                                if (parcel.readInt() == 0) {
                                        null
                                }
                                else {
                                        parcel.readLong()
                                },
                                if (parcel.readInt() == 0) {
                                        null
                                }
                                else {
                                        parcel.readLong()
                                },
                                if (parcel.readInt() == 0) {
                                        null
                                }
                                else {
                                        parcel.readLong()
                                },
                                parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<TemplateTokenReplacementRequest?> {
                        return arrayOfNulls(size)
                }
        }
}
