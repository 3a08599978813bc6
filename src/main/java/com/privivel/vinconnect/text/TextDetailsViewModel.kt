/*
 * Backs a customer text-message conversation: it loads the message history, picks a default
 * customer phone number, tracks file and network attachments, builds and sends messages, and
 * controls gen-AI suggestion features. setIds stores the customer and lead ids and then triggers
 * the history and lead loads, which read those ids. The init block wires the repository LiveData
 * into this class. Outgoing messages move to SENDING here and then to SENT or ERROR through the
 * repository upload LiveData, and every status change is re-emitted on messageUploadLiveData. The
 * suggest-edit session id is shared between getSuggestEdits and updateMessageStatus, which clears
 * it when a send succeeds.
 */
package com.privivel.vinconnect.text

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings
import com.privivel.vinconnect.core.network.NetworkRepository
import com.privivel.vinconnect.customers.model.phone.CustomerPhone
import com.privivel.vinconnect.customers.model.phone.SmsPreferenceEnum
import com.privivel.vinconnect.leads.domain.usecase.GetCustomerLeadBatchListUseCase
import com.privivel.vinconnect.leads.models.LeadItem
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.presentation.mapper.toLegacyLeadListItem
import com.privivel.vinconnect.net.LiveDataStatus
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.text.domain.GetGenAIEnabledUseCase
import com.privivel.vinconnect.text.domain.GetGenAIFlagEnabledUseCase
import com.privivel.vinconnect.text.domain.GetIsGenMarketingContentEnabledUseCase
import com.privivel.vinconnect.text.domain.GetSuggestEditsUseCase
import com.privivel.vinconnect.text.domain.model.ChannelType
import com.privivel.vinconnect.text.model.Attachment
import com.privivel.vinconnect.text.model.ConversationHistoryResponse
import com.privivel.vinconnect.text.model.FileAttachment
import com.privivel.vinconnect.text.model.LocalMessage
import com.privivel.vinconnect.text.model.Message
import com.privivel.vinconnect.text.model.MessageStatus
import com.privivel.vinconnect.text.model.NetworkAttachment
import com.privivel.vinconnect.text.model.OptedOutMessage
import com.privivel.vinconnect.text.model.PendingOptInMessage
import com.privivel.vinconnect.text.model.PhoneType
import com.privivel.vinconnect.text.model.TextPhoneNumber
import com.privivel.vinconnect.util.coroutineExceptionHandler
import com.privivel.vinconnect.util.StringUtils
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The dispatcher defaults to Dispatchers.IO and is a constructor parameter, so it can be replaced.
 * Every coroutine launched here uses it together with exceptionHandler.
 */
