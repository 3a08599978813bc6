package com.privivel.vinconnect.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.list.BaseListAdapter
import com.privivel.vinconnect.dashboard.models.DashboardListItem
import com.privivel.vinconnect.util.dpToPx
import com.privivel.vinconnect.view.StickyHeaderItemDecorator
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Base class for a month-based list adapter with sticky headers.
 * Information is populated in [setViews] from the Appointment or Escalation item in the month item
 */
abstract class BaseMonthListAdapter<T : DashboardListItem> : BaseListAdapter<T, BaseMonthListAdapter.ViewHolder>(),
    StickyHeaderItemDecorator.StickyHeaderInterface
{

    private var headerView: View? = null

    // Top margin in pixels put above the first card of each date section; converted once when the
    // adapter is created.
    private val sectionSpacing: Int = 18.dpToPx()

    /**
     * Get the date for this item. This method should return the date of the [Appointment] or [Escalation] in the item.
     */
    abstract fun getItemDate(item: T): Date?

    /**
     * Set the values for the views, such as the [Appointment] or [Escalation] title, subtitles, etc
     */
    abstract fun setViews(holder: ViewHolder, item: T)

    /**
     * Handles the click of an [ViewHolder] item. The [View.OnClickListener] can be accessed by
     * overriding [BaseListAdapter.ClickListener]
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), BaseListAdapter.ClickListener {

        /**
         * Used to display the day of the week in short format, ex: Mon
         */
        val dayOfWeek: TextView
        /**
         * Used to display the date in a day of the month format, ex: 3
         */
        val dayOfMonth: TextView
        /**
         * The regular cell content, which contains information about the appointment or escalation data in the row
         */
        private val cell: View
        val card: CardView = view.findViewById(R.id.card)

        /**
         * Displays the customer name for both [Appointment] and [Escalation]
         */
        val title:TextView
        /**
         * Displays the time formatted for both [Appointment] and [Escalation]
         */
        val subTitle:TextView

        /**
         * If applicable, displays the location for an [Appointment].
         * If not applicable, displays the salesperson name for the [Escalation]
         */
        val mainTextOne:TextView

        /**
         * If applicable, displays the duration for an [Appointment].
         * If not applicable, displays the serviceperson name for the [Escalation]
         */
        val mainTextTwo:TextView

        /**
         * If applicable, displays the [Appointment] status
         */
        val sideTextOne:TextView

        /**
         * Displays the [Appointment] or [Escalation] type id
         */
        val sideTextTwo:TextView

        /**
         * Underline shown for most cells.
         *
         * @see hideUnderline
         */
        val underline: View
        val bottomImage:ImageView
        val imageView:ImageView

        fun hideUnderline() {
            underline.visibility = View.GONE
        }

        fun showUnderline() {
            underline.visibility = View.VISIBLE
        }

        override fun onClick(listener: View.OnClickListener) {
            this.cell.setOnClickListener(listener)
        }

        init {
            dayOfWeek = view.findViewById(R.id.date_text)
            dayOfMonth = view.findViewById(R.id.date_number)
            cell = view.findViewById(R.id.list_item)
            title = cell.findViewById(R.id.column_1_row_1)
            subTitle = cell.findViewById(R.id.column_1_row_2)
            mainTextOne = cell.findViewById(R.id.column_1_row_3)
            mainTextTwo = cell.findViewById(R.id.column_1_row_4)
            sideTextOne = cell.findViewById(R.id.column_2_row_1)
            sideTextTwo = cell.findViewById(R.id.column_2_row_2)
            underline = cell.findViewById(R.id.underline)
            bottomImage=cell.findViewById(R.id.bottom_image)
            imageView=cell.findViewById(R.id.left_image)
        }
    }

    // Position-based overload used by callers that only know an adapter position; it delegates to
    // the item-based abstract version.
    fun getItemDate(position: Int): Date? {
        return getItemDate(getItem(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Adds the sticky header decoration each time the adapter is attached, so attaching to
        // several RecyclerViews adds one decoration per view.
        recyclerView.addItemDecoration(StickyHeaderItemDecorator(this))
    }

    private fun createHeaderView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.side_date_cell, parent, false)
    }

    // Every row uses the side date cell layout; header and regular rows differ only in what
    // onBindViewHolder fills in.
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = createHeaderView(parent)

        return ViewHolder(view)
    }

    // setViews runs first, so the date, underline and margin settings below always override
    // whatever the subclass set on those views.
    override fun onBindViewHolder(holder: ViewHolder, item: T) {
        setViews(holder, item)

        if (item.isHeader) {
            setDateViews(holder, getItemDate(item))
        } else {
            // Rows are recycled, so non-header rows must clear date text left over from an earlier
            // header binding.
            clearDateViews(holder)
        }

        if (item.isFooter) {
            holder.hideUnderline()
        } else {
            holder.showUnderline()
        }

        // Assumes the card's parent gives it MarginLayoutParams; the cast throws otherwise.
        val params = holder.card.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, (if (item.isHeader) sectionSpacing else 0), 0, 0)
        holder.card.layoutParams = params
    }

    private fun setDateViews(holder: ViewHolder, date: Date?) {


        var formattedDate: String? = null
        var formattedDay: String? = null
        // A null date leaves both date views empty rather than keeping old text.
        if (date != null) {
            val calendar = Calendar.getInstance()
            calendar.time = date

            formattedDate = calendar.get(Calendar.DAY_OF_MONTH).toString()
            // Short weekday name in the device locale, for example "Mon"; the day number is
            // unpadded, for example "3".
            formattedDay = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())
        }

        holder.dayOfMonth.text = formattedDate
        holder.dayOfWeek.text = formattedDay
    }

    private fun clearDateViews(holder: ViewHolder) {
        holder.dayOfMonth.text = null
        holder.dayOfWeek.text = null
    }

    // One header view is inflated lazily and reused for every sticky header; bindHeaderData
    // rebinds it for each position.
    override fun getHeaderView(headerPosition: Int, parent: ViewGroup): View {
        val header = headerView ?: createHeaderView(parent)

        headerView = header

        return header
    }

    // Walks back from the item to the nearest header row. Position 0 is never tested and is the
    // fallback, so it is treated as the header for any item with no header above it.
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = 0
        var position = itemPosition

        while (position > 0) {
            if (isHeader(position)) {
                headerPosition = position

                break
            }

            position -= 1
        }

        return headerPosition
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // The header view is wrapped in a fresh ViewHolder each bind only to reach its child
        // views; hiding the card leaves just the date column showing.
        val viewHolder = ViewHolder(header)
        viewHolder.card.visibility = View.GONE
        // Stops without setting dates if no item is found at the header position.
        val item: T = getItem(headerPosition) ?: return
        setDateViews(viewHolder, getItemDate(item))
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return getItem(itemPosition).isHeader
    }

}
