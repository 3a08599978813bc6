/*
 * Trade-in description with optional acv, value and id; empty has a blank description and nulls.
 */
package com.privivel.crm_workflows.showroom.model

class ShowroomTradeInVehicle(
    val description: String,
    val acv: Float? = null,
    val value: Float? = null,
    val tradeInId: Long? = null
) {
    companion object {
        val empty: ShowroomTradeInVehicle = ShowroomTradeInVehicle("")
    }
}
