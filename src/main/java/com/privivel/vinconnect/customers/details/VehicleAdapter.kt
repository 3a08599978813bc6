/*
 * Displays a customer's lead vehicles in a RecyclerView as grouped sections. setItems splits the
 * vehicles by interest type into primary, interest and trade-in groups, puts a header row before
 * each group, and stores the result as one flat list of VehicleRow. getItemViewType picks the
 * header or vehicle layout from whether a row holds a vehicle, and onBindViewHolder casts the
 * holder to match. For primary vehicles, VehicleHolder starts a main-thread coroutine that looks
 * up the VIN through the network repository and replaces trim and type with the first inventory
 * match. Dividers are drawn only between two consecutive vehicle rows.
 */
package com.privivel.vinconnect.customers.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.inventory.model.InventoryFilters
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.LeadVehicleCategory
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.util.VehicleUtils
import com.privivel.vinconnect.util.coroutineExceptionHandler
import com.privivel.vinconnect.util.fixVehicleImage
import com.privivel.vinconnect.view.SmartDividerAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds CustomerVehicles
 **/
class VehicleAdapter(
        private val networkRepository: NetworkRepository?,
        private val context: Context,
        val lifeCycleOwner: LifecycleOwner,
        val listener: CustomerVehicleClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SmartDividerAdapter {
    /**
     * Flat list of header and vehicle rows; setItems rebuilds it entirely, and every other method
     * reads it by position.
     */
    private val rows: MutableList<VehicleRow> = ArrayList()
    /**
     * Runs lookup jobs on the main thread so their results can be written straight into views;
     * failures go to the handler from coroutineExceptionHandler().
     */
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + coroutineExceptionHandler())
    /**
     * Number of trade-in vehicles from the last setItems call; zero until it is first called.
     */
    var tradeInCount: Int = 0
        private set

    /**
     * Replaces all rows in a fixed order: primary, then interest, then trade. Empty groups get no
     * header, and vehicles of any other category are dropped. Example: 1 primary, 0 interest and 2
     * trade vehicles give 5 rows: header, primary, header, trade, trade.
     */
    fun setItems(vehicles: Array<LeadVehicle>) {
        rows.clear()
        val primaries = vehicles.filter { 
            it.vehicleInterestType == LeadVehicleCategory.PRIMARY 
        }
        val interests = vehicles.filter { 
            it.vehicleInterestType == LeadVehicleCategory.INTEREST 
        }
        val tradeIns = vehicles.filter { 
            it.vehicleInterestType == LeadVehicleCategory.TRADE 
        }
        tradeInCount = tradeIns.size
        if (primaries.isNotEmpty()) {
            // Only the primary header comes from a string resource; the other two headers show the
            // enum constant's toString().
            rows.add(VehicleRow(null, context.getString(R.string.primary_vehicle_of_interest)))
            rows.addAll(primaries.map { VehicleRow(it) })
        }
        if (interests.isNotEmpty()) {
            rows.add(VehicleRow(null, LeadVehicleCategory.INTEREST.toString()))
            rows.addAll(interests.map { VehicleRow(it) })
        }
        if (tradeIns.isNotEmpty()) {
            rows.add(VehicleRow(null, LeadVehicleCategory.TRADE.toString()))
            rows.addAll(tradeIns.map { VehicleRow(it) })
        }
        // Refreshes the whole list, since any row may have moved.
        notifyDataSetChanged()
    }

    /**
     * True only for a vehicle row followed by another vehicle row. The bounds checks keep both
     * indexes valid for out-of-range positions and for the last row. Example: for rows header,
     * primary, header, trade, trade, only position 3 gets a divider.
     */
    override fun shouldDrawDivider(position: Int): Boolean = 
            position >= 0 && 
            position < rows.size && 
            rows[position].leadVehicle != null &&
            position < rows.size - 1 &&
            rows[position + 1].headerText == null

    /**
     * A row without a vehicle is a header. An empty list or a negative position also gives a
     * header instead of an index error.
     */
    override fun getItemViewType(position: Int): Int = when {
        rows.isEmpty() || position < 0 -> ROW_HEADER
        else -> if (rows[position].leadVehicle == null) ROW_HEADER else ROW_VEHICLE
    }

    /**
     * Any view type other than ROW_VEHICLE gets a header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ROW_VEHICLE) {
            val vehicleView = LayoutInflater.from(parent.context).inflate(R.layout.inventory_cell, parent, false)
            return VehicleHolder(vehicleView)
        }
        val headerText = LayoutInflater.from(parent.context).inflate(R.layout.header_cell, parent, false)
        return HeaderHolder(headerText)
    }

    override fun getItemCount(): Int = rows.size

    /**
     * The casts below hold because getItemViewType chose the holder type from the same row.
     * Negative positions are ignored.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < 0) return
        val row = rows[position]
        row.leadVehicle?.let {
            (holder as VehicleHolder).bind(it)
        } ?: run {
            (holder as HeaderHolder).bind(row.headerText)
        }
    }

    private inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val headerText: TextView = view.findViewById(R.id.headerText)

        fun bind(text: String?) {
            // A null header text shows as empty.
            headerText.text = text ?: ""
        }
    }

    /**
     * Shows a single vehicle in customer details
     */
    private inner class VehicleHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val vehicleImage: AppCompatImageView = view.findViewById(R.id.vehicleImage)
        private val vehicleName: TextView = view.findViewById(R.id.vehicleName)
        private val vehiclePrice: TextView = view.findViewById(R.id.vehiclePrice)
        private val vehicleLotPrice: TextView = view.findViewById(R.id.vehicleLotPrice)
        private val vehicleType: TextView = view.findViewById(R.id.vehicleType)
        private val stockText: TextView = view.findViewById(R.id.vehicleStockMiles)
        private val vehicleTrim: TextView = view.findViewById(R.id.trim)
        private val glideOptions = GlideOptions()
                .placeholder(R.drawable.ic_vehicle)
                .error(R.drawable.ic_vehicle)
        /**
         * The lookup in flight for this holder, kept so that a rebind can cancel it before the
         * view shows another vehicle.
         */
        private var lookupJob: Job? = null

        fun bind(item: LeadVehicle) {
            lookupJob?.cancel()

            vehicleName.text = VehicleUtils.buildTitle(item.year, item.make, item.model)
            // The type is first taken from the lead; for primary vehicles the lookup may replace
            // it later.
            if (!item.inventoryType?.name.isNullOrEmpty()) {
                vehicleType.text = item.inventoryType.toString()
                vehicleType.visibility = View.VISIBLE
            } else {
                vehicleType.text = ""
                vehicleType.visibility = View.GONE
            }
            if (item.vehicleInterestType == LeadVehicleCategory.PRIMARY) {
                // Primary vehicles take trim and type from the inventory lookup instead of the
                // lead. Each bind cancels this holder's earlier lookup, so only this row's result
                // is shown here.
                lookupJob = uiScope.launch {
                    // A null repository gives a null status, which leaves trim and type unchanged.
                    val status = networkRepository?.run {
                        getVehicle(InventoryFilters().apply {
                            vin = item.vin
                        })
                    }
                    // Statuses other than success change nothing. A success with a null or empty
                    // item list marks the vehicle as not in stock.
                    if (status != null && status.status == Status.SUCCESS) {
                        if (status.response?.items != null) {
                            if (status.response.items.isNotEmpty()) {
                                // Only the first matching inventory item is used.
                                val it = status.response?.items?.get(0)
                                vehicleTrim.text = it?.trim
                                if (!it?.inventoryType?.name.isNullOrEmpty()) {
                                    vehicleType.text = it?.inventoryType.toString()
                                    vehicleType.visibility = View.VISIBLE
                                } else {
                                    vehicleType.text = ""
                                    vehicleType.visibility = View.GONE
                                }
                            } else {
                                vehicleTrim.text = view.context.getString(R.string.vehicle_not_in_stock)
                            }
                        } else {
                            vehicleTrim.text = view.context.getString(R.string.vehicle_not_in_stock)
                        }
                    }
                }
            } else {
                vehicleTrim.text = item.trim
            }
            // The lot price is always shown. The internet price appears only when it differs from
            // the lot price, otherwise its field is blank. Example: price 20000 and internetPrice
            // 19500 show both; equal values show only the lot price.
            vehicleLotPrice.text = VehicleUtils.buildPrice(item.price)
            vehiclePrice.text = if (item.price != item.internetPrice) {
                VehicleUtils.buildPrice(item.internetPrice)
            } else {
                ""
            }
            stockText.text = VehicleUtils.buildStockNumberAndMiles(view.context, item)
            // The listener is set again on each bind, so a click reports the vehicle bound now.
            view.setOnClickListener { listener.onCustomerVehicleClicked(item) }

            // Only the first photo set's small image is loaded. Glide shows the vehicle icon while
            // the image loads or if loading fails, and the icon is set directly when there is no
            // image.
            if (!item.photoSets.isNullOrEmpty() && item.photoSets[0]?.actualPhotos?.smallImage != null) {
                GlideApp.with(view.context)
                        .load(item.photoSets[0]?.actualPhotos?.smallImage?.fixVehicleImage())
                        .apply(glideOptions)
                        .into(vehicleImage)
            } else {
                vehicleImage.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_vehicle))
            }
        }
    }

    /**
     * View type codes returned by getItemViewType.
     */
    companion object {
        const val ROW_HEADER = 0
        const val ROW_VEHICLE = 1
    }
}
