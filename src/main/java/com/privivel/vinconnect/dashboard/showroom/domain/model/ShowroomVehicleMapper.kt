package com.privivel.vinconnect.dashboard.showroom.domain.model

import com.privivel.crm_workflows.showroom.model.ShowroomTradeInVehicle
import com.privivel.vinconnect.leads.models.TradeInSpecs

class ShowroomVehicleMapper {

    /**
     * A null tradeInSpecs still produces a vehicle, described "None" with null acv, value and
     * tradeInId. Here acv comes from acv and value from price.
     */
    fun mapFromTradeInSpecToShowroomVehicle(tradeInSpecs: TradeInSpecs?) = ShowroomTradeInVehicle(
        description = tradeInSpecs?.summary ?: "None",
        acv = tradeInSpecs?.acv?.toFloat(),
        value = tradeInSpecs?.price?.toFloat(),
        tradeInId = tradeInSpecs?.vehicleId
    )
}
