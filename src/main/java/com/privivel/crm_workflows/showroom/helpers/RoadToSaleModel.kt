/*
 * Tracks which road-to-sale events are switched on for a visit. events maps each event's
 * serializable name to its flag, and configuration pairs each RoadToSaleItem with its flag.
 * updateRoadToSaleItem writes both together. The queries read the flags through events and use
 * configuration to find which items exist.
 */
package com.privivel.crm_workflows.showroom.helpers

import com.privivel.crm_storage.showroom.RoadToSaleItem
import com.privivel.crm_storage.showroom.enums.ShowroomEventType
import com.privivel.crm_workflows.showroom.model.getSerializableName

class RoadToSaleModel(
    val events:MutableMap<String,Boolean> = mutableMapOf(),
    var configuration:List<Pair<RoadToSaleItem,Boolean>> = mutableListOf())
    {
    /**
     * Builds a new list rather than editing in place, replacing every pair with a matching
     * visitEventConfigId and keeping the order; with no match the list is unchanged.
     */
    private fun updateConfigEvent(item: RoadToSaleItem, value:Boolean) {
        val updatedConfig = mutableListOf<Pair<RoadToSaleItem,Boolean>>()
        configuration.forEach { config ->
            when(config.first.visitEventConfigId == item.visitEventConfigId) {
                true -> updatedConfig.add(Pair(item,value))
                else -> updatedConfig.add(config)
            }
        }
        configuration = updatedConfig
    }

    /**
     * Returns true only when a write happens: the item needs a visitEvent, and the value must
     * differ from the stored one unless force is set. An unseen event stored as null counts as
     * different from false.
     */
    fun updateRoadToSaleItem(item: RoadToSaleItem, value:Boolean, force:Boolean):Boolean{
        item.visitEvent?.let { event ->
            if (
                value != events[event.getSerializableName()] || force
            ){
                events[event.getSerializableName()] = value
                updateConfigEvent(item,value)
                return true
            }
        }
        return false
    }

    fun configurationEventLookup(type:ShowroomEventType):RoadToSaleItem? {
        return configuration.firstOrNull {
            it.first.visitEvent == type
        }?.first
    }

    fun managerTurnoverEnabled(): Boolean {
        // True only when configuration has a MANAGER_TURNOVER item and its flag is stored true; a
        // missing flag counts as false.
        val managerEvent = configurationEventLookup(ShowroomEventType.MANAGER_TURNOVER)
        return managerEvent?.let {
            val enabled = events[it.visitEvent?.getSerializableName()] ?: false
            if(enabled) return true else false
        } ?: run {
        return false
    }

    }

    fun hasVehicleOfInterestToggleEnabled(): Boolean {
        // Returns true as soon as any writeup, demo or walk-around item in configuration has its
        // flag stored true.
        configuration.filter { item ->
            (item.first.visitEvent == ShowroomEventType.WRITEUP) ||
                    (item.first.visitEvent == ShowroomEventType.DEMO) ||
                    (item.first.visitEvent == ShowroomEventType.WALK_AROUND)
        }.forEach {
            events[it.first.visitEvent?.getSerializableName()]?.let { enabled ->
                if(enabled) return true
            }
        }
        return false
    }

    fun hasTradeInVehicleToggleEnabled(): Boolean {
        // Uses a fixed event name instead of looking through configuration, so it is true only
        // when that name was stored true.
        return events["tradeAppraisal"] ?: false
    }

}
