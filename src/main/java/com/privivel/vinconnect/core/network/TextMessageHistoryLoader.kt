/*
 * Merges the customer's locally stored messages with the server history in a response and writes
 * the combined list back into that response. Local entries are handled by status: SENDING and NEW
 * are watched for updates and added, ERROR is appended, SENT is deleted from local storage and
 * PENDING is skipped.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.text.model.Message
import com.privivel.vinconnect.text.model.ConversationHistoryResponse
import com.privivel.vinconnect.text.model.MessageStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadTextMessageHistory(
    response: ConversationHistoryResponse,
    repo: TextRepo,
    customerId: Long
) {
    val sortedMessages = mutableListOf<Message>()

    val message = response.messages
    // A null server list returns at once, so no local messages are read or deleted.
    if (message == null) {
        return
    } else {
        val customerReq = withContext(Dispatchers.IO) {
            repo.loadMessagesByCustomerId(customerId)
        }

        for (customerMessage in customerReq) {
            val status = customerMessage.messageStatus
            when (status) {
                MessageStatus.SENDING, MessageStatus.NEW -> {
                    // The update listener is registered on the main thread before the message is
                    // added on the IO thread.
                    withContext(Dispatchers.Main) { repo.listenForUpdates(customerMessage) }
                    withContext(Dispatchers.IO) { repo.addLocalMessage(customerMessage, sortedMessages) }
                }
                MessageStatus.ERROR -> {
                    withContext(Dispatchers.IO) {
                        repo.appendLocalMessage(customerMessage, sortedMessages)
                    }
                }
                MessageStatus.SENT -> {
                    withContext(Dispatchers.IO) { repo.deleteMessage(customerMessage) }
                }
                MessageStatus.PENDING -> {}
            }
        }
    }

    // Server messages go after the local ones, so the comparator alone sets the final order.
    sortedMessages.addAll(message)
    // Sorting is skipped for zero or one entry.
    if (sortedMessages.size > 1) {
        sortedMessages.sortWith(SentDateDescendingComparator<Message>())
    }
    // The merged list replaces the response's own, which observers are given once this returns;
    // the list holds local messages beside the server's.
    message.clear()
    @Suppress("UNCHECKED_CAST")
    (message as MutableList<Message>).addAll(sortedMessages)
}
