/*
 * Enumerates lead group categories, each pairing a fixed rawValue string with a localized
 * displayTitle. Instances travel through Android Parcels by constant name and are rebuilt by
 * CREATOR. safeValueOf converts rawValue strings and maps anything unmatched, including null, to
 * None.
 */
package com.privivel.vinconnect.leads.enums

import android.os.Parcel
import android.os.Parcelable
import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils.s

enum class CRMLeadGroupCategory(val rawValue: String) : Parcelable {

	NEW("NEW") {
		override val displayTitle: String
			get() = s(R.string.new_group_category)
	},
	WAITING("WAITING") {
		override val displayTitle: String
			get() = s(R.string.waiting_group_category)
	},
	CONTACTED("CONTACTED") {
		override val displayTitle: String
			get() = s(R.string.contacted_group_category)
	},
	/**
	 * The constant's name is None but its rawValue is "unknown", so lookups by name and by
	 * rawValue give different results for it.
	 */
	None("unknown") {
		override val displayTitle: String
			get() = s(R.string.unknown)
	};

	abstract val displayTitle: String

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
	}

	class Creator : Parcelable.Creator<CRMLeadGroupCategory> {

		override fun createFromParcel(parcel: Parcel): CRMLeadGroupCategory {
			return CRMLeadGroupCategory.valueOf(parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<CRMLeadGroupCategory?> {
			return arrayOfNulls(size)
		}
	}

	companion object {

		/**
		 * Case-sensitive linear scan over rawValue, not name: "WAITING" gives WAITING, while
		 * "unknown" and "waiting" both give None.
		 */
		fun safeValueOf(rawValue: String?): CRMLeadGroupCategory {
			return values().firstOrNull { it.rawValue == rawValue } ?: None
		}

		@JvmField
		val CREATOR: Parcelable.Creator<CRMLeadGroupCategory> = Creator()
	}

}
