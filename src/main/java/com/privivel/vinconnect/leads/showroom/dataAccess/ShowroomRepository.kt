/*
 * Suspend contract for starting, reading, configuring and updating showroom visits, keyed by lead,
 * visit or dealer id. Every call returns a Result, so callers check success or failure on the
 * returned value.
 */
package com.privivel.vinconnect.leads.showroom.dataAccess

import com.privivel.vinconnect.dashboard.showroom.domain.model.Showroom
import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomVisitConfig
import com.privivel.vinconnect.leads.showroom.StartShowroomResult

interface ShowroomRepository {
    suspend fun startShowroomVisit(leadId: Long): Result<StartShowroomResult>

    suspend fun getShowroomVisitById(visitId: Long): Result<Showroom>
    suspend fun getShowroomVisitConfig(dealerId: Long): Result<List<ShowroomVisitConfig>>
    suspend fun updateShowroomVisitById(showroomRequest: Showroom): Result<Int>
}
