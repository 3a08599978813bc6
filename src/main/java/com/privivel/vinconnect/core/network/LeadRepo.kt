/*
 * Builds three Retrofit service clients from the current server environment and exposes lead,
 * showroom, note, vehicle, deal-exchange, status and trade-in requests through them. Most methods
 * are suspend wrappers that hand a service's deferred call to safeRetrofitCall and return the
 * resulting RetrofitStatus. A few methods instead launch on a main-dispatcher scope and publish
 * loading and result states through LiveData. The service fields are assigned during construction
 * and reassigned whenever updatedServerUrlEnvironment runs, so each request uses the environment
 * that was last applied.
 */
package com.privivel.vinconnect.core.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.authentication.model.VAutoDealer
import com.privivel.vinconnect.calls.model.GeneralResponse
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.DealExchangeRequest
import com.privivel.vinconnect.core.models.FindOrCreateDealExchangeResponse
import com.privivel.vinconnect.core.models.LeadInfo
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.models.ShowroomRequest
import com.privivel.vinconnect.core.network.NetworkRepository.Companion.safeRetrofitCall
import com.privivel.vinconnect.dashboard.showroom.data.remote.model.ShowroomDTO
import com.privivel.vinconnect.dashboard.showroom.data.remote.model.ShowroomVisitConfigurationResponse
import com.privivel.vinconnect.dashboard.showroom.dataAccess.service.ShowroomService
import com.privivel.vinconnect.leads.data.LeadRepository
import com.privivel.vinconnect.leads.enums.LeadInterestType
import com.privivel.vinconnect.leads.leaddetail.model.PutLeadStatusRequest
import com.privivel.vinconnect.leads.leaddetail.model.PutLeadStatusResult
import com.privivel.vinconnect.leads.models.LeadDealExchangeInformationResponse
import com.privivel.vinconnect.leads.models.LeadItem
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.PostLeadNoteRequest
import com.privivel.vinconnect.leads.models.TradeIn
import com.privivel.vinconnect.leads.models.TradeInCreation
import com.privivel.vinconnect.leads.models.TradeInSpecs
import com.privivel.vinconnect.leads.presentation.mapper.toLegacyLeadItem
import com.privivel.vinconnect.leads.showroom.StartShowroomResult
import com.privivel.vinconnect.leads.tradein.data.model.TradeInCreationResponse
import com.privivel.vinconnect.leads.tradein.data.model.TradeInLeadVehiclesResponse
import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.LiveDataStatus
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.repositories.notifications.ResultStatusCode
import com.privivel.vinconnect.util.coroutineExceptionHandler
import com.privivel.vinconnect.util.LoginHelper

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import retrofit2.Response

/**
 * Implementing RepositoryUpdateListener lets an environment change rebuild the service clients in
 * place, without creating a new repository.
 */
