/*
 * Holds one vehicle inventory record from the remote data layer. It covers identity, dealer,
 * pricing, photo, specification, comment and timestamp fields, mapped to and from JSON through
 * Gson annotations. Nothing is computed here: dates and times stay as raw strings, and the type
 * only carries the values to whatever reads it.
 */
package com.privivel.vinconnect.leads.data.remote

import com.google.gson.annotations.Expose

data class AutoEntryResponse(
    @Expose
    val autoId: Long? = null,

    @Expose
    val year: Int? = null,

    @Expose
    val make: String? = null,

    @Expose
    val model: String? = null,

    @Expose
    val trimName: String? = null,

    @Expose
    val inventoryType: String? = null,

    @Expose
    val mileage: Long? = null,

    @Expose
    val price: Double = 0.0,

    @Expose
    val internetPrice: Double = 0.0,

    @Expose
    val vin: String? = null,

    @Expose
    val dealerId: Long? = null,

    @Expose
    val vehicleType: String? = null,

    @Expose
    val autoPhotoList: List<String> = listOf(),

    @Expose
    val dealerStockNum: String? = null,

    @Expose
    val engineName: String? = null,

    @Expose
    val transmissionName: String? = null,

    @Expose
    val interiorColorName: String? = null,

    @Expose
    val externalColorName: String? = null,

    @Expose
    val status: String? = null,

    @Expose
    val lastUpdate: String? = null,

    @Expose
    val salesPitch: String? = null,

    @Expose
    val createdDate: String? = null,

    @Expose
    val yearName: Int? = null,

    @Expose
    val decodeDBodyStyle: String? = null,

    @Expose
    val jatoId: String? = null,

    @Expose
    val stickerLayoutId: Int? = null,

    @Expose
    val lastUpdateUserId: Int? = null,

    @Expose
    val modelCode: String? = null,

    @Expose
    val msrp: Int? = null,

    @Expose
    val cost: Int? = null,

    @Expose
    val invoicePrice: Long? = null,

    @Expose
    val photoCount: Int? = null,

    @Expose
    val inventoryDate: String? = null,

    @Expose
    val dealerCertified: String? = null,

    @Expose
    val driveLine: String? = null,

    @Expose
    val internalComment: String? = null,

    @Expose
    val optionCodes: String? = null,

    @Expose
    val mpGCity: Int? = null,

    @Expose
    val mpGHighway: Int? = null,

    @Expose
    val squishVin: String? = null,

    @Expose
    val lastPhotoUpdateUtc: String? = null,

    @Expose
    val doors: Int? = null,

    @Expose
    val fuelType: Int? = null,

    @Expose
    val engineCylinders: Int? = null,

    @Expose
    val dynamicComment: Boolean? = null,

    @Expose
    val autoPhotoListFirstPhoto: String? = null,

    @Expose
    val initialPrice: Int? = null,

    @Expose
    val initialCost: Int? = null,

    @Expose
    val initialInternetPrice: Int? = null,

    @Expose
    val pricingSetManually: Boolean? = null,

    @Expose
    val rearWheels: String? = null,

    @Expose
    val initialInvoicePrice: Double = 0.0,

    @Expose
    val initialMsrp: Int? = null,

    @Expose
    val vehicleShortDescription: String
)
