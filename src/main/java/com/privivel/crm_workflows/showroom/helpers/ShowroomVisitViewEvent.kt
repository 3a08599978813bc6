package com.privivel.crm_workflows.showroom.helpers

import com.privivel.design_system.views.utility_views.AlertFactoryActionBuilder

/**
 * Events emitted by the showroom visit view.
 */
sealed class ShowroomVisitViewEvent {

    /** The visit was closed */
    object VisitClosed : ShowroomVisitViewEvent()

    /** The view is loading */
    object Loading : ShowroomVisitViewEvent()

    /** The view is complete */
    object Complete : ShowroomVisitViewEvent()

    /** Holds the [AlertFactoryActionBuilder] alert to show */
    class Error(val error: AlertFactoryActionBuilder) : ShowroomVisitViewEvent()

    /** Holds the [Throwable] that caused the error */
    class GenericError(val error: Throwable) : ShowroomVisitViewEvent()
}
