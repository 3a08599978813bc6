/*
 * Names three deep-link sources, each carrying a Bundle, and makes the value Parcelable so it can
 * travel inside an Intent or Bundle.
 */
package com.privivel.vinconnect.core

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

enum class DeepLinkPath(
	var bundle: Bundle = Bundle.EMPTY
) : Parcelable {
	NOTIFICATION,
	SHORTCUT,
	URL;

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Only the name is written. Reading it back returns the same constant through valueOf,
		// with whatever bundle that constant holds in this process.
		dest.writeString(name)
	}

	class Creator : Parcelable.Creator<DeepLinkPath> {
		override fun createFromParcel(parcel: Parcel): DeepLinkPath {
			return valueOf(parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<DeepLinkPath?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		const val DEEP_LINK_KEY: String = "deeplink:key"

		fun createNotificationDeepLink(bundle: Bundle): DeepLinkPath {
			// The bundle is stored on the single NOTIFICATION constant, so each call replaces it
			// for every holder of that value.
			NOTIFICATION.bundle = bundle
			return NOTIFICATION
		}

		@JvmField
        val CREATOR: Parcelable.Creator<DeepLinkPath> = Creator()
	}
}
