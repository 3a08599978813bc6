package com.privivel.vinconnect.dashboard.showroom.domain.model

import com.privivel.crm_workflows.showroom.model.ShowroomTradeInVehicle
import com.privivel.vinconnect.leads.models.TradeInSpecs

class ShowroomVehicleMapper {

    /**
     * A null tradeInSpecs still produces a vehicle, named "None" with null price, payOff and
     * vehicleId. Here price comes from acv and payOff from price.
     */
    fun mapFromTradeInSpecToShowroomVehicle(tradeInSpecs: TradeInSpecs?) = ShowroomTradeInVehicle(
        name = tradeInSpecs?.summary ?: "None",
        price = tradeInSpecs?.acv?.toFloat(),
        payOff = tradeInSpecs?.price?.toFloat(),
        vehicleId = tradeInSpecs?.vehicleId
    )
}
