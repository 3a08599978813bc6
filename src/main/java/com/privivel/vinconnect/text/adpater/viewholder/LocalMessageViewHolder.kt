/*
 * Binds one chat bubble, incoming or outgoing depending on the layout the factory inflated. It
 * shows an optional date header, the text, a colored status line and a nested list of attachments.
 * onBind calls four setters, each setting visibility as well as content so a recycled bubble keeps
 * no state from its previous message. Attachment callbacks and clicks on failed messages reach the
 * caller's listeners with this holder's bindingAdapterPosition, so callers always get a message
 * position.
 */
package com.privivel.vinconnect.text.adpater.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privivel.vinconnect.R
import com.privivel.vinconnect.text.adpater.AttachmentListAdapter
import com.privivel.vinconnect.text.model.Message
import com.privivel.vinconnect.text.model.MessageStatus
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.StringUtils

class LocalMessageViewHolder(
    itemView: View,
    private val statusListener: OnTextClickListener?,
    private val mediaClickedListener: MediaClickedListener?
) : MessageViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {

    private val dateHeader: TextView = itemView.findViewById(R.id.dateHeader)
    private val messageText: TextView = itemView.findViewById(R.id.message)
    private val statusText: TextView = itemView.findViewById(R.id.message_time)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.media_list)

    /**
     * Colors are resolved once per holder and reused on every bind.
     */
    private val red = ContextCompat.getColor(itemView.context, R.color.red)
    private val gray = ContextCompat.getColor(itemView.context, R.color.text_dark)

    init {
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)

        // Each callback ignores the attachment position it receives and substitutes this message's
        // bindingAdapterPosition, read at tap time so it stays current after the list shifts.
        recyclerView.adapter =
            AttachmentListAdapter(object : MediaClickedListener {
                override fun onMediaClicked(messagePosition: Int?, fullSizedUrl: String?) {
                    mediaClickedListener?.onMediaClicked(bindingAdapterPosition, fullSizedUrl)
                }

                override fun onLongClick(position: Int): Boolean {
                    return statusListener?.onLongClick(bindingAdapterPosition) ?: false
                }

                override fun onMessageClicked(position: Int) {
                    statusListener?.onMessageClicked(bindingAdapterPosition)
                }
            })
    }

    companion object {
        fun createIncomingViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            statusListener: OnTextClickListener?,
            mediaClickedListener: MediaClickedListener?
        ): LocalMessageViewHolder {
            val view = inflater.inflate(R.layout.text_message_left, parent, false)
            return LocalMessageViewHolder(view, statusListener, mediaClickedListener)
        }

        fun createOutgoingViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            statusListener: OnTextClickListener?,
            mediaClickedListener: MediaClickedListener?
        ): LocalMessageViewHolder {
            val view = inflater.inflate(R.layout.text_message_right, parent, false)
            return LocalMessageViewHolder(view, statusListener, mediaClickedListener)
        }
    }

    fun getRecyclerView(): RecyclerView = recyclerView

    override fun onBind(message: Message) {
        setHeaderText(message)
        setMessageText(message)
        setStatus(message)
        setAttachments(message)
    }

    /**
     * Only reached when setStatus has registered this holder as the click listener, which happens
     * for ERROR messages.
     */
    override fun onClick(v: View?) {
        statusListener?.onMessageClicked(bindingAdapterPosition)
    }

    override fun onLongClick(v: View?): Boolean {
        return statusListener?.onLongClick(bindingAdapterPosition) ?: false
    }

    private fun setHeaderText(message: Message) {
        // Shown only when headerRow is true; a null or false value hides it, and the date text is
        // set only when the header is visible.
        dateHeader.isVisible = message.headerRow?.takeIf { it } != null
        if (dateHeader.isVisible) {
            dateHeader.text = DateUtils.formatMessageHeaderDate(message.sentDate)
        }
    }

    private fun setMessageText(message: Message) {
        // Hidden for null or empty text, so a message with only attachments shows just the media
        // list.
        messageText.isVisible = message.message?.takeIf { it.isNotEmpty() } != null
        if (messageText.isVisible) {
            messageText.text = message.message
        }
    }

    /**
     * ERROR and PENDING both turn the status red, but only ERROR makes the bubble clickable and
     * long-clickable. Every other status removes both listeners, so a recycled bubble stops
     * reacting.
     */
    private fun setStatus(message: Message) {
        val isError = message.status == MessageStatus.ERROR
        val isPending = message.status == MessageStatus.PENDING

        statusText.setTextColor(if (isError || isPending) red else gray)

        itemView.isClickable = isError
        itemView.setOnClickListener(if (isError) this else null)
        itemView.setOnLongClickListener(if (isError) this else null)

        // Any status not listed, including null, leaves the status line blank.
        statusText.text = when (message.status) {
            MessageStatus.SENDING -> StringUtils.s(R.string.sending)
            MessageStatus.SENT -> DateUtils.formatMessageTimeStamp(message.sentDate)
            MessageStatus.ERROR -> StringUtils.s(R.string.text_error)
            MessageStatus.PENDING -> StringUtils.s(R.string.text_error_pending_opt_in)
            else -> null
        }
    }

    private fun setAttachments(message: Message) {
        // A null attachment list hides the nested list and returns; an empty list keeps it visible
        // with no rows.
        val attachments = message.attachments?.toList() ?: run {
            recyclerView.isVisible = false
            return
        }

        recyclerView.isVisible = true
        // The list stays hidden unless the attachment adapter took the items
        (recyclerView.adapter as? AttachmentListAdapter)?.updateAttachments(attachments)
            ?: run { recyclerView.isVisible = false }
    }
}
