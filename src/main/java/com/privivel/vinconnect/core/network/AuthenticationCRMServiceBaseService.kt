/*
 * Declares one Retrofit POST that switches to another dealer, with the dealer id as a path
 * segment, answering with a deferred DataResult of LoginAuthResponse. Its base path has no Sales
 * segment.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.LoginAuthResponse
import com.privivel.vinconnect.net.DataResult
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthenticationCRMServiceBaseService {
    companion object {
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration"
    }


    @POST("$BASE_ORCHESTRATION_PATH/Authentication/Dealer/Switch/{dealerId}")
    fun postDealerSwitchAsync(
            @Path("dealerId") dealerId: Long
    ): Deferred<Response<DataResult<LoginAuthResponse>>>

}
