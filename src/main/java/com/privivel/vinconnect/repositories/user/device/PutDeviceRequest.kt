/*
 * Holds device, dealer alert and notification summary arrays for a device update request, and
 * makes the request a Parcelable so it can be passed through an Android Parcel. writeToParcel and
 * the private parcel constructor are a matched pair. Each array is written as a presence flag,
 * then a count, then each element's own parcel data, always in the order devices, dealers,
 * notifications. The Creator reaches that constructor through CREATOR.
 */
package com.privivel.vinconnect.repositories.user.device

import com.privivel.vinconnect.core.extensions.creatorOf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.privivel.vinconnect.repositories.notifications.PushNotificationSummary
import kotlinx.serialization.Serializable

@Serializable
data class PutDeviceRequest(
	@Expose
	var devices: Array<Device>? = null,
	@Expose
	var dealers: Array<DealerAlertSetting>? = null,
	@Expose
	var notifications: Array<PushNotificationSummary>? = null
) : Parcelable {

	// Identity equality; the arrays are not compared by content.
	override fun equals(other: Any?): Boolean {
		return super.equals(other)
	}

	override fun hashCode(): Int {
		// Each non-null array's content hash is folded in with factor 31, and a null array adds 0,
		// so a request whose arrays are all null hashes to 0.
		var result = devices?.contentHashCode() ?: 0
		result = 31 * result + (dealers?.contentHashCode() ?: 0)
		result = 31 * result + (notifications?.contentHashCode() ?: 0)
		return result
	}

	private constructor (parcel: Parcel) : this(
		parcel.readInt().let { devicesNotNull ->
			if (devicesNotNull != 0) {
				val numDevices = parcel.readInt()
				Array(numDevices) {
					creatorOf<Device>().createFromParcel(parcel)
				}
			} else
				null
		},
		parcel.readInt().let { dealersNotNull ->
			if (dealersNotNull != 0) {
				val numSettings = parcel.readInt()
				Array(numSettings) {
					DealerAlertSetting.CREATOR.createFromParcel(parcel)
				}
			} else
				null
		},
		parcel.readInt().let { notificationsNotNull ->
			if (notificationsNotNull != 0) {
				val numSummaries = parcel.readInt()
				Array(numSummaries) {
					PushNotificationSummary.CREATOR.createFromParcel(parcel)
				}
			} else
				null
		}
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {

		// Flag 0 means null, with no count after it. Flag 1 is followed by the size and then the
		// elements.
		if (devices == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(devices!!.size)
			devices!!.forEach {
				it.writeToParcel(dest, flags)
			}
		}

		if (dealers == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(dealers!!.size)
			dealers!!.forEach {
				it.writeToParcel(dest, flags)
			}
		}

		if (notifications == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(notifications!!.size)
			notifications!!.forEach {
				it.writeToParcel(dest, flags)
			}
		}
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PutDeviceRequest> = Creator()
	}

	class Creator : Parcelable.Creator<PutDeviceRequest> {
		override fun createFromParcel(parcel: Parcel): PutDeviceRequest {
			return PutDeviceRequest(parcel)
		}

		override fun newArray(size: Int): Array<PutDeviceRequest?> {
			return arrayOfNulls(size)
		}
	}
}
