/*
 * Lists buying signals as a mix of header rows and signal rows in one RecyclerView. A BuySignal
 * with a null fact is a header, and its vehicleOrHeader text becomes the title. A BuySignal with a
 * fact is a signal row showing a provider logo, the vehicle, the website name and the activity
 * time. getItemViewType and onBindViewHolder use the same null-fact test, so the holder created
 * for a position matches the cast made when binding it. Tapping a signal whose website URL is not
 * blank logs an analytics event and forwards the fact to the listener.
 */
package com.privivel.vinconnect.customers.details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.model.Fact
import com.privivel.vinconnect.databinding.BuySignalCellBinding
import com.privivel.vinconnect.databinding.HeaderCellBinding
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.view.SmartDividerAdapter

internal class SignalAdapter(val listener: BuyerSignalClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SmartDividerAdapter {
  companion object {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    const val ROW_HEADER = 0
    const val ROW_SIGNAL = 1
  }
  private val rows = mutableListOf<BuySignal>()

  fun setItems(signals: List<BuySignal>) {
    rows.clear()
    rows.addAll(signals)
    notifyDataSetChanged()
  }

  override fun shouldDrawDivider(position: Int): Boolean {
    // A divider is drawn only between two consecutive signal rows. For rows [header, signal,
    // signal, header, signal], only position 1 returns true: position 2 is followed by a header,
    // and the last row has no next row.
    return position >= 0 && position < rows.size && position < rows.size - 1
        && rows[position].fact != null && rows[position + 1].fact != null
  }

  override fun getItemViewType(position: Int): Int {
    // An empty list or a negative position falls back to the header type instead of indexing rows.
    if (rows.isEmpty() || position < 0) {
      return ROW_HEADER
    }

    return if (rows[position].fact == null) {
      ROW_HEADER
    } else {
      ROW_SIGNAL
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == ROW_SIGNAL) {
      val binding = BuySignalCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      SignalHolder(binding)
    } else {
      val binding = HeaderCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      HeaderHolder(binding)
    }
  }

  override fun getItemCount(): Int {
    return rows.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (position >= 0) {
      val signal = rows[position]

      // The holder cast depends on getItemViewType using the same null-fact rule. If the two
      // disagreed, the cast would throw ClassCastException.
      if (signal.fact == null) {
        // Header
        (holder as HeaderHolder).bind(signal.vehicleOrHeader)
      } else {
        (holder as SignalHolder).bind(signal.fact, signal.vehicleOrHeader)
      }
    }
  }

  private inner class HeaderHolder(val binding: HeaderCellBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(text: String?) {
      binding.headerText.text = text ?: ""
    }
  }

  private inner class SignalHolder(val binding: BuySignalCellBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(fact: Fact, vehicleOrHeader: String) {
      // The provider is matched by case-insensitive substring in this order, so a provider
      // containing both "KBB" and "autoTrader" gets the KBB logo. The value -1 marks no match.
      val icon = when {
        fact.provider.contains("KBB", true) -> R.drawable.ic_logo_kbb
        fact.provider.contains("dealerDotCom", true) -> R.drawable.ic_logo_ddc
        fact.provider.contains("autoTrader", true) -> R.drawable.ic_logo_autotrader
        else -> -1
      }

      // Setting a null drawable on no match keeps a recycled row from showing the logo of the
      // signal it held before.
      when (icon) {
        -1 -> binding.webIcon.setImageDrawable(null)
        else -> binding.webIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, icon))
      }

      binding.vehicle.text = vehicleOrHeader
      binding.webSite.text = fact.website.name
      binding.signal.text = DateUtils.formatStandardTime(fact.activityDateUtc, true)
      // A blank URL renders the website name in the light text color, and any other URL uses the
      // accent color.
      binding.webSite.setTextColor(
          ContextCompat.getColor(
              binding.root.context,
              if (fact.website.url.isBlank()) {
                R.color.text_light
              } else {
                R.color.colorAccent
              }
          )
      )

      binding.root.setOnClickListener {
        // The click listener is always attached, but with a blank URL a tap neither logs analytics
        // nor calls the listener.
        if (!fact.website.url.isBlank()) {
          AnalyticsUtils.logButtonEvent(
              binding.root.context,
              "Buying_Signals_Link",
              listOf(AnalyticsUtils.AnalyticsKeyValue("url", fact.website.url))
          )
          listener.onBuyerSignalClicked(fact)
        }
      }
    }
  }
}
