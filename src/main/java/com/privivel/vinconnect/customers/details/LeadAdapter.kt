/*
 * Shows a customer's leads as rows in a RecyclerView, each row inflated from the lead_cell layout.
 * setItems swaps in a new list and redraws every row, and onBindViewHolder hands each row's
 * LeadListItem to the inner holder. The holder fills the vehicle, trim, status, type, age and
 * source views and wires a click that reports the item to the listener given to the constructor.
 * shouldDrawDivider answers true for every row but the last, so no divider follows the final lead.
 */
package com.privivel.vinconnect.customers.details

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.privivel.vinconnect.R
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.colorForStatus
import com.privivel.vinconnect.view.SmartDividerAdapter

internal class LeadAdapter(val listener: CustomerLeadClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SmartDividerAdapter {
  private val items = mutableListOf<LeadListItem>()

  /**
   * Replaces the contents of the adapter's own list rather than keeping the caller's reference.
   * notifyDataSetChanged then rebinds every row, with no per-item animations.
   */
  fun setItems(leadItems: List<LeadListItem>) {
    items.clear()
    items.addAll(leadItems)
    notifyDataSetChanged()
  }

  override fun shouldDrawDivider(position: Int): Boolean {
    // With three items, positions 0 and 1 return true and 2 returns false. An empty list gives a
    // size minus one of -1, so no position qualifies.
    return position < items.size - 1
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.lead_cell, parent, false)
    return LeadHolder(view)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (position >= 0) {
      (holder as LeadHolder).bind(items[position])
    }
  }

  private inner class LeadHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val vehicleName: TextView = view.findViewById(R.id.vehicleName)
    private val leadDate: TextView = view.findViewById(R.id.leadDate)
    private val leadType: TextView = view.findViewById(R.id.leadType)
    private val leadTrim: TextView = view.findViewById(R.id.trim)
    private val leadSource: TextView = view.findViewById(R.id.leadSource)

    fun bind(item: LeadListItem) {
      val year = item.year?.toString() ?: ""
      val statusType = item.leadStatusType?.toString() ?: ""
      val leadType2 = item.leadType?.toString() ?: ""

      val description = SpannableStringBuilder()

      // The span color is chosen from the status text. A missing status passes an empty string to
      // colorForStatus.
      val span = ForegroundColorSpan(ContextCompat.getColor(view.context, colorForStatus(statusType)))

      description.let {
        // The indices are taken before the append, so the color covers only the status text and
        // not the " - type" suffix added after it. For example, a six-character status is colored
        // over 0 to 6.
        val startIndex = it.length
        val endIndex = startIndex + statusType.length

        it.append(statusType)
        it.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        it.append(" - $leadType2")
      }

      // A missing year, make or model becomes an empty string in the formatted vehicle text.
      vehicleName.text = view.context.getString(R.string.vehicle_formatted, year, item.make ?: "", item.model ?: "")
      leadTrim.text = item.trim
      leadType.text = description
      leadDate.text = DateUtils.formatAge(item.leadCreated)
      leadSource.text = item.leadSource

      // The listener is set again on every bind, so a recycled row reports the item it currently
      // shows.
      view.setOnClickListener {
        listener.onCustomerLeadClicked(item)
      }
    }
  }
}
