/*
 * Retrofit interface for fetching a user's permissions from the orchestration API, sending the
 * version 1.0 header and returning a deferred response wrapping a list of Permission.
 */
package com.privivel.vinconnect.authentication

import com.privivel.vinconnect.authentication.model.Permission
import com.privivel.vinconnect.net.DataListResult
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface PermissionService {

    companion object {
        const val ORCHESTRATION_X_API_V1 = "x-api-version: 1.0"
        const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration"
    }


    /**
     * The Kotlin parameter names differ from the query keys: subId is sent as userId and scopes as
     * dealerId.
     */
    @GET("$BASE_ORCHESTRATION_PATH/Permissions")
    @Headers(ORCHESTRATION_X_API_V1)
    fun getPermissionsAsync(
        /**
         * The connect user ID
         */
        @Query("userId") subId: Long,

        /**
         * The connect tenant id
         */
        @Query("dealerId") scopes: Long
    ): Deferred<Response<DataListResult<Permission>>>

}
