/*
 * Base adapter for appointment lists that show a date column beside each card and keep the current
 * group's date pinned at the top through a StickyHeaderItemDecorator it installs on attach. Every
 * row uses the same side_date_cell layout. Subclasses fill the card in setViews and supply each
 * item's date, while this class shows the date only on header rows, hides the underline on footer
 * rows and adds spacing above each header. Items must also implement DashboardListItem, because
 * the header and footer flags are read through that cast.
 */
package com.privivel.vinconnect.appointment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.privivel.vinconnect.R
import com.privivel.vinconnect.appointment.model.RemoteAppointment
import com.privivel.vinconnect.core.list.BaseListAdapter
import com.privivel.vinconnect.dashboard.models.DashboardListItem
import com.privivel.vinconnect.util.dpToPx
import com.privivel.vinconnect.view.StickyHeaderItemDecorator

import java.util.Calendar
import java.util.Date
import java.util.Locale

abstract class BaseManagerListAdapter<T : RemoteAppointment> : BaseListAdapter<T, BaseManagerListAdapter.ViewHolder>(),
    StickyHeaderItemDecorator.StickyHeaderInterface {

    /**
     * Converted from dp once, when the adapter is constructed, and used as the top margin of every
     * header row.
     */
    private val sectionSpacing: Int = 18.dpToPx()

    abstract fun getItemDate(item: T): Date?
    fun getItemDate(position: Int): Date? = getItemDate(getItem(position))

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val headerItemDecoration = StickyHeaderItemDecorator(this)
        recyclerView.addItemDecoration(headerItemDecoration)
    }

    private var headerView: View? = null

    /**
     * Inflates the sticky header once and returns the same view for every header position;
     * bindHeaderData then refills it.
     */
    override fun getHeaderView(headerPosition: Int, parent: ViewGroup): View? {
        headerView = headerView ?: createHeaderView(parent)
        return headerView
    }

    /**
     * Walks back from the item to the nearest header row. Example: with headers at 0, 3 and 7,
     * item 5 checks 5, 4 and 3 and returns 3, while item 2 checks 2 and 1 and falls back to 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        for (i in itemPosition downTo 1) {
            if (isHeader(i)) {
                return i
            }
        }

        return 0
    }

    private fun createHeaderView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.side_date_cell, parent, false)
    }

    abstract fun setViews(holder: ViewHolder, item: T)

    /**
     * viewType is ignored; all rows share the layout that is also used for the sticky header.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = createHeaderView(parent)
        return ViewHolder(v)
    }

    public override fun onBindViewHolder(holder: ViewHolder, item: T) {
        setViews(holder, item)

        // Both branches below set the views in full, because recycled holders may still show an
        // earlier row's date, underline or margin.
        val listItem = item as DashboardListItem
        if (listItem.isHeader) {
            setDateViews(holder, getItemDate(item))
        } else {
            clearDateViews(holder)
        }

        if (listItem.isFooter) {
            holder.hideUnderline()
        } else {
            holder.showUnderline()
        }

        // Set margins to any spacing between sections
        val ll = holder.card.layoutParams
        // Header rows get 18dp converted to pixels above the card; other rows get 0.
        val spacing = if (listItem.isHeader) sectionSpacing else 0
        val params = ll as ViewGroup.MarginLayoutParams
        params.setMargins(0, spacing, 0, 0)
        holder.card.layoutParams = params
    }

    /**
     * Wraps the sticky header in a temporary ViewHolder and hides its card, so only the date
     * column is drawn.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val holder = ViewHolder(header)
        holder.card.visibility = View.GONE

        val item = getItem(headerPosition)
        // With no item at that position, the reused header keeps whatever date text it showed
        // before.
        if (item == null) {
            return
        }

        setDateViews(holder, getItemDate(item))
    }

    override fun isHeader(itemPosition: Int): Boolean = (getItem(itemPosition) as DashboardListItem).isHeader

    /**
     * Shows the short weekday name and the day-of-month number; a null date clears both.
     */
    private fun setDateViews(holder: ViewHolder, date: Date?) {
        var day: String? = null
        var number: String? = null
        if (date != null) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
            number = calendar[Calendar.DAY_OF_MONTH].toString()
        }
        holder.dayOfMonth.text = number
        holder.dayOfWeek.text = day
    }

    private fun clearDateViews(holder: ViewHolder) {
        holder.dayOfMonth.text = null
        holder.dayOfWeek.text = null
    }

    /**
     * The date views are looked up in the whole row, and the card contents inside the list_item
     * cell.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), BaseListAdapter.ClickListener {
        val dayOfWeek: TextView = view.findViewById(R.id.date_text)
        val dayOfMonth: TextView = view.findViewById(R.id.date_number)
        val card: CardView = view.findViewById(R.id.card)
        private val cell: View = view.findViewById(R.id.list_item)
        val title: TextView = cell.findViewById(R.id.column_1_row_1)
        val subTitle: TextView = cell.findViewById(R.id.column_1_row_3)
        val mainTextOne: TextView = cell.findViewById(R.id.column_1_row_4)
        val mainTextTwo: TextView = cell.findViewById(R.id.column_1_row_2)
        val sideTextOne: TextView = cell.findViewById(R.id.column_2_row_1)
        val underline: View = cell.findViewById(R.id.underline)
        val imageView: ImageView = cell.findViewById(R.id.left_image)

        /**
         * Only the cell receives clicks, so taps on the date column do not select the row.
         */
        override fun onClick(listener: View.OnClickListener) {
            cell.setOnClickListener(listener)
        }

        fun hideUnderline() {
            underline.visibility = View.GONE
        }

        fun showUnderline() {
            underline.visibility = View.VISIBLE
        }
    }
}
