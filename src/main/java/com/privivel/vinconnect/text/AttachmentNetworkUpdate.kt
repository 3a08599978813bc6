/*
 * Carries either an error string or an updated list of NetworkAttachment items, as two sealed
 * cases.
 */
package com.privivel.vinconnect.text

import com.privivel.vinconnect.text.model.NetworkAttachment

sealed class AttachmentNetworkUpdate {
    data class Error(val error: String) : AttachmentNetworkUpdate()
    data class Updated(val attachmentList: List<NetworkAttachment>) : AttachmentNetworkUpdate()
}