class LeadRepo(
    val loginHelper: LoginHelper,
    private val settings: SharedPreferencesSettings,
    val serverUrlRepo: ServerUrlRepo,
    val secureCredentialStorage: SecureCredentialStorage,
    val leadRepository: LeadRepository
) : RepositoryUpdateListener {

    /**
     * These lateinit fields are set by the init block's call to updatedServerUrlEnvironment, so
     * they are assigned before any method on a constructed instance can read them.
     */
    private lateinit var leadOAuthService: LeadOAuthService
    private lateinit var showroomService: ShowroomService
    private lateinit var inventoryService: InventoryService

    /**
     * Holds the currently selected lead for observers, and only setLeadInfo writes to it;
     * loadLeadInfo returns its own LiveData instead of updating this one.
     */
    private val leadInfoMutable: MutableLiveData<LiveDataStatus<LeadItem>> = MutableLiveData()

    /**
     * A SupervisorJob keeps one failed launch from cancelling the scope, so later addNote or
     * loadLeadInfo launches still run.
     */
    private val repoJob: CompletableJob = SupervisorJob()
    /**
     * The Main dispatcher is needed because the launched blocks assign LiveData.value, which must
     * happen on the main thread; the handler receives exceptions that escape those launches.
     */
    private val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main + repoJob + coroutineExceptionHandler())

    val leadInfoLiveData: LiveData<LiveDataStatus<LeadItem>>
        get() = leadInfoMutable

    init {
        // Runs the same setup an environment switch does, so construction and later updates build
        // the clients identically.
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    override fun updatedServerUrlEnvironment(
        serverUrlRepo: ServerUrlRepo,
        settings: SharedPreferencesSettings
    ) {
        // The lead and showroom clients share the orchestration base URL, while the inventory
        // client below uses the plain base path; each client gets a fresh RetrofitServiceBuilder.
        leadOAuthService = RetrofitServiceBuilder().createOAuthOnlyRetrofitService(
            serverUrlRepo.urlFromPath(serverUrlRepo.currentEnv.orchestrationUrl, ""),
            LeadOAuthService::class.java
        )

        showroomService = RetrofitServiceBuilder()
            .createOAuthOnlyRetrofitService(
                serverUrlRepo.urlFromPath(
                    serverUrlRepo.currentEnv.orchestrationUrl,
                    ""
                ), ShowroomService::class.java
            )

        inventoryService = RetrofitServiceBuilder().createOAuthOnlyRetrofitService(
            serverUrlRepo.urlFromBasePath(""),
            InventoryService::class.java
        )
    }

    /**
     * This is a synchronous value assignment, so callers must be on the main thread; existing
     * observers are notified with a success status.
     */
    fun setLeadInfo(leadInfo: LeadItem) {
        leadInfoMutable.value = LiveDataStatus.success(leadInfo)
    }

    fun loadLeadInfo(leadId: Long): LiveData<RetrofitStatus<LeadItem>> {
        // Negative ids throw IllegalArgumentException before any work is launched, while zero is
        // accepted.
        require(leadId >= 0) { "The lead Id provided is not valid" }

        // Each call returns a new LiveData, so an observer sees only this request's loading state
        // followed by exactly one success or error.
        val mutableLead = MutableLiveData<RetrofitStatus<LeadItem>>()
        uiScope.launch {
            mutableLead.value = RetrofitStatus.loading()

            // getLeadDetail yields a Result that is folded here; a successful result can still
            // carry a null detail, or a detail that maps to a null legacy item.
            leadRepository.getLeadDetail(leadId).fold(
                onSuccess = { detail ->
                    val legacyItem = detail?.toLegacyLeadItem()
                    mutableLead.value = if (legacyItem != null) {
                        RetrofitStatus.success(legacyItem)
                    } else {
                        // A null detail or a failed mapping is reported as an error with code 0
                        // and no message text, the same shape as a failure without a message.
                        RetrofitStatus.error(0, "")
                    }
                },
                onFailure = { throwable ->
                    mutableLead.value = RetrofitStatus.error(0, throwable.message ?: "")
                }
            )
        }

        return mutableLead
    }

    /**
     * Fetches the lead straight from the orchestration service, bypassing leadRepository, and
     * updates no LiveData.
     */
    suspend fun loadLeadInfoV4(leadId: Long): RetrofitStatus<OrchestrationResponse<LeadInfo>> {
        return safeRetrofitCall(leadOAuthService.getLeadDetailAsync(leadId))
    }

    /**
     * The dealer id is read from settings at call time rather than passed in, so it reflects
     * whichever dealer is stored when the visit starts.
     */
    suspend fun startShowroomVisitAsync(leadId: Long): RetrofitStatus<StartShowroomResult> {
        val request = ShowroomRequest(
            dealerId = settings.dealerId,
            leadId = leadId
        )

        return safeRetrofitCall(showroomService.postStartShowroomVisitAsync(request))
    }

    suspend fun showroomVisitsConfigurationAsync(dealerId: Long): RetrofitStatus<OrchestrationResponse<ShowroomVisitConfigurationResponse>> =
        safeRetrofitCall(showroomService.getShowroomVisitsConfigurationAsync(dealerId))

    /**
     * The return type is inferred from safeRetrofitCall over the service's deferred call.
     */
    suspend fun getShowroomVisitByIdAsync(visitId: Long) =
        safeRetrofitCall(showroomService.getShowroomVisitByIdAsync(visitId))

    suspend fun updateShowroomVisitByIdAsync(
        visitId: Long,
        dealerId: Long,
        showroomRequest: ShowroomDTO
    ) = safeRetrofitCall(
        showroomService.updateShowroomVisitByIdAsync(
            visitId,
            dealerId,
            showroomRequest
        )
    )

    /**
     * Both arguments go to the service unchanged, and the result type is inferred.
     */
    suspend fun loadFullNoteAsync(autoLeadMessageId: String, leadMessageTypeId: Int) =
        safeRetrofitCall(leadOAuthService.getAutoLeadMessagesAsync(autoLeadMessageId, leadMessageTypeId))

    /**
     * This single LiveData is shared by every addNote call, so overlapping calls interleave their
     * loading and result states on it.
     */
    private val addNoteMutable: MutableLiveData<RetrofitStatus<GeneralResponse>> = MutableLiveData()

    val addNoteLiveData: LiveData<RetrofitStatus<GeneralResponse>>
        get() = addNoteMutable

    fun addNote(leadId: Long, leadNote: PostLeadNoteRequest) {
        uiScope.launch {
            addNoteMutable.value = RetrofitStatus.loading()
            // Awaits the suspend wrapper below inside the launched coroutine, then maps its status
            // into one of three outcomes.
            val status = addLeadNoteAsync(leadId, leadNote)
            if (status.isSuccess) {
                // A transport success still counts as a failure when the body is missing or its
                // success flag is null or false, because only an explicit true passes this check.
                if (status.response?.success == true) {
                    addNoteMutable.value = RetrofitStatus.success(GeneralResponse())
                } else {
                    addNoteMutable.value = RetrofitStatus.errorMessage("Empty Data Returned")
                }
            } else {
                // Transport failures forward the wrapper's error code and message unchanged.
                addNoteMutable.value = RetrofitStatus.error(status.errorCode, status.errorMessage)
            }
        }
    }

    /**
     * This is public, so callers can post a note and inspect the raw status without touching
     * addNoteLiveData.
     */
    suspend fun addLeadNoteAsync(
        leadId: Long,
        leadNote: PostLeadNoteRequest
    ): RetrofitStatus<OrchestrationResponse<ResultStatusCode?>> {
        return safeRetrofitCall(leadOAuthService.postLeadNoteAsync(leadId, leadNote))
    }

    suspend fun getLeadVehicles(autoLeadId: Long): RetrofitStatus<ListResult<LeadVehicle>> =
        safeRetrofitCall(inventoryService.getLeadVehiclesAsync(autoLeadId))

    /**
     * Unlike most methods here, this returns the raw Deferred Response, so the caller must await
     * it and check the HTTP result itself. The trade type is sent as the enum's string form.
     */
    fun getTradeInVehiclesAsync(autoLeadId: Long): Deferred<Response<ListResult<TradeIn>>> {
        return inventoryService.getTradeInVehiclesListAsync(
            autoLeadId,
            LeadInterestType.TRADE.toString()
        )
    }

    fun getLeadVehiclesDeferredAsync(
        autoLeadId: Long,
        leadType: LeadInterestType
    ): Deferred<Response<ListResult<LeadVehicle>>> {
        // ALL selects the untyped endpoint, and any other interest type is passed to the endpoint
        // filtered by type.
        return when (leadType) {
            LeadInterestType.ALL -> inventoryService.getLeadVehiclesAsync(autoLeadId)
            else -> inventoryService.getLeadVehiclesByTypeAsync(autoLeadId, leadType)
        }
    }

    /**
     * The two arguments are wrapped into a VAutoDealer request body.
     */
    suspend fun pushVAutoAsync(vAutoId: String, autoLeadId: Long): RetrofitStatus<DataResult<Boolean>> =
        safeRetrofitCall(leadOAuthService.postVAutoAsync(VAutoDealer(vAutoId, autoLeadId)))

    //region DealXg ================================ Start
    suspend fun validateDealExchange(
        leadId: Long,
        dealXgRequest: DealExchangeRequest,
        validate: Boolean
    ): RetrofitStatus<OrchestrationResponse<FindOrCreateDealExchangeResponse>> =
        safeRetrofitCall(leadOAuthService.postValidateDealExchangeAsync(leadId, dealXgRequest, validate))

    /**
     * Shares its request and response types with validateDealExchange above, but sends no validate
     * flag.
     */
    suspend fun dealExchangeFindOrCreate(
        leadId: Long,
        dealXgRequest: DealExchangeRequest
    ): RetrofitStatus<OrchestrationResponse<FindOrCreateDealExchangeResponse>> =
        safeRetrofitCall(leadOAuthService.postDealExchangeFindOrCreateAsync(leadId, dealXgRequest))

    /**
     * The dealer id is supplied by the caller here, unlike startShowroomVisitAsync, which reads it
     * from settings.
     */
    suspend fun getLeadDealExchangeInfo(
        leadId: Long,
        dealerId: Long
    ): RetrofitStatus<OrchestrationResponse<LeadDealExchangeInformationResponse>> =
        safeRetrofitCall(leadOAuthService.getLeadDealExchangeInfoAsync(leadId, dealerId))
    //endregion DealXg ================================ End

    //region Lead Status ================================ Start
    suspend fun putLeadStatusAsync(leadId: Long, status: String, body: PutLeadStatusRequest): RetrofitStatus<OrchestrationResponse<PutLeadStatusResult>> =
        safeRetrofitCall(leadOAuthService.putLeadStatusAsync(leadId, status, body))
    //endregion Lead Status ================================ End

    suspend fun getLeadTradeInVehicles(leadId: Long): RetrofitStatus<OrchestrationResponse<TradeInLeadVehiclesResponse>> =
        safeRetrofitCall(leadOAuthService.getLeadTradeInVehiclesAsync(leadId))

    //region CreateTradeIn ================================ Start
    suspend fun createLeadTradeIn(tradeInCreation: TradeInCreation): RetrofitStatus<OrchestrationResponse<TradeInCreationResponse>> =
        safeRetrofitCall(leadOAuthService.createLeadTradeInAsync(tradeInCreation))

    /**
     * The update is keyed by lead id, whereas creation takes only the TradeInCreation body.
     */
    suspend fun updateLeadTradeIn(leadId: Long, tradeInSpecs: TradeInSpecs): RetrofitStatus<OrchestrationResponse<ResultStatusCode>> =
        safeRetrofitCall(leadOAuthService.updateLeadTradeInAsync(leadId, tradeInSpecs))
    //endregion CreateTradeIn ================================ End
}
