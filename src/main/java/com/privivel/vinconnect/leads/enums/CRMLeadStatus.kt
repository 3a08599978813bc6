/*
 * Defines the lead statuses, each with a rawValue string and a localized displayTitle. The
 * companion groups statuses into lost and bad sets and turns strings back into constants in two
 * ways. getDisplayTitle resolves by constant name and throws when nothing matches, whereas
 * safeValueOf resolves by rawValue with a fallback. Parceling goes through writeToParcel and
 * CREATOR, which must agree on using the constant name.
 */
package com.privivel.vinconnect.leads.enums

import android.os.Parcel
import android.os.Parcelable
import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.StringUtils.s

/**
 * CRM lead status. Parcel writes [Enum.name]; [safeValueOf] maps a [rawValue]
 * and falls back to [UNKNOWN_STATUS].
 */
enum class CRMLeadStatus(val rawValue: String) : Parcelable {

	ACTIVE_NEW_LEAD("ACTIVE_NEW_LEAD") {
		override val displayTitle: String
			get() = s(R.string.new_lead)
	},
	ACTIVE_WAITING_FOR_PROSPECT_RESPONSE("ACTIVE_WAITING_FOR_PROSPECT_RESPONSE") {
		override val displayTitle: String
			get() = s(R.string.waiting_for_prospect)
	},
	ACTIVE_ACTIVE_LEAD("ACTIVE_ACTIVE_LEAD") {
		override val displayTitle: String
			get() = s(R.string.active_lead)
	},
	SOLD_ON_ORDER("SOLD_ON_ORDER") {
		override val displayTitle: String
			get() = s(R.string.on_order)
	},
	LOST_LEAD_PROCESS_COMPLETED("LOST_LEAD_PROCESS_COMPLETED") {
		override val displayTitle: String
			get() = s(R.string.lead_process_completed)
	},
	BAD_BAD_OR_NO_CONTACT_INFORMATION("BAD_BAD_OR_NO_CONTACT_INFORMATION") {
		override val displayTitle: String
			get() = s(R.string.bad_or_no)
	},
	BAD_PROSPECT_CLAIMS_NEVER_SUBMITTED("BAD_PROSPECT_CLAIMS_NEVER_SUBMITTED") {
		override val displayTitle: String
			get() = s(R.string.prospect_claims_never)
	},
	BAD_UNDERAGE_PROSPECT("BAD_UNDERAGE_PROSPECT") {
		override val displayTitle: String
			get() = s(R.string.underage_prospect)
	},
	BAD_DUPLICATE_LEAD("BAD_DUPLICATE_LEAD") {
		override val displayTitle: String
			get() = s(R.string.duplicate_lead)
	},
	SOLD_PENDING_FINANCE("SOLD_PENDING_FINANCE") {
		override val displayTitle: String
			get() = s(R.string.pending_finance)
	},
	SOLD_DELIVERED("SOLD_DELIVERED") {
		override val displayTitle: String
			get() = s(R.string.delivered)
	},
	LOST_DID_NOT_RESPOND("LOST_DID_NOT_RESPOND") {
		override val displayTitle: String
			get() = s(R.string.no_response)
	},
	LOST_BAD_CREDIT("LOST_BAD_CREDIT") {
		override val displayTitle: String
			get() = s(R.string.bad_credit)
	},
	LOST_NO_AGREEMENT_REACHED("LOST_NO_AGREEMENT_REACHED") {
		override val displayTitle: String
			get() = s(R.string.no_agreement)
	},
	ACTIVE_SET_APPOINTMENT("ACTIVE_SET_APPOINTMENT") {
		override val displayTitle: String
			get() = s(R.string.set_appointment)
	},
	ACTIVE_EMAIL_INBOX("ACTIVE_EMAIL_INBOX") {
		override val displayTitle: String
			get() = s(R.string.email_inbox)
	},
	LOST_IMPORT_LEAD("LOST_IMPORT_LEAD") {
		override val displayTitle: String
			get() = s(R.string.import_lead)
	},
	LOST_PURCHASED_SAME_BRAND_DIFFERENT_DEALER("LOST_PURCHASED_SAME_BRAND_DIFFERENT_DEALER") {
		override val displayTitle: String
			get() = s(R.string.purchased_same_brand_different_dealer)
	},
	LOST_PURCHASED_DIFFERENT_BRAND_DIFFERENT_DEALER("LOST_PURCHASED_DIFFERENT_BRAND_DIFFERENT_DEALER") {
		override val displayTitle: String
			get() = s(R.string.purchased_different_brand_different_dealer)
	},
	LOST_WORKING_WITH_OTHER_SALESPERSON("LOST_WORKING_WITH_OTHER_SALESPERSON") {
		override val displayTitle: String
			get() = s(R.string.working_with_other_salesperson)
	},
	LOST_REQUESTED_NO_FURTHER_CONTACT("LOST_REQUESTED_NO_FURTHER_CONTACT") {
		override val displayTitle: String
			get() = s(R.string.requested_no_further)
	},
	LOST_PURCHASED_FROM_PRIVATE_PARTY("LOST_PURCHASED_FROM_PRIVATE_PARTY") {
		override val displayTitle: String
			get() = s(R.string.purchased_from_different_private_party)
	},
	LOST_OUT_OF_MARKET("LOST_OUT_OF_MARKET") {
		override val displayTitle: String
			get() = s(R.string.out_of_market)
	},
	BAD_DEALER_TEST_LEAD("BAD_DEALER_TEST_LEAD") {
		override val displayTitle: String
			get() = s(R.string.dealer_test_lead)
	},
	BAD_INCORRECT_CUSTOMER_PHONE("BAD_INCORRECT_CUSTOMER_PHONE") {
		override val displayTitle: String
			get() = s(R.string.incorrect_customer_phone)
	},
	BAD_NO_INTENT_TO_BUY("BAD_NO_INTENT_TO_BUY") {
		override val displayTitle: String
			get() = s(R.string.no_intent_to_buy)
	},
	BAD_INCENTIVIZED("BAD_INCENTIVIZED") {
		override val displayTitle: String
			get() = s(R.string.incentivized)
	},
	BAD_SHOPPING_OUT_OF_AREA("BAD_SHOPPING_OUT_OF_AREA") {
		override val displayTitle: String
			get() = s(R.string.shopping_out_of_area)
	},
	BAD_NO_CONTACT_IN_FIVE_DAYS("BAD_NO_CONTACT_IN_FIVE_DAYS") {
		override val displayTitle: String
			get() = s(R.string.no_contact_in_five_days)
	},
	SERVICE_COMPLETE("SERVICE_COMPLETE") {
		override val displayTitle: String
			get() = s(R.string.service_complete)
	},
	SERVICE_APPOINTMENT_SCHEDULED("SERVICE_APPOINTMENT_SCHEDULED") {
		override val displayTitle: String
			get() = s(R.string.service_appointment_scheduled)
	},
	SERVICE_APPOINTMENT_MISSED("SERVICE_APPOINTMENT_MISSED") {
		override val displayTitle: String
			get() = s(R.string.service_appointment_missed)
	},
	SERVICE_APPOINTMENT_CANCELED("SERVICE_APPOINTMENT_CANCELED") {
		override val displayTitle: String
			get() = s(R.string.service_appointment_cancelled)
	},
	OPEN_RO("OPEN_RO") {
		override val displayTitle: String
			get() = s(R.string.open_ro)
	},
	CLOSED_RO("CLOSED_RO") {
		override val displayTitle: String
			get() = s(R.string.closed_ro)
	},
	NON_CUSTOMER_INITIATED_LEAD("NON_CUSTOMER_INITIATED_LEAD") {
		override val displayTitle: String
			get() = s(R.string.non_customer_initiated)
	},
	LOST_BOUGHT_FROM_DIFFERENT_DEALER_IN_GROUP("LOST_BOUGHT_FROM_DIFFERENT_DEALER_IN_GROUP") {
		override val displayTitle: String
			get() = s(R.string.bought_different_dealer_in_group)
	},
	/**
	 * This is the only constant whose rawValue ("UNKNOWN") differs from its name, so lookups by
	 * name and by rawValue disagree for it.
	 */
	UNKNOWN_STATUS("UNKNOWN") {
		override val displayTitle: String
			get() = s(R.string.unknown_status)
	};

