/*
 * Turns the list of configuration items returned by the showroom config API into domain
 * ShowroomVisitConfig objects, one per item and in the same order. No filtering on isActive and no
 * sorting by eventOrder happens here, so callers receive inactive items and the server's ordering.
 * An empty input list yields an empty result.
 */
package com.privivel.vinconnect.dashboard.showroom.data.remote

import com.privivel.vinconnect.dashboard.showroom.data.remote.model.ShowroomVisitConfigurationItem
import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomVisitConfig
import javax.inject.Inject

/***
 * Mappers returns showroom from remote to local using the showroom Config response from API call
 */


class ShowroomVisitConfigMapper @Inject constructor(){
    fun transformShowroomResponseToShowroomVisitConfig(
        showroomVisitConfigurationItem: List<ShowroomVisitConfigurationItem>
    ): List<ShowroomVisitConfig> {
        // The lambda parameter reuses the list parameter's name, so inside the lambda it refers to
        // the single item being mapped.
        return showroomVisitConfigurationItem.map { showroomVisitConfigurationItem ->
                ShowroomVisitConfig(
                    createdByUserId = showroomVisitConfigurationItem.createdByUserId,
                    createdUtc = showroomVisitConfigurationItem.createdUtc,
                    dealerId = showroomVisitConfigurationItem.dealerId,
                    eventAbbreviation = showroomVisitConfigurationItem.eventAbbreviation,
                    eventDescription = showroomVisitConfigurationItem.eventDescription,
                    eventOrder = showroomVisitConfigurationItem.eventOrder,
                    isActive = showroomVisitConfigurationItem.isActive,
                    lastEditByUserId = showroomVisitConfigurationItem.lastEditByUserId,
                    lastUpdatedUtc = showroomVisitConfigurationItem.lastUpdatedUtc,
                    userCanEdit = showroomVisitConfigurationItem.userCanEdit,
                    visitEvent = showroomVisitConfigurationItem.visitEvent,
                    visitEventConfigId = showroomVisitConfigurationItem.visitEventConfigId
                )
        }

    }

}
