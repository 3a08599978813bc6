/*
 * Declares the Retrofit endpoint that fetches a customer's contact phone numbers by id, with the
 * suspending call's outcome delivered as a Result wrapping the orchestration envelope.
 */
package com.privivel.vinconnect.calls.data.remote

import com.privivel.crm_storage.core.OrchestrationResponse
import com.privivel.vinconnect.calls.data.remote.model.PhoneNumberSetResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit API to get contact information
 */
interface CallOrchestrationService {
  @GET("$BASE_ORCHESTRATION_PATH/Communications/Calls/GetContactInfo")
  suspend fun getContactInfo(
    @Query("customerId") customerId: Long
  ): Result<OrchestrationResponse<PhoneNumberSetResponse>>

  companion object {
    // Because it begins with a slash, Retrofit resolves the endpoint path from the host root,
    // ignoring any path in the base URL.
    const val BASE_ORCHESTRATION_PATH = "/Vin.Api.Mobile.Orchestration"
  }
}
