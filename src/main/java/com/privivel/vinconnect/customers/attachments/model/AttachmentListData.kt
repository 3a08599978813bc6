/*
 * Holds a parsed attachment list: optional count, and items taken from an "items" or "data" JSON
 * key.
 */
package com.privivel.vinconnect.customers.attachments.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AttachmentListData(
    @SerializedName("count") @Expose val attachmentListCount: Int?,
    @SerializedName(value = "items", alternate = ["data"]) @Expose val items: List<AttachmentResource>)
