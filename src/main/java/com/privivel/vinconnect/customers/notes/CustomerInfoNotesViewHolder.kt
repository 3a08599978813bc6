/*
 * Binds one note card: its text, its author and how long ago it was written. Tapping the card
 * reports the note to an optional listener. Views are looked up once per holder and reused on each
 * bind.
 */
package com.privivel.vinconnect.customers.notes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.formatDateWithTimeZoneString

class CustomerInfoNotesViewHolder(itemView: View, private val listener: NoteClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    private var noteText: TextView = itemView.findViewById(R.id.note_text_card)
    private var noteInfoUser: TextView = itemView.findViewById(R.id.note_info_card_user)
    private var noteInfoAge: TextView = itemView.findViewById(R.id.note_info_card_age)
    private var noteCard: CardView = itemView.findViewById(R.id.note_card)

    fun onBind(leadMessageItem: LeadMessageItem) {
        noteText.text = leadMessageItem.description
        val systemNote = leadMessageItem.fullName ?: itemView.context.getString(R.string.history_label_System)
        noteInfoUser.text = systemNote
        noteInfoUser.text = leadMessageItem.user?.fullName
        // Prefixes a spaced bullet to the age. The timestamp is formatted, converted from UTC to
        // local time and then turned into an age, and a null timestamp passes null to formatAge.
        val noteAge = "  \u2022  " + DateUtils.formatAge(leadMessageItem.messageDateTime?.formatDateWithTimeZoneString()?.let { DateUtils.utcToLocal(it) })
        noteInfoAge.text = noteAge
        // The listener may be null, in which case taps do nothing.
        noteCard.setOnClickListener { listener?.onNoteClicked(leadMessageItem) }
    }

    companion object {
        fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: NoteClickListener? = null
        ) =
            CustomerInfoNotesViewHolder(
                inflater.inflate(
                    R.layout.customer_info_notes_multiple,
                    parent,
                    false
                ), listener
            )
    }
}
