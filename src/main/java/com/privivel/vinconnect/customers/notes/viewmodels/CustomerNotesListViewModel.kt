/*
 * Holds the paging state for a customer's notes list: the next page number, a flag for when no
 * more pages remain, and the items loaded so far.
 */
package com.privivel.vinconnect.customers.notes.viewmodels

import androidx.lifecycle.ViewModel
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.leads.models.LeadMessageItem

class CustomerNotesListViewModel : ViewModel() {

    var customer: CustomerRecord? = null
    var notesPage = 1
    var notesReachedEnd = false
    val notesItems: MutableList<LeadMessageItem> = mutableListOf()
    /**
     * Puts the state back to page 1 with no items, so loading can start over.
     */
    fun resetNotes() {
        notesPage = 1
        notesReachedEnd = false
        notesItems.clear()
    }

}
