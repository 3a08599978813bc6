package com.privivel.vinconnect.leads.add.presentation

import com.privivel.vinconnect.inventory.model.InventoryType
import com.privivel.vinconnect.leads.data.remote.VehiclesOfInterestItemResponse
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.LeadVehicleCategory

/**
 * Maps a vehicle of interest from the orchestration API to the legacy LeadVehicle. The autoId fills
 * both autoId and vehicleId; every vehicle comes back as INTEREST, the caller marks the primary.
 */
fun VehiclesOfInterestItemResponse.toLeadVehicle(): LeadVehicle {
    return LeadVehicle(
        vehicleId = autoId ?: 0L,
        autoId = autoId ?: 0L,
        msrp = msrp?.toInt() ?: 0,
        year = year?.toString(),
        make = make,
        model = model,
        trim = trim,
        inventoryType = InventoryType.values().firstOrNull { it.name.equals(inventoryType, ignoreCase = true) },
        stockNumber = stockNumber,
        miles = mileage ?: 0L,
        price = sellingPrice,
        vin = vin,
        vehicleInterestType = LeadVehicleCategory.INTEREST,
        vehicleIdType = LeadVehicle.INTEREST_TYPE,
    )
}
