/*
 * Represents one inventory vehicle as nullable Core, PhotoSet, Pricing and Dealer parts plus
 * option and feature arrays, and exposes flat properties that read and write through to those
 * parts. Reads give null or a fixed default when a part is absent. Writes to a core, pricing or
 * dealer field first create an empty part, so a setter works on a bare item. Photo accessors
 * prefer actual photos over stock photos. Parceling writes a presence flag before each part, and
 * CREATOR must read the parts back in the same order.
 */
package com.privivel.vinconnect.inventory.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.privivel.vinconnect.util.ObjectUtils

@Suppress("unused")
class InventoryListItem(@Expose private var core: Core? = null,
                        @Expose private var photoSet: PhotoSet? = null,
                        @Expose private var pricing: Pricing? = null,
                        @Expose private var dealer: Dealer? = null,
                        @Expose var options: Array<Option>? = null,
                        @Expose var features: Array<Feature>? = null): Parcelable {

    /**
     * Delegates to the core's text, or an empty string when there is no core.
     */
    override fun toString(): String = core?.toString() ?: ""

    /**
     * Two items are equal when ObjectUtils.equals accepts their core vin values. Both items must
     * have a core, because each core is dereferenced with !!.
     */
    override fun equals(other: Any?): Boolean {
        other?.also {
            return other is InventoryListItem && ObjectUtils.equals(other.core!!.vin, core!!.vin)
        }
        return false
    }

    /**
     * Defaults to -1 with no core, while daysOnLot defaults to 0.
     */
    val autoId : Long
        get() = core?.autoId ?: -1
    var trim : String?
        get() = core?.trim
        set(trim) {
           // Creates the Core lazily, so on a fresh item, trim = "LX" produces a Core holding only
           // that trim. Every core-backed setter below follows the same pattern.
           if (core == null) core = Core()
            core!!.trim = trim
        }
    val daysOnLot : Long
        get() = core?.daysOnLot ?: 0
    var exteriorColor : String?
        get() = core?.exteriorColor
        set(color) {
            if (core == null) core = Core()
            core!!.exteriorColor = color
        }
    /**
     * Backed by core.interiorColor, despite the property name.
     */
    var internalColor : String?
        get() = core?.interiorColor
        set(color) {
            if (core == null) core = Core()
            core!!.interiorColor = color
        }
    var engine : String?
        get() = core?.engine
        set(engine) {
            if (core == null) core = Core()
            core!!.engine = engine
        }
    var transmission : String?
        get() = core?.transmission
        set(transmission) {
            if (core == null) core = Core()
            core!!.transmission = transmission
        }
    var cityMPG : Int?
        get() = core?.cityMPG
        set(mpg) {
            if (core == null) core = Core()
            core!!.cityMPG = mpg
        }
    var hwyMPG : Int?
        get() = core?.hwyMPG
        set(mpg) {
            if (core == null) core = Core()
            core!!.hwyMPG = mpg
        }
    var make : String?
        get() = core?.make
        set(make) {
            if (core == null) core = Core()
            core!!.make = make
        }
    var mileage : Int?
        get() = core?.mileage
        set(mileage) {
            if (core == null) core = Core()
            core!!.mileage = mileage
        }
    var model : String?
        get() = core?.model
        set(model) {
            if (core == null) core = Core()
            core!!.model = model
        }
    var vin : String?
        get() = core?.vin
        set(vin) {
            if (core == null) core = Core()
            core!!.vin = vin
        }
    var stockNumber : String?
        get() = core?.stockNumber
        set(stockNumber) {
            if (core == null) core = Core()
            core!!.stockNumber = stockNumber
        }
    var year : Int?
        get() = core?.year
        set(year) {
            if (core == null) core = Core()
            core!!.year = year
        }
    /**
     * Replaces the whole core, and null is allowed. After that, getters return null or their
     * defaults until a setter creates a new Core.
     */
    fun setCore(core: Core?) {
        this.core = core
    }
    /**
     * Backed by core.bodyStyle.
     */
    var style : String?
        get() = core?.bodyStyle
        set(make) {
            if (core == null) core = Core()
            core!!.bodyStyle = make
        }
    var invoicePrice : Double?
        get() = pricing?.invoicePrice
        set(price) {
            if (pricing == null) pricing = Pricing()
            pricing!!.invoicePrice = price
        }
    var internetPrice : Double?
        get() = pricing?.internetPrice
        set(price) {
            if (pricing == null) pricing = Pricing()
            pricing!!.internetPrice = price
        }
    /**
     * Backed by pricing.price.
     */
    var lotPrice : Double?
        get() = pricing?.price
        set(price) {
            if (pricing == null) pricing = Pricing()
            pricing!!.price = price
        }
    var MSRP : Double?
        get() = pricing?.msrp
        set(price) {
            if (pricing == null) pricing = Pricing()
            pricing!!.msrp = price
        }
    var wholesalePrice : Double?
        get() = pricing?.wholesalePrice
        set(price) {
            if (pricing == null) pricing = Pricing()
            pricing!!.wholesalePrice = price
        }
    var cost : Double?
        get() = pricing?.cost
        set(price) {
            if (pricing == null) pricing = Pricing()
            pricing!!.cost = price
        }
    /**
     * Counts only actual photos and ignores stock photos; imageCount below returns the same value.
     */
    val photoCount : Int
        get() = photoSet?.actualPhotos?.photoCount ?: 0
    /**
     * Read-only, so this class never creates a Dealer just to hold a name.
     */
    val dealerName : String?
        get() = dealer?.name
    var dealerId : Int?
        get() = dealer?.dealerId
        set(dealerId) {
            if (dealer == null) dealer = Dealer()
            dealer!!.dealerId = dealerId
        }
    // Falls back to the stock photos when the vehicle has no actual photo.
    val thumbnail : String?
        get() {
            photoSet?.also {
                // TextUtils.isEmpty treats null and "" alike, so an empty actual URL also selects
                // the stock URL, which may itself be null.
                return photoSet!!.actualPhotos?.smallImage?.takeUnless { TextUtils.isEmpty(it) } ?: photoSet!!.stockPhotos?.smallImage
            }
            return null
        }

    val thumbnails : Array<String>?
        get() {
            photoSet?.also {
                // Falls back only when the actual array is null; an empty actual array is returned
                // as an empty result. Null entries are dropped, so [a, null, b] becomes [a, b].
                return (photoSet!!.actualPhotos?.smallImages ?: photoSet!!.stockPhotos?.smallImages)?.filterNotNull()?.toTypedArray()
            }
            return null
        }
    val fullImage : String?
        get() {
            photoSet?.also {
                // Same fallback rule as thumbnail, using the large image.
                return photoSet!!.actualPhotos?.largeImage?.takeUnless { TextUtils.isEmpty(it) } ?: photoSet!!.stockPhotos?.largeImage
            }
            return null
        }
    val imageCount: Int
        get() = photoSet?.actualPhotos?.photoCount ?: 0
    val fullImages: Array<String>?
        get() {
            photoSet?.also {
                // Same fallback and null filtering as thumbnails, using the large images.
                return (photoSet!!.actualPhotos?.largeImages ?: photoSet!!.stockPhotos?.largeImages)?.filterNotNull()?.toTypedArray()
            }
            return null
        }
    /**
     * Null when there is no core.
     */
    val inventoryType: InventoryType?
        get() = core?.getType()

    override fun describeContents(): Int = 0

    /**
     * Writes, for each part in order, an int flag of 0 (absent) or 1 (present) followed by the
     * part's own data. Arrays write their length after the flag, then each element.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (core == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            core!!.writeToParcel(dest, flags)
        }
        if (photoSet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            photoSet!!.writeToParcel(dest, flags)
        }
        if (pricing == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pricing!!.writeToParcel(dest, flags)
        }
        if (dealer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dealer!!.writeToParcel(dest, flags)
        }
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val n = options!!.size
            dest.writeInt(n)
            for (i in 0 until n) {
                // Elements carry no flag of their own, so the reader simply calls the creator n
                // times.
                options!![i].writeToParcel(dest, flags)
            }
        }
        if (features == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val n = features!!.size
            dest.writeInt(n)
            for (i in 0 until n) {
                features!![i].writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InventoryListItem> = object : Parcelable.Creator<InventoryListItem> {
            override fun createFromParcel(src: Parcel): InventoryListItem {
                // The readInt inside takeIf consumes the flag whether it is 0 or 1, so the parcel
                // stays aligned, and Core is read only when the flag is nonzero.
                val core: Core? = src.takeIf { it.readInt() != 0 }?.run { Core.CREATOR.createFromParcel(this) }
                val photoSet: PhotoSet? = src.takeIf { it.readInt() != 0 }?.run { PhotoSet.CREATOR.createFromParcel(this) }
                val pricing: Pricing? = src.takeIf { it.readInt() != 0 }?.run { Pricing.CREATOR.createFromParcel(this) }
                val dealer: Dealer? = src.takeIf { it.readInt() != 0 }?.run { Dealer.CREATOR.createFromParcel(this) }
                val options: Array<Option>? = if (src.readInt() != 0) {
                    val n = src.readInt()
                    // Array(n) calls the creator once per index in order, matching the write loop.
                    // A length of 0 gives an empty array, which stays distinct from the null case.
                    Array(n) { Option.CREATOR.createFromParcel(src) }
                } else {
                    null
                }
                val features: Array<Feature>? = if (src.readInt() != 0) {
                    val n = src.readInt()
                    Array(n) { Feature.CREATOR.createFromParcel(src) }
                } else {
                    null
                }
                return InventoryListItem(core, photoSet, pricing, dealer, options, features)
            }
            override fun newArray(size: Int): Array<InventoryListItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
