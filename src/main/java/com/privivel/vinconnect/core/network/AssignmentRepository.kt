/*
 * Reads and updates CRM sales assignments by delegating to AssignmentRetrofitClient and turning
 * its results into plain values or a NetworkException. Each method runs the client call in async
 * inside coroutineScope and returns that Deferred. Because coroutineScope waits for its children,
 * the Deferred is already complete when returned, and a thrown NetworkException comes out of the
 * suspend call itself. Server environment updates are forwarded to the same client.
 */
package com.privivel.vinconnect.core.network

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.core.network.modern.AssignmentRetrofitClient
import com.privivel.vinconnect.leads.repository.PutSalesAssignmentRequest
import com.privivel.vinconnect.leads.repository.SalesAssignmentUsers
import com.privivel.vinconnect.util.LoginHelper
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Assignment system for getting User Assignments and setting Assignment data to CRM system
 */
class AssignmentRepository(

        val loginHelper: LoginHelper,
        val settings: SharedPreferencesSettings,
        val serverUrlRepo: ServerUrlRepo,
        val secureCredentialStorage: SecureCredentialStorage
) : RepositoryUpdateListener {

    /**
     * The client is created once; environment changes reach it through updatedServerUrlEnvironment
     * rather than by replacing it.
     */
    internal val assignmentClient =
            AssignmentRetrofitClient(
                    serverUrlRepo,
                    settings,
                    secureCredentialStorage = secureCredentialStorage
            )

    override fun updatedServerUrlEnvironment(
            serverUrlRepo: ServerUrlRepo,
            settings: SharedPreferencesSettings,
    ) = assignmentClient.updatedServerUrlEnvironment(serverUrlRepo, settings)

    /*
        Get the CRM assigned users
     */
    suspend fun getSalesAssignmentsAsync(customerId: Long, dealerId: Long): Deferred<SalesAssignmentUsers> {
        // coroutineScope does not return until the async block finishes, so awaiting the result
        // never suspends. A failure cancels the scope and is rethrown here.
        return coroutineScope {
            return@coroutineScope async {
                val remoteDataResult =
                    assignmentClient.getSalesAssignmentsAsync(
                        customerId, dealerId
                    )
                return@async if (remoteDataResult.isSuccess) {
                    // A transport success is not enough: the body must be an OrchestrationResponse
                    // whose success flag is true, or it falls to the throw below. If success is
                    // true but data is null, data!! throws NullPointerException instead.
                    if ((remoteDataResult.response as? OrchestrationResponse<*>)?.success == true) {
                        (remoteDataResult.response as OrchestrationResponse<SalesAssignmentUsers>).data!!
                    } else {
                        // The same message, cause and URL fields are passed whether the transport
                        // failed or only the orchestration success flag was false.
                        throw NetworkException(
                                remoteDataResult.errorMessage,
                                remoteDataResult.exception,
                                remoteDataResult.requestUrl
                        )
                    }
                } else {

                    throw NetworkException(
                            remoteDataResult.errorMessage,
                            remoteDataResult.exception,
                            remoteDataResult.requestUrl
                    )
                }
            }
        }
    }


    /*
        Update Assigned users in the CRM
     */
    suspend fun putSalesAssignmentAsync(
            customerId: Long, assignmentRequest: PutSalesAssignmentRequest
    ): Deferred<Boolean> {
        return coroutineScope {
            return@coroutineScope async {
                val remoteDataResult =
                    assignmentClient.putSalesAssignmentAsync(
                        customerId, assignmentRequest
                    )
                // Only the transport result is checked here, not any orchestration success flag.
                // The Deferred is true or the call throws; it is never false.
                return@async if (remoteDataResult.isSuccess) {
                    true
                } else {
                    throw NetworkException(
                            remoteDataResult.errorMessage,
                            remoteDataResult.exception,
                            remoteDataResult.requestUrl
                    )
                }
            }
        }
    }
}
