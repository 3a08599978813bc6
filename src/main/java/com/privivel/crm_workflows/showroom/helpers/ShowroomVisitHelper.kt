/*
 * Pairs each configured road-to-sale item, in config order, with whether the visit's events map
 * holds true for that item's event.
 */
package com.privivel.crm_workflows.showroom.helpers

import com.privivel.crm_storage.showroom.RoadToSaleItem
import com.privivel.crm_storage.showroom.ShowroomVisitDetail
import com.privivel.crm_workflows.showroom.model.getSerializableName

class ShowroomVisitHelper {
    fun getShowroomVisitEventCheckList(forVisitDetail: ShowroomVisitDetail, config: List<RoadToSaleItem>): List<Pair<RoadToSaleItem, Boolean>> {
        val events = forVisitDetail.events ?: mapOf()
        return config.map {
            val eventKey = it.visitEvent?.getSerializableName() ?: ""
            // A null events map or a missing key leaves the item unchecked.
            val isChecked = events[eventKey] ?: false
            Pair(it, isChecked)
        }
    }
}
