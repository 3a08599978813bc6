/*
 * Holds vehicle details for a deal exchange, filled by Gson from its exposed fields and written
 * into parcels on its own or nested inside LeadDealExchangeInformationResponse. Strings are
 * written directly. Each of the four nullable Long values gets a leading int flag: 0 for null, or
 * 1 followed by the value. The Parcel constructor must read in the same order writeToParcel
 * writes.
 */
package com.privivel.vinconnect.leads.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class LeadDealExchangeVehicle(
        @Expose
        val stockNumber: String?,
        @Expose
        val vin: String?,
        @Expose
        val price: Long?,
        @Expose
        val retailPrice: Long?,
        @Expose
        val yearName: Long?,
        @Expose
        val mileage: Long?,
        @Expose
        val interiorColor: String?,
        @Expose
        val exteriorColor: String?,
        @Expose
        val make: String?,
        @Expose
        val model: String?,
        @Expose
        val trim: String?,
        @Expose
        val inventoryType: String?


) : Parcelable {
    /**
     * The order is two strings, four flagged longs, then six strings. Reading any position out of
     * step shifts every later field, and because this data sits inside the parent parcel it also
     * corrupts whatever the parent reads afterwards.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readLong(),
            if(parcel.readInt() == 0) null else parcel.readLong(),
            if(parcel.readInt() == 0) null else parcel.readLong(),
            if(parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stockNumber)
        parcel.writeString(vin)
        // Example: a price of 25000 writes int 1 then long 25000, while a null price writes only
        // int 0.
        if(price == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(price)
        }
        if(retailPrice == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(retailPrice)
        }
        if(yearName == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(yearName)
        }
        if(mileage == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(mileage)
        }
        parcel.writeString(interiorColor)
        parcel.writeString(exteriorColor)
        parcel.writeString(make)
        parcel.writeString(model)
        parcel.writeString(trim)
        parcel.writeString(inventoryType)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeadDealExchangeVehicle> {
        override fun createFromParcel(parcel: Parcel): LeadDealExchangeVehicle {
            return LeadDealExchangeVehicle(parcel)
        }

        override fun newArray(size: Int): Array<LeadDealExchangeVehicle?> {
            return arrayOfNulls(size)
        }
    }
}
