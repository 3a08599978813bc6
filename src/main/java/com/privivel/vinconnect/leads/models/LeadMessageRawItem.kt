/*
 * Holds one lead message record as Gson reads it from JSON. Every field is nullable, so a key
 * missing from the payload yields null instead of a failure.
 */
package com.privivel.vinconnect.leads.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LeadMessageRawItem(
    @Expose val dealerId: Long?,
    @Expose val createdUtc: String?,
    @Expose @SerializedName("lastUpdatedUTC") val lastUpdatedUtc: String?,
    @Expose val autoLeadMessageId: Long?,
    @Expose val messageTimeUtc: String?,
    @Expose val autoLeadId: Long?,
    @Expose val leadMessageTypeId: Int?,
    @Expose val userId: Long?,
    @Expose val lastEditByUserId: Long?,
    @Expose val createdByUserId: Long?,
    @Expose val messageId: String?,
    @Expose val dealerIlmTemplateId: Int?,
    @Expose val globalActiveProcessEventId: Int?,
    @Expose val financeStatusId: Int?,
    @Expose val autoLeadProcessEventLogId: Long?,
    @Expose @SerializedName("messageContentFirst300") val description: String?,
    @Expose val messageField1: String?,
    @Expose val messageField2: String?,
    @Expose val messageField3: String?,
    @Expose val messageField4: String?,
    @Expose val messageField5: String?,
    @Expose val emailReadCount: Int?,
    @Expose val emailReadUtc: String?,
    @Expose val integerField1: Int?,
    @Expose val flags: Int?,
    @Expose val movedBit: Boolean?,
    @Expose val fileName: String?
)
