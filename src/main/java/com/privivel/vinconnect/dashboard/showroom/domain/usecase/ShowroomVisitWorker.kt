/*
 * Supplies the showroom-visit use cases by wrapping calls to an orchestration Retrofit client, and
 * turns each response into a plain value or an exception. On construction, dependencies are
 * injected and the client is built from the current environment's orchestration URL. The same
 * method rebuilds the client when the environment changes. The config, visit-detail and note reads
 * fall back to empty values on failure, while patch and complete throw NetworkException.
 * provideShowroomDetails loads the visit detail first, then fetches the related data concurrently
 * and combines it into one ShowroomInformation.
 */
package com.privivel.vinconnect.dashboard.showroom.domain.usecase

import com.privivel.crm_storage.core.OrchestrationResponse
import com.privivel.crm_storage.core.ResultStatusCode
import com.privivel.crm_storage.core.StandardItemsResponse
import com.privivel.crm_storage.leads.LeadVehicle
import com.privivel.crm_storage.showroom.PatchShowroomVisit
import com.privivel.crm_storage.showroom.PutCompleteShowroomVisit
import com.privivel.crm_storage.showroom.ShowroomVisitDetail
import com.privivel.crm_workflows.core.add_notes.use_cases.GetNoteDetailUseCase
import com.privivel.crm_workflows.showroom.model.ShowroomTradeInVehicle
import com.privivel.crm_workflows.showroom.use_cases.CompleteShowroomVisitUseCase
import com.privivel.crm_workflows.showroom.use_cases.GetRoadToSaleConfigUseCase
import com.privivel.crm_workflows.showroom.use_cases.GetShowroomCustomerInfoUseCase
import com.privivel.crm_workflows.showroom.use_cases.GetShowroomVisitDetailUseCase
import com.privivel.crm_workflows.showroom.use_cases.PatchShowroomVisitUseCase
import com.privivel.crm_workflows.showroom.use_cases.ShowroomInformation
import com.privivel.crm_workflows.showroom.use_cases.ShowroomVisitTaskRunner
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.LeadInfo
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.core.network.RepositoryUpdateListener
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.customers.salesassignments.CustomerWorker
import com.privivel.vinconnect.dashboard.showroom.domain.model.CrmUserMapper
import com.privivel.vinconnect.dashboard.showroom.domain.model.RoadToSaleConfigurationResponse
import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomCustomerMapper
import com.privivel.vinconnect.dashboard.showroom.domain.model.ShowroomVehicleMapper
import com.privivel.vinconnect.leads.leaddetail.LeadWorker
import com.privivel.vinconnect.leads.repository.DealerWorker
import com.privivel.vinconnect.leads.tradein.usecase.GetTradeInLeadVehiclesUseCase
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.data.CacheManager

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ShowroomVisitWorker : ShowroomVisitTaskRunner, RepositoryUpdateListener {

    @Inject
    lateinit var cacheManager: CacheManager

    @Inject
    lateinit var getTradeInLeadVehiclesUseCase: GetTradeInLeadVehiclesUseCase

    @Inject
    lateinit var networkRepository: NetworkRepository

    @Inject
    lateinit var secureCredentialStorage: SecureCredentialStorage

    @Inject
    lateinit var serverUrlRepo: ServerUrlRepo

    @Inject
    lateinit var settings: SharedPreferencesSettings

    /**
     * Each use-case lambda reads this field when it is invoked, not when it is created, so a
     * rebuilt client is used by any later call, including on use cases created earlier.
     */
    private lateinit var showroomRetrofitClient: ShowroomVisitClient
    private val customerWorker: CustomerWorker = CustomerWorker()
    val dealerWorker: DealerWorker = DealerWorker()

    init {
        // Injection must come before the next line: serverUrlRepo and settings are lateinit, and
        // reading them earlier would throw UninitializedPropertyAccessException.
        VinConnect.getInstance().networkComponent.inject(this)
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    override fun updatedServerUrlEnvironment(
        serverUrlRepo: ServerUrlRepo,
        settings: SharedPreferencesSettings
    ) {
        // The base URL is the current environment's orchestration URL resolved with an empty path,
        // and the client uses OAuth-only authentication.
        showroomRetrofitClient = RetrofitServiceBuilder().createOAuthOnlyKotlinRetrofitService(
            serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""),
            ShowroomVisitClient::class.java
        )
    }

    override fun roadToSaleConfig(): GetRoadToSaleConfigUseCase {
        return GetRoadToSaleConfigUseCase { dealerId ->
            val status: RetrofitStatus<OrchestrationResponse<RoadToSaleConfigurationResponse>> =
                NetworkRepository.safeRetrofitCall(
                    showroomRetrofitClient.getShowroomVisitsConfigurationAsync(
                        dealerId
                    )
                )

            // A failed call and a missing response, data or items list all yield an empty list, so
            // callers cannot tell a failure from a dealer with no configuration.
            if (!status.isSuccess) {
                listOf()
            } else {
                (status.response)?.data?.items ?: listOf()
            }
        }
    }

    override fun getShowroomVisitDetail(): GetShowroomVisitDetailUseCase {
        return GetShowroomVisitDetailUseCase { visitId ->
            val status: RetrofitStatus<OrchestrationResponse<ShowroomVisitDetail>> =
                NetworkRepository.safeRetrofitCall(
                    showroomRetrofitClient.getShowroomVisitDetailAsync(visitId)
                )

            if (!status.isSuccess) {
                // On failure or null data, callers get a default-constructed detail instead of an
                // error.
                ShowroomVisitDetail()
            } else {
                (status.response)?.data ?: ShowroomVisitDetail()
            }
        }
    }


    override fun patchShowroomVisit(): PatchShowroomVisitUseCase {
        return object : PatchShowroomVisitUseCase {
            /**
             * Returns the server's status code. It throws when the body does not report success,
             * including when there is no body at all.
             */
            override suspend fun invoke(detail: PatchShowroomVisit): Long {
                val status: RetrofitStatus<OrchestrationResponse<ResultStatusCode>> =
                    NetworkRepository.safeRetrofitCall(
                        showroomRetrofitClient.patchShowroomVisitByIdAsync(
                            detail.visitId ?: 0, detail.dealerId ?: 0, detail
                        )
                    )

                if (status.response?.success != true) {
                    throw NetworkException(status.response?.getErrorMessages())
                } else {
                    // Falls back to 0 when the body reports success but carries no status code.
                    return status.response?.data?.statusCode ?: 0
                }
            }
        }
    }

    override fun completeVisit(): CompleteShowroomVisitUseCase {
        return CompleteShowroomVisitUseCase { putCompleteShowroomVisit ->
            val deferred =
                showroomRetrofitClient.putShowroomVisitCompleteAsync(
                    putCompleteShowroomVisit
                )

            val status: RetrofitStatus<OrchestrationResponse<Boolean>> = NetworkRepository
                .safeRetrofitCall(deferred)

            // Only null data counts as failure. A false result is returned normally and still
            // clears the cache.
            if (status.response?.data == null) {
                throw NetworkException(status.response?.getErrorMessages())
            } else {
                // The cache is cleared before returning, so any later read that goes through the
                // cache manager starts fresh.
                cacheManager.clearCache()
                return@CompleteShowroomVisitUseCase status.response?.data ?: false
            }
        }
    }

    override fun getNotes(): GetNoteDetailUseCase {
        return GetNoteDetailUseCase { leadNoteId, noteType ->
            val status: RetrofitStatus<OrchestrationResponse<String>> =
                NetworkRepository.safeRetrofitCall(
                    showroomRetrofitClient.getShowroomVisitNoteAsync(leadNoteId, noteType)
                )

            // Any failure or null data yields an empty string, not an exception.
            if (status.response?.data != null) {
                return@GetNoteDetailUseCase status.response?.data ?: ""
            }

            return@GetNoteDetailUseCase ""
        }
    }

    /**
     * Builds a new use case on each call and delegates to it. getShowroomNotes below works the
     * same way.
     */
    override suspend fun completeShowroomVisit(putCompleteShowroomVisit: PutCompleteShowroomVisit): Boolean {
        return completeVisit().invoke(putCompleteShowroomVisit)
    }

    override suspend fun getShowroomNotes(messageId: Long, messageTypeId: Long): String {
        return getNotes().invoke(messageId, messageTypeId)
    }

    override fun getShowroomCustomer(): GetShowroomCustomerInfoUseCase {
        return GetShowroomCustomerInfoUseCase { leadId ->
            coroutineScope {
                // The lead is loaded in a child coroutine but awaited immediately, so it finishes
                // before the vehicle request starts.
                val customerDeferred = async {
                    val workerL: LeadWorker = LeadWorker(leadId)
                    workerL.getLeadInfo()
                }

                // getOrThrow rethrows the lead-lookup failure, which cancels this scope.
                val customer = customerDeferred.await().getOrThrow()
                // This call skips safeRetrofitCall, so transport errors propagate. For an
                // unsuccessful HTTP response, body() is null, which makes the vehicle null and
                // stops the mismatch check from reporting.
                val vehicleOfInterest = showroomRetrofitClient.getVehiclesOfInterestAsync(leadId).await().body()
                val vehicle = vehicleOfInterest?.data?.items?.firstOrNull()

                return@coroutineScope ShowroomCustomerMapper().mapFromCustomerToShowroomCustomer(
                    customer,
                    vehicle,
                    networkRepository.getPortraitUrl(customer?.buyer?.globalCustomerId ?: 0),
                    findProbableNullLead(customer, vehicleOfInterest?.data)
                )
            }
        }
    }

    // True when the server's vehicle-of-interest count differs from the lead's own list
    fun findProbableNullLead(lead: LeadInfo?, vehicles: StandardItemsResponse<LeadVehicle>?): Boolean {
        // Example: the lead lists 2 vehicles of interest and the server count is 3, so the result
        // is true. If either side is null, the result is false.
        val interestCount = lead?.vehiclesOfInterest?.size
        if (vehicles != null && interestCount != null && vehicles.count != interestCount) {
            return true
        }

        return false
    }

    /**
     * Maps only the first trade-in vehicle. An empty list gives null, and a failed lookup rethrows
     * its exception.
     */
    private suspend fun getTradeInVehicle(leadId: Long): ShowroomTradeInVehicle? {
        val trade = getTradeInLeadVehiclesUseCase.invoke(leadId)
        if (trade.isSuccess) {
            // A successful but null list does not pass this check, so the mapper receives null.
            if (trade.getOrNull()?.isEmpty() == true) {
                return null
            }

            return ShowroomVehicleMapper().mapFromTradeInSpecToShowroomVehicle(
                trade.getOrNull()?.firstOrNull()
            )
        } else {
            trade.exceptionOrNull()?.run {
                throw this
            }

            return null
        }
    }

    override suspend fun provideShowroomDetails(
        customerId: Long,
        visitId: Long,
        dealerId: Long,
        leadId: Long
    ): ShowroomInformation {
        // Inside coroutineScope, if any child throws, the other children are cancelled and the
        // exception reaches the caller.
        return coroutineScope {
            val visitDeferred = async { getShowroomVisitDetail().invoke(visitId) }
            // The detail is awaited before anything else starts, because the customer and notes
            // lookups depend on its leadId and leadMessageId.
            val showroomDetail = visitDeferred.await()

            val settingsDeferred = async { roadToSaleConfig().invoke(dealerId) }
            val customerDeferred =
                async { getShowroomCustomer().invoke(showroomDetail.leadId ?: 0) }
            val leadDeferred = async { dealerWorker.getAllCrmUsers(dealerId) }
            val tradeDeferred = async { getTradeInVehicle(leadId) }

            // Awaiting the users here means the notes request is launched only after the user list
            // arrives.
            val users = CrmUserMapper().mapFromCrmUserToAppCrmUser(leadDeferred.await().toList())

            val notesDeferred = showroomDetail.leadMessageId?.let {
                // Notes are requested only when the visit has a positive leadMessageId. Otherwise
                // notes stays null.
                if (it > 0L) async { getNotes().invoke(it, 16) } else null
            }

            return@coroutineScope ShowroomInformation(
                detail = showroomDetail,
                roadToSaleItem = settingsDeferred.await(),
                users = users,
                showroomCustomer = customerDeferred.await(),
                tradeInVehicle = tradeDeferred.await(),
                notes = notesDeferred?.await()
            )
        }
    }
}
