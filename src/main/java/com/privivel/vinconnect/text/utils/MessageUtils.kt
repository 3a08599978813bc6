package com.privivel.vinconnect.text.utils

import android.webkit.URLUtil
import com.privivel.vinconnect.text.database.DataBaseAttachment
import com.privivel.vinconnect.text.database.DataBaseMessage
import com.privivel.vinconnect.text.model.Attachment
import com.privivel.vinconnect.text.model.FileAttachment
import com.privivel.vinconnect.text.model.LocalMessage
import com.privivel.vinconnect.text.model.MessageDirection
import com.privivel.vinconnect.text.model.NetworkAttachment
import com.privivel.vinconnect.text.model.TextPhoneNumber
import java.io.File
import java.util.Date

/**
 * Convenience function to map a [DataBaseMessage] to a [LocalMessage]
 *
 * @return [LocalMessage]
 */
fun DataBaseMessage.toLocalMessage(attachmentArray: Array<Attachment>? = null): LocalMessage {
    // Direction is always OUTBOUND here, whatever the stored row held.
    return LocalMessage(
        message,
        TextPhoneNumber(fromPhoneNumber),
        TextPhoneNumber(toPhoneNumber),
        attachmentArray,
        customerId,
        leadId,
        dealerId,
        customerName,
        sentDate,
        MessageDirection.OUTBOUND,
        messageStatus,
        id
    )
}

/**
 * Convenience function to map a [LocalMessage] to a [DataBaseMessage]
 *
 * @return [DataBaseMessage]
 */
fun LocalMessage.toDataBaseMessage(): DataBaseMessage {
    // The id, status and original sent date are not carried over; the row gets the current time as
    // its date.
    return DataBaseMessage(
        customerId,
        leadId,
        dealerId,
        customerName,
        message,
        fromPhoneNumber.phoneNumber,
        toPhoneNumber.phoneNumber,
        Date()
    )
}

/**
 * Convenience function to map a [DataBaseAttachment] to a [NetworkAttachment]
 *
 * @return [NetworkAttachment]
 */
fun DataBaseAttachment.toNetworkAttachment(): NetworkAttachment {
    return NetworkAttachment(path, type, source, id)
}

/**
 * Convenience function to map a [DataBaseAttachment] to a [FileAttachment]
 *
 * @return [FileAttachment]
 */
fun DataBaseAttachment.toFileAttachment(): FileAttachment {
    return FileAttachment(File(path), type, source, id)
}

/**
 * Convenience function to map an [Attachment] to a [DataBaseAttachment]
 *
 * @return [DataBaseAttachment]
 */
fun Attachment.toDataBaseAttachment(messageId: Long, position: Int): DataBaseAttachment {
    // A null name is stored as an empty string; position keeps attachment order within the
    // message.
    return DataBaseAttachment(path, name ?: "", type, source, messageId, position)
}

/**
 * Convenience function to map a list of [DataBaseAttachment] to an array of [Attachment]
 *
 * @return [Array][Attachment]
 */
fun List<DataBaseAttachment>.toAttachmentArray(): Array<Attachment>? {
    // An empty list yields null rather than an empty array, matching the nullable attachment
    // parameter of toLocalMessage.
    return takeIf { it.isNotEmpty() }?.run {
        Array(size) { index ->
            val attachment = get(index)
            // Paths with an http or https scheme become network attachments; anything else is
            // treated as a local file path.
            if (URLUtil.isNetworkUrl(attachment.path)) {
                attachment.toNetworkAttachment()
            } else {
                attachment.toFileAttachment()
            }
        }
    }
}
