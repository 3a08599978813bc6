/*
 * Merges the latest showroom with an optional manager and an optional event list. A null showroom
 * gives null, and each null input keeps the showroom's own managerToUserId or showroomEvents.
 */
package com.privivel.vinconnect.dashboard.showroom.view

import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.dashboard.showroom.domain.model.Showroom
import com.privivel.vinconnect.dashboard.showroom.view.model.ShowroomEventsUIModel
import com.privivel.vinconnect.dashboard.showroom.view.model.toShowroomEvents

internal suspend fun combineShowroomFlows(
    showroom: Showroom?,
    user: CrmUser?,
    list: List<ShowroomEventsUIModel>?
): Showroom? {
    if (showroom == null) return null
    return showroom.copy(
        managerToUserId = user?.userId ?: showroom.managerToUserId,
        showroomEvents = list?.toShowroomEvents() ?: showroom.showroomEvents
    )
}
