/*
 * Shows note items in a list. BaseListAdapter hands over each item to bind, and each new holder is
 * inflated from the parent's context. Every holder shares the one listener passed in, so tapping a
 * card reports that card's note.
 */
package com.privivel.vinconnect.customers.notes

import android.view.LayoutInflater
import android.view.ViewGroup
import com.privivel.vinconnect.core.list.BaseListAdapter
import com.privivel.vinconnect.leads.models.LeadMessageItem

class CustomerInfoNotesAdapter(private val listener: NoteClickListener) :
    BaseListAdapter<LeadMessageItem, CustomerInfoNotesViewHolder>() {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): CustomerInfoNotesViewHolder {
        return CustomerInfoNotesViewHolder.createViewHolder(
            LayoutInflater.from(parent.context),
            parent,
            listener
        )
    }

    override fun onBindViewHolder(holder: CustomerInfoNotesViewHolder, item: LeadMessageItem) {
        holder.onBind(item)
    }
}
