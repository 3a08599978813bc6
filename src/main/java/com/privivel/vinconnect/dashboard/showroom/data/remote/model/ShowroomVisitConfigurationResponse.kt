/*
 * Wraps the list of visit event configuration items parsed from a JSON response.
 */
package com.privivel.vinconnect.dashboard.showroom.data.remote.model

import com.google.gson.annotations.Expose

data class ShowroomVisitConfigurationResponse(
    @Expose
    val items: List<ShowroomVisitConfigurationItem>
)
