/*
 * Carries either an error string or an updated list of FileAttachment items, as two sealed cases.
 */
package com.privivel.vinconnect.text

import com.privivel.vinconnect.text.model.FileAttachment

sealed class AttachmentUpdate {
    data class Error(val error: String) : AttachmentUpdate()
    data class Updated(val attachmentList: List<FileAttachment>) : AttachmentUpdate()
}
