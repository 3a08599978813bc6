/*
 * Shows inventory vehicles in a RecyclerView, one inventory_cell row per item, and passes row taps
 * to the InventoryClickListener given to the constructor. Callers fill the list with addItems and
 * empty it with clearItems, and each call redraws every row. Each InventoryHolder finds its views
 * once. Its bind method then fills them from one item: the thumbnail, the title, the trim, a stock
 * and mileage line with the stock number coloured, the prices and an image count.
 * shouldDrawDivider allows a divider under every row except the last.
 */
package com.privivel.vinconnect.inventory

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.inventory.model.InventoryListItem
import com.privivel.vinconnect.util.VehicleUtils
import com.privivel.vinconnect.util.fixVehicleImage
import com.privivel.vinconnect.view.SmartDividerAdapter
import java.text.NumberFormat

class InventoryAdapter(val listener: InventoryClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), SmartDividerAdapter {

    /**
     * This is the list behind every adapter method, and only clearItems and addItems change it.
     */
    private val items: MutableList<InventoryListItem> = ArrayList<InventoryListItem>()

    fun clearItems() {
        this.items.clear()
        notifyDataSetChanged()
    }

    fun addItems(messageItems: Array<InventoryListItem>) {
        // New items go after the existing ones, so calling this without clearItems keeps the
        // earlier rows; an empty array adds nothing but still redraws the list.
        this.items.addAll(listOf<InventoryListItem>(*messageItems))
        notifyDataSetChanged()
    }

    override fun shouldDrawDivider(position: Int): Boolean {
        // With 3 items, positions 0 and 1 get a divider and position 2 does not; with an empty
        // list, no position returns true.
        return position < items.size - 1
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inventoryView = LayoutInflater.from(parent.context)
            .inflate(R.layout.inventory_cell, parent, false)
        return InventoryHolder(inventoryView)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Negative positions are skipped; the cast holds because every holder comes from
        // onCreateViewHolder.
        if (position >= 0) {
            (holder as InventoryHolder?)!!.bind(items[position])
        }
    }

    private inner class InventoryHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val vehicleImage = view.findViewById(R.id.vehicleImage) as AppCompatImageView
        private val vehicleName = view.findViewById(R.id.vehicleName) as TextView
        private val vehicleType = view.findViewById(R.id.vehicleType) as TextView
        private val vehiclePrice = view.findViewById(R.id.vehiclePrice) as TextView
        private val vehicleLotPrice = view.findViewById(R.id.vehicleLotPrice) as TextView
        private val vehicleStockMiles = view.findViewById(R.id.vehicleStockMiles) as TextView
        private val vehicleBadge = view.findViewById(R.id.imageBadge) as TextView
        private val vehicleTrim = view.findViewById(R.id.trim) as TextView
        /**
         * The ic_vehicle drawable shows while the image loads and stays if loading fails or the
         * URL is null.
         */
        private val glideOptions = GlideOptions()
            .placeholder(R.drawable.ic_vehicle)
            .error(R.drawable.ic_vehicle)
        private val numberFormat: NumberFormat = NumberFormat.getNumberInstance()
        /**
         * The colour is resolved once per holder and reused for the stock number on every bind.
         */
        private val stockColor: Int = ContextCompat.getColor(view.context, R.color.stock_number_color)

        /**
         * bind never changes these visibilities, so the image-count badge always shows and the
         * type view stays hidden.
         */
        init {
            vehicleBadge.visibility = View.VISIBLE
            vehicleType.visibility = View.GONE
        }

        fun bind(item: InventoryListItem) {
            // A null thumbnail loads null, which leaves the ic_vehicle drawable showing.
            GlideApp
                .with(vehicleImage)
                .load(item.thumbnail?.fixVehicleImage())
                .apply(glideOptions)
                .placeholder(R.drawable.ic_vehicle)
                .into(vehicleImage)
            vehicleName.setText(VehicleUtils.buildTitle(item.year, item.make, item.model))
            vehicleTrim.text = item.trim ?: ""
            val stockText = item.inventoryType?.name ?: ""
            val fullLabelBuilder = SpannableStringBuilder(stockText)
            // The space is added only after a non-empty type name, so a missing type leaves no
            // leading space.
            if (fullLabelBuilder.isNotEmpty()) {
                fullLabelBuilder.append(" ")
            }
            val stockSpan = ForegroundColorSpan(stockColor)
            // The span covers only the stock number: with type "NEW " (4 chars) and stock "A123",
            // it spans 4 to 8. Because the span is exclusive-exclusive, the mileage text appended
            // later stays uncoloured.
            val start = fullLabelBuilder.length
            fullLabelBuilder.append(item.stockNumber)
            fullLabelBuilder.setSpan(stockSpan, start, fullLabelBuilder.length,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Grouping follows the device locale, so 12345 becomes "12,345" in an English locale.
            fullLabelBuilder.append(" - ${numberFormat.format(item.mileage)} ${view.context.getString(R.string.miles)}")
            vehiclePrice.text = VehicleUtils.buildPrice(item.internetPrice)
            // The lot price is blank when it equals the internet price, so the same price does not
            // appear twice.
            vehicleLotPrice.text = if (item.internetPrice != item.lotPrice) VehicleUtils.buildPrice(item.lotPrice) else ""
            vehicleStockMiles.text = fullLabelBuilder
            vehicleBadge.text = "${item.imageCount}"
            // The listener is set again on each bind, so a recycled row reports the item it
            // currently shows.
            view.setOnClickListener { _ -> listener.onInventoryClicked(item) }
        }
    }
}
