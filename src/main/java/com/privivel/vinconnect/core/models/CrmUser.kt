/*
 * A CRM user record that is ordered by userId and passed through a Parcel. Its role checks each
 * test whether any string in userTypeValues equals one of a fixed set of CrmUserTypes values, and
 * each check returns false when that list is null. The companion object also supplies a shared
 * placeholder user with id NONE_ID and first name "None".
 */
package com.privivel.vinconnect.core.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.privivel.vinconnect.util.StringUtils

class CrmUser(
		@Expose var userId: Long = 0,
		@Expose var dealerId: Long = 0,
		@Expose var username: String? = null,
		@Expose var firstName: String? = null,
		@Expose var lastName: String? = null,
		@Expose var status: String? = null,
		@Expose var userTypeValues: MutableList<String>? = null) : Parcelable, Comparable<CrmUser> {
	/**
	 * Only userId decides order, so two users with the same id compare as 0 even if their other
	 * fields differ.
	 */
	override fun compareTo(other: CrmUser): Int {
		return this.userId.compareTo(other.userId)
	}

	override fun toString(): String {
		// Joins the first and last names through StringUtils.join with a single space as
		// separator.
		return StringUtils.join(" ", this.firstName, this.lastName)
	}

	fun isOrphanSalesperson(): Boolean {
		return if (userTypeValues != null) {
			// The Orphan_Service type also counts here, not only Orphan_Salesperson.
			userTypeValues!!.any { ut -> ut == CrmUserTypes.OrphanSalesperson || ut == CrmUserTypes.OrphanService }
		} else false
	}

	fun isManager(): Boolean {
		return if (userTypeValues != null) {
			// Four types count as manager: Manager, GSM, GM and BD_Manager. Finance_Director and
			// Service_Manager do not.
			userTypeValues!!.any { (it == CrmUserTypes.Manager || it == CrmUserTypes.GeneralSalesManager || it == CrmUserTypes.GeneralManager || it == CrmUserTypes.BDManager) }
		} else false
	}

	fun isBdAgent(): Boolean {
		return if (userTypeValues != null) {
			userTypeValues!!.any { (it == CrmUserTypes.BdAgent) }
		} else false
	}

	fun isCSIAgent(): Boolean {
		return if (userTypeValues != null) {
			userTypeValues!!.any { (it == CrmUserTypes.CsiAgent) }
		} else false
	}

	fun isServiceRep(): Boolean {
		return if (userTypeValues != null) {
			userTypeValues!!.any { (it == CrmUserTypes.ServiceRep) }
		} else false
	}

	val isServiceSalesLead: Boolean
		get() {
			return if (userTypeValues != null) {
				userTypeValues!!.any { (it == CrmUserTypes.ReceiveServiceDeptLeads) }
			} else false
		}

	val isServicePartsLead: Boolean
		get() {
			return if (userTypeValues != null) {
				userTypeValues!!.any { (it == CrmUserTypes.ReceivePartsDeptLeads) }
			} else false
		}

	val isSalesperson: Boolean
		get() {
			return if (userTypeValues != null) {
				// Internet_Salesperson also counts as a salesperson.
				userTypeValues!!.any { (it == CrmUserTypes.Salesperson || it == CrmUserTypes.InternetSalesperson) }
			} else false
		}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Field order must match the argument order in createFromParcel.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(userId)
		dest.writeLong(dealerId)
		dest.writeString(username)
		dest.writeString(firstName)
		dest.writeString(lastName)
		dest.writeString(status)
		// writeStringList records null as length -1, and createStringArrayList reads that back as
		// null, so a null userTypeValues stays null.
		dest.writeStringList(userTypeValues)
	}

	companion object CREATOR : Parcelable.Creator<CrmUser> {
		override fun createFromParcel(parcel: Parcel): CrmUser {
			return CrmUser(
					parcel.readLong(),
					parcel.readLong(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.createStringArrayList()
			)
		}

		override fun newArray(size: Int): Array<CrmUser?> {
			return arrayOfNulls(size)
		}

		const val NONE_ID = -7L
		/**
		 * Built once, when the companion object is initialized. Every caller receives the same
		 * mutable instance.
		 */
		val NONE_USER: CrmUser = buildNoneUser()

		private fun buildNoneUser(): CrmUser {
			val user = CrmUser()
			user.firstName = "None"
			user.userId = NONE_ID
			return user
		}
	}
}
