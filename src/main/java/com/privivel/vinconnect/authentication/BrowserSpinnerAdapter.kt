/*
 * Shows a list of BrowserInfo entries in a spinner, and the ArrayAdapter base class uses the same
 * list. The closed view and the dropdown rows are both built by one method that reuses or inflates
 * the row layout. findItem maps a browser package name back to a row position.
 */
package com.privivel.vinconnect.authentication

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.privivel.vinconnect.R

class BrowserSpinnerAdapter(
    context: Context,
    private val browsers: MutableList<BrowserInfo> = mutableListOf()
) : ArrayAdapter<BrowserInfo>(context, R.layout.spinner_browser, browsers) {

    /**
     * Finds the item for the given browser package name and returns its position.
     * Returns -1 if not found.
     */
    fun findItem(name: String): Int =
        browsers.indexOfFirst { it.browserDescriptor?.packageName == name }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        getViewInternal(position, convertView, parent, false)

    private fun getViewInternal(position: Int, convertView: View?, parent: ViewGroup, droppedDown: Boolean): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.spinner_browser, parent, false)
        val icon: AppCompatImageView = view.findViewById(R.id.icon)
        val title: TextView = view.findViewById(R.id.title)

        title.setTextColor(ContextCompat.getColor(context, R.color.prussian_blue))

        // A position past the end returns the row unbound, so a reused view keeps its old text and
        // icon.
        if (position >= browsers.size) return view

        val item = browsers[position]
        // An entry without a descriptor shows the launcher icon instead of its own icon, which may
        // be null.
        if (item.browserDescriptor == null) {
            title.text = item.title
            icon.setImageResource(R.drawable.ic_launcher)
        } else {
            title.text = item.title
            icon.setImageDrawable(item.icon)
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getViewInternal(position, convertView, parent, true)

    /**
     * An out-of-range position, including a negative one, gives null instead of throwing.
     */
    override fun getItem(position: Int): BrowserInfo? =
        if (position in 0..<browsers.size) browsers[position] else null

    override fun getCount(): Int = browsers.size

    /**
     * The id is just the position, so an id changes when the list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
