/*
 * Serializable holder for road-to-sale items; items is null when the input omits it.
 */
package com.privivel.vinconnect.dashboard.showroom.domain.model

import com.privivel.crm_storage.showroom.RoadToSaleItem
import kotlinx.serialization.Serializable

@Serializable
data class RoadToSaleConfigurationResponse(
    val items: List<RoadToSaleItem>? = null
)
