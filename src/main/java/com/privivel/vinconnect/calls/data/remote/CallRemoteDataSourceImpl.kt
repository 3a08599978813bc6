/*
 * Fetches contact information through a Retrofit service built once at construction from the
 * injected client and base URL, then unwraps the orchestration envelope so callers receive only
 * the phone number set.
 */
package com.privivel.vinconnect.calls.data.remote

import com.privivel.vinconnect.calls.data.remote.model.PhoneNumberSetResponse
import com.privivel.vinconnect.net.RetrofitClientFactory
import javax.inject.Inject
import okhttp3.OkHttpClient

class CallRemoteDataSourceImpl @Inject constructor(
  private val baseUrl: String,
  private val retrofitClientFactory: RetrofitClientFactory,
  private val okHttpClient: OkHttpClient
) : CallRemoteDataSource {
  private val callService: CallOrchestrationService =
    retrofitClientFactory.createRetrofitService(okHttpClient, baseUrl, CallOrchestrationService::class.java)

  override suspend fun getContactInformation(customerId: Long): Result<PhoneNumberSetResponse> {
    return callService.getContactInfo(customerId)
      .fold(
        onSuccess = {
          when(val data = it.data) {
            // A successful call whose envelope holds null data becomes a failure, so a success
            // Result always carries data; transport failures pass through unchanged.
            null -> Result.failure(Exception("No data found"))
            else -> Result.success(data)
          }
        },
        onFailure = { Result.failure(it) }
      )
  }

}
