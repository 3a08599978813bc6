/*
 * Models a trade-in vehicle and moves it between Gson and Parcels. toLeadVehicle maps it into a
 * LeadVehicle of the TRADE category. A null vehicleId or mileage becomes 0 there: a null mileage
 * gives miles = 0. The year is turned into text, so year 2019 becomes "2019" and a null year stays
 * null. Parceling depends on one order: writeToParcel writes all 26 constructor values in
 * declaration order, and createFromParcel reads them back positionally, so a new field must be
 * added at the same spot in the constructor, the write list and the read call.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * A lead's trade-in vehicle as the orchestration API sends and takes it (create, update, list).
 */
data class TradeInSpecs(
    @Expose var vehicleId: Long? = null,
    @Expose var vin: String? = null,
    @Expose var year: Long? = null,
    @Expose var make: String? = null,
    @Expose var model: String? = null,
    @Expose var trim: String? = null,
    @Expose var mileage: Long? = null,
    @Expose var vehicleType: String? = null,
    @Expose var rvCategory: String? = null,
    @Expose var bodyStyle: String? = null,
    @Expose var driveTrain: String? = null,
    @Expose var doors: Int? = null,
    @Expose var exteriorColor: String? = null,
    @Expose var interiorColor: String? = null,
    @Expose var description: String? = null,
    @Expose var createdByUserId: Long? = null,
    @Expose var engineName: String? = null,
    @Expose var transmission: String? = null,
    @Expose var payOff: Double? = null,
    @Expose var price: Double? = null,
    @Expose var tradeNumber: String? = null,
    @Expose var lastEditByUserId: Long? = null,
    @Expose var leaseTradeIn: Boolean? = null,
    @Expose var acv: Double? = null,
    @Expose var condition: String? = null,
    @Expose var summary: String? = null,
) : Parcelable {

    /** The trade-in as a lead vehicle of the TRADE category, carrying these specs. */
    fun toLeadVehicle(): LeadVehicle = LeadVehicle(
        vehicleId = vehicleId ?: 0L,
        year = year?.toString(),
        make = make,
        model = model,
        trim = trim,
        miles = mileage ?: 0L,
        price = price,
        vin = vin,
        vehicleInterestType = LeadVehicleCategory.TRADE,
        tradeInSpecs = this,
    )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    // Nullable values go through writeValue, which records null itself; createFromParcel reads
    // them back in the same order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The list follows the constructor's parameter order exactly; moving one entry would make
        // createFromParcel put values into the wrong properties.
        listOf(
            vehicleId, vin, year, make, model, trim, mileage, vehicleType, rvCategory, bodyStyle,
            driveTrain, doors, exteriorColor, interiorColor, description, createdByUserId,
            engineName, transmission, payOff, price, tradeNumber, lastEditByUserId, leaseTradeIn,
            acv, condition, summary
        ).forEach { dest.writeValue(it) }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on TradeInSpecs itself, which is where
         * Android's Parcel code looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TradeInSpecs> = object : Parcelable.Creator<TradeInSpecs> {
            override fun createFromParcel(source: Parcel): TradeInSpecs {
                // T is inferred from each constructor parameter it fills, so one helper serves
                // Long, String, Int, Double and Boolean slots.
                fun <T> next(): T? {
                    // The cast is erased at runtime, so a value written in the wrong slot does not
                    // fail here; it surfaces later as a ClassCastException where the property is
                    // read.
                    @Suppress("UNCHECKED_CAST")
                    return source.readValue(TradeInSpecs::class.java.classLoader) as T?
                }
                // Exactly 26 calls, evaluated left to right, so the nth read fills the nth
                // constructor parameter.
                return TradeInSpecs(
                    next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                    next(), next(), next(), next(), next(), next(), next(), next(), next(), next(),
                    next(), next(), next(), next(), next(), next()
                )
            }

            override fun newArray(size: Int): Array<TradeInSpecs?> = arrayOfNulls(size)
        }
    }
}
