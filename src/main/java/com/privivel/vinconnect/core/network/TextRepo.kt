/*
 * Coordinates text messaging for the app: it calls the messaging service for opt-in, history and
 * send requests, stores and deletes local messages, and schedules background upload work. Retrofit
 * calls go through NetworkRepository.safeRetrofitCall or TextMessageApi, and their results come
 * back as RetrofitStatus values or default responses. Sending a message with attachments builds a
 * WorkManager chain: a bearer token step, then every attachment upload, then the message upload.
 * Upload progress flows from WorkManager's WorkInfo LiveData into one shared MediatorLiveData that
 * the UI observes. textService must be built, which the init block does, before any service call
 * is made.
 */
package com.privivel.vinconnect.core.network

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.authentication.model.ServerUrlRepo
import com.privivel.vinconnect.core.impl.SecureCredentialStorage
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.text.model.PhoneNumberResponse
import com.privivel.vinconnect.net.LiveDataStatus
import com.privivel.vinconnect.net.RetrofitError
import com.privivel.vinconnect.net.RetrofitServiceBuilder
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.text.database.AttachmentDao
import com.privivel.vinconnect.text.database.DataBaseMessage
import com.privivel.vinconnect.text.database.MessageDao
import com.privivel.vinconnect.text.model.ConversationHistoryFilter
import com.privivel.vinconnect.text.model.ConversationHistoryResponse
import com.privivel.vinconnect.text.model.FileAttachment
import com.privivel.vinconnect.text.model.ImageUploadResponse
import com.privivel.vinconnect.text.model.LocalMessage
import com.privivel.vinconnect.text.model.MediaType
import com.privivel.vinconnect.text.model.NumberConsentResponse
import com.privivel.vinconnect.text.model.SentTextResponse
import com.privivel.vinconnect.text.model.UpdateConsentRequest
import com.privivel.vinconnect.text.model.UpdateConsentResponse
import com.privivel.vinconnect.text.model.VideoUploadResponse
import com.privivel.vinconnect.text.upload.BearerTokenWorker
import com.privivel.vinconnect.text.upload.ImageUploadWorker
import com.privivel.vinconnect.text.upload.MessageUploadWorker
import com.privivel.vinconnect.text.upload.VideoUploadWorker
import com.privivel.vinconnect.util.LoginHelper
import com.privivel.vinconnect.util.coroutineExceptionHandler
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import timber.log.Timber

/**
 * Repository for text messages, with two coroutine scopes: the class itself (Main plus job) and
 * uiScope (Main plus a SupervisorJob plus a shared exception handler).
 */
