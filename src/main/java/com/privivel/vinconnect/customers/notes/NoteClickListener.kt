/*
 * Callback for a tap on a note, receiving the tapped item.
 */
package com.privivel.vinconnect.customers.notes

import com.privivel.vinconnect.leads.models.LeadMessageItem

interface NoteClickListener {
    fun onNoteClicked(leadMessageItem: LeadMessageItem)
}
