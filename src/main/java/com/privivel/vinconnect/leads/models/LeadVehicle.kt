/*
 * LeadVehicle holds one vehicle tied to a lead. Gson fills it from JSON, and only the fields
 * marked with a plain @Expose are written back out. It converts to and from InventoryListItem,
 * builds a TradeIn, and travels between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel handle the fields in one fixed order, with 0/1 presence flags before
 * the nullable objects. equals and hashCode are written by hand so that the two array fields are
 * compared by their contents.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.privivel.vinconnect.inventory.model.InventoryListItem
import com.privivel.vinconnect.inventory.model.InventoryType
import com.privivel.vinconnect.inventory.model.PhotoSet
import com.privivel.vinconnect.util.GeneralUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.VehicleUtils
import kotlin.math.roundToInt

data class LeadVehicle(
        @SerializedName("vehicleId")
        @Expose
        var vehicleId: Long = 0L,

        @SerializedName("autoId")
        @Expose
        var autoId: Long = 0L,

        @SerializedName("msrp")
        @Expose
        var msrp: Int = 0,

        @JvmField
        @SerializedName("year")
        @Expose(serialize = false)
        var year: String? = null,

        @JvmField
        @SerializedName("make")
        @Expose(serialize = false)
        var make: String? = null,

        @JvmField
        @SerializedName("model")
        @Expose(serialize = false)
        var model: String? = null,

        @JvmField
        @SerializedName("trim")
        @Expose(serialize = false)
        var trim: String? = null,

        @JvmField
        @SerializedName("inventoryType")
        @Expose(serialize = false)
        var inventoryType: InventoryType? = null,

        @JvmField
        @SerializedName("stockNumber")
        @Expose(serialize = false)
        var stockNumber: String? = null,

        @JvmField
        @SerializedName("miles")
        @Expose(serialize = false)
        var miles: Long = 0L,

        @JvmField
        @SerializedName("price")
        @Expose(serialize = false)
        var price: Double? = 0.0,

        @SerializedName("internetPrice")
        @Expose(serialize = false)
        var internetPrice: Double? = 0.0,

        @SerializedName("vin")
        @Expose(serialize = false)
        var vin: String? = null,

        @JvmField
        @SerializedName("vehicleInterestType")
        @Expose(serialize = false)
        var vehicleInterestType: LeadVehicleCategory? = null,

        @JvmField
        @SerializedName("photoUrls")
        @Expose(serialize = false)
        var photoUrls: Array<String>? = emptyArray(),

        @SerializedName(value = "photoSet")
        @Expose(serialize = false)
        val photoSets: Array<PhotoSet>? = emptyArray(),

        @SerializedName("vehicleIdType")
        @Expose
        var vehicleIdType: Int = 0,

        @Expose(serialize = false)
        var tradeInSpecs: TradeInSpecs? = null,


        ) :
        Parcelable,
        Comparable<LeadVehicle> {

    // Numeric model year; 0 when the year is missing or not a number
    private var yearInt: Int
        get() = try {
            year?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            0
        }
        set(value) {
            // The setter stores the decimal form, so setting 2021 makes year "2021".
            year = value.toString()
        }

    // Mileage goes over as the decimal text of miles (45000 becomes "45000"). The year goes
    // through yearInt, so a year such as "n/a" arrives as 0.
    fun toTradeIn(): TradeIn {
        return TradeIn(
                vehicleId = vehicleId,
                mileage = miles.toString(),
                year = yearInt,
                make = make,
                model = model,
                trim = trim
        )
    }

    // The text is built by StringUtils.join with a single space between the year, make and model.
    fun getVehicleString(): String {
        return StringUtils.join(" ", year.toString(), make, model)
    }


    // Vehicles are ordered by ascending vehicleInterestType.rank, so ranks 1 and 3 give -2 and the
    // first vehicle sorts earlier. If either vehicle has no interest type, an Exception is thrown,
    // which aborts any sort over a list containing such a vehicle.
    @Throws(Exception::class)
    override operator fun compareTo(other: LeadVehicle): Int {
        if (vehicleInterestType != null && other.vehicleInterestType != null) {
            return vehicleInterestType!!.rank -
                    other.vehicleInterestType!!.rank
        }
        throw Exception("Invalid comparison")
    }


    // The display title comes from VehicleUtils.buildTitle with year, make, model and trim, not
    // from the data class field dump.
    override fun toString(): String {
        return VehicleUtils.buildTitle(year, make, model, trim)
    }

    // Only the listing fields are copied: price becomes lotPrice, and yearInt turns a non-numeric
    // year into 0. Ids, photos and the interest type are not carried over.
    fun toInventoryListItem(): InventoryListItem {
        val item = InventoryListItem()
        item.vin = vin
        item.year = yearInt
        item.make = make
        item.model = model
        item.internetPrice = internetPrice
        item.lotPrice = price
        item.trim = trim
        // Converting with toInt keeps only the low 32 bits of miles, so it changes any value
        // beyond the Int range.
        item.mileage = miles.toInt()
        item.stockNumber = stockNumber
        return item
    }


    companion object {
        const val INTEREST_TYPE = 1
        const val PRIMARY_TYPE = 0


        /**
         * Both vehicleId and autoId take the item's autoId. Missing mileage becomes 0, and a null
         * year stays null. msrp, vehicleInterestType, photoSets, vehicleIdType and tradeInSpecs
         * keep their defaults.
         */
        fun toLeadVehicle(inventoryListItem: InventoryListItem): LeadVehicle {
            return LeadVehicle(
                    inventoryType = inventoryListItem.inventoryType,
                    autoId = inventoryListItem.autoId,
                    make = inventoryListItem.make,
                    model = inventoryListItem.model,
                    trim = inventoryListItem.trim,
                    miles = inventoryListItem.mileage?.toLong() ?: 0L,
                    photoUrls = inventoryListItem.fullImages,
                    price = GeneralUtils.nullCoalescing(inventoryListItem.lotPrice, 0)?.toDouble()?.roundToInt()?.toDouble(),
                    internetPrice = GeneralUtils.nullCoalescing(inventoryListItem.internetPrice, 0)?.toDouble()?.roundToInt()?.toDouble(),
                    stockNumber = inventoryListItem.stockNumber,
                    vin = inventoryListItem.vin,
                    vehicleId = inventoryListItem.autoId,
                    year = inventoryListItem.year?.toString()
                    )
        }

        /**
         * Fields are read in exactly the order writeToParcel writes them. Any field added, removed
         * or reordered must change in both places, or every later read gets shifted bytes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LeadVehicle> = object : Parcelable.Creator<LeadVehicle> {
            override fun createFromParcel(source: Parcel): LeadVehicle {
                return LeadVehicle(
                        vehicleId = source.readLong(),
                        autoId = source.readLong(),
                        msrp = source.readInt(),
                        year = source.readString(),
                        make = source.readString(),
                        model = source.readString(),
                        trim = source.readString(),
                        inventoryType = if (source.readInt() == 0) {
                            null
                        } else {
                            InventoryType.valueOf(source.readString()!!)
                        },
                        stockNumber = source.readString(),
                        miles = source.readLong(),
                        price = if (source.readInt() == 0) {
                            null
                        } else {
                            source.readDouble()
                        },
                        internetPrice = if (source.readInt() == 0) {
                            null
                        } else {
                            source.readDouble()
                        },
                        vin = source.readString(),
                        vehicleInterestType = if (source.readInt() == 0) {
                            null
                        } else {
                            LeadVehicleCategory.valueOf(source.readString()!!)
                        },
                        photoUrls = source.createStringArray(),
                        photoSets = if(source.readInt() == 0) {
                            null
                        } else {
                            // The element count comes first, then that many PhotoSets are read
                            // through their own CREATOR, matching the loop in writeToParcel.
                            Array(source.readInt()) {
                                PhotoSet.CREATOR.createFromParcel(source)
                            }
                        },
                        vehicleIdType = source.readInt(),
                        tradeInSpecs = if(source.readInt() == 0) {
                            null
                        } else {
                            TradeInSpecs.CREATOR.createFromParcel(source)
                        }
                )
            }

            // Parcelable arrays are created empty (all null) and then filled by the framework.
            override fun newArray(size: Int): Array<LeadVehicle?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable enum, Double or nested object gets an int flag first (0 for absent, 1 for
    // present), and only a present value is written after it.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(vehicleId)
        dest.writeLong(autoId)
        dest.writeInt(msrp)
        dest.writeString(year)
        dest.writeString(make)
        dest.writeString(model)
        dest.writeString(trim)
        if (inventoryType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums are written by name, not by ordinal, so reordering enum constants does not
            // change what is read back.
            dest.writeString(inventoryType!!.name)
        }
        dest.writeString(stockNumber)
        dest.writeLong(miles)
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price!!)
        }
        if (internetPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(internetPrice!!)
        }
        dest.writeString(vin)
        if (vehicleInterestType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(vehicleInterestType!!.name)
        }
        dest.writeStringArray(photoUrls)
        if(photoSets == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so createFromParcel knows how many PhotoSets to
            // read.
            dest.writeInt(photoSets.size)
            for (photoSet: PhotoSet in photoSets) {
               photoSet.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(vehicleIdType)
        if(tradeInSpecs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tradeInSpecs!!.writeToParcel(dest, flags)
        }
    }

    // A generated data class equals would compare the array properties by reference. Here
    // photoUrls and photoSets are compared element by element, and every other property is
    // compared with ==.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeadVehicle) return false

            if (this.vehicleId!=other.vehicleId) return false
    if (this.autoId != other.autoId) return false
    if (this.msrp != other.msrp) return false
    if (this.year != other.year) return false
    if (this.make != other.make) return false
    if (this.model != other.model) return false
    if (this.trim != other.trim) return false
    if (this.inventoryType != other.inventoryType) return false
    if (this.stockNumber != other.stockNumber) return false
    if (this.miles != other.miles) return false
    if (this.price != other.price) return false
    if (this.internetPrice != other.internetPrice) return false
    if (this.vin != other.vin) return false
    if (this.vehicleInterestType != other.vehicleInterestType) return false
    // contentEquals on nullable arrays treats two nulls as equal and a null and a non-null array
    // as different.
    if (!(this.photoUrls contentEquals other.photoUrls)) return false
    if (!(this.photoSets contentEquals other.photoSets)) return false
    if (this.vehicleIdType != other.vehicleIdType) return false
    if (this.tradeInSpecs != other.tradeInSpecs) return false

    return true
}

// The same fields as equals are combined with the usual multiply-by-31 step. The arrays use
// contentHashCode and null contributes 0, so objects that are equal always hash the same.
override fun hashCode(): Int {
    var result = vehicleId.hashCode()
    result = 31 * result + autoId.hashCode()
    result = 31 * result + msrp
    result = 31 * result + (year?.hashCode() ?: 0)
    result = 31 * result + (make?.hashCode() ?: 0)
    result = 31 * result + (model?.hashCode() ?: 0)
    result = 31 * result + (trim?.hashCode() ?: 0)
    result = 31 * result + (inventoryType?.hashCode() ?: 0)
    result = 31 * result + (stockNumber?.hashCode() ?: 0)
    result = 31 * result + miles.hashCode()
    result = 31 * result + (price?.hashCode() ?: 0)
    result = 31 * result + (internetPrice?.hashCode() ?: 0)
    result = 31 * result + (vin?.hashCode() ?: 0)
    result = 31 * result + (vehicleInterestType?.hashCode() ?: 0)
    result = 31 * result + (photoUrls?.contentHashCode() ?: 0)
    result = 31 * result + (photoSets?.contentHashCode() ?: 0)
    result = 31 * result + vehicleIdType.hashCode()
    result = 31 * result + (tradeInSpecs?.hashCode() ?: 0)
    return result
}
}
