/*
 * Adapter for the conversation list, built on BaseListAdapter, which holds the items. It picks an
 * inbound, outbound or footer holder from each message's direction, and a null direction marks the
 * footer. When a footer sits at index 0, new items inserted at the top and newly sent messages are
 * placed at index 1 so they land just below it. Position changes are reported to the optional
 * scroll listener so the view can follow the moved or added item.
 */
package com.privivel.vinconnect.text.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IntDef
import com.privivel.vinconnect.core.list.BaseListAdapter
import com.privivel.vinconnect.text.adpater.viewholder.FooterViewHolder
import com.privivel.vinconnect.text.adpater.viewholder.LocalMessageViewHolder
import com.privivel.vinconnect.text.adpater.viewholder.MediaClickedListener
import com.privivel.vinconnect.text.adpater.viewholder.MessageViewHolder
import com.privivel.vinconnect.text.adpater.viewholder.OnTextClickListener
import com.privivel.vinconnect.text.model.FooterMessage
import com.privivel.vinconnect.text.model.LocalMessage
import com.privivel.vinconnect.text.model.Message
import com.privivel.vinconnect.text.model.MessageDirection
import com.privivel.vinconnect.text.model.MessageStatus

class MessageListAdapter(
    private val retryListener: OnTextClickListener,
    private var listener: MediaClickedListener?,
    private var recyclerViewScrollListener: OnScrollRecyclerViewListener?
) : BaseListAdapter<Message, MessageViewHolder>() {

    companion object {
        private const val INBOUND = 2
        private const val OUTBOUND = 3
        private const val FOOTER = 4

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(INBOUND, OUTBOUND, FOOTER)
        annotation class MessageType
    }

    override fun onBindViewHolder(holder: MessageViewHolder, item: Message) {
        holder.onBind(item)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, @MessageType viewType: Int): MessageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            INBOUND -> {
                // Inbound holders get no retry listener, so only outbound messages can hand a
                // retry click to retryListener.
                LocalMessageViewHolder.createIncomingViewHolder(layoutInflater, parent, null, listener)
            }
            OUTBOUND -> {
                LocalMessageViewHolder.createOutgoingViewHolder(layoutInflater, parent, retryListener, listener)
            }
            else -> FooterViewHolder.createViewHolder(layoutInflater, parent)
        }
    }

    @MessageType
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).direction) {
            MessageDirection.OUTBOUND -> OUTBOUND
            MessageDirection.INBOUND -> INBOUND
            // Only an item with no direction maps to the footer type.
            null -> FOOTER
        }
    }

    override fun addItem(message: Message, position: Int): Boolean {
        // For example, with a footer at index 0, an insert asked for at 0 goes to 1, and inserts
        // at any other position are left unchanged.
        val updatedPosition = if (position == 0 && isFooterPresent()) position + 1 else position
        return super.addItem(message, updatedPosition).also {
            // The scroll request is made whether or not addItem reports success.
            recyclerViewScrollListener?.scrollToPosition(updatedPosition)
        }
    }

    fun refreshMessage(item: LocalMessage): Boolean {
        // A negative position means the message was not found, and the method then returns false
        // without changing anything.
        return findPosition(item).let { position ->
            if (position >= 0) {
                replaceItem(item, position)

                // Only a message whose status is now SENT is moved; any other status update is
                // replaced in place.
                if (item.status == MessageStatus.SENT) {
                    refreshSentMessage(position)
                }

                true
            } else {
                false
            }
        }
    }

    private fun refreshSentMessage(position: Int) {
        // For example, with a footer present, a sent message at index 5 moves to index 1; without
        // a footer it moves to 0.
        val expectedPosition = if (isFooterPresent()) 1 else 0

        if (position != expectedPosition) {
            moveItem(position, expectedPosition)
            recyclerViewScrollListener?.scrollToPosition(expectedPosition)
        }

        // The row is refreshed even when no move was needed, so the new sent status is redrawn.
        notifyItemChanged(expectedPosition)
    }

    /**
     * Looks only at index 0, so a footer at any other index is not treated as present.
     */
    private fun isFooterPresent() = getItem(0) is FooterMessage

    interface OnScrollRecyclerViewListener {
        fun scrollToPosition(position: Int)
    }
}
