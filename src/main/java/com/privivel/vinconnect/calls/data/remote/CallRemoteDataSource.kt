/*
 * Abstracts fetching a customer's phone number set, reporting success or failure through Result.
 */
package com.privivel.vinconnect.calls.data.remote

import com.privivel.vinconnect.calls.data.remote.model.PhoneNumberSetResponse

interface CallRemoteDataSource {
  suspend fun getContactInformation(customerId: Long): Result<PhoneNumberSetResponse>
}
