/*
 * Declares the single lead-source listing request, which returns a plain list rather than an
 * OrchestrationResponse wrapper, paged by pageNumber and limit for one dealer.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.core.domain.model.LeadSource
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface LeadOService {
    /**
     * The versioned Accept header travels with every lead-source request.
     */
    @Headers("Accept: application/vnd.coxauto.v1+json")
    @GET("$BASE_LEAD_URL/leadSources")
    fun getLeadSourcesAsync(
        @Query("dealerId") dealerId: Long,
        @Query("pageNumber") pageNumber: Int,
        @Query("limit") limit: Int
    ): Deferred<Response<List<LeadSource>>>

    companion object {
        const val BASE_LEAD_URL = "/CoxAuto.Api.Lead"
    }
}
