package com.privivel.vinconnect.core.network

import android.annotation.SuppressLint
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager

import com.bumptech.glide.load.model.GlideUrl
import com.google.gson.Gson
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.appointment.model.AppointmentFilters
import com.privivel.vinconnect.appointment.model.AppointmentListItem
import com.privivel.vinconnect.appointment.model.AppointmentSalespersonList
import com.privivel.vinconnect.appointment.model.RemoteAppointment
import com.privivel.vinconnect.appointment.model.RemoteAppointmentCreatePatch
import com.privivel.vinconnect.authentication.model.DeviceRegister
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.calls.model.CallRecord
import com.privivel.vinconnect.calls.model.ContactInfo
import com.privivel.vinconnect.calls.model.GeneralResponse
import com.privivel.vinconnect.calls.model.ProviderCallInfo
import com.privivel.vinconnect.calls.model.VCTCallInfo
import com.privivel.vinconnect.core.PermissionManager
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.DealExchangeRequest
import com.privivel.vinconnect.core.models.FindOrCreateDealExchangeResponse
import com.privivel.vinconnect.core.models.LeadInfo
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.usecase.GroundControlFlagEnabledUseCase
import com.privivel.vinconnect.customers.attachments.model.AttachmentListItem
import com.privivel.vinconnect.customers.attachments.model.AttachmentRecord
import com.privivel.vinconnect.customers.attachments.model.AttachmentResource
import com.privivel.vinconnect.customers.model.ActivityMessageType
import com.privivel.vinconnect.customers.model.BuyingSignalsDealerBillingCodes
import com.privivel.vinconnect.customers.model.BuyingSignalsInsights
import com.privivel.vinconnect.customers.model.BuyingSignalsOnlineActivity
import com.privivel.vinconnect.customers.model.BuyingSignalsSummary
import com.privivel.vinconnect.customers.model.ChangeSalesRepRequest
import com.privivel.vinconnect.customers.model.CreateCustomerPermission
import com.privivel.vinconnect.customers.model.CustomerData
import com.privivel.vinconnect.customers.model.CustomerFilters
import com.privivel.vinconnect.customers.model.CustomerLicense
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.model.CustomerResponse
import com.privivel.vinconnect.customers.model.PellaVanKey
import com.privivel.vinconnect.customers.model.HistoryFilter
import com.privivel.vinconnect.customers.model.MatchRequest
import com.privivel.vinconnect.customers.phone.data.remote.model.PhoneNumberValidationDataResponse
import com.privivel.vinconnect.customers.phone.data.remote.model.PhoneValidationDataRequest
import com.privivel.vinconnect.dashboard.models.DashboardEmailPhoneListItem
import com.privivel.vinconnect.dashboard.models.DashboardLeadListItem
import com.privivel.vinconnect.dashboard.models.DashboardListType
import com.privivel.vinconnect.dashboard.models.DashboardSoldListItem
import com.privivel.vinconnect.dashboard.models.DashboardTasksLists
import com.privivel.vinconnect.dashboard.models.DashboardVisitsListItem
import com.privivel.vinconnect.dashboard.models.ManagerDashboard
import com.privivel.vinconnect.dashboard.models.UserDashboard
import com.privivel.vinconnect.dashboard.showroom.data.remote.model.ShowroomDTO
import com.privivel.vinconnect.dashboard.showroom.data.remote.model.ShowroomVisitConfigurationResponse
import com.privivel.vinconnect.emails.models.EmailRecord
import com.privivel.vinconnect.inventory.model.Facet
import com.privivel.vinconnect.inventory.model.FacetId
import com.privivel.vinconnect.inventory.model.FacetList
import com.privivel.vinconnect.inventory.model.InventoryFilters
import com.privivel.vinconnect.inventory.model.InventoryFuzzyFilter
import com.privivel.vinconnect.inventory.model.InventoryListItem
import com.privivel.vinconnect.inventory.model.ServiceBasePhotos
import com.privivel.vinconnect.leads.DealerTrackList
import com.privivel.vinconnect.leads.data.LeadRepository
import com.privivel.vinconnect.leads.enums.LeadInterestType
import com.privivel.vinconnect.leads.leaddetail.model.PutLeadStatusRequest
import com.privivel.vinconnect.leads.leaddetail.model.PutLeadStatusResult
import com.privivel.vinconnect.leads.models.LeadDealExchangeInformationResponse
import com.privivel.vinconnect.leads.models.LeadItem
import com.privivel.vinconnect.leads.models.LeadMessageItem
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.PostLeadNoteRequest
import com.privivel.vinconnect.leads.models.TradeIn
import com.privivel.vinconnect.leads.models.TradeInCreation
import com.privivel.vinconnect.leads.models.TradeInSpecs
import com.privivel.vinconnect.leads.presentation.mapper.LeadHistoryItemMapper
import com.privivel.vinconnect.leads.repository.OldLeadRepository
import com.privivel.vinconnect.leads.showroom.StartShowroomResult
import com.privivel.vinconnect.leads.tradein.data.model.TradeInCreationResponse
import com.privivel.vinconnect.leads.tradein.data.model.TradeInLeadVehiclesResponse
import com.privivel.vinconnect.net.DataListResult
import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.LiveDataStatus
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.net.model.RequestError
import com.privivel.vinconnect.net.model.RequestErrorAlt
import com.privivel.vinconnect.notification.model.NotificationInfo
import com.privivel.vinconnect.notification.model.NotificationSetting
import com.privivel.vinconnect.repositories.notifications.ResultStatusCode
import com.privivel.vinconnect.tasks.models.CreateTask
import com.privivel.vinconnect.tasks.models.TaskFilter
import com.privivel.vinconnect.tasks.models.TaskListItem
import com.privivel.vinconnect.tasks.models.TaskResponse
import com.privivel.vinconnect.templates.models.TemplateContent
import com.privivel.vinconnect.templates.models.TemplateListItem
import com.privivel.vinconnect.templates.models.TemplateTypes
import com.privivel.vinconnect.text.database.AttachmentDao
import com.privivel.vinconnect.text.database.MessageDao
import com.privivel.vinconnect.text.model.ConversationHistoryResponse
import com.privivel.vinconnect.text.model.ImageUploadResponse
import com.privivel.vinconnect.text.model.LocalMessage
import com.privivel.vinconnect.text.model.NumberConsentResponse
import com.privivel.vinconnect.text.model.SentTextResponse
import com.privivel.vinconnect.text.model.UpdateConsentRequest
import com.privivel.vinconnect.text.model.UpdateConsentResponse
import com.privivel.vinconnect.text.model.VideoUploadResponse
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.LoginHelper
import com.privivel.vinconnect.util.ReleaseLogger
import com.privivel.vinconnect.vinbox.requestAccess.data.model.UserPermissionOverrideRequest
import com.privivel.vinconnect.vinbox.requestAccess.data.model.UserPermissionOverrideResponse
import com.privivel.vinconnect.vinbox.requestDetails.data.model.ManagerOverrideAssignationResponse

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.openid.appauth.AuthState

import retrofit2.Response

import timber.log.Timber

/**
 * This is a single facade over the feature repositories. It creates each one on first use and
 * passes base-URL preference changes on to them.
 */
