/*
 * Reports device and app facts, each read anew from Build or the Context on every access. deviceId
 * is the exception: it is empty until a caller assigns it.
 */
package com.privivel.vinconnect.core

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import javax.inject.Inject

class Device @Inject constructor(private val context: Context) {

	val manufacturer: String
		get() = Build.MANUFACTURER

	val model: String
		get() = Build.MODEL

	val operatingSystemVersion: String
		get() = Build.VERSION.RELEASE

	val deviceType: String
		get() {
			val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
			// A device whose phone type is PHONE_TYPE_NONE, such as one with no cellular radio,
			// reports "Tablet".
			return if (telephony.phoneType == TelephonyManager.PHONE_TYPE_NONE) "Tablet"
			else "Phone"
		}

	val displayType: String
		get() {
			val density = context.resources.displayMetrics.density
			// The test is strictly above 2: density 3.0 gives "Retina", while exactly 2.0 gives
			// "Non-Retina".
			return if (density > 2) "Retina"
			else "Non-Retina"
		}

	val resolutionWidth: Int
		get() = context.resources.displayMetrics.widthPixels

	val resolutionHeight: Int
		get() = context.resources.displayMetrics.heightPixels

	val appVersion: String
		get() = "3.80.0"

	var deviceId: String = ""
}
