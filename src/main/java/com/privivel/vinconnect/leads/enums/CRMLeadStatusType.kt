/*
 * Lists the statuses a lead can have, pairing each one's raw string with a localized display title
 * that a getter looks up through StringUtils on every read. A status passes through a Parcel as
 * its constant name: writeToParcel writes the name and CREATOR reads it back with valueOf.
 * safeValueOf turns any raw string, including null, into a status and falls back to UNKNOWN.
 * getColorForStatus picks a color resource for each status.
 */
package com.privivel.vinconnect.leads.enums

import android.os.Parcel
import android.os.Parcelable
import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils

enum class CRMLeadStatusType(val rawValue: String) : Parcelable {
    ACTIVE("ACTIVE") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.active)
    },
    NEW("NEW") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.new_status)
    },
    SOLD("SOLD") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.sold_status)
    },
    BAD("BAD") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.bad_status)
    },
    COMPLETE("COMPLETE") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.complete_status)
    },
    LOST("LOST") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.lost_status)
    },
    UNKNOWN("UNKNOWN") {
        override val displayTitle: String
            get() = StringUtils.s(R.string.unknown)
    };

    /**
     * Each constant overrides this with a getter, so the title is looked up on every access and
     * not stored.
     */
    abstract val displayTitle: String

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
		val CREATOR: Parcelable.Creator<CRMLeadStatusType> = object : Parcelable.Creator<CRMLeadStatusType> {
            override fun createFromParcel(parcel: Parcel): CRMLeadStatusType {
                // This reads back the name that writeToParcel wrote, so the two must stay paired.
                return CRMLeadStatusType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CRMLeadStatusType?> {
                return arrayOfNulls(size)
            }
        }

        fun getColorForStatus(statusType: CRMLeadStatusType): Int {
            return when (statusType) {
                // NEW, ACTIVE and COMPLETE share one color. The when covers every constant, so a
                // new status needs its own branch here.
                NEW, ACTIVE -> R.color.lead_type_active
                SOLD -> R.color.lead_type_sold
                BAD -> R.color.lead_type_bad
                LOST -> R.color.lead_type_lost
                COMPLETE -> R.color.lead_type_active
                UNKNOWN -> R.color.black
            }
        }

        fun safeValueOf(rawValue: String?): CRMLeadStatusType {
            // The match is exact and case-sensitive: "SOLD" gives SOLD, while "sold" or null gives
            // UNKNOWN.
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN
        }
    }

}
