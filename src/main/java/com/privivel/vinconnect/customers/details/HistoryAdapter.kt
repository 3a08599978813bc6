/*
 * Shows a customer's message history as RecyclerView rows, one per LeadMessageItem, and forwards
 * row taps to a CustomerHistoryClickListener. setItems replaces the adapter's own item list,
 * addItems appends to it and clearItems empties it, and each of them refreshes the whole list. An
 * inner holder fills each row with a type icon, a label and a local time, and SmartDividerAdapter
 * decides which rows get a separator.
 */
package com.privivel.vinconnect.customers.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.privivel.vinconnect.R
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.leads.models.MessageType
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.formatDateWithTimeZoneString
import com.privivel.vinconnect.view.SmartDividerAdapter

class HistoryAdapter(
    val listener: CustomerHistoryClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SmartDividerAdapter {
    private val items = ArrayList<LeadMessageItem>()

    fun setItems(messageItems: Array<LeadMessageItem>) {
        items.clear()
        items.addAll(messageItems)
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing items, so passing the same items twice shows them twice.
     */
    fun addItems(messageItems: Array<LeadMessageItem>) {
        items.addAll(messageItems)
        notifyDataSetChanged()
    }

    fun addItems(messageItems: List<LeadMessageItem>) {
        items.addAll(messageItems)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * A divider follows every row but the last: with 3 items, positions 0 and 1 get one and 2 does
     * not; with no items, size - 1 is -1, so no row qualifies.
     */
    override fun shouldDrawDivider(position: Int): Boolean = position < items.size -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        LeadMessageHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.customer_history_cell,
                parent,
                false,
            ),
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (position < 0) return
        val item = items[position]

        // The cast holds because onCreateViewHolder creates only LeadMessageHolder.
        with(holder as LeadMessageHolder) {
            bind(item)
        }
    }

    private inner class LeadMessageHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val typeImage: AppCompatImageView = view.findViewById(R.id.typeImage)
        private val userName: TextView = view.findViewById(R.id.userName)
        private val messageDate: TextView = view.findViewById(R.id.messageDate)
        private val messageType: TextView = view.findViewById(R.id.messageType)
        private val messageText: TextView = view.findViewById(R.id.messageText)

        fun bind(messageItem: LeadMessageItem) {
            val ctx = view.context

            // CALL, EMAIL and SMS get their own icons, and any other type falls back to the note
            // icon.
            typeImage.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context,
                    when (messageItem.messageType) {
                        MessageType.CALL -> R.drawable.ic_phone_black
                        MessageType.EMAIL -> R.drawable.ic_email_outline
                        MessageType.SMS -> R.drawable.ic_sms_outbound_black
                        else -> R.drawable.ic_note
                    },
                ),
            )

            // Items without a fullName are attributed to the history_label_System string.
            userName.text = messageItem.fullName ?: view.context.getString(R.string.history_label_System)

            // Uses title if set, else the string for titleRes, else an empty string, because
            // orEmpty applies only to the right side of the elvis.
            val msgType =
                messageItem.title
                    ?: messageItem.titleRes?.let { ctx.getString(it) }
                    .orEmpty()

            messageType.text =
                if (messageItem.isContacted) {
                    // Contacted items fill the format string with the type label and the contacted
                    // label instead of showing the bare label.
                    ctx.getString(R.string.history_label_outbound_phone_contacted,
                        msgType, ctx.getString(R.string.history_label_contacted)
                    )
                } else { msgType }
            messageType.setTextColor(ContextCompat.getColor(view.context, R.color.text_light))
            messageText.text = messageItem.description

            // format date
            DateUtils.formatTime(
                messageItem.messageDateTime?.formatDateWithTimeZoneString()?.let { DateUtils.utcToLocal(it) },
            ).let { msgDate ->
                messageDate.text = msgDate
            }

            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows, not an earlier one.
            view.setOnClickListener {
                listener.onCustomerHistoryClicked(messageItem)
            }
        }
    }
}
