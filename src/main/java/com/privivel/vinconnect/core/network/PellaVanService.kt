package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.customers.model.PellaVanKey
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Interface class used to solely contain definitions of available web requests.
 */

interface PellaVanService {

    /**
     * The path starts with a slash, so it resolves from the host root regardless of any path in
     * the base URL.
     */
    companion object {
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration/Communications/PellaVan"
    }

//    This section is for if the request expects to receive something

    @GET("$BASE_ORCHESTRATION_PATH/RooftopKey/{dealerId}")
    fun getPellaVanKeyAsync(
        @Path("dealerId") dealerId: Long
    ): Deferred<Response<OrchestrationResponse<PellaVanKey>>>

}
