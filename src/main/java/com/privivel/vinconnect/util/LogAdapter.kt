/*
 * Lists release log entries in a RecyclerView, one cell per entry. setItems replaces the whole
 * list and redraws everything. Each holder colours errors red and other entries with the accent
 * colour, then formats the entry's time and message through a string resource.
 */
package com.privivel.vinconnect.util

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.text.database.ReleaseLogItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<ReleaseLogItem>()

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show until
     * setItems is called again.
     */
    fun setItems(logLines: List<ReleaseLogItem>) {
        items.clear()
        items.addAll(logLines)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.release_log_cell, parent, false)
        return LogLineHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= 0) {
            val logLineHolder = holder as LogLineHolder
            logLineHolder.bind(items[position])
        }
    }

    private inner class LogLineHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val messageText: TextView = view.findViewById(R.id.message)
        /**
         * Day of month in brackets plus 24-hour time, so an entry from the 14th at 9:05 pm shows
         * as (14) 21:05:00.
         */
        private val timeFmt = SimpleDateFormat("(dd) HH:mm:ss", Locale.getDefault())

        fun bind(logLine: ReleaseLogItem) {
            // The stored type is compared to the enum ordinal, so this relies on LogType's
            // declaration order.
            if (logLine.type == LogType.Error.ordinal) messageText.setTextColor(Color.RED)
            else messageText.setTextColor(view.context.getColor(R.color.colorAccent))
            messageText.text = view.context.getString(
                R.string.release_logger_log_format,
                timeFmt.format(Date(logLine.time)),
                logLine.message
            )
        }
    }
}
