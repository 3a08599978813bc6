/*
 * Implements the customers data-access interface by sending each request through safeApiCall on
 * NetworkRepository and turning the resulting status into a Kotlin Result. The list and match
 * lookups report failures as Result.failure wrapping NetworkException. The two override requests
 * instead throw NetworkException when the call itself fails. The match lookup also merges the
 * transport status with the server envelope's own success flag into one RetrofitStatus. It then
 * fills each item's sales rep name from the reps cached in settings, the only shared state read
 * here.
 */
package com.privivel.vinconnect.customers.data

import com.privivel.vinconnect.api.safeApiCall
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.customers.model.CustomerFilters
import com.privivel.vinconnect.customers.model.CustomerItem
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.MatchRequest
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.orEmptyIfNull
import com.privivel.vinconnect.vinbox.requestAccess.data.model.UserPermissionOverrideRequest
import com.privivel.vinconnect.vinbox.requestDetails.data.model.ManagerOverrideAssignationResponse

import javax.inject.Inject

class CustomersRepository @Inject constructor(
    val networkRepository: NetworkRepository,
    val settings: SharedPreferencesSettings,
) : com.privivel.vinconnect.customers.dataAccess.CustomersRepository{
    override suspend fun getCustomersList(page: Int, pageSize: Int, filters: CustomerFilters
    ): Result<List<CustomerListItem>> {

        val status = safeApiCall(
            networkRepository.getCustomerListAsync(limit = pageSize, page = page, filters = filters)
        )

        // Both checks are needed: a successful call with a null body falls to the failure branch,
        // carrying whatever error message the status holds.
        return if (status.isSuccess && status.response != null){
            Result.success(status.response!!.items.toList())
        }else{
            Result.failure(NetworkException(status.errorMessage))
        }
    }

    override suspend fun requestCustomerAssignation(userPermissionOverrideRequest : UserPermissionOverrideRequest): Result<String> {
        val status = safeApiCall(
            networkRepository.Customer().requestCustomerOverrideAsync(userPermissionOverrideRequest)
        )

        // Unlike the list lookups, a failed call escapes as a thrown exception rather than a
        // Result.failure.
        if (!status.isSuccess){
            throw NetworkException(status.errorMessage.toString())
        }
        // A successful call whose body, data or request id is missing still succeeds, with an
        // empty string.
        val data =status.response?.data?.requestId.orEmpty()

        return Result.success(data)
    }

    override suspend fun manageOverrideAssignationProcess(
        userPermissionOverrideRequest: UserPermissionOverrideRequest
    ): Result<ManagerOverrideAssignationResponse> {
        val status = safeApiCall(
            networkRepository.Customer().requestManagerOverrideAssignationAsync(userPermissionOverrideRequest)
        )

        if (!status.isSuccess){

            throw NetworkException(status.errorMessage.toString())
        }
        val responseBody =status.response
        // A success without a body comes back as a failure, so callers always get a response.
        return responseBody?.let { Result.success(it) } ?: Result.failure(NetworkException(status.errorMessage))
    }

    override suspend fun getCustomersMatches(matchRequest: MatchRequest): Result<List<CustomerListItem>> {
                val status = safeApiCall(
                    networkRepository.getCustomerMatchesAsync(matchRequest)
                )

        // Branch order matters: the first needs transport success, a body and an envelope success,
        // so a transport success whose envelope reports failure, or whose body is null, drops into
        // the second branch.
        val newStatus : RetrofitStatus<List<CustomerItem>> = when {
            status.isSuccess && status.response != null && status.response!!.isSuccess -> {
                val items = status.response!!.item?.items.orEmpty()
                RetrofitStatus.success<List<CustomerItem>>(items)
            }
            status.isSuccess -> {
                val errorObj = status.response?.errors?.firstOrNull()
                val rawText = errorObj?.message
                val errorMsg = when {
                    rawText.isNullOrBlank() -> ""
                    // Example: message "Denied" with correlation id "abc" gives
                    // "Denied\n\nCorrelationId = abc"; a blank message gives an empty string even
                    // when an id exists.
                    !errorObj?.correlationId.isNullOrBlank() -> "$rawText\n\nCorrelationId = ${errorObj?.correlationId}"
                    else -> rawText
                }
                // With no error object in the body, the code falls back to -1.
                RetrofitStatus.error<List<CustomerItem>>(errorObj?.code ?: -1, errorMsg, status.requestUrl)
            }
            status.isError -> {
                // A missing or blank transport error message is replaced by a generic text.
                RetrofitStatus.error(
                    status.errorCode,
                    status.errorMessage?.takeIf { it.isNotBlank() } ?: "An Error has occurred.",
                    status.requestUrl
                )
            }
            else -> RetrofitStatus.loading()
        }
        // Map to list items and attach the matching sales rep's name (empty when none matches)
        val items = newStatus.response
            .orEmpty()
            .map { dto ->
                CustomerListItem.fromJson(dto).also { full ->
                    val user = settings.salesReps.firstOrNull { it.userId == full.currentSalesRepUserId }
                    // When several cached reps share the id, the first one in settings.salesReps
                    // wins.
                    full.salesRepFirstName = user?.firstName.orEmptyIfNull()
                    full.salesRepLastName  = user?.lastName.orEmptyIfNull()
                }
            }

                // Success is judged only from the merged status, so an envelope failure surfaces
                // here with the composed message.
                return if (newStatus.isSuccess) {
                    Result.success(items)
                } else {
                    Result.failure(NetworkException(newStatus.errorMessage))
                }
            }
            }
