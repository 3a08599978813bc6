/*
 * Turns one raw lead history record into the display item used for a lead's history. map builds a
 * detail list from the optional message and lead ids. For email-like message types it adds an
 * inbound or outbound direction. It then resolves the assigned user through the repository, using
 * the direct lookup first and the async CRM call only when that returns null. The record's type
 * enum supplies the filter, the title resource and the contacted flag.
 */
package com.privivel.vinconnect.leads.presentation.mapper

import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.customers.model.ActivityUser
import com.privivel.vinconnect.leads.models.LeadHistoryMessageType
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.leads.models.LeadMessageRawItem
import com.privivel.vinconnect.leads.models.MessageDetailType
import com.privivel.vinconnect.leads.models.MessageDetails
import com.privivel.vinconnect.leads.models.MessageType
import com.privivel.vinconnect.leads.repository.UserDealerRepositoryImpl

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeadHistoryItemMapper @Inject constructor(
	private val userRepo: UserDealerRepositoryImpl
) {
	/**
	 * Suspends only when the first user lookup misses and the CRM call must be awaited; dealerId
	 * is used only for that call.
	 */
	suspend fun map(raw: LeadMessageRawItem, dealerId: Long): LeadMessageItem {
		// Null when the type id is unknown. Every later use of rawType is null-safe, so such
		// records still map, just without email direction, filter or title.
		val rawType = LeadHistoryMessageType.get(raw.leadMessageTypeId)

		val detailsList = mutableListOf<MessageDetails>()

		// Details keep a fixed order: message id, then lead id, then email direction. An absent id
		// adds nothing.
		raw.autoLeadMessageId?.let {
			detailsList.add(MessageDetails().apply {
				type = MessageDetailType.MESSAGE_ID
				value = it.toString()
			})
		}

		raw.autoLeadId?.let {
			detailsList.add(MessageDetails().apply {
				type = MessageDetailType.LEAD_ID
				value = it.toString()
			})
		}

		// Direction is stored as the enum name string, so a PROSPECT_EMAIL record gets EMAIL_TYPE
		// = "INBOUND". Types in neither group, such as OUTBOUND_PHONE, add no entry.
		when (rawType) {
			LeadHistoryMessageType.PROSPECT_EMAIL,
			LeadHistoryMessageType.EBAY_BIDDER,
			LeadHistoryMessageType.EMAIL_REPLY -> detailsList.add(MessageDetails().apply {
				type = MessageDetailType.EMAIL_TYPE
				value = EmailDirection.INBOUND.name
			})

			LeadHistoryMessageType.SALES_REP_EMAIL,
			LeadHistoryMessageType.SYSTEM_EMAIL,
			LeadHistoryMessageType.EMAIL_DELIVERY,
			LeadHistoryMessageType.EMAIL_BAD_ADDRESS,
			LeadHistoryMessageType.BULK_EMAIL,
			LeadHistoryMessageType.EMAIL_PRICE_CHANGE,
			LeadHistoryMessageType.CAMPAIGN_RECORD,
			LeadHistoryMessageType.MARKETING_CAMPAIGN -> detailsList.add(MessageDetails().apply {
				type = MessageDetailType.EMAIL_TYPE
				value = EmailDirection.OUTBOUND.name
			})

			else -> {
			}
		}


		// Cached user first, otherwise fetch it from the CRM
		val assignedUser = (userRepo.getUserById(raw.userId ?: -1L)
			?: userRepo.getCrmUserByIdAsync(raw.userId ?: -1L, dealerId).await())
		// An empty detail list becomes null rather than an empty array. isContacted is true only
		// for OUTBOUND_PHONE records whose messageField2 is exactly "Y".
		return LeadMessageItem(
			description = raw.description,
			messageDateTime = raw.messageTimeUtc,
			messageType = rawType?.filter,
			details = detailsList.takeIf { it.isNotEmpty() }?.toTypedArray(),
			user = ActivityUser().apply {
				// A missing userId becomes -1, the same id that was passed to both lookups above.
				userId = raw.userId ?: -1L
				// Stays null when neither lookup finds a user.
				fullName = assignedUser?.toString()
			},
			isContacted = rawType == LeadHistoryMessageType.OUTBOUND_PHONE && raw.messageField2 == "Y",
			titleRes = rawType?.titleRes,
		)
	}

}