class NetworkRepository @Inject constructor(
    val settings: SharedPreferencesSettings,
    val serverUrlRepo: ServerUrlRepo,
    val secureCredentialStorage: SecureCredentialStorage,
    val permissionManager: PermissionManager,
    val loginHelper: LoginHelper,
    val leadRepository: LeadRepository,
    val leadHistoryItemMapper: LeadHistoryItemMapper,
    private val messageDao: MessageDao,
    private val attachmentDao: AttachmentDao,
    val releaseLogger: ReleaseLogger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : SharedPreferences.OnSharedPreferenceChangeListener {

    /** Used to get NetworkRepository statically */
    companion object {
        /**
         * The instance is kept in a static field so it can be reached from outside injection. The
         * instance holds long-lived references, which is why the lint warning is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var networkRepository: NetworkRepository

        /**
         * A safe wrapper for Retrofit calls. It catches exceptions and checks the response success.
         *
         * @param call The deferred Retrofit call to await.
         * @return RetrofitStatus containing the result.
         */
        suspend fun <T> safeRetrofitCall(call: Deferred<retrofit2.Response<T>>): RetrofitStatus<T> {
            try {
                // Awaiting the deferred is inside the outer try, so a network failure or
                // cancellation while waiting is turned into RetrofitStatus.exception here instead
                // of propagating to the caller.
                val response = call.await()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // An HTTP 2xx response can still carry a failure: an OrchestrationResponse
                        // with a non-empty errors list becomes an error status, and the body is
                        // never returned as success.
                        if (body is OrchestrationResponse<*>
                            && body.errors != null
                            && body.errors!!.isNotEmpty()
                        ) {
                            // The server returned an error list; join all of its messages
                            val toast = StringBuilder()
                            // The first error's code is the default status code; a later 401 in
                            // the same list replaces it, so an authentication failure is reported
                            // even when it is not listed first.
                            var result = body.errors!![0].code
                            body.errors!!.forEach {
                                // If any error code is 401 then pass 401
                                if (it.code == 401) {
                                    // Only 401 overrides the default; any other code after the
                                    // first is ignored for the status code, though its message is
                                    // still appended.
                                    result = it.code
                                }
                                toast.append("${it.message}\n")
                            }
                            // Each message was appended with a trailing newline, so only the last
                            // newline is removed. For errors "A" and "B" the message is "A\nB".
                            val message = toast.removeSuffix("\n").toString()
                            return RetrofitStatus.error(
                                result,
                                message,
                                response.raw().request.url.toString()
                            )
                        }
                        // A GeneralResponse is treated as failed whenever its errors list is
                        // non-null and non-empty, even if the HTTP status was successful. As in
                        // the OrchestrationResponse branch, emptiness is checked before errors[0]
                        // is read.
                        if (body is GeneralResponse
                            && body.errors != null
                            && body.errors!!.isNotEmpty()
                        ) {
                            // The server returned an error list; join all of its messages
                            val toast = StringBuilder()
                            var result = body.errors!![0].code
                            body.errors!!.forEach {
                                // If any error code is 401 then pass 401
                                if (it.code == 401) {
                                    result = it.code
                                }
                                toast.append("${it.message}\n")
                            }
                            val message = toast.removeSuffix("\n").toString()
                            Timber.d("(GeneralResponse) Converted to error message $message")
                            return RetrofitStatus.error(
                                result,
                                message,
                                response.raw().request.url.toString()
                            )
                        }
                        // A null body on a 2xx response, for example 204, is still reported as
                        // success with a null response.
                        return RetrofitStatus.success(response.body())
                    } else {
                        Timber.e("(JSON) RetroFit client error probably empty data. Error body -> ${response.code()}")
                        // The HTTP reason phrase is the fallback message when the error body is
                        // absent or cannot be read.
                        var message: String = response.message()
                        if (response.errorBody() != null) try {
                            // The error body can only be read once, so its text is kept in message
                            // and reused for both the plain-text check and the JSON parsing below.
                            message = response.errorBody()!!.string()
                            // A JSON string body such as "\"Not found\"" becomes Not found. Only
                            // one quote is removed from each end.
                            message = message.removePrefix("\"")
                            message = message.removeSuffix("\"")
                        } catch ( error : Throwable) {

                        }

                        // A body that contains neither "message" nor "traceId", case-insensitive,
                        // is returned as raw text without calling Gson. This keeps plain-text
                        // error bodies from being logged as JSON parse errors.
                        if (response.errorBody() == null
                            || (!(message.contains("message", true)) && !(message.contains("traceId", true)))) {
                            // Parse this as text because the gson will fail and log this as an error
                            return RetrofitStatus.error(
                                response.code(),
                                message,
                                response.raw().request.url.toString()
                            )
                        }
                        // Parse server json response to see if we have
                        // a user friendly error message
                        try {
                            // The first attempt uses the RequestError shape. If errorMessage is
                            // present it replaces the raw body as the user-facing text.
                            val jsonError = Gson().fromJson(
                                message,
                                RequestError::class.java
                            )
                            if (jsonError != null && jsonError.errorMessage != null) {
                                message = jsonError.errorMessage!!
                                // The log id is appended only when it is non-blank. For example,
                                // "Bad input" with logId "x1" becomes "Bad input\n\nLogId = x1".
                                if (jsonError.logId.isNotBlank()) {
                                    message += "\n\nLogId = ${jsonError.logId}"
                                }
                            }
                        } catch (e: Exception) {
                            Timber.e("(JSON) Unable to parse $e -> $message")
                            e.printStackTrace()
                            // The second attempt uses the RequestErrorAlt shape, and runs only if
                            // the RequestError parse threw. If both parses fail, the raw body text
                            // stays as the message.
                            try {
                                val errorAlt = Gson().fromJson(
                                    message,
                                    RequestErrorAlt::class.java
                                )
                                // Only the first entry of messages is used, and only when that
                                // entry has a non-null message.
                                if (errorAlt != null && errorAlt.messages != null && errorAlt.messages.isNotEmpty() && errorAlt.messages[0].message != null) {
                                    message = errorAlt.messages[0].message ?: message
                                }
                            } catch (e: java.lang.Exception) {
                                Timber.e("(JSON) Alt unable to parse $e -> $message")
                                e.printStackTrace()
                            }
                        }
                        // Every non-2xx path returns the HTTP status code, not a code taken from
                        // the body, together with the URL of the request that was actually sent.
                        return RetrofitStatus.error(
                            response.code(),
                            message,
                            response.raw().request.url.toString()
                        )
                    }

                } catch ( e: Throwable) {
                    // A cancelled call is not logged, because cancellation is an expected outcome.
                    // An exception status is still returned.
                    if (!call.isCancelled) {
                        Timber.e("(JSON) Retrofit call throwable $e")
                        e.printStackTrace()
                    }

                    // A null message falls back to localizedMessage, which by default also returns
                    // message, so the text can still be null.
                    return RetrofitStatus.exception(e.message ?: e.localizedMessage, e)
                }
            } catch ( e: Throwable ) {
                // This catches failures from await() itself. The inner catch handles failures
                // while the response is being inspected.
                if (!call.isCancelled) {
                    Timber.e("(JSON) Retrofit call throwable $e")
                    e.printStackTrace()
                }

                return RetrofitStatus.exception(e.message ?: e.localizedMessage, e)
            }
        }

        /**
         * Handles the RetrofitStatus for a DataResult to map the data to a specific type.
         *
         * @param status The RetrofitStatus containing the DataResult.
         * @param mapper A function that maps the data of type InputT to OutputT.
         * @return RetrofitStatus containing the result of the mapping.
         */
        suspend inline fun <InputT, OutputT> handleDataResultRetrofitStatus(
            status: RetrofitStatus<DataResult<InputT>>,
            mapper: suspend (InputT) -> OutputT
        ): RetrofitStatus<OutputT> {
            // The status carries two success flags: the transport status (status.isSuccess) and
            // the envelope status (dataResult.isSuccess). Both must be true for the mapper to run.
            val dataResult = status.response
            if (status.isSuccess && dataResult != null && dataResult.isSuccess) {
                // The mapper runs only on this path. Error and loading statuses pass through
                // without it.
                val mappedData = mapper(dataResult.item)
                return RetrofitStatus.success(mappedData)
            } else if (status.isSuccess) {
                val message = dataResult?.errors?.firstOrNull()?.let {
                    var errorMessage = it.message
                    // A blank error message becomes an empty string, and in that case no
                    // correlation id is added even if one exists.
                    if (errorMessage.isNullOrBlank()) {
                        errorMessage = ""
                    } else if (!it.correlationId.isNullOrBlank()) {
                        // For example, message "Denied" with correlationId "c9" gives
                        // "Denied\n\nCorrelationId = c9".
                        errorMessage = "$errorMessage\n\nCorrelationId = ${it.correlationId}"
                    }
                    errorMessage
                } ?: ""
                // The code is -1 when the result or its errors list is null or empty, or when the
                // first error has no code.
                val code = dataResult?.errors?.firstOrNull()?.let {
                    if (it.code != null) {
                        return@let it.code
                    } else {
                        return@let -1
                    }
                } ?: -1

                return RetrofitStatus.error(code, message, status.requestUrl)
            } else if (status.isError) {
                val message = status.errorMessage
                // A null or blank transport error message is replaced with a generic message, so
                // callers always receive display text.
                var errorMessage = if (message == null || message.isBlank()) {
                    "An Error has occurred."
                } else {
                    message
                }
                return RetrofitStatus.error(status.errorCode, errorMessage, status.requestUrl)
            } else {
                // Any status that is neither success nor error is passed on as loading, and the
                // mapper is not called.
                return RetrofitStatus.loading()
            }
        }
    }

    // This is for listeners that want to be informed when network repo updates settings
    private val repositoryUpdateListeners: ArrayList<RepositoryUpdateListener> = ArrayList()

    /**
     * Each sub-repository is created on first use and registers itself then. A repository that has
     * never been accessed does not receive base-URL change notifications; it reads the current
     * settings when it is built.
     */
    private val authenticationRepo: AuthenticationRepo by lazy {
        AuthenticationRepo(settings, serverUrlRepo, loginHelper, secureCredentialStorage).also {
            repositoryUpdateListeners.add(it)
        }
    }

    private val dashboardRepo: DashboardRepo by lazy {
        DashboardRepo(settings, serverUrlRepo).also {
            repositoryUpdateListeners.add(it)
        }
    }

    private val orchestrationRepo: OrchestrationRepo by lazy {
        OrchestrationRepo(settings, serverUrlRepo).also {
            repositoryUpdateListeners.add(it)
        }
    }

    private val templateRepo: TemplateRepo by lazy {
        TemplateRepo(settings, serverUrlRepo).also {
            repositoryUpdateListeners.add(it)
        }
    }

    private val callRepo: CallRepo by lazy {
        CallRepo(loginHelper, settings, serverUrlRepo, secureCredentialStorage).also {
            repositoryUpdateListeners.add(it)
        }
    }

    private val emailRepo: EmailRepo by lazy {
        EmailRepo(settings, serverUrlRepo).also {
            repositoryUpdateListeners.add(it)
        }
    }

    private val appointmentRepo: AppointmentRepo by lazy {
        AppointmentRepo(settings, serverUrlRepo).also {
            repositoryUpdateListeners.add(it)
        }
    }

    private val taskRepo: TaskRepo by lazy {
        TaskRepo(settings, loginHelper, serverUrlRepo, secureCredentialStorage).also {
            repositoryUpdateListeners.add(it)
        }
    }

    private val notificationRepo: NotificationRepo by lazy {
        NotificationRepo(settings, serverUrlRepo).also {
            repositoryUpdateListeners.add(it)
        }
    }

    private val pellaVanRepo: PellaVanRepo by lazy {
        PellaVanRepo(settings, serverUrlRepo).also {
            repositoryUpdateListeners.add(it)
        }
    }

    private val dealerTrackRepo: DealerTrackRepo by lazy {
        DealerTrackRepo(settings, serverUrlRepo).also {
            repositoryUpdateListeners.add(it)
        }
    }

    private val leadRepo: LeadRepo by lazy {
        LeadRepo(loginHelper, settings, serverUrlRepo, secureCredentialStorage, leadRepository).also {
            repositoryUpdateListeners.add(it)
        }
    }

    private val leadORepo: LeadORepo by lazy {
        LeadORepo(loginHelper, settings, serverUrlRepo, secureCredentialStorage).also {
            repositoryUpdateListeners.add(it)
        }
    }


    private val attachmentRepo: AttachmentRepo by lazy {
        AttachmentRepo(loginHelper, settings, serverUrlRepo, secureCredentialStorage).also {
            repositoryUpdateListeners.add(it)
        }
    }

    private val inventoryRepo: InventoryRepo by lazy{
        InventoryRepo(settings, serverUrlRepo).also {
            repositoryUpdateListeners.add(it)
        }
    }

    private val textRepo: TextRepo by lazy{
        TextRepo(loginHelper, settings, serverUrlRepo, secureCredentialStorage,messageDao,attachmentDao).also {
            repositoryUpdateListeners.add(it)
        }
    }

    /**
     * Passing this gives the customer repository a back reference to the facade.
     * groundControlFlagEnabledUseCase is read when the lazy value is first accessed, so
     * customerRepo must not be used before field injection has completed.
     */
    private val customerRepo: CustomerRepo by lazy {
        CustomerRepo(
            loginHelper,
            settings,
            secureCredentialStorage,
            leadHistoryItemMapper,
            serverUrlRepo,
            this,
            groundControlFlagEnabledUseCase(),
        ).also {
            repositoryUpdateListeners.add(it)
        }
    }

    /**
     * This is public, unlike the other sub-repositories, so callers can use it directly. It is
     * still registered for URL updates on first access.
     */
    val assignmentRepository: AssignmentRepository by lazy {
        AssignmentRepository (loginHelper, settings, serverUrlRepo, secureCredentialStorage).also {
            repositoryUpdateListeners.add(it)
        }
    }

    val oldLeadRepository: OldLeadRepository by lazy {
        OldLeadRepository(loginHelper, settings, serverUrlRepo, secureCredentialStorage).also {
            repositoryUpdateListeners.add(it)
        }
    }

    /**
     * Registration happens during construction, so this listener is live before field injection
     * sets groundControlFlagEnabledUseCase.
     */
    init {
        // Set ourselves statically in there
        networkRepository = this

        // Listen for server url prefs changes
        PreferenceManager.getDefaultSharedPreferences(VinConnect.getInstance()).
        registerOnSharedPreferenceChangeListener(this)

        // The application object also receives this instance, so components without injection can
        // reach it.
        VinConnect.getInstance().networkRepository = this
    }

    /**
     * This is field-injected after the constructor runs. It is needed only once customerRepo is
     * first accessed.
     */
    @Inject
    lateinit var groundControlFlagEnabledUseCase: GroundControlFlagEnabledUseCase

    /**
     * Notifies the registered repositories when the base URL preference changes.
     */
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        // Only the base URL key triggers a refresh. Changes to any other preference are ignored.
        if (key != null && key == "net:base_url") {
            // Trigger listener events so we know different repos are aware of URL changes
            repositoryUpdateListeners.forEach{
                // Each listener is isolated, so a failure in one repository is logged and reported
                // to analytics without stopping the remaining repositories from updating.
                try {
                    it.updatedServerUrlEnvironment(serverUrlRepo, settings)
                } catch (e: Exception) {
                    AnalyticsUtils.logScreenError(VinConnect.getInstance(), "Network", "Shared pref error ${e}", e)
                    Timber.e(e.toString())
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Updates the remote configuration.
     *
     * @return RetrofitStatus containing the update status.
     */
    suspend fun updateRemoteConfigs() : RetrofitStatus<Boolean> {
        // The remote configuration refresh goes through the authentication repository.
        return authenticationRepo.updateRemoteConfigs()
    }

    /**
     * Gets buying signals insights as a deferred task.
     *
     * @param customerId The ID of the customer.
     * @return RetrofitStatus containing the insights.
     */
    suspend fun getBuyingSignalsInsightsAsync(customerId: Long): RetrofitStatus<OrchestrationResponse<BuyingSignalsInsights>> =
        orchestrationRepo.getBuyingSignalsInsights(customerId)

    /**
     * Gets buying signals summary as a deferred task.
     *
     * @param customerId The ID of the customer.
     * @return RetrofitStatus containing the summary.
     */
    suspend fun getBuyingSignalsSummaryAsync(customerId: Long): RetrofitStatus<OrchestrationResponse<BuyingSignalsSummary>> =
        orchestrationRepo.getBuyingSignalsSummary(customerId)

    /**
     * Gets buying signals online activity as a deferred task.
     *
     * @param pageIndex The page index.
     * @param pageSize The page size.
     * @param customerId The ID of the customer.
     * @return RetrofitStatus containing the online activity.
     */
    suspend fun getBuyingSignalsOnlineActivityAsync(customerId: Long, pageIndex: Int, pageSize: Int): RetrofitStatus<OrchestrationResponse<BuyingSignalsOnlineActivity>> =
        orchestrationRepo.getBuyingSignalsOnlineActivity(customerId, pageIndex, pageSize)

    /**
     * Gets buying signals dealer billing codes as a deferred task.
     *
     * @return RetrofitStatus containing the dealer billing codes.
     */
    suspend fun getBuyingSignalsDealerBillingCodesAsync(): RetrofitStatus<OrchestrationResponse<BuyingSignalsDealerBillingCodes>> =
        orchestrationRepo.getBuyingSignalsDealerBillingCodes()

    /**
     * Gets the manager dashboard as a deferred task.
     *
     * @param period The period for the dashboard.
     * @return RetrofitStatus containing the manager dashboard.
     */
    suspend fun managerDashboardAsync(period: Int): RetrofitStatus<OrchestrationResponse<ManagerDashboard>> =
        orchestrationRepo.getManagerDashboardAsync(period)

    /**
     * Gets the salesperson dashboard as a deferred task.
     *
     * @return RetrofitStatus containing the salesperson dashboard.
     */
    suspend fun salesPersonDashboardAsync(): RetrofitStatus<OrchestrationResponse<UserDashboard>> =
        orchestrationRepo.getSalesPersonDashboardAsync()

    /**
     * Gets the leads dashboard as a deferred task.
     *
     * @param type The type of dashboard list.
     * @param period The period for the dashboard.
     * @return RetrofitStatus containing the leads dashboard.
     */
    suspend fun leadsDashboardAsync(type: DashboardListType, period: Int): RetrofitStatus<DataListResult<DashboardLeadListItem>> =
        dashboardRepo.leadsAsync(type, period)

    /**
     * Gets the emails dashboard as a deferred task.
     *
     * @param type The type of dashboard list.
     * @param period The period for the dashboard.
     * @return RetrofitStatus containing the emails dashboard.
     */
    suspend fun emailsDashboardAsync(type: DashboardListType, period: Int): RetrofitStatus<DataListResult<DashboardEmailPhoneListItem>> =
        dashboardRepo.emailsAsync(type, period)

    /**
     * Gets the calls dashboard as a deferred task.
     *
     * @param type The type of dashboard list.
     * @param period The period for the dashboard.
     * @return RetrofitStatus containing the calls dashboard.
     */
    suspend fun callsDashboardAsync(type: DashboardListType, period: Int): RetrofitStatus<DataListResult<DashboardEmailPhoneListItem>> =
        dashboardRepo.callsAsync(type, period)

    /**
     * Gets the sold dashboard as a deferred task.
     *
     * @param period The period for the dashboard.
     * @return RetrofitStatus containing the sold dashboard.
     */
    suspend fun soldDashboardAsync(period: Int): RetrofitStatus<DataListResult<DashboardSoldListItem>> =
        dashboardRepo.soldAsync(period)

    /**
     * Gets the showroom visits dashboard as a deferred task.
     *
     * @param period The period for the dashboard.
     * @return RetrofitStatus containing the showroom visits dashboard.
     */
    suspend fun visitsDashboardAsync(period: Int): RetrofitStatus<DataListResult<DashboardVisitsListItem>> =
        dashboardRepo.visitsAsync(period)

    /**
     * Gets showroom visits configuration as a deferred task.
     *
     * @param dealerId The ID of the dealer.
     * @return RetrofitStatus containing the showroom visits configuration.
     */
    suspend fun showroomVisitsConfigurationAsync(dealerId: Long): RetrofitStatus<OrchestrationResponse<ShowroomVisitConfigurationResponse>> =
        leadRepo.showroomVisitsConfigurationAsync(dealerId)

    /**
     * Gets showroom visit by ID as a deferred task.
     *
     * @param visitId The ID of the visit.
     * @return RetrofitStatus containing the showroom visit details.
     */
    suspend fun getShowroomVisitByIdAsync(visitId: Long) = leadRepo.getShowroomVisitByIdAsync(visitId)

    /**
     * Updates showroom visit by ID as a deferred task.
     *
     * @param visitId The ID of the visit.
     * @param dealerId The ID of the dealer.
     * @param showroomRequest The showroom request.
     * @return RetrofitStatus containing the update status.
     */
    suspend fun updateShowroomVisitByIdAsync(visitId: Long, dealerId: Long, showroomRequest: ShowroomDTO) = leadRepo.updateShowroomVisitByIdAsync(visitId, dealerId, showroomRequest)

    /**
     * Gets appointments dashboard as a deferred task.
     *
     * @param appointmentType The type of appointment.
     * @param period The period for the dashboard.
     * @return RetrofitStatus containing the appointments dashboard.
     */
    suspend fun appointmentsDashboardAsync(appointmentType: String, period: Int): RetrofitStatus<DataListResult<AppointmentListItem>> =
        dashboardRepo.appointmentsAsync(appointmentType, period)

    /**
     * Gets appointments dashboard without type as a deferred task.
     *
     * @param period The period for the dashboard.
     * @return RetrofitStatus containing the appointments dashboard.
     */
    suspend fun appointmentsNoTypeDashboardAsync(period: Int): RetrofitStatus<DataResult<AppointmentSalespersonList>> =
        dashboardRepo.appointmentsNoTypeAsync(period)

    /**
     * Gets dashboard tasks as a deferred task.
     *
     * @return RetrofitStatus containing the dashboard tasks.
     */
    suspend fun tasksDashboardAsync(): RetrofitStatus<OrchestrationResponse<DashboardTasksLists>> =
        taskRepo.dashboardTasksAsync()

    /**
     * Gets template list as a deferred task.
     *
     * @param types The types of templates.
     * @return RetrofitStatus containing the template list.
     */
    suspend fun templateListAsync(types: Array<TemplateTypes>): RetrofitStatus<ListResult<TemplateListItem>> =
        templateRepo.templateListAsync(types)

    /**
     * Gets template content as a deferred task.
     *
     * @param templateId The ID of the template.
     * @return RetrofitStatus containing the template content.
     */
    suspend fun templateContentAsync(templateId: Long): RetrofitStatus<DataResult<TemplateContent>> =
        templateRepo.templateContentAsync(templateId)

    /**
     * Replaces template content tokens as a deferred task.
     *
     * @param leadVehicles The list of lead vehicles.
     * @param customerId The ID of the customer.
     * @param leadId The ID of the lead.
     * @param templateContent The template content.
     * @return RetrofitStatus containing the result of token replacement.
     */
    suspend fun templateContentReplaceTokensAsync(leadVehicles: List<Int>, customerId: Long, leadId: Long,
                                          templateContent: String): RetrofitStatus<DataResult<String>> =
        templateRepo.templateTokenReplacementAsync(leadVehicles, customerId, leadId, templateContent)

    /**
     * Gets contact information as a deferred task.
     *
     * @param customerId The ID of the customer.
     * @return RetrofitStatus containing the contact information.
     */
    suspend fun contactInfoAsync(customerId: Long): RetrofitStatus<OrchestrationResponse<ContactInfo>> =
        callRepo.contactInfoAsync(customerId)

    /**
     * Gets call details as a deferred task.
     *
     * @param messageId The ID of the message.
     * @return RetrofitStatus containing the call details.
     */
    suspend fun callDetailsAsync(messageId: Long): RetrofitStatus<OrchestrationResponse<CallRecord>> =
        callRepo.callDetailsAsync(messageId)

    /**
     * Saves a call as a deferred task.
     *
     * @param record The call record.
     * @return RetrofitStatus containing the result of the save operation.
     */
    suspend fun saveCallAsync(record: CallRecord): RetrofitStatus<OrchestrationResponse<GeneralResponse>> =
        callRepo.saveCallAsync(record)

    /**
     * Makes a VCT call as a deferred task.
     *
     * @param callInfo The call information.
     * @return RetrofitStatus containing the result of the call.
     */
    suspend fun makeVCTCallAsync(callInfo: VCTCallInfo): RetrofitStatus<OrchestrationResponse<GeneralResponse>> =
        callRepo.makeVCTCallAsync(callInfo)

    /**
     * Makes a provider call as a deferred task.
     *
     * @param callInfo The provider call information.
     * @return RetrofitStatus containing the result of the call.
     */
    suspend fun makeProviderCallAsync(callInfo: ProviderCallInfo): RetrofitStatus<OrchestrationResponse<String>> =
        callRepo.makeProviderCallAsync(callInfo)

    /**
     * Gets an email record as a deferred task.
     *
     * @param messageId The ID of the message.
     * @return RetrofitStatus containing the email record.
     */
    suspend fun getEmailRecordAsync(messageId: Long): RetrofitStatus<OrchestrationResponse<EmailRecord>> {
        return emailRepo.getEmailRecordAsync(messageId)
    }

    /**
     * Sends an email as a deferred task.
     *
     * @param record The email record.
     * @return RetrofitStatus containing the result of the send operation.
     */
    suspend fun sendEmailAsync(record: EmailRecord): RetrofitStatus<OrchestrationResponse<GeneralResponse>>{
        return emailRepo.sendEmailAsync(record)
    }

    /**
     * Gets appointment details as a deferred task.
     *
     * @param appointmentId The ID of the appointment.
     * @return RetrofitStatus containing the appointment details.
     */
    suspend fun getAppointmentDetailsAsync(appointmentId: Long):
            RetrofitStatus<OrchestrationResponse<RemoteAppointment>> {
        return appointmentRepo.getAppointmentDetailsAsync(appointmentId)
    }

    /**
     * Creates an appointment as a deferred task.
     *
     * @param appointmentRecord The appointment record.
     * @return RetrofitStatus containing the result of the creation.
     */
    suspend fun createAppointmentAsync(appointmentRecord: RemoteAppointmentCreatePatch):
            RetrofitStatus<OrchestrationResponse<String>> {
        return appointmentRepo.createAppointmentAsync(appointmentRecord)
    }

    /**
     * Updates an appointment as a deferred task.
     *
     * @param appointmentRecord The appointment record.
     * @return RetrofitStatus containing the result of the update.
     */
    suspend fun updateAppointmentAsync(appointmentRecord: RemoteAppointmentCreatePatch):
            RetrofitStatus<OrchestrationResponse<String>>{
        return appointmentRepo.updateAppointmentAsync(appointmentRecord)
    }

    /**
     * Gets the appointment list as a deferred task.
     *
     * @param filter The filter for the appointments.
     * @return RetrofitStatus containing the appointment list.
     */
    suspend fun getAppointmentListAsync(filter: AppointmentFilters):
            RetrofitStatus<OrchestrationResponse<ListResult<RemoteAppointment>>>{
        return appointmentRepo.getAppointmentListAsync(filter)
    }

    /**
     * Gets the manager appointment list as a deferred task.
     *
     * @param filter The filter for the appointments.
     * @return RetrofitStatus containing the manager appointment list.
     */
    suspend fun getManagerAppointmentListAsync(filter: AppointmentFilters):
            RetrofitStatus<OrchestrationResponse<ListResult<RemoteAppointment>>>{
        return appointmentRepo.getManagerAppointmentListAsync(filter)
    }


    /**
     * Gets customer tasks as a deferred task.
     *
     * @param taskFilter The filter for the tasks.
     * @return RetrofitStatus containing the customer tasks.
     */
    suspend fun customerTasksAsync(taskFilter: TaskFilter): RetrofitStatus<OrchestrationResponse<ListResult<TaskListItem>>> {
        return taskRepo.customerTasksAsync(taskFilter)
    }

    /**
     * Creates a task as a deferred task.
     *
     * @param createTask The task creation details.
     * @return RetrofitStatus containing the result of the creation.
     */
    suspend fun createTaskAsync(createTask: CreateTask): RetrofitStatus<OrchestrationResponse<TaskResponse>> {
        return taskRepo.createTaskAsync(createTask)
    }

    /**
     * Dismisses a task as a deferred task.
     *
     * @param taskId The ID of the task to dismiss.
     * @return RetrofitStatus containing the result of the dismissal.
     */
    suspend fun dismissTaskAsync(taskId: Long): RetrofitStatus<OrchestrationResponse<TaskResponse>> {
        return taskRepo.dismissTaskAsync(taskId)
    }

    /**
     * Completes a task as a deferred task.
     *
     * @param taskId The ID of the task to complete.
     * @return RetrofitStatus containing the result of the completion.
     */
    suspend fun completeTaskAsync(taskId: Long): RetrofitStatus<OrchestrationResponse<TaskResponse>> {
        return taskRepo.completeTaskAsync(taskId)
    }

    /**
     * This returns the tasks for the user, using the same filter type as customerTasksAsync.
     */
    suspend fun userTasksAsync(taskFilter: TaskFilter): RetrofitStatus<OrchestrationResponse<ListResult<TaskListItem>>> {
        return taskRepo.userTasksAsync(taskFilter)
    }

    /**
     * Registers a device as a deferred task.
     *
     * @param deviceRegister The device registration details.
     * @return RetrofitStatus containing the result of the registration.
     */
    suspend fun registerDeviceAsync(deviceRegister: DeviceRegister): RetrofitStatus<OrchestrationResponse<Void>> {
        return notificationRepo.registerDeviceAsync(deviceRegister)
    }

    /**
     * Gets notifications as a deferred task.
     *
     * @return RetrofitStatus containing the list of notification settings.
     */
    suspend fun notificationsAsync(): RetrofitStatus<OrchestrationResponse<List<NotificationSetting>>> {
        return notificationRepo.notificationsAsync()
    }

    /**
     * Updates a notification as a deferred task.
     *
     * @param notificationInfo The notification information to update.
     * @return RetrofitStatus containing the result of the update.
     */
    suspend fun updateNotificationAsync(notificationInfo: NotificationInfo): RetrofitStatus<OrchestrationResponse<Void>> {
        return notificationRepo.updateNotificationAsync(notificationInfo)
    }

    /**
     * Validates phone numbers as a suspend function.
     *
     * @param phoneNumbers The phone numbers to validate.
     * @return RetrofitStatus containing the validation result.
     */
    suspend fun phoneNumbersValidationAsync(phoneNumbers: String): RetrofitStatus<OrchestrationResponse<List<PhoneNumberValidationDataResponse>>> {
        return notificationRepo.phoneNumbersValidationAsync(phoneNumbers)
    }

    /**
     * Validates phone numbers using Twilio as a suspend function.
     *
     * @param phoneValidationDataRequest The phone validation data request.
     * @return RetrofitStatus containing the validation result.
     */
    suspend fun phoneNumbersValidationWithTwilioAsync(phoneValidationDataRequest: PhoneValidationDataRequest):
            RetrofitStatus<OrchestrationResponse<List<PhoneNumberValidationDataResponse>>> {
        return notificationRepo.postPhoneNumbersValidationAsync(phoneValidationDataRequest)
    }

    /**
     * Gets live data for lead information.
     *
     * @return LiveData containing the lead information status.
     */
    fun getLeadInfoLiveData(): LiveData<LiveDataStatus<LeadItem>> =
        leadRepo.leadInfoLiveData

    /**
     * Sets the lead information.
     *
     * @param leadInfo The lead information to set.
     */
    fun setLeadInfo(leadInfo: LeadItem) {
        leadRepo.setLeadInfo(leadInfo)
    }


    /**
     * Loads lead information.
     *
     * @param leadId The ID of the lead.
     * @return LiveData containing the lead information status.
     */
    @Throws(IllegalArgumentException::class)
    fun loadLeadInfo(leadId: Long): LiveData<RetrofitStatus<LeadItem>> =
        leadRepo.loadLeadInfo(leadId)

    /**
     * Loads lead information as a deferred task.
     *
     * @param leadId The ID of the lead.
     * @return RetrofitStatus containing the lead information.
     */
    suspend fun loadLeadInfoV4(leadId: Long): RetrofitStatus<OrchestrationResponse<LeadInfo>> =
        leadRepo.loadLeadInfoV4(leadId)

    /**
     * Starts a showroom visit as a deferred task.
     *
     * @param leadId The ID of the lead.
     * @return RetrofitStatus containing the result of starting the showroom visit.
     */
    suspend fun startShowroomVisitAsync(leadId: Long): RetrofitStatus<StartShowroomResult> =
        leadRepo.startShowroomVisitAsync(leadId)

    /**
     * Loads a full note as a deferred task.
     *
     * @param autoLeadMessageId The ID of the auto lead message.
     * @param leadMessageTypeId The ID of the lead message type.
     * @return RetrofitStatus containing the full note.
     */
    suspend fun loadFullNoteAsync(autoLeadMessageId: String, leadMessageTypeId: Int): RetrofitStatus<DataResult<String>> {
        return leadRepo.loadFullNoteAsync(autoLeadMessageId, leadMessageTypeId)
    }

    /**
     * Gets live data for add note result.
     *
     * @return LiveData containing the add note result.
     */
    fun getAddNoteLiveData(): LiveData<RetrofitStatus<GeneralResponse>> =
        leadRepo.addNoteLiveData

    /**
     * Adds a note to a lead.
     *
     * @param leadId The ID of the lead.
     * @param leadNote The note request details.
     */
    fun addNote(leadId: Long, leadNote: PostLeadNoteRequest) {
        leadRepo.addNote(leadId, leadNote)
    }

    /**
     * Gets lead vehicles as a suspend function.
     *
     * @param autoLeadId The ID of the auto lead.
     * @return RetrofitStatus containing the lead vehicles.
     */
    suspend fun getLeadVehicles(autoLeadId: Long): RetrofitStatus<ListResult<LeadVehicle>> {
        return leadRepo.getLeadVehicles(autoLeadId)
    }

    /**
     * Gets lead vehicles deferred as a deferred task.
     *
     * @param autoLeadId The ID of the auto lead.
     * @param leadType The type of lead interest.
     * @return Deferred containing the Retrofit response for the list of lead vehicles.
     */
    fun getLeadVehiclesDeferredAsync(
        autoLeadId: Long,
        leadType: LeadInterestType
    ): Deferred<Response<ListResult<LeadVehicle>>> {
        // This returns the unawaited deferred response. The caller is responsible for awaiting it
        // and handling errors, for example through safeRetrofitCall.
        return leadRepo.getLeadVehiclesDeferredAsync(autoLeadId, leadType)
    }

    /**
     * Gets trade-in vehicles as a deferred task.
     *
     * @param autoLeadId The ID of the auto lead.
     * @return Deferred containing the Retrofit response for the list of trade-in vehicles.
     */
    fun getTradeInVehiclesAsync(
        autoLeadId: Long
    ): Deferred<Response<ListResult<TradeIn>>> {
        return leadRepo.getTradeInVehiclesAsync(autoLeadId)
    }


    /**
     * Pushes VAuto data as a deferred task.
     *
     * @param vAutoId The vAuto ID.
     * @param autoLeadId The ID of the auto lead.
     * @return RetrofitStatus containing the result of pushing VAuto data.
     */
    suspend fun pushVAutoAsync(vAutoId: String, autoLeadId: Long):
            RetrofitStatus<DataResult<Boolean>> {
        return leadRepo.pushVAutoAsync(vAutoId, autoLeadId)
    }

    /**
     * Validates a deal exchange as a deferred task.
     *
     * @param leadId The ID of the lead.
     * @param dealXgRequest The deal exchange request.
     * @param validate The validation flag passed to the lead repository.
     * @return RetrofitStatus containing the validation result.
     */
    suspend fun validateDealExchange(
        leadId: Long,
        dealXgRequest: DealExchangeRequest,
        validate: Boolean
    ): RetrofitStatus<OrchestrationResponse<FindOrCreateDealExchangeResponse>> {
        return leadRepo.validateDealExchange(leadId, dealXgRequest, validate)
    }

    /**
     * Finds or creates a deal exchange as a deferred task.
     *
     * @param leadId The ID of the lead.
     * @param dealXgRequest The deal exchange request.
     * @return RetrofitStatus containing the result of the find or create operation.
     */
    suspend fun dealExchangeFindOrCreate(
        leadId: Long,
        dealXgRequest: DealExchangeRequest
    ): RetrofitStatus<OrchestrationResponse<FindOrCreateDealExchangeResponse>> {
        return leadRepo.dealExchangeFindOrCreate(leadId, dealXgRequest)
    }

    /**
     * This reads the deal exchange information for a lead at the given dealer.
     */
    suspend fun getLeadDealExchangeInfo(leadId: Long, dealerId: Long): RetrofitStatus<OrchestrationResponse<LeadDealExchangeInformationResponse>> {
        return leadRepo.getLeadDealExchangeInfo(leadId, dealerId)
    }

    /**
     * Puts a lead status as a deferred task.
     *
     * @param leadId The ID of the lead.
     * @param status The status to set.
     * @param body The lead status update request.
     * @return RetrofitStatus containing the result of the status update.
     */
    suspend fun putLeadStatusAsync(
        leadId: Long,
        status: String,
        body: PutLeadStatusRequest
    ): RetrofitStatus<OrchestrationResponse<PutLeadStatusResult>> {
        return leadRepo.putLeadStatusAsync(leadId, status, body)
    }

    /**
     * Gets lead trade-in vehicles as a suspend function.
     *
     * @param leadId The ID of the lead.
     * @return RetrofitStatus containing the trade-in vehicles.
     */
    suspend fun getLeadTradeInVehicles(
        leadId: Long
    ): RetrofitStatus<OrchestrationResponse<TradeInLeadVehiclesResponse>> {
        return leadRepo.getLeadTradeInVehicles(leadId)
    }

    /**
     * Creates a lead trade-in as a deferred task.
     *
     * @param tradeInCreation The trade-in creation details.
     * @return RetrofitStatus containing the result of the creation.
     */
    suspend fun createLeadTradeIn(tradeInCreation: TradeInCreation): RetrofitStatus<OrchestrationResponse<TradeInCreationResponse>> {
        return leadRepo.createLeadTradeIn(tradeInCreation)
    }

    /**
     * Updates a lead trade-in as a deferred task.
     *
     * @param leadId The ID of the lead.
     * @param tradeInSpecs The trade-in specifications to update.
     * @return RetrofitStatus containing the result of the update.
     */
    suspend fun updateLeadTradeIn(leadId: Long, tradeInSpecs: TradeInSpecs): RetrofitStatus<OrchestrationResponse<ResultStatusCode>> {
        return leadRepo.updateLeadTradeIn(leadId, tradeInSpecs)
    }

    // Inventory Functions
    /**
     * Gets inventory makes as a suspend function.
     *
     * @param year The year of the vehicles.
     * @return RetrofitStatus containing the list of makes.
     */
    suspend fun makesAsync(year: Int): RetrofitStatus<ListResult<String>> =
        inventoryRepo.makesAsync(year)

    /**
     * Gets inventory models as a suspend function.
     *
     * @param make The make of the vehicles.
     * @param year The year of the vehicles.
     * @return RetrofitStatus containing the list of models.
     */
    suspend fun modelsAsync(make: String, year: Int): RetrofitStatus<ListResult<String>> =
        inventoryRepo.modelsAsync(make, year)

    /**
     * Gets inventory as a suspend function.
     *
     * @param limit The number of items to retrieve.
     * @param page The page number.
     * @param filters The filters for the inventory.
     * @return RetrofitStatus containing the inventory list.
     */
    suspend fun inventoryAsync(limit: Int, page: Int, filters: InventoryFilters)
            : RetrofitStatus<ListResult<InventoryListItem>> =
        inventoryRepo.inventoryAsync(limit, page, filters)

    /**
     * Gets fuzzy inventory as a deferred task.
     *
     * @param limit The number of items to retrieve.
     * @param page The page number.
     * @param filter The fuzzy filter for the inventory.
     * @return Deferred containing the Retrofit response for the list of inventory items.
     */
    fun inventoryFuzzyAsync(limit: Int, page: Int, filter: InventoryFuzzyFilter)
            : Deferred<Response<ListResult<InventoryListItem>>> =
        inventoryRepo.inventoryFuzzyAsync(limit, page, filter)

    /**
     * Gets images for a vehicle as a suspend function.
     *
     * @param autoId The ID of the auto.
     * @return RetrofitStatus containing the service base photos.
     */
    suspend fun fetchImages(autoId: Long): RetrofitStatus<DataResult<ServiceBasePhotos>> =
        inventoryRepo.fetchImages(autoId)

    /**
     * Gets vehicle information as a suspend function.
     *
     * @param filters The filters for the inventory.
     * @return RetrofitStatus containing the list of inventory items.
     */
    suspend fun getVehicle(
        filters: InventoryFilters
    ): RetrofitStatus<ListResult<InventoryListItem>> {
        return inventoryRepo.getVehicle(filters)
    }

    // End Inventory
    // Customer
    /**
     * Gets recent customers as a suspend function.
     *
     * @return RetrofitStatus containing the list of recent customers.
     */
    suspend fun recentCustomersAsync(): RetrofitStatus<List<CustomerListItem>> {
        return customerRepo.recentCustomersAsync()
    }

    /**
     * Searches customers as a deferred task.
     *
     * @param filter The filters for the customers.
     * @return Deferred containing the Retrofit response for the customer data.
     */
    fun searchCustomersAsync(filter: CustomerFilters): Deferred<Response<OrchestrationResponse<CustomerData>>> {
        // This search goes through the orchestration repository, not customerRepo, and returns the
        // raw deferred response.
        return orchestrationRepo.searchCustomersAsync(filter)
    }

    /**
     * Gets a customer as a suspend function.
     *
     * @param customerId The ID of the customer.
     * @return RetrofitStatus containing the customer record.
     */
    suspend fun getCustomerAsync(customerId: Long): RetrofitStatus<CustomerRecord> {
        return customerRepo.getCustomerAsync(customerId)
    }

    /**
     * Gets the portrait URL for a customer.
     *
     * @param customerId The ID of the customer.
     * @return The portrait URL as a string.
     */
    fun getPortraitUrl(customerId: Long): String {
        return customerRepo.getPortraitUri(customerId)
    }

    /**
     * Gets the vehicle URL for a specific VIN.
     *
     * @param vin The VIN of the vehicle.
     * @param callback The callback to handle the result.
     */
    fun getVehicleUrl(vin: String, callback: (String) -> Unit) {
        // The lookup filters the inventory by a single VIN facet.
        val facets = mutableListOf<Facet?>()
        facets.add(Facet(FacetId.VIN.code, vin))
        val filters = InventoryFilters(facetList = FacetList(terms = facets))
        // The lookup runs on the injected dispatcher, IO by default, and the caller is not
        // blocked. The scope is not tied to any lifecycle.
        CoroutineScope(dispatcher).launch {
            val imageUrlTask = inventoryRepo.getVehicle(filters)
            // The callback is invoked only when the request succeeded and returned at least one
            // item. On failure or an empty result it is never called.
            imageUrlTask.response?.let { item ->
                if (item.isSuccess &&
                    item.items != null &&
                    item.items.isNotEmpty()) {
                    // The first matching vehicle's thumbnail is used. A missing thumbnail is
                    // passed to the callback as an empty string.
                    val response = item.items.firstOrNull()?.thumbnail ?: ""
                    // The callback is switched to the main thread so it can update views.
                    withContext(Dispatchers.Main) {
                        callback(response)
                    }
                }
            }
        }
    }

    /**
     * Gets the authenticated portrait GlideUrl for a customer.
     *
     * @param customerId The ID of the customer.
     * @return The GlideUrl with authentication headers.
     */
    fun getAuthenticatedPortraitGlideUrl(customerId: Long): GlideUrl {
        // The auth state is read once, when the GlideUrl is built. A token refreshed later is not
        // picked up by this URL object.
        val authState = AuthState.jsonDeserialize(secureCredentialStorage.authState)

        // Headers are supplied through Glide's LazyHeaders, so the map is built when Glide
        // requests the headers.
        return GlideUrl(getPortraitUrl(customerId)) {
            val map = mutableMapOf<String, String>()
            // A missing access token still sends the header, as "Bearer " with nothing after it.
            val userPass = authState.accessToken ?: ""
            map["Authorization"]= "Bearer $userPass"
            return@GlideUrl  map
        }
    }

    /**
     * Updates customer information as a suspend function.
     *
     * @param customer The customer to update.
     * @return RetrofitStatus containing the result of the update.
     */
    suspend fun updateCustomerAsync(customer: CustomerListItem): RetrofitStatus<Void> {
        return customerRepo.updateCustomerAsync(customer)
    }

    /**
     * Updates customer license information as a suspend function.
     *
     * @param contactId The ID of the contact.
     * @param licenseData The customer license information.
     * @return RetrofitStatus containing the result of the update.
     */
    suspend fun updateCustomerLicenseAsync(contactId:Long, licenseData: CustomerLicense): RetrofitStatus<Void> {

        return customerRepo.updateCustomerLicenseAsync(contactId,licenseData)
    }

    /**
     * Checks if a customer can be created as a suspend function.
     *
     * @return RetrofitStatus containing the permission to create a customer.
     */
    suspend fun canCreateCustomerAsync(): RetrofitStatus<CreateCustomerPermission> {
        return customerRepo.canCreateCustomerAsync()
    }

    /**
     * Creates a customer as a suspend function.
     *
     * @param customer The customer to create.
     * @return RetrofitStatus containing the customer response.
     */
    suspend fun createCustomerAsync(customer: CustomerListItem): RetrofitStatus<CustomerResponse> {

        return customerRepo.createCustomerAsync(customer)
    }

    /**
     * Gets customer history as a suspend function.
     *
     * @param customerId The ID of the customer.
     * @param page The page number.
     * @param limit The number of items per page.
     * @param filterType The server parameter of the history filter.
     * @return RetrofitStatus containing the list of lead message items.
     */
    suspend fun customerHistoryAsync(customerId: Long,
                             page: Int = 1,
                             limit: Int = Int.MAX_VALUE,
                             filterType: String= HistoryFilter.NONE.serverParam
    ): RetrofitStatus<ListResult<LeadMessageItem>> {

        return customerRepo.customerHistoryAsync( customerId, page, limit, filterType)
    }

    /**
     * This overload takes an ActivityMessageType and sends its toString() as the filter. Passing a
     * String selects the overload that takes a server parameter.
     */
    suspend fun customerHistoryAsync(customerId: Long,
                                     page: Int = 1,
                                     limit: Int = Int.MAX_VALUE,
                                     messageType: ActivityMessageType = ActivityMessageType.ALL
    ): RetrofitStatus<ListResult<LeadMessageItem>> {

       return customerRepo.customerHistoryAsync(customerId, page, limit, messageType.toString())
    }

    /**
     * Gets customer history as a suspend function.
     *
     * @param customerId The ID of the customer.
     * @param leadId The ID of the lead.
     * @param page The page number.
     * @param limit The number of items per page.
     * @param messageTypeId The message type filter.
     * @param startDateTimeUtc The UTC start timestamp.
     * @return RetrofitStatus containing the list of lead message items.
     */
    suspend fun customerHistoryAsync(customerId: Long,
                             leadId: Long?=null,
                             page: Int = 1,
                             limit: Int = Int.MAX_VALUE,
                             messageTypeId: Int? = null,
                             startDateTimeUtc: String? = null
    ): RetrofitStatus<ListResult<LeadMessageItem>> {
        return customerRepo.customerHistoryAsync(customerId, leadId, page, limit,
            messageTypeId, startDateTimeUtc)
    }

    /**
     * Reassigns a salesperson as a suspend function.
     *
     * @param changeSalesRepRequest The salesperson change request.
     * @return RetrofitStatus containing the result of the reassignment.
     */
    suspend fun reassignSalesRepAsync(changeSalesRepRequest : ChangeSalesRepRequest) : RetrofitStatus<GeneralResponse> {
        return customerRepo.reassignSalesRepAsync(changeSalesRepRequest)
    }

    /**
     * Gets a list of customers as a deferred task.
     *
     * @param limit The number of items to retrieve.
     * @param page The page number.
     * @param filters The filters for the customers.
     * @return Deferred containing the Retrofit response for the list of customers.
     */
    fun getCustomerListAsync(limit: Int, page: Int, filters: CustomerFilters):
            Deferred<Response<ListResult<CustomerListItem>>> {

        return customerRepo.getCustomerListAsync(limit, page, filters)
    }

    /**
     * Gets customer matches as a deferred task.
     *
     * @param matchRequest The match request.
     * @return Deferred containing the Retrofit response for the customer data.
     */
    fun getCustomerMatchesAsync(matchRequest: MatchRequest):
            Deferred<Response<DataResult<CustomerData>>>
    {
        return customerRepo.getCustomerMatchesAsync(matchRequest)
    }

    /**
     * Gets dealer users as a suspend function.
     *
     * @return A boolean indicating if the dealer users were successfully retrieved.
     */
    suspend fun dealerUsersAsync(): Boolean {
        // The result is only a success flag; the user list itself is not returned here.
        return customerRepo.dealerUsersAsync()
    }

    /**
     * Gets an attachment record as a suspend function.
     *
     * @param resourceId The ID of the resource.
     * @param key The key of the attachment.
     * @return RetrofitStatus containing the attachment record.
     */
    suspend fun attachmentRecordAsync(resourceId: Long, key: String):
            RetrofitStatus<AttachmentRecord> =
        attachmentRepo.attachmentRecordAsync(resourceId, key)

    /**
     * This returns the attachment resources for a customer through
     * attachmentRepo.attachmentsAsync.
     */
    suspend fun attachmentsAsync(customerId: Long):
            RetrofitStatus<List<AttachmentResource>> =
        attachmentRepo.attachmentsAsync(customerId)

    /**
     * This delegates to attachmentRepo.attachmentListAsync. The result type matches
     * attachmentsAsync, but the two calls go through different repository methods.
     */
    suspend fun attachmentListAsync(customerId: Long):
            RetrofitStatus<List<AttachmentResource>> =
        attachmentRepo.attachmentListAsync(customerId)

    /**
     * This fetches a single attachment by resource id and key through attachmentResourceAsync.
     */
    suspend fun attachmentResourceAsync(resourceId: Long, key: String):
            RetrofitStatus<AttachmentRecord> =
        attachmentRepo.attachmentResourceAsync(resourceId, key)

    /**
     * Creates a license attachment as a suspend function.
     *
     * @param contactId The ID of the contact.
     * @param description The description of the attachment.
     * @param type The type of the attachment.
     * @param frontData The front image data.
     * @param backData The back image data.
     * @return RetrofitStatus containing the result of the creation.
     */
    suspend fun createLicenseAttachmentAsync(contactId: Long,
                                             description:String,
                                             type:String,
                                             frontData: ByteArray,
                                             backData: ByteArray):
            RetrofitStatus<Void> {
        return attachmentRepo.createLicenseAttachmentAsync(contactId, description, type, frontData, backData)
    }

    /**
     * This is the customer variant of createLicenseAttachmentAsync. It has the same parameters but
     * a separate repository call.
     */
    suspend fun createCustomerLicenseAttachmentAsync(contactId: Long,
                                             description:String,
                                             type:String,
                                             frontData:ByteArray,
                                             backData:ByteArray): RetrofitStatus<Void> {
        return attachmentRepo.createCustomerLicenseAttachmentAsync(contactId, description, type, frontData, backData)
    }


    /**
     * Creates an attachment as a suspend function.
     *
     * @param contactId The ID of the contact.
     * @param description The description of the attachment.
     * @param type The type of the attachment.
     * @param byteArray The data of the attachment.
     * @return RetrofitStatus containing the result of the creation.
     */
    suspend fun createAttachmentAsync(contactId: Long,
                              description:String,
                              type:String,
                              byteArray: ByteArray):
            RetrofitStatus<Void> =
        attachmentRepo.createAttachmentAsync(contactId, description, type, byteArray)

    /**
     * This overload takes a prepared AttachmentListItem instead of raw fields.
     */
    suspend fun createAttachmentAsync(item: AttachmentListItem): RetrofitStatus<Void> {
        return attachmentRepo.createAttachmentAsync(item)
    }

    /**
     * This is the customer variant of createAttachmentAsync. It has the same parameters but a
     * separate repository call.
     */
    suspend fun createCustomerAttachmentAsync(contactId: Long,
                                      description:String,
                                      type:String,
                                      byteArray: ByteArray):
            RetrofitStatus<Void> =
        attachmentRepo.createCustomerAttachmentAsync(contactId, description, type, byteArray)

    /**
     * This overload takes a prepared AttachmentListItem.
     */
    suspend fun createCustomerAttachmentAsync(item: AttachmentListItem): RetrofitStatus<Void> {
        return attachmentRepo.createCustomerAttachmentAsync(item)
    }

    /**
     * Gets the years from DealerTrack.
     *
     * @return RetrofitStatus containing the list of years.
     */
    suspend fun dealerTrackYearsAsync(): RetrofitStatus<OrchestrationResponse<DealerTrackList>> {
        return dealerTrackRepo.getYears()
    }

    /**
     * Gets the makes from DealerTrack.
     *
     * @param year The year for which to get makes.
     * @return RetrofitStatus containing the list of makes.
     */
    suspend fun dealerTrackMakesAsync(year: String):
            RetrofitStatus<OrchestrationResponse<DealerTrackList>> {
        return dealerTrackRepo.getMakes(year)
    }

    /**
     * Gets the models from DealerTrack.
     *
     * @param year The year for which to get models.
     * @param makeKey The make key for which to get models.
     * @return RetrofitStatus containing the list of models.
     */
    suspend fun dealerTrackModelsAsync(year: String, makeKey: String):
            RetrofitStatus<OrchestrationResponse<DealerTrackList>> {
        return dealerTrackRepo.getModels(year, makeKey)
    }

    /**
     * Gets the trims from DealerTrack.
     *
     * @param year The year for which to get trims.
     * @param makeKey The make key for which to get trims.
     * @param modelKey The model key for which to get trims.
     * @return RetrofitStatus containing the list of trims.
     */
    suspend fun dealerTrackTrimsAsync(year: String, makeKey: String, modelKey: String):
            RetrofitStatus<OrchestrationResponse<DealerTrackList>> {
        return dealerTrackRepo.getTrims(year, makeKey, modelKey)
    }

    /**
     * Decodes a VIN using DealerTrack.
     *
     * @param vin The VIN to decode.
     * @return RetrofitStatus containing the decoded VIN information.
     */
    suspend fun dealerTrackDecodeVinAsync(vin: String):
            RetrofitStatus<OrchestrationResponse<DealerTrackList>> {
        return dealerTrackRepo.decodeVin(vin)
    }

    /**
     * This is an inner class so it can reach this instance's lazily created textRepo. Creating one
     * does not create textRepo; the first call does.
     */
    inner class SMSPhone {
        /**
         * This returns the text consent status for one channel value of a customer at a dealer.
         */
        suspend fun getSMSConsent(dealerId: Long, customerId: Long,
                                  subscriptionType: String, channelValue: String):
                RetrofitStatus<OrchestrationResponse<NumberConsentResponse>> {
            return textRepo.getTextOptIn(dealerId, customerId,
                subscriptionType, channelValue)
        }
    }

    /**
     * Gets the live data for the user's phone number.
     *
     * @return LiveData containing the status of the user's phone number.
     */
    fun getUsersPhoneNumberLiveData(): LiveData<RetrofitStatus<String>> {
        return textRepo.getUsersPhoneNumberLiveData()
    }

    /**
     * Loads the user's phone number.
     */
    fun loadUserPhoneNumber() {
        textRepo.loadUserPhoneNumber()
    }

    /**
     * Loads the text message history for a customer.
     *
     * @param customerId The ID of the customer.
     * @return LiveData containing the status of the text message history.
     */
    fun loadTextMessageHistory(
        customerId: Long
    ): LiveData<RetrofitStatus<ConversationHistoryResponse>> {
        return textRepo.loadTextMessageHistory(customerId)
    }

    /**
     * Deletes a message.
     *
     * @param message The local message to delete.
     */
    fun deleteMessage(message: LocalMessage) {
        textRepo.deleteMessage(message)
    }

    /**
     * Updates the text opt-in status.
     *
     * @param updateConsentRequest The update consent request.
     * @return RetrofitStatus containing the status of text opt-in.
     */
    suspend fun updateTextOptin(updateConsentRequest: UpdateConsentRequest):
            RetrofitStatus<OrchestrationResponse<UpdateConsentResponse>>{
        return textRepo.updateTextOptin(updateConsentRequest)
    }

    /**
     * Sends a video message (blocking).
     *
     * @param path The path to the video file.
     * @param mimeType The MIME type of the video.
     * @return The response of the video upload.
     */
    suspend fun sendVideoBlocking(path:String,mimeType:String):VideoUploadResponse
    {
        return textRepo.sendVideoBlocking(path, mimeType)
    }

    /**
     * Sends an image message (blocking).
     *
     * @param path The path to the image file.
     * @param mimeType The MIME type of the image.
     * @return The response of the image upload.
     */
    suspend fun sendImageBlocking(path:String,mimeType:String):ImageUploadResponse
    {
        return textRepo.sendImageBlocking(path, mimeType)
    }

    /**
     * Sends a text message (blocking).
     *
     * @param message The local message to send.
     * @return The response of the text message.
     */
    @Throws(InterruptedException::class)
    fun sendTextMessageBlocking(message: LocalMessage):SentTextResponse
    {
        return textRepo.sendTextMessageBlocking(message)
    }

    /**
     * Gets the live data for text message uploads.
     *
     * @return LiveData containing the status of text message uploads.
     */
    fun getTextMessageUploadLivedata(): LiveData<LiveDataStatus<LocalMessage>> {
        return textRepo.getTextMessageUploadLivedata()
    }

    /**
     * Sends a text message.
     *
     * @param message The local message to send.
     */
    fun sendTextMessage(message: LocalMessage) {
        textRepo.sendTextMessage(message)
    }

    /**
     * Gets the PellaVan key for authentication.
     *
     * @param dealerId The ID of the dealer.
     * @return RetrofitStatus containing the PellaVan key status.
     */
    suspend fun pellaVanKeyAsync(dealerId: Long): RetrofitStatus<OrchestrationResponse<PellaVanKey>> {
        return pellaVanRepo.pellaVanKeyAsync(dealerId)
    }

    /**
     * Inner class for customer manager override operations.
     */
    inner class Customer {
        /**
         * This sends a permission override request for a customer and returns the unawaited
         * response.
         */
        fun requestCustomerOverrideAsync(
            userPermissionOverrideRequest: UserPermissionOverrideRequest
        ):  Deferred<Response<UserPermissionOverrideResponse>> =
            customerRepo.requestCustomerOverrideAsync(userPermissionOverrideRequest)

        /**
         * This requests a manager override assignation using the same request type.
         */
        fun requestManagerOverrideAssignationAsync(
            userPermissionOverrideRequest: UserPermissionOverrideRequest
        ):  Deferred<Response<ManagerOverrideAssignationResponse>> =
            customerRepo.requestManagerOverrideAssignationAsync(userPermissionOverrideRequest)

    }

}
