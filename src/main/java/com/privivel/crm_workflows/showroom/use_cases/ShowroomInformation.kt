/*
 * Immutable data class that groups a visit detail, road-to-sale items, users and a customer into
 * one value; equality and copy() cover all six fields.
 */
package com.privivel.crm_workflows.showroom.use_cases

import com.privivel.crm_storage.showroom.RoadToSaleItem
import com.privivel.crm_storage.showroom.ShowroomVisitDetail
import com.privivel.crm_storage.users.CrmUser
import com.privivel.crm_workflows.showroom.model.ShowroomCustomer
import com.privivel.crm_workflows.showroom.model.ShowroomTradeInVehicle

data class ShowroomInformation(
    val detail: ShowroomVisitDetail,
    val roadToSaleItem: List<RoadToSaleItem>,
    val users: List<CrmUser>,
    val showroomCustomer: ShowroomCustomer,
    val tradeInVehicle: ShowroomTradeInVehicle? = null,
    val notes: String? = null
)
