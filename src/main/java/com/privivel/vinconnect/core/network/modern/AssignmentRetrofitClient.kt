/*
 * Builds an OAuth Retrofit AssignmentClient for the current server environment and offers suspend
 * wrappers that read and write a customer's sales assignments. The service is created during
 * construction and rebuilt whenever the repository-update callback runs, so later calls use the
 * environment chosen at the last rebuild. Each wrapper passes the Deferred from the service to
 * NetworkRepository.safeRetrofitCall, which produces the RetrofitStatus returned to the caller.
 */
package com.privivel.vinconnect.core.network.modern

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.network.RepositoryUpdateListener
import com.privivel.vinconnect.leads.repository.PutSalesAssignmentRequest
import com.privivel.vinconnect.leads.repository.SalesAssignmentUsers
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus

class AssignmentRetrofitClient(
    val serverUrlRepo: ServerUrlRepo,
    val settings: SharedPreferencesSettings,
    val secureCredentialStorage: SecureCredentialStorage
) :
    RepositoryUpdateListener {

    /**
     * Runs the rebuild once, so assignmentClient is set before any wrapper can be called.
     */
    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    lateinit var assignmentClient: AssignmentClient

    override fun updatedServerUrlEnvironment(
        serverUrlRepo: ServerUrlRepo,
        settings: SharedPreferencesSettings
    ) {
        // The base URL is the current environment's orchestrationUrl with an empty path added. The
        // endpoint paths begin with a slash, so Retrofit resolves them against the host of this
        // base URL.
        assignmentClient = RetrofitServiceBuilder().createOAuthRetrofitService(
            baseUrl = serverUrlRepo.urlFromPath(serverUrlRepo.getCurrentEnv().orchestrationUrl, ""),
            serviceClass = AssignmentClient::class.java
        )
    }

    suspend fun putSalesAssignmentAsync(
        customerId: Long,
        assignmentRequest: PutSalesAssignmentRequest
    ): RetrofitStatus<OrchestrationResponse<Boolean>> =
        NetworkRepository.safeRetrofitCall(
            assignmentClient.putSalesAssignmentsAsync(
                customerId,
                assignmentRequest
            )
        )

    suspend fun getSalesAssignmentsAsync(
        customerId: Long,
        dealerId: Long
    ): RetrofitStatus<OrchestrationResponse<SalesAssignmentUsers>> = NetworkRepository.safeRetrofitCall(
        assignmentClient.getCustomerSalesAssignmentsAsync(
            customerId,
            dealerId
        )
    )
}
