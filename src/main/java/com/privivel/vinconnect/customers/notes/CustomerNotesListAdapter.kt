/*
 * Shows customer notes in a list, one row per note, with the author's name, how old the note is
 * and the note text. Callers can replace, append to or clear the backing list, and each change
 * redraws the whole list. Tapping a row passes that row's note to the listener given to the
 * constructor.
 */
package com.privivel.vinconnect.customers.notes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.privivel.vinconnect.R
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.util.DateUtils.formatAge
import com.privivel.vinconnect.util.DateUtils.utcToLocal
import com.privivel.vinconnect.util.formatDateWithTimeZoneString
import com.privivel.vinconnect.view.SmartDividerAdapter

internal class CustomerNotesListAdapter(val listener: CustomerNotesClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SmartDividerAdapter {

    /**
     * The adapter owns this list. Only the methods below change it, and each one calls
     * notifyDataSetChanged.
     */
    private val items = mutableListOf<LeadMessageItem>()

    fun setItems(messageItems : Array<LeadMessageItem>) {
        items.clear()
        items.addAll(messageItems)
        notifyDataSetChanged()
    }

    fun addItems(messageItems : Array<LeadMessageItem>) {
        items.addAll(messageItems)
        notifyDataSetChanged()
    }

    fun addItems(messageItems : List<LeadMessageItem>){
        items.addAll(messageItems)
        notifyDataSetChanged()
    }

    fun clearItems(){
        items.clear()
        notifyDataSetChanged()
    }

    override fun shouldDrawDivider(position: Int): Boolean {
        // Every row except the last gets a divider: with 3 items, positions 0 and 1 draw one and
        // position 2 does not, and an empty list draws none.
        return position < items.size - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cell = LayoutInflater.from(parent.context).inflate(R.layout.customer_note_cell, parent, false)
        return LeadMessageHolder(cell)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(position >=0 ) {
            // The cast holds because onCreateViewHolder only ever creates LeadMessageHolder.
            val leadMessageHolder = holder as LeadMessageHolder
            leadMessageHolder.bind(items.get(position))
        }
    }

    private inner class LeadMessageHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val leadName = view.findViewById<TextView>(R.id.leadName)
        private val noteDate = view.findViewById<TextView>(R.id.noteDate)
        private val noteText = view.findViewById<TextView>(R.id.noteText)

        fun bind(messageItem: LeadMessageItem) {
            // A note with no fullName is shown with the System label instead.
            leadName.text = messageItem.fullName ?: view.context.getString(R.string.history_label_System)
            noteText.text = messageItem.description
            // If messageDateTime or either conversion gives null, null is passed on to formatAge.
            val date = messageItem.messageDateTime?.formatDateWithTimeZoneString()?.let { utcToLocal(it) }
            noteDate.text = formatAge(date)

            // The click listener is set again on each bind so a recycled row reports the item it
            // now shows.
            view.setOnClickListener {
                listener.onCustomerNotesClicked(messageItem)
            }

        }
    }



}
