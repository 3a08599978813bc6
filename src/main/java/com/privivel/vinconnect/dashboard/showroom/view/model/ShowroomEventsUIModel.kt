/*
 * Pairs an event name and a nullable active flag, which defaults to false, with its
 * ShowroomEventsEnum kind.
 */
package com.privivel.vinconnect.dashboard.showroom.view.model

import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomEventsEnum

data class ShowroomEventsUIModel(
    val eventName: String,
    val isActive: Boolean? = false,
    val showroomEventsEnum: ShowroomEventsEnum
)
