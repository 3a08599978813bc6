/*
 * Lists Parcelable items, each shown as its toString text next to a radio button, and reports taps
 * to an OnItemSelectedListener. setData replaces the whole array and refreshes every row.
 * selectedData only decides which radio button is checked at bind time, and the adapter never
 * changes it. The caller must set it and refresh the list to move the check.
 */
package com.privivel.vinconnect.view

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R

/**
 * This adapter implementation currently only supports
 * single selection.
 */

class SearchableDialogAdapter : RecyclerView.Adapter<SearchableDialogAdapter.ViewHolder>() {
    var selectedData: Parcelable? = null
    private var data: Array<Parcelable>? = null
    var listener: OnItemSelectedListener? = null

    fun setData(data: Array<Parcelable>?) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.single_text_selection, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = data!![position].toString()
        // The match uses equals, so an item equal to selectedData is checked even when it is a
        // different instance.
        holder.radioButton.isChecked = data!![position] == selectedData
        holder.itemView.setOnClickListener { selectItem(holder) }
        holder.radioButton.setOnClickListener { selectItem(holder) }
    }

    private fun selectItem(holder: ViewHolder) {
        if (listener != null) {
            // The position is read at click time rather than captured at bind, so later inserts
            // still map to the right item. A negative value means the holder is unbound, and the
            // tap is dropped.
            if (holder.bindingAdapterPosition >= 0) {
                val item = data!![holder.bindingAdapterPosition]
                listener!!.onItemSelected(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    interface OnItemSelectedListener {
        fun onItemSelected(selected: Parcelable?)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var text: TextView = itemView.findViewById(R.id.text)
        var radioButton : RadioButton = itemView.findViewById(R.id.radio_button)
    }
}
