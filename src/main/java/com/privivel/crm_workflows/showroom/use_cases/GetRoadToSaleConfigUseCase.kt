/*
 * Suspending lookup that turns a dealer id into a list of RoadToSaleItem entries.
 */
package com.privivel.crm_workflows.showroom.use_cases

import com.privivel.crm_storage.showroom.RoadToSaleItem

fun interface GetRoadToSaleConfigUseCase {
    suspend operator fun invoke(dealerId: Long): List<RoadToSaleItem>
}
