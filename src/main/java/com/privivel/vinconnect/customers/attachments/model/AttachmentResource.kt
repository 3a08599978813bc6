/*
 * Gson model of one stored attachment: its ids, description, last change time, its type from the
 * "type" key, and its resource entries from "resources", which
 * AttachmentListItem.fromResourceAndListItem copies from.
 */
package com.privivel.vinconnect.customers.attachments.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class AttachmentResource(@Expose val attachmentId: Long,
                              @Expose val customerId: Long,
                              @Expose val description: String,
                              @Expose val lastModifiedUtc: Date,
                              @SerializedName("type") @Expose val attachmentType: AttachmentType,
                              @SerializedName("resources") @Expose val resources: MutableList<AttachmentListItem>)
