/*
 * Retrofit API that fetches a dealer's settings from the mobile orchestration service. Each call
 * sends version header 1.0 and returns a Deferred holding the raw Response with a list of
 * DealerSetting.
 */
package com.privivel.vinconnect.authentication

import com.privivel.vinconnect.authentication.model.DealerSetting
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.net.model.ListResult
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface SettingsService {
    companion object {
        const val ORCHESTRATION_X_API_V1 = "x-api-version: 1.0"
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration"
    }

    /**
     * dealerId goes in the query string of the Dealer/Settings path.
     */
    @Headers(ORCHESTRATION_X_API_V1)
    @GET("$BASE_ORCHESTRATION_PATH/Dealer/Settings")
    fun getDealerSettingsAsync(@Query("dealerId") dealerId:Long): Deferred<Response<OrchestrationResponse<ListResult<DealerSetting>>>>
}