class TextRepo(
    val loginHelper: LoginHelper,
    internal val settings: SharedPreferencesSettings,
    val serverUrlRepo: ServerUrlRepo,
    val secureCredentialStorage: SecureCredentialStorage,
    var messageDao: MessageDao,
    var attachmentDao: AttachmentDao
) : RepositoryUpdateListener, CoroutineScope {

    /**
     * Read on every access, so it always combines Main with job; deleteMessage launches here, not
     * in uiScope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    /**
     * Assigned in init and replaced whenever the server environment changes, so later calls go to
     * the new base URL.
     */
    internal lateinit var textService: TextService
    private val job = Job()

    internal val userPhoneNumberLiveData = MutableLiveData<RetrofitStatus<String>>()

    private val workManager = WorkManager.getInstance(VinConnect.getInstance())
    /**
     * With a SupervisorJob, one failed child launched in uiScope does not cancel the others.
     */
    private val repoJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + repoJob + coroutineExceptionHandler())
    /**
     * The single stream of upload status for the UI; each WorkInfo source is added through
     * listenForMessageUpdates and exposed by getTextMessageUploadLivedata.
     */
    internal val mediatorLiveData = MediatorLiveData<LiveDataStatus<LocalMessage>>()
    /**
     * Every image and video upload request gets this shared tag, while the message request is
     * tagged with its own dbId.
     */
    private val attachment_tag = "attachment_tag"

    /**
     * Must run before any service call, because textService is lateinit.
     */
    init {
        updatedServerUrlEnvironment(serverUrlRepo, settings)
    }

    override fun updatedServerUrlEnvironment(
        serverUrlRepo: ServerUrlRepo,
        settings: SharedPreferencesSettings
    ) {
        // The base URL is the current environment's orchestrationUrl resolved with an empty path;
        // the service is built with OAuth support.
        textService = RetrofitServiceBuilder()
            .createOAuthRetrofitService(
                serverUrlRepo.urlFromPath(
                    serverUrlRepo.getCurrentEnv().orchestrationUrl,
                    ""
                ), TextService::class.java
            )
    }

    fun getUsersPhoneNumberLiveData(): LiveData<RetrofitStatus<String>> {
        return userPhoneNumberLiveData
    }

    fun loadUserPhoneNumber() {
        val data = MutableLiveData<RetrofitStatus<OrchestrationResponse<PhoneNumberResponse>>>()
        // The response holder is created for each call and is not returned, so this call only
        // starts the load.
        uiScope.launch {
            loadUserPhoneNumber(data)
        }
    }

    /**
     * Returns the LiveData at once; it is filled later when the coroutine in uiScope finishes.
     */
    fun loadTextMessageHistory(customerId: Long): LiveData<RetrofitStatus<ConversationHistoryResponse>> {
        val data = MutableLiveData<RetrofitStatus<ConversationHistoryResponse>>()
        // The filter always uses the stored dealerId and the fixed trailing arguments 0, 0 and
        // 100.
        val filter = ConversationHistoryFilter(
            settings.dealerId,
            customerId, 0, 0, 100
        )
        uiScope.launch {
            loadTextMessageHistory(data, filter, customerId)
        }
        return data
    }

    /**
     * Hands the fetched history to the storing routine on Dispatchers.Default and returns its Job
     * so the caller can wait for it.
     */
    internal fun textMessageHistoryLoader(
        response: ConversationHistoryResponse,
        customerId: Long
    ): Job {
        // GlobalScope is used so storing the history is not cancelled along with this repo's
        // scopes; the caller joins the returned job before it publishes the history.
        return GlobalScope.launch(Dispatchers.Default) {
            loadTextMessageHistory(response, this@TextRepo, customerId)
        }
    }

    /**
     * Looks the row up by dbId on the IO dispatcher and deletes that database row, not the
     * LocalMessage object.
     */
    fun deleteMessage(message: LocalMessage) {
        this.launch(Dispatchers.IO) {
            val dbMessage = messageDao.getMessage(message.dbId)
            messageDao.delete(dbMessage)
        }
    }

    /**
     * Suspends rather than blocks, despite the name: it waits for the upload, and any exception
     * gives an empty VideoUploadResponse. Only a RetrofitError.ClientError also logs the MIME
     * type.
     */
    suspend fun sendVideoBlocking(path: String, mimeType: String): VideoUploadResponse {
        return try {
            // toMediaType throws on a malformed string, and that exception is caught below like
            // any other.
            TextMessageApi.uploadVideoAsync(serverUrlRepo, path, mimeType.toMediaType()).await()
        } catch (e: Exception) {
            if (e is RetrofitError.ClientError) logBadMime(mimeType)
            VideoUploadResponse()
        }
    }

    /**
     * Wraps the deferred call, so failures come back as a RetrofitStatus instead of being thrown.
     */
    suspend fun updateTextOptin(updateConsentRequest: UpdateConsentRequest): RetrofitStatus<OrchestrationResponse<UpdateConsentResponse>> {
        return NetworkRepository.safeRetrofitCall(
            textService.updateTextOptinAsync(updateConsentRequest)
        )
    }
    suspend fun getTextOptIn(
        dealerId: Long,
        customerId: Long,
        subscriptionType: String,
        channelValue: String
    ): RetrofitStatus<OrchestrationResponse<NumberConsentResponse>> {
        return NetworkRepository.safeRetrofitCall(
            textService.getTextOptinAsync(dealerId, customerId, subscriptionType, channelValue)
        )
    }

    /**
     * Same contract as sendVideoBlocking: any failure gives a default ImageUploadResponse, and a
     * client error also logs the MIME type.
     */
    suspend fun sendImageBlocking(path: String, mimeType: String): ImageUploadResponse {
        val response = try {
            TextMessageApi.uploadImageAsync(serverUrlRepo, path, mimeType.toMediaType()).await()
        } catch (e: Exception) {
            if (e is RetrofitError.ClientError) logBadMime(mimeType)
            ImageUploadResponse()
        }
        return response
    }

    /**
     * Logs an analytics event carrying the MIME type the server rejected.
     */
    private fun logBadMime(mimeType: String) {
        val bundle = Bundle()
        bundle.putString("MIME_TYPE", mimeType)
        FirebaseAnalytics.getInstance(VinConnect.getInstance()).logEvent("BAD_MIME_TYPE", bundle)
    }

    /**
     * Blocks the calling thread until the request finishes, so it must not run on the main thread;
     * it suits worker threads.
     */
    @Throws(InterruptedException::class)
    fun sendTextMessageBlocking(message: LocalMessage): SentTextResponse {
        return runBlocking(coroutineExceptionHandler()) {
            val rSentText = NetworkRepository.safeRetrofitCall(
                textService.sendTextAsync(
                    message
                )
            )
            // Both checks must pass: a successful status with a null data field, for example,
            // still gives isSuccess = false.
            val success = rSentText.isSuccess && rSentText.response?.data != null
            return@runBlocking SentTextResponse().apply { isSuccess = success }
        }
    }

    fun getTextMessageUploadLivedata(): LiveData<LiveDataStatus<LocalMessage>> {
        return mediatorLiveData
    }

    /**
     * Also blocks the caller until sendTextMessageCoroutine returns.
     */
    fun sendTextMessage(message: LocalMessage) {
        runBlocking(coroutineExceptionHandler()) {
            sendTextMessageCoroutine(message)
        }
    }

    //region WorkManager
    internal fun sendMessage(message: LocalMessage) {
        // This request is the last step in every case, and it is tagged with the message dbId so
        // listenForMessageUpdates(DataBaseMessage) can find it later by tag.
        val messageRequest = OneTimeWorkRequest.Builder(MessageUploadWorker::class.java)
            .setInputData(
                MessageUploadWorker.Creator.createData(message.dbId)
            ).addTag(message.dbId.toString())
            .build()
        message.attachments?.let { attachments ->
            if (attachments.isNotEmpty()) {
                // Bearer token first, then the attachment uploads, then the message itself
                val bearer = OneTimeWorkRequest.Builder(BearerTokenWorker::class.java)
                    .setInputData(
                        BearerTokenWorker.createData(message.dbId)
                    ).build()

                // The bearer step runs first, so the uploads that follow it can rely on its token.
                val workChain = workManager.beginWith(bearer)
                val requests = mutableListOf<OneTimeWorkRequest>()
                // Only FileAttachment items are scheduled; IMAGE goes to ImageUploadWorker and
                // every other type goes to VideoUploadWorker.
                attachments.forEach { attachment ->
                    if (attachment is FileAttachment) {
                        when (attachment.type) {
                            MediaType.IMAGE -> {
                                val imageUploadWork = OneTimeWorkRequest.Builder(
                                    ImageUploadWorker::class.java
                                ).setInputData(
                                    ImageUploadWorker.Creator.createData(attachment.dbId, message.dbId)
                                ).addTag(attachment_tag)
                                .build()
                                requests.add(imageUploadWork)
                            }
                            else -> {
                                val videoUploadWork = OneTimeWorkRequest.Builder(
                                    VideoUploadWorker::class.java
                                ).setInputData(
                                    VideoUploadWorker.Creator.createData(attachment.dbId, message.dbId)
                                ).addTag(attachment_tag)
                                .build()
                                requests.add(videoUploadWork)
                            }
                        }
                    }
                }
                // The uploads run in parallel after the bearer step, and WorkManager runs the
                // message request only after all of them succeed.
                if (workChain.then(requests)
                        .then(messageRequest)
                        .enqueue() == null
                ) {
                    workManager.enqueue(messageRequest)
                }
            } else {
                // When the attachment list is empty or null, the message uploads alone with no
                // bearer step.
                workManager.enqueue(messageRequest)
            }
        } ?: workManager.enqueue(messageRequest)
        // Watches the message request's id, not the attachment requests, so the UI sees the status
        // of the final step.
        listenForMessageUpdates(messageRequest.id, message.dbId)
    }

    /**
     * Detaches the WorkInfo LiveData for each given request id from the shared mediator.
     */
    internal fun removeSources(vararg id: UUID) {
        id.forEach { uuid ->
            mediatorLiveData.removeSource(
                workManager.getWorkInfoByIdLiveData(uuid)
            )
        }
    }

    private fun listenForMessageUpdates(workerId: UUID, dbId: Long) {
        val workInfosByTagLiveData = workManager.getWorkInfoByIdLiveData(workerId)
        // Each WorkInfo change starts listenWorkStatusUpdate on the IO dispatcher, linking the
        // request id back to the database row.
        mediatorLiveData.addSource(workInfosByTagLiveData){ workInfo ->
            GlobalScope.launch(Dispatchers.IO) {
                listenWorkStatusUpdate(dbId, workInfo, workerId)
            }
        }
    }

    internal fun listenForMessageUpdates(dbMessage: DataBaseMessage) {
        // The tag is the message id as a string, the same tag sendMessage puts on the message
        // request.
        val workInfosByTagLiveData = workManager.getWorkInfosByTagLiveData(dbMessage.id.toString())
        mediatorLiveData.addSource(workInfosByTagLiveData) { workInfo ->
            mediatorLiveData.removeSource(workInfosByTagLiveData)
            if (!workInfo.isNullOrEmpty()) {
                workInfo.forEach {
                    listenForMessageUpdates(it.id, dbMessage.id)
                }
            } else if (Timber.treeCount != 0) {
                Timber.d("(Vin) Nothing found in the database for sending or new message")
            }
        }
    }

    //endregion

}
