/*
 * Lists customer attachments in a RecyclerView, each with a type icon, name, side, upload time and
 * description. setItems replaces the whole backing list and redraws every row. Each holder binds
 * one item and forwards taps on its row to the listener with that item. The adapter also tells the
 * divider decoration to draw lines only between rows.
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
import com.privivel.vinconnect.customers.attachments.model.AttachmentListItem
import com.privivel.vinconnect.customers.attachments.model.AttachmentType
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.view.SmartDividerAdapter

class AttachmentAdapter(val listener: CustomerAttachmentClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), SmartDividerAdapter {

    /**
     * This list is owned by the adapter and changes only through setItems, so outside lists are
     * never kept.
     */
    private val items = mutableListOf<AttachmentListItem>()

    /**
     * This clears and refills the list instead of diffing it, so every visible row is rebound.
     */
    fun setItems(messageItems: List<AttachmentListItem>) {
        items.clear()
        items.addAll(messageItems)

        notifyDataSetChanged()
    }

    /**
     * No divider is drawn below the last row. For example, with 3 items, positions 0 and 1 get a
     * divider and position 2 does not.
     */
    override fun shouldDrawDivider(position: Int) = position < items.size - 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.attachment_cell, parent, false)
        return AttachmentHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A negative position is ignored rather than used as an index.
        if (position < 0) {
            return
        }

        (holder as AttachmentHolder).bind(items[position])
    }

    private inner class AttachmentHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val typeImage: AppCompatImageView = view.findViewById(R.id.typeImage)
        private val attachmentName: TextView = view.findViewById(R.id.attachmentName)
        private val attachmentDate: TextView = view.findViewById(R.id.attachmentDate)
        private val attachmentType: TextView = view.findViewById(R.id.attachmentType)
        private val description: TextView = view.findViewById(R.id.description)

        fun bind(item: AttachmentListItem) {
            // Only driver's licences and insurance cards have their own icons. Any other type,
            // including null, gets the generic attachment icon.
            val icon = when (item.type) {
                AttachmentType.DRIVERS_LICENCE -> R.drawable.ic_license
                AttachmentType.INSURANCE_CARD -> R.drawable.ic_insurance_card
                else -> R.drawable.ic_attachment_black
            }
            // A null type or side is shown as empty text, not as "null".
            val type = item.type?.toString() ?: ""
            val side = item.side?.toString() ?: ""

            typeImage.setImageDrawable(ContextCompat.getDrawable(view.context, icon))
            attachmentName.text = type
            attachmentType.text = side
            attachmentDate.text = DateUtils.formatTime(item.uploadedDate)
            description.text = item.description

            // The listener is set again on every bind, so a recycled row always reports its
            // current item.
            view.setOnClickListener {
                listener.onCustomerAttachmentClicked(item)
            }
        }
    }
}