class TextDetailsViewModel @Inject constructor(
    private val settings: SharedPreferencesSettings,
    private val networkRepository: NetworkRepository,
    private val getGenAIEnabledUseCase: GetGenAIEnabledUseCase,
    private val getGenAIFlagEnabledUseCase: GetGenAIFlagEnabledUseCase,
    private val getSuggestEditsUseCase: GetSuggestEditsUseCase,
    private val getIsGenMarketingContentEnabledUseCase: GetIsGenMarketingContentEnabledUseCase,
    private val getCustomerLeadBatchListUseCase: GetCustomerLeadBatchListUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Has no initial value until isGenAiVisible runs.
     */
    private val _isGenAIVisible: MutableLiveData<Boolean> = MutableLiveData()
    val isGenAIVisible: LiveData<Boolean>
        get() = _isGenAIVisible
    /**
     * Starts at false and is recalculated from the input length by isGenAiButtonVisible.
     */
    private val _isGenAiButtonEnabled: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>(false)
    val isGenAiButtonEnabled: LiveData<Boolean>
        get() = _isGenAiButtonEnabled

    private val _suggestEditsSuggestEditsViewState =
        MutableStateFlow<SuggestEditsViewState>(SuggestEditsViewState.InitialState)
    val suggestEditsViewState: StateFlow<SuggestEditsViewState> =
        _suggestEditsSuggestEditsViewState

    /**
     * An empty string means no suggest-edit session exists yet. getSuggestEdits sends it and
     * replaces it with the response's sessionId, and it is reset to empty once a message reaches
     * SENT.
     */
    var _suggestEditsSessionId: String = ""

    /**
     * Stays Loading until getPrimaryLead finishes.
     */
    private val _viewState = MutableStateFlow<TextDetailsViewState>(TextDetailsViewState.Loading)
    val viewState: StateFlow<TextDetailsViewState> = _viewState

    /**
     * The user flag and the dealer flag are read synchronously. Only when both are true is the use
     * case called on the dispatcher, with postValue because that thread may not be main. Otherwise
     * the value is set to false right away, which requires the main thread.
     */
    fun isGenAiVisible() {
        val dealerId = settings.getDealerId()
        val isEnabledByUsers = getGenAIFlagEnabledUseCase.invoke()
        val isEnabledByDealer = getIsGenMarketingContentEnabledUseCase.invoke()

        if (isEnabledByUsers && isEnabledByDealer) {
            viewModelScope.launch(dispatcher + exceptionHandler) {
                val genAIEnabled = getGenAIEnabledUseCase.invoke(dealerId)
                genAIEnabled.onSuccess { _isGenAIVisible.postValue(it) }
                // A failed result hides the feature instead of leaving the previous value in
                // place.
                genAIEnabled.exceptionOrNull()?.let { _isGenAIVisible.postValue(false) }
            }
        } else {
            _isGenAIVisible.value = false
        }
    }

    fun getSuggestEdits(textMessage: String) {
        // Loading is set before the coroutine starts, so observers see it at once.
        _suggestEditsSuggestEditsViewState.value = SuggestEditsViewState.Loading
        viewModelScope.launch(dispatcher + exceptionHandler) {
            val getSuggestEdits = getSuggestEditsUseCase.invoke(
                textSuggestSessionId = _suggestEditsSessionId,
                textMessage = textMessage,
                dealerId = settings.getDealerId(),
                channelType = ChannelType.TEXT,
            )
            getSuggestEdits.onSuccess {
                // The response is copied with every "\n" removed from its content, which is passed
                // as copy's first positional argument.
                _suggestEditsSuggestEditsViewState.value = SuggestEditsViewState.SuggestEditsLoaded(
                    suggestEditsResponse = it.copy(it.content.replace("\n", "")),
                )
                // Keeping the returned session id lets the next request continue the same session.
                _suggestEditsSessionId = it.sessionId
            }
            getSuggestEdits.exceptionOrNull()?.let {
                _suggestEditsSuggestEditsViewState.value = SuggestEditsViewState.Error(it)
            }
        }
    }

    /**
     * Only changes to this value matter: each flip re-runs the switchMap in init, which reloads
     * the history.
     */
    private val textHistoryTrigger: MutableLiveData<Boolean> = MutableLiveData()
    private val textHistoryLiveData: LiveData<RetrofitStatus<ConversationHistoryResponse>>

    /**
     * Stays -1 until setIds; toMessage and both sendability checks need it to be above 0.
     */
    var customerId: Long = -1
        private set

    var leadId: Long = -1
        /**
         * Any non-positive id is normalized to -1. For example, a lead id of 0 from setLeadInfo is
         * stored as -1, and fetchLeadInfo then skips the network load.
         */
        private set(value) {
            field = if (value <= 0) -1 else value
        }

    var customerName = ""

    /**
     * No sources are added, so it only holds a value, set by setCustomersPhoneNumber or by the
     * default picked in the history mapping.
     */
    private val customerPhoneNumberLiveData = MediatorLiveData<CustomerPhone>()

    var templateId: Long = -1L
    var usersMessage = ""
    /**
     * Set from outside this class and counted by isLoading.
     */
    var templateMessageLoading = false

    /**
     * Capped at maxAttachmentCount by addAttachment. attachmentNetworkList has its own cap, so
     * together they can hold up to 10 items.
     */
    internal val attachmentList = mutableListOf<FileAttachment>()
    private val attachmentNetworkList = mutableListOf<NetworkAttachment>()
    val maxAttachmentCount = 5
    internal val attachmentLiveData = MutableLiveData<AttachmentUpdate>()
    private val attachmentNetworkLiveData = MutableLiveData<AttachmentNetworkUpdate>()

    /**
     * Emits local SENDING changes and also the repository outcomes added as a source in init.
     */
    private val messageUploadLiveData = MediatorLiveData<LocalMessage>()
    private val messageDeleteLiveData = MutableLiveData<LocalMessage>()
    private val exceptionHandler by lazy { coroutineExceptionHandler() }

    private val userPhoneNumberLiveData: LiveData<RetrofitStatus<String>>
    private val leadInfoLiveData: LiveData<LiveDataStatus<LeadItem>>

    /**
     * The repository deletion runs first, then observers are told which message was removed.
     */
    fun deleteMessage(message: LocalMessage) {
        networkRepository.deleteMessage(message)
        messageDeleteLiveData.value = message
    }

    /**
     * The ids are assigned before the fetches because both loads read them. leadId goes through
     * its normalizing setter.
     */
    fun setIds(customerId: Long, leadId: Long = -1) {
        this.customerId = customerId
        this.leadId = leadId

        fetchTextMessageHistory()
        fetchLeadInfo()
    }

    /**
     * Observers get a toList snapshot, so later changes to the list do not affect a value they
     * already received. At the cap, the list is left unchanged and an error string is emitted
     * instead.
     */
    fun addAttachment(attachment: FileAttachment) {
        if (attachmentList.count() < maxAttachmentCount) {
            attachmentList.add(attachment)
            attachmentLiveData.value = AttachmentUpdate.Updated(
                attachmentList.toList(),
            )
        } else {
            attachmentLiveData.value =
                AttachmentUpdate.Error(StringUtils.s(R.string.max_attachment_count_reached))
        }
    }

    /**
     * Follows the same cap and snapshot rules as addAttachment, but on the network list and its
     * own LiveData.
     */
    fun addNetworkAttachment(attachment: NetworkAttachment) {
        if (attachmentNetworkList.count() < maxAttachmentCount) {
            attachmentNetworkList.add(attachment)
            attachmentNetworkLiveData.value = AttachmentNetworkUpdate.Updated(
                attachmentNetworkList.toList(),
            )
        } else {
            attachmentNetworkLiveData.value =
                AttachmentNetworkUpdate.Error(StringUtils.s(R.string.max_attachment_count_reached))
        }
    }

    /**
     * removeAt throws for a position outside the list. The backing file is deleted only when
     * asked.
     */
    fun removeAttachment(position: Int, deleteFiles: Boolean = false) {
        attachmentList.removeAt(position).let {
            if (deleteFiles) {
                it.deleteFile()
            }
        }
        attachmentLiveData.value = AttachmentUpdate.Updated(
            attachmentList.toList(),
        )
    }

    /**
     * Only file attachments are cleared. Network attachments are cleared in updateMessageStatus
     * when a send reaches SENT.
     */
    fun clearAttachments(deleteFiles: Boolean = false) {
        if (deleteFiles) {
            attachmentList.forEach {
                it.deleteFile()
            }
        }
        attachmentList.clear()
        attachmentLiveData.value = AttachmentUpdate.Updated(
            attachmentList.toList(),
        )
    }

    /**
     * Emits nothing, unlike the file-attachment methods.
     */
    fun clearNetworkAttachments() {
        attachmentNetworkList.clear()
    }

    fun getAttachmentLiveData(): LiveData<AttachmentUpdate> = attachmentLiveData

    fun getAttachmentNetworkLiveData(): LiveData<AttachmentNetworkUpdate> =
        attachmentNetworkLiveData

    fun getAttachmentList(): List<FileAttachment> = attachmentList.toList()
    /**
     * Counts only file attachments, matching the cap in addAttachment.
     */
    fun isMaxAttachmentCountReached(): Boolean {
        return attachmentList.size == maxAttachmentCount
    }

    fun getAttachmentCount(): Int {
        // Sums both lists, so the result ranges from 0 to 10.
        return attachmentList.size + attachmentNetworkList.size
    }

    private fun getUserPhoneNumber(): String? {
        // Stays null until the repository's phone-number LiveData holds a response.
        return userPhoneNumberLiveData.value?.response
    }

    fun fetchUserPhoneNumber() {
        networkRepository.loadUserPhoneNumber()
    }

    private fun getCustomersPhoneNumber(): CustomerPhone? {
        return customerPhoneNumberLiveData.value
    }

    fun setCustomersPhoneNumber(phoneNumber: CustomerPhone) {
        customerPhoneNumberLiveData.value = phoneNumber
    }

    fun getMessageList(): List<Message>? {
        return textHistoryLiveData.value?.response?.messages
    }

    fun fetchTextMessageHistory() {
        // A null value counts as false, so the first call sets true, and each later call inverts
        // the value. Because the value always changes, a reload is always triggered.
        textHistoryTrigger.value = !(textHistoryTrigger.value ?: false)
    }

    fun toMessage(): LocalMessage {
        // File attachments come first, then network attachments. Missing phone numbers become
        // empty strings, which the private isMessageSendable rejects.
        val attachments = mutableListOf<Attachment>()
        attachments.addAll(attachmentList)
        attachments.addAll(attachmentNetworkList)

        return LocalMessage(
            message = usersMessage.trim(),
            fromPhoneNumber = TextPhoneNumber(getUserPhoneNumber() ?: ""),
            toPhoneNumber = TextPhoneNumber(getCustomersPhoneNumber()?.number ?: ""),
            attachments = attachments.toTypedArray(),
            customerId = customerId,
            leadId = leadId,
            dealerId = settings.getDealerId(),
            customerName = customerName,
        )
    }

    /**
     * An unsendable message returns false with no side effects. A message in NEW state clears the
     * file attachments without deleting their files, while a message in any other state keeps
     * them. The message is marked SENDING and emitted before the repository send starts.
     */
    fun sendMessage(message: LocalMessage): Boolean {
        if (!isMessageSendable(message)) {
            return false
        }

        if (message.status == MessageStatus.NEW) {
            clearAttachments()
        }

        updateMessageStatus(message, MessageStatus.SENDING)

        networkRepository.sendTextMessage(message)

        return true
    }

    private fun updateMessageStatus(message: LocalMessage, status: MessageStatus) {
        // sentDate is stamped only when the status actually changes to SENT.
        if (message.status != status) {
            if (status == MessageStatus.SENT) {
                message.sentDate = Date()
                _suggestEditsSessionId = ""
            }
            message.status = status
        }

        // Runs on every SENT, even a repeated one, so network attachments and the session id are
        // cleared each time.
        if (status == MessageStatus.SENT) {
            clearNetworkAttachments()
            _suggestEditsSessionId = ""
        }

        // The message is emitted even when its status did not change.
        messageUploadLiveData.value = message
    }

    /**
     * Checks the draft state. Text or at least one file attachment is required, and network
     * attachments are not counted. Both phone numbers and a positive customerId are also required.
     */
    fun isMessageSendable(): Boolean {
        val message = usersMessage
        val attachments = attachmentList

        return !(message.isBlank() && attachments.isEmpty())
            && !getCustomersPhoneNumber()?.number.isNullOrEmpty()
            && !getUserPhoneNumber().isNullOrEmpty()
            && customerId > 0
    }

    /**
     * Checks a message that is already built. Unlike the draft check, its attachments include
     * network ones.
     */
    private fun isMessageSendable(message: LocalMessage): Boolean {
        return !message.fromPhoneNumber.phoneNumber.isBlank()
            && !message.toPhoneNumber.phoneNumber.isBlank()
            && message.customerId > 0
            && (
            !message.message.isNullOrBlank()
                || !message.attachments.isNullOrEmpty()
            )
    }

    fun isTextingEnabled(): Boolean {
        // Because && binds tighter than ||, the last clause means OPT_IN, or UNKNOWN when CASL is
        // off. For example, UNKNOWN with isCasl true gives false, and OPT_OUT always gives false.
        return settings.getPermissions().isSmsEnabled() &&
            !getUserPhoneNumber().isNullOrEmpty() &&
            !getCustomersPhoneNumber()?.number.isNullOrEmpty() &&
            (
                getCustomersPhoneNumber()?.preference == SmsPreferenceEnum.OPT_IN ||
                    !settings.getCommunicationSettings().isCasl &&
                    getCustomersPhoneNumber()?.preference == SmsPreferenceEnum.UNKNOWN
                )
    }

    fun getTextMessageUploadLiveData(): LiveData<LocalMessage> {
        return messageUploadLiveData
    }

    fun getTextMessageDeleteLiveData(): LiveData<LocalMessage> {
        return messageDeleteLiveData
    }

    fun getTextHistoryLiveData(): LiveData<RetrofitStatus<ConversationHistoryResponse>> {
        return textHistoryLiveData
    }

    fun getUserPhoneNumberLiveData(): LiveData<RetrofitStatus<String>> {
        return userPhoneNumberLiveData
    }

    fun getLeadInfo(): LeadItem? {
        return leadInfoLiveData.value?.data
    }

    fun fetchLeadInfo() {
        // With no lead (-1) nothing is requested.
        if (leadId != -1L) {
            networkRepository.loadLeadInfo(leadId)
        }
    }

    fun setLeadInfo(leadListItem: LeadListItem) {
        // A null leadId becomes 0, which the setter stores as -1. The LeadItem then takes that
        // normalized value.
        leadId = leadListItem.leadId ?: 0

        val leadItem = LeadItem().apply {
            this.leadId = this@TextDetailsViewModel.leadId
            status = leadListItem.leadStatus
            statusType = leadListItem.leadStatusType?.toString()
            type = leadListItem.leadType
            leadCreatedDate = leadListItem.leadCreated
            make = leadListItem.make
            model = leadListItem.model
            year = leadListItem.year
        }

        networkRepository.setLeadInfo(leadItem)
    }

    fun getLeadInfoLiveData(): LiveData<LiveDataStatus<LeadItem>> {
        return leadInfoLiveData
    }

    fun isLoading(): Boolean {
        // True while any of the three loads is in progress, or while a template message is
        // loading.
        return textHistoryLiveData.value?.isLoading == true ||
            userPhoneNumberLiveData.value?.isLoading == true ||
            leadInfoLiveData.value?.isLoading == true ||
            templateMessageLoading
    }

    fun getPrimaryLead(customerId: Long) {
        viewModelScope.launch(dispatcher + exceptionHandler) {
            // The batch contains only this customer's id. An empty result still gives Success,
            // with primaryLead set to null.
            val result = getCustomerLeadBatchListUseCase(listOf(customerId))
            result.onSuccess {
                _viewState.value = TextDetailsViewState.Success(
                    primaryLead = it.firstOrNull()?.lead?.toLegacyLeadListItem(),
                )
            }
            result.exceptionOrNull()?.let {
                _viewState.value = TextDetailsViewState.Error(it)
            }
        }
    }

    fun isGenAiButtonVisible(input: String) {
        // The button is enabled from three characters up: "hi" disables it and "hey" enables it.
        _isGenAiButtonEnabled.value = input.length >= 3
    }

    init {
        // Each trigger change loads the history for the current customerId and post-processes
        // successful results before passing them on.
        textHistoryLiveData = textHistoryTrigger.switchMap {
            networkRepository.loadTextMessageHistory(customerId).map { status ->

                if (status.isSuccess) {
                    // A default number is picked only when none is set yet, so a number set
                    // earlier through setCustomersPhoneNumber survives reloads.
                    if (customerPhoneNumberLiveData.value == null) {
                        // Pick the last contacted number, else the first cell, home or work number
                        val customerPhone = status.response?.responseMetadata?.let { metadata ->
                            StringUtils.first(
                                metadata.lastContactedNumber,
                                metadata.availableNumbers?.firstOrNull { it.type == PhoneType.CELL }?.phoneNumber,
                                metadata.availableNumbers?.firstOrNull { it.type == PhoneType.HOME }?.phoneNumber,
                                metadata.availableNumbers?.firstOrNull { it.type == PhoneType.WORK }?.phoneNumber,
                            )?.let {
                                // A chosen number has its non-digit characters removed and is
                                // treated as OPT_IN. When no number is found, an empty OPT_OUT
                                // phone is stored instead, which makes isTextingEnabled return
                                // false.
                                CustomerPhone(
                                    number = StringUtils.removeNonNumeric(it)!!,
                                    preference = SmsPreferenceEnum.OPT_IN,
                                ).apply {
                                    extension = ""
                                }
                            }
                        } ?: CustomerPhone(number = "", preference = SmsPreferenceEnum.OPT_OUT).apply {
                            extension = ""
                        }

                        setCustomersPhoneNumber(customerPhone)
                    }

                    // Prepend a footer describing the customer's SMS opt-in state
                    when (customerPhoneNumberLiveData.value?.preference) {
                        // The footer is inserted at index 0 of the response's own mutable messages
                        // list. An OPT_IN or null preference adds nothing.
                        SmsPreferenceEnum.OPT_OUT -> OptedOutMessage
                        SmsPreferenceEnum.UNKNOWN -> PendingOptInMessage
                        else -> null
                    }?.also { networkMessage ->
                        status.response?.messages?.add(0, networkMessage)
                    }
                }

                // The same status object is returned, possibly with the footer added to its
                // messages.
                status
            }
        }

        userPhoneNumberLiveData = networkRepository.getUsersPhoneNumberLiveData()
        // The load starts at construction, so the user's number is usually present before a
        // message is built.
        fetchUserPhoneNumber()
        leadInfoLiveData = networkRepository.getLeadInfoLiveData()

        // A null update or null data is ignored. SUCCESS becomes SENT, ERROR becomes ERROR, and
        // any other status leaves the message unchanged.
        messageUploadLiveData.addSource(networkRepository.getTextMessageUploadLivedata()) {
            it?.data?.also { textMessage ->
                when (it.status) {
                    Status.SUCCESS -> updateMessageStatus(textMessage, MessageStatus.SENT)
                    Status.ERROR -> updateMessageStatus(textMessage, MessageStatus.ERROR)
                    else -> Unit
                }
            }
        }
    }
}
