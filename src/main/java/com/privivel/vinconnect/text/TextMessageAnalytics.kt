/*
 * Logs Firebase Analytics events for one outgoing message, with the message type and attachment
 * count worked out once from the message given to the constructor. A caller reports the outcome by
 * calling sendSuccess or sendError with a FirebaseAnalytics instance. Success logs one message
 * event followed by one event per attachment, while error logs only the message event.
 */
package com.privivel.vinconnect.text

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.privivel.vinconnect.text.model.Attachment
import com.privivel.vinconnect.text.model.LocalMessage
import com.privivel.vinconnect.text.model.MediaSource
import com.privivel.vinconnect.text.model.MediaType

class TextMessageAnalytics(private val message: LocalMessage) {

    companion object {
        private const val SENT_MESSAGE = "sent_message"

        private const val SENT_STATUS = "sent_status"

        private const val MESSAGE_TYPE = "message_type"

        private const val ATTACHMENT_COUNT = "number_of_attachments"

        private const val SENT_ATTACHMENT = "sent_message_attachment"

        private const val ATTACHMENT_TYPE = "attachment_type"

        private const val ATTACHMENT_SOURCE = "attachment_source"
    }

    /**
     * Null attachments count as 0, so a message with no attachment list is reported the same as
     * one with an empty list.
     */
    private val attachmentCount = message.attachments?.size ?: 0

    /**
     * For example, two attachments give MMS with a count of 2, and zero attachments give SMS.
     */
    private val messageType = if (attachmentCount > 0) MessageType.MMS else MessageType.SMS

    fun sendError(firebaseAnalytics: FirebaseAnalytics) {
        sendMessageEvent(firebaseAnalytics, Status.ERROR)
    }

    fun sendSuccess(firebaseAnalytics: FirebaseAnalytics) {
        sendMessageEvent(firebaseAnalytics, Status.SUCCESS)
        // Runs after the message event, so the per-attachment events follow it; a message with 3
        // attachments logs 4 events in all.
        sendAttachmentEvents(firebaseAnalytics)
    }

    private fun sendMessageEvent(firebaseAnalytics: FirebaseAnalytics, status: Status) {
        val bundle = Bundle()
        bundle.putString(MESSAGE_TYPE, messageType.toString())
        // The count is stored as a string parameter, not a number, so it reaches Firebase as text.
        bundle.putString(ATTACHMENT_COUNT, attachmentCount.toString())
        bundle.putString(SENT_STATUS, status.toString())
        firebaseAnalytics.logEvent(SENT_MESSAGE, bundle)
    }

    private fun sendAttachmentEvents(firebaseAnalytics: FirebaseAnalytics) {
        // Does nothing when the attachment list is null; each attachment gets its own bundle and
        // its own event.
        message.attachments?.forEach { attachment ->
            val bundle = Bundle()
            bundle.putString(ATTACHMENT_TYPE, attachment.type.toString())
            bundle.putString(ATTACHMENT_SOURCE, attachment.source.toString())
            firebaseAnalytics.logEvent(SENT_ATTACHMENT, bundle)
        }
    }

    enum class MessageType {
        MMS,
        SMS
    }

    enum class Status {
        SUCCESS,
        ERROR
    }
}
