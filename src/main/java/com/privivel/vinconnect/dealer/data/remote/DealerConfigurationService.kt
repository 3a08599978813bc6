/*
 * Defines the Retrofit endpoint for dealer billing codes: a GET under the orchestration base path,
 * with the dealer id placed in the URL and the token sent as the Authorization header.
 */
package com.privivel.vinconnect.dealer.data.remote

import com.privivel.crm_storage.core.OrchestrationResponse
import com.privivel.vinconnect.dealer.data.remote.models.DealerBillingCodesResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface DealerConfigurationService {
    companion object {
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration"
    }

    @GET("$BASE_ORCHESTRATION_PATH/Configuration/DealerBillingCodes/{dealerId}")
    suspend fun getDealerBillingCodesAsync(
        @Header(value = "Authorization") jwt: String,
        @Path("dealerId") dealerId: Long,
    ): Result<OrchestrationResponse<DealerBillingCodesResponse>>
}
