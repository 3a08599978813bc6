/*
 * Supplies the image and text lines for each row in a lead's vehicle list through the per-item
 * hooks of NormalizedSectionListAdapter. Only LeadVehicleSectionItem rows get content; any other
 * item gets null text, the default vehicle icon, and cannot be selected. Trade-in vehicles are
 * handled apart from the rest: they show no photo and no price, and their main text is mileage
 * alone. The session token is sent with photo requests.
 */
package com.privivel.vinconnect.leads.leaddetail

import android.widget.ImageView
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.privivel.design_system.glide.GlideApp
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.interfaces.SectionItem
import com.privivel.vinconnect.core.list.NormalizedSectionListAdapter
import com.privivel.vinconnect.leads.models.LeadVehicleCategory
import com.privivel.vinconnect.util.VehicleUtils
import com.privivel.vinconnect.util.fixVehicleImage
import java.text.NumberFormat

class LeadVehiclesAdapter(val settings: SharedPreferencesSettings,
                          private val sessionToken: String?) : NormalizedSectionListAdapter() {

    override fun setImageView(imageView: ImageView, item: SectionItem<*>?) {
        val glide = GlideApp.with(imageView)
        var endPoint: String? = null
        if (item is LeadVehicleSectionItem) {
            val vehicle = item.item
            // A photo is loaded only for a non-trade vehicle whose first photo set has a
            // smallImage; every other case falls through to the default icon below.
            if (vehicle?.vehicleInterestType != LeadVehicleCategory.TRADE &&
                vehicle?.photoSets != null && vehicle.photoSets.isNotEmpty() &&
                vehicle.photoSets[0].actualPhotos != null && vehicle.photoSets[0].actualPhotos?.smallImage != null) {
                endPoint = vehicle.photoSets?.get(0)?.actualPhotos?.smallImage?.fixVehicleImage()
                // The session token goes out as a Bearer Authorization header on the image
                // request.
                val headers = Headers { mapOf("Authorization" to "Bearer " + sessionToken) }
                // The vehicle icon is shown while the image loads and also if the load fails.
                glide.load(GlideUrl(endPoint, headers))
                    .error(R.drawable.ic_vehicle)
                    .placeholder(R.drawable.ic_vehicle)
                    .into(imageView)
                return
            }
        }
        glide.load(R.drawable.ic_vehicle).into(imageView)
    }

    override fun getMessageOne(item: SectionItem<*>?): CharSequence? {
        return null
    }

    override fun getMainTitle(item: SectionItem<*>?): CharSequence? {
        if (item is LeadVehicleSectionItem) {
            val vehicle = item.item
            // A LeadVehicleSectionItem must carry a non-null vehicle; this getter and the other
            // text getters throw on null because of the !! assertion.
            return VehicleUtils.buildTitle(vehicle!!.year, vehicle.make, vehicle.model)
        }
        return null
    }

    override fun getSubTitle(item: SectionItem<*>?): CharSequence? {
        if (item is LeadVehicleSectionItem) {
            val vehicle = item.item
            return vehicle!!.trim
        }
        return null
    }

    override fun getMainText(item: SectionItem<*>?): CharSequence? {
        if (item is LeadVehicleSectionItem) {
            val vehicle = item.item
            // For a trade, miles are formatted with the locale's grouping, for example 45230
            // becomes "45,230" in a US locale, and the result fills the miles_format string.
            if (vehicle!!.vehicleInterestType == LeadVehicleCategory.TRADE) {
                return VinConnect.getInstance().resources.getString(
                    R.string.miles_format,
                    NumberFormat.getIntegerInstance().format(vehicle.miles.toLong())
                )
            } else {
                // Non-trade vehicles use the shared stock-number-and-miles builder, with null
                // passed as its first argument.
                return VehicleUtils.buildStockNumberAndMiles(null, vehicle)
            }
        }
        return null
    }

    override fun getMessageTwo(item: SectionItem<*>?): CharSequence? {
        if (item is LeadVehicleSectionItem) {
            val vehicle = item.item
            // Price appears only for non-trade vehicles; trades get no second message.
            return if (vehicle!!.vehicleInterestType != LeadVehicleCategory.TRADE) {
                VehicleUtils.buildPrice(VinConnect.getInstance(), vehicle.price)
            } else null
        }
        return null
    }

    override fun getMessageThree(item: SectionItem<*>?): CharSequence? {
        return null
    }

    /**
     * Only vehicle rows can be selected.
     */
    override fun canSelect(item: SectionItem<*>): Boolean {
        return item is LeadVehicleSectionItem
    }

}