	/**
	 * Every constant implements this as a getter, so the string is obtained through s on each read
	 * rather than stored.
	 */
	abstract val displayTitle: String

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes name rather than rawValue because createFromParcel rebuilds with valueOf, which
	 * matches constant names only.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
	}

	/**
	 * Reads back the name written by writeToParcel. A null string fails the !! with a
	 * NullPointerException, and an unrecognised name makes valueOf throw IllegalArgumentException.
	 */
	class Creator : Parcelable.Creator<CRMLeadStatus> {

		override fun createFromParcel(parcel: Parcel): CRMLeadStatus {
			return CRMLeadStatus.valueOf(parcel.readString()!!)
		}

		/**
		 * Array slots start null for the Parcelable framework to fill.
		 */
		override fun newArray(size: Int): Array<CRMLeadStatus?> {
			return arrayOfNulls(size)
		}
	}

	companion object {

		/**
		 * Builds a new mutable list on each call, holding all twelve LOST_ constants in an order
		 * different from their declaration. Callers may modify the result without affecting later
		 * calls.
		 */
		fun getLostStatuses(): ArrayList<CRMLeadStatus> = arrayListOf(
			LOST_LEAD_PROCESS_COMPLETED,
			LOST_BAD_CREDIT,
			LOST_DID_NOT_RESPOND,
			LOST_PURCHASED_SAME_BRAND_DIFFERENT_DEALER,
			LOST_PURCHASED_DIFFERENT_BRAND_DIFFERENT_DEALER,
			LOST_WORKING_WITH_OTHER_SALESPERSON,
			LOST_REQUESTED_NO_FURTHER_CONTACT,
			LOST_PURCHASED_FROM_PRIVATE_PARTY,
			LOST_OUT_OF_MARKET,
			LOST_BOUGHT_FROM_DIFFERENT_DEALER_IN_GROUP,
			LOST_NO_AGREEMENT_REACHED,
			LOST_IMPORT_LEAD
		)

		/**
		 * Holds all ten BAD_ constants plus NON_CUSTOMER_INITIATED_LEAD, eleven in all, as a fresh
		 * list per call. Any newly added BAD or LOST constant must be put into its list by hand,
		 * or it is left out.
		 */
		fun getBadStatuses(): ArrayList<CRMLeadStatus> = arrayListOf(
			BAD_BAD_OR_NO_CONTACT_INFORMATION,
			BAD_DEALER_TEST_LEAD,
			BAD_DUPLICATE_LEAD,
			NON_CUSTOMER_INITIATED_LEAD,
			BAD_INCENTIVIZED,
			BAD_INCORRECT_CUSTOMER_PHONE,
			BAD_NO_CONTACT_IN_FIVE_DAYS,
			BAD_NO_INTENT_TO_BUY,
			BAD_PROSPECT_CLAIMS_NEVER_SUBMITTED,
			BAD_SHOPPING_OUT_OF_AREA,
			BAD_UNDERAGE_PROSPECT
		)

		/**
		 * Looks up by constant name through valueOf, with no fallback. "SOLD_DELIVERED" works, but
		 * "UNKNOWN" (UNKNOWN_STATUS's rawValue) or any unmatched string throws
		 * IllegalArgumentException, unlike safeValueOf.
		 */
		fun getDisplayTitle(rawValue: String): String =
			CRMLeadStatus.valueOf(rawValue).displayTitle

		/**
		 * Compares rawValue exactly and case-sensitively across all constants in declaration
		 * order. "UNKNOWN" reaches UNKNOWN_STATUS through its rawValue, while "UNKNOWN_STATUS",
		 * "sold_delivered" and null reach it only through the fallback.
		 */
		fun safeValueOf(rawValue: String?): CRMLeadStatus {
			return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN_STATUS
		}

		@JvmField
		val CREATOR: Parcelable.Creator<CRMLeadStatus> = Creator()
	}

}
