/*
 * Drives the screen for one customer's text-message conversation: it shows the history list and a
 * message composer with attachments, templates and suggested edits, and it sends messages through
 * the activity-scoped TextDetailsViewModel. User actions call view-model methods, and the LiveData
 * and flow observers registered in setupObservers push results back into the adapters, header and
 * buttons. Sending needs a lead, so when leadId is -1 a lead picker runs first. The send then
 * resumes either at once or later, through the shouldSend flag that updateSendButton checks.
 * Camera, gallery, template and lead pickers return through activity-result launchers registered
 * as properties, and a push from the same customer triggers a history refresh.
 */
package com.privivel.vinconnect.text

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellavan.ffcapturesdk.model.FFVideoItem
import com.pellavan.ffvideopickersdk.FFVideoPickerSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.urbanairship.UAirship
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.MediaFile
import com.privivel.vinconnect.core.OutageLifecycleListener
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.PellaVanKey
import com.privivel.vinconnect.customers.model.phone.CustomerPhone
import com.privivel.vinconnect.databinding.TextDetailsBinding
import com.privivel.vinconnect.leads.LeadAssignmentActivity
import com.privivel.vinconnect.leads.models.LeadItem
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.notification.model.VinPushMessage
import com.privivel.vinconnect.templates.TemplateSelectActivity
import com.privivel.vinconnect.templates.models.TemplateTypes
import com.privivel.vinconnect.text.adpater.MessageListAdapter
import com.privivel.vinconnect.text.adpater.ThumbnailAdapter
import com.privivel.vinconnect.text.adpater.ThumbnailAdapterListener
import com.privivel.vinconnect.text.adpater.viewholder.MediaClickedListener
import com.privivel.vinconnect.text.adpater.viewholder.OnTextClickListener
import com.privivel.vinconnect.text.model.Attachment
import com.privivel.vinconnect.text.model.ConversationHistoryResponse
import com.privivel.vinconnect.text.model.FileAttachment
import com.privivel.vinconnect.text.model.LocalMessage
import com.privivel.vinconnect.text.model.MediaSource
import com.privivel.vinconnect.text.model.MediaType
import com.privivel.vinconnect.text.model.Message
import com.privivel.vinconnect.text.model.MessageStatus
import com.privivel.vinconnect.text.model.NetworkAttachment
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.BackStackItem
import com.privivel.vinconnect.util.BackStackManager
import com.privivel.vinconnect.util.ErrorUtils
import com.privivel.vinconnect.util.ImageUtils
import com.privivel.vinconnect.util.NavDestination
import com.privivel.vinconnect.util.NavigateEvent
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.ReleaseLogger
import com.privivel.vinconnect.util.onTextChanged
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.util.showNetworkError
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * The fragment implements the adapter callbacks itself, so the history and thumbnail adapters
 * report taps, long presses, media clicks, scroll requests and removals straight back to it.
 */
class TextDetailFragment : BaseFragment(), MediaClickedListener,
    MessageListAdapter.OnScrollRecyclerViewListener, ThumbnailAdapterListener, OnTextClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var releaseLogger: ReleaseLogger

    /**
     * Assigned in onCreateView; any read before that throws because the property is lateinit.
     */
    internal lateinit var binding: TextDetailsBinding
    /**
     * Set when a lead was just assigned but the message was not yet sendable. updateSendButton
     * sends automatically once the message becomes sendable, and the flag survives recreation
     * through KEY_SHOULD_SEND.
     */
    private var shouldSend: Boolean = false
    /**
     * The file the camera writes into. It is kept across recreation via KEY_TEMP_IMAGE so the
     * capture result can still be attached after the fragment is rebuilt.
     */
    private var tempLoadingFile: File? = null
    /**
     * Non-null only when the hosting context implements TextSentCallback; it is told each time an
     * uploaded message reaches SENT.
     */
    private var textSentCallback: TextSentCallback? = null
    internal lateinit var progressDialog: Dialog
    /**
     * Read by launchPellaVan for its rooftop token; when this is null, a null token is passed.
     */
    internal var pellaVanKey: PellaVanKey? = null
    private var optionsListener: OptionsListener? = null
    /**
     * Set only by onLongClick on a failed local message and read by onDelete. Reading it before
     * any such long press throws because it is lateinit.
     */
    private lateinit var selectedMessage: LocalMessage

    /**
     * Scoped to the activity, so ids, draft text and attachments outlive this fragment's view and
     * are shared with anything else using the same activity's store. NONE mode skips locking for
     * the lazy initialisation.
     */
    internal val viewModel: TextDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(TextDetailsViewModel::class.java)
    }

    @Inject
    lateinit var backStackManager: BackStackManager

    /**
     * Refreshes the conversation when a push reports an SMS from this customer. Pushes whose
     * notification was not posted are ignored. The work is posted to the main looper so the
     * notification cancel and the history fetch run on the main thread.
     */
    private val listener = object : PushListener {
        override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {
            if (Timber.treeCount != 0) {
                Timber.d("(Vin) Received a push notification")
            }
            if (!notificationPosted) return
            val pushMessage = VinPushMessage.createFromPushMessage(message)
            // Only this alert type for the customer currently shown triggers a refresh; every
            // other push is ignored.
            if (pushMessage.alertType == "ReceivedSmsFromCustomer") {
                if (pushMessage.customerId == viewModel.customerId) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        releaseLogger.info("(TextDetails) Notification Received.  In foreground: ${OutageLifecycleListener.isAppInForeground().value}")
                        // In the foreground with a live activity, the notification just posted is
                        // cancelled using the push's tag and the hash of its send id, or 0 when
                        // there is none. The new message shows in the list instead.
                        if (OutageLifecycleListener.isAppInForeground().value == true && isActivityValid()) {
                            try {
                                NotificationManagerCompat.from(requireContext()).cancel(
                                    message.notificationTag,
                                    message.sendId?.hashCode() ?: 0
                                )
                            } catch (ignore: Exception) {
                                //nothing to do here
                            }
                        }
                        viewModel.fetchTextMessageHistory()
                    }
                }
            }
        }
    }

    /**
     * Both adapters belong to the fragment instance, not the view, so they keep their items across
     * view recreation.
     */
    private val historyAdapter = MessageListAdapter(this, this, this)
    private val thumbnailAdapter = ThumbnailAdapter(this)

    override fun getScreenName(): String = "Text_Detail"

    override fun getScreenTitle(): String? = null

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null instead of throwing when the host does not implement TextSentCallback.
        textSentCallback = context as? TextSentCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the capture target saved in onSaveInstanceState; it is null on a first start.
        tempLoadingFile = savedInstanceState?.getString(KEY_TEMP_IMAGE)?.let { File(it) }
        // Registered here and removed in onDestroy, so pushes are heard for the fragment's whole
        // life, even while its view is gone.
        UAirship.shared().pushManager.addPushListener(listener)
    }

    fun setOptionsListener(listener: OptionsListener) {
        optionsListener = listener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Attachments are copied into a new ArrayList for the bundle; onViewCreated turns each
        // back into a FileAttachment.
        outState.putParcelableArrayList(KEY_SELECTED_IMAGE, ArrayList(viewModel.attachmentList))
        outState.putString(KEY_TEMP_IMAGE, tempLoadingFile?.absolutePath)
        outState.putBoolean(KEY_SHOULD_SEND, shouldSend)
        outState.putString(KEY_CUSTOMER_NAME, viewModel.customerName)
        // A lead may be assigned after creation, so leadId is saved and onViewCreated prefers this
        // value over the original argument.
        outState.putLong(KEY_LEAD_ID, viewModel.leadId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the push made in onViewCreated.
        backStackManager.pop()
        // While state is being saved the fragment will be recreated and the activity-scoped view
        // model still holds the attachments, so they are kept. Only a real removal clears them.
        if (!isStateSaved) viewModel.clearAttachments()
        if (!isStateSaved) viewModel.clearNetworkAttachments()
        UAirship.shared().pushManager.removePushListener(listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers(viewModel)
        // After recreation the saved state supplies lead id, template id and name. The customer id
        // always comes from the arguments because it is never saved.
        val extras = savedInstanceState ?: requireArguments()
        viewModel.setIds(requireArguments().getLong(KEY_CUSTOMER_ID), extras.getLong(KEY_LEAD_ID))
        // -1 means the bundle has no template. The view-model value is then left alone, so a
        // template id the activity-scoped model already holds still triggers the fetch below.
        val templateId = extras.getLong(KEY_TEMPLATE_ID, -1L)
        if (templateId != -1L) viewModel.templateId = templateId
        if (viewModel.templateId > -1L) {
            fetchTemplate()
        }
        // Rebuilds restored attachments from their saved paths. Each goes through addAttachment,
        // so the attachment observer updates thumbnails and buttons.
        savedInstanceState?.getParcelableArrayList<Attachment>(KEY_SELECTED_IMAGE)?.forEach {
            addAttachment(FileAttachment(File(it.path), it.type, it.source, it.dbId))
        }
        shouldSend = savedInstanceState?.getBoolean(KEY_SHOULD_SEND) ?: false
        // The phone is read only from the arguments, since it is not put into saved state.
        requireArguments().getParcelable<CustomerPhone?>(KEY_SELECTED_PHONE)?.let {
            viewModel.setCustomersPhoneNumber(it)
        }
        viewModel.customerName = extras.getString(KEY_CUSTOMER_NAME, "")
        binding.listView.apply {
            // reverseLayout is true, so adapter position 0 sits at the bottom. New messages are
            // inserted at 0, and the last item is drawn at the top.
            layoutManager = LinearLayoutManager(this@TextDetailFragment.context, RecyclerView.VERTICAL, true)
            adapter = historyAdapter
        }
        // Pull-to-refresh is off; the swipe layout only displays the loading spinner set by
        // updateLoading.
        binding.swiperefresh.isEnabled = false

        binding.thumbnailRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(this@TextDetailFragment.context, RecyclerView.HORIZONTAL, false)
            adapter = thumbnailAdapter
        }

        binding.messageInput.setText(viewModel.usersMessage)
        // Every change stores the draft and re-evaluates the suggest-edits button. The send button
        // is refreshed only for the two start/count shapes below: start 0 with count 4 refreshes
        // it, start 3 with count 1 does not.
        binding.messageInput.onTextChanged { text, start, count ->
            viewModel.usersMessage = text.toString()
            viewModel.isGenAiButtonVisible(text.toString())
            if ((start == 0 && count > 0) || (start > 0 && count == 0)) {
                updateSendButton()
            }
        }
        binding.sendButton.setOnClickListener {
            onSendClicked()
        }
        binding.addButton.apply {
            // The tray holding the camera, gallery and template buttons is reachable only when MMS
            // is enabled; otherwise the add button is hidden entirely.
            if (settings.permissions.isMmsEnabled) {
                setOnClickListener {
                    when (binding.tray.visibility) {
                        View.GONE -> showTray()
                        View.VISIBLE -> hideTray()
                    }
                }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy < 0 means the list moved upward toward older messages; any such scroll closes
                // the tray and the keyboard.
                if (dy < 0) {
                    hideTray()
                    hideKeyboard()
                }
            }
        })

        binding.suggestEditsButton.setOnClickListener {
            viewModel.getSuggestEdits(viewModel.usersMessage)
        }

        binding.cameraButton.setOnClickListener {
            captureMedia()
        }

        binding.galleryButton.setOnClickListener {
            showSelectionTypeSelector()
        }

        binding.templateButton.setOnClickListener {
            // A template needs a lead. With leadId -1 the lead picker opens first under
            // REQ_TEMPLATE_LEAD, and its result handler then opens the template picker.
            if (viewModel.leadId == -1L) {
                selectLead(viewModel.customerId, REQ_TEMPLATE_LEAD)
            } else {
                selectTemplate()
            }
            hideTray()
        }
        if (settings.isPellaVanEnabled) {
            binding.pellaVanButton.visibility = View.VISIBLE
            binding.pellaVanText.visibility = View.VISIBLE
            binding.pellaVanButton.setOnClickListener {
                binding.progressBar.visibility = View.VISIBLE
                // The key is loaded on the IO dispatcher with failures routed to
                // coroutineExceptionHandler; nothing after the launch waits for it.
                lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    PellaVanKeyLoader(this@TextDetailFragment).load()
                }
            }
        } else {
            binding.pellaVanButton.visibility = View.GONE
            binding.pellaVanText.visibility = View.GONE
        }
        binding.customerHeader.setOnClickListener {
            val destination = BackStackItem(
                "Customer_Details",
                viewModel.customerId
            )
            // If a customer-details entry for this customer is already on the back stack, a
            // NavigateEvent is posted on EventBus and this activity finishes. This avoids opening
            // a second details screen.
            if (backStackManager.isItemOnStack(destination)) {
                EventBus.getDefault().post(NavigateEvent(NavDestination.CustomerInfo))
                activity?.finish()
            } else {
                startActivity(
                    CustomerDetailsTabActivity.newIntent(
                        requireContext(),
                        viewModel.customerId,
                        viewModel.customerName
                    )
                )
            }
        }
        // Pushed after setIds so the entry carries the current customer id.
        backStackManager.push(BackStackItem("Text_Detail", viewModel.customerId))
        // Shows whatever history the view model already holds straight away; the history observer
        // replaces it when a fetch completes.
        setTextHistoryList(viewModel.getMessageList())
        updateInputBar()
        // Without a name the header loads the customer itself; otherwise the known id and name are
        // shown directly.
        if (viewModel.customerName.isEmpty()) {
            binding.customerHeader.loadCustomerInfo(this, viewModel.customerId)
        } else {
            updateHeaderView(
                viewModel.customerId,
                viewModel.customerName
            )
        }
        updateSendButton()
        // A positive lead id loads that lead's primary vehicle. A lead id of 0 or -1 asks the view
        // model for the customer's primary lead instead, and the result arrives through the
        // lead-info observer.
        if (viewModel.leadId > 0) {
            binding.customerHeader.loadLeadPrimaryVehicle(this, viewModel.leadId)
        } else {
            viewModel.getPrimaryLead(viewModel.customerId)
        }
    }

    /**
     * Fills the composer from viewModel.templateId in two network steps on the IO dispatcher:
     * fetch the template's content, then have its editableBody's tokens replaced for this customer
     * and lead. A failed first step stops there and reports through fetchTemplateContentError.
     * Otherwise the second result goes to fetchTemplateSuccess or fetchTemplateError, with UI
     * callbacks switched to Dispatchers.Main.
     */
    private fun fetchTemplate() {
        viewModel.templateMessageLoading = true
        binding.progressBar.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val contentResult = networkRepository.templateContentAsync(viewModel.templateId)
            if (!contentResult.isSuccess) {
                withContext(Dispatchers.Main) {
                    fetchTemplateContentError(contentResult)
                }
                return@launch
            }

            // An empty list is passed as the content groups for the token replacement.
            val contentGroups = arrayListOf<Int>()
            val textResult = networkRepository.templateContentReplaceTokensAsync(
                contentGroups,
                viewModel.customerId,
                viewModel.leadId,
                contentResult.response!!.item.editableBody
            )
            viewModel.templateMessageLoading = false
            withContext(Dispatchers.Main) {
                if (textResult.isSuccess) {
                    fetchTemplateSuccess(textResult)
                } else {
                    fetchTemplateError(textResult)
                }
            }
        }
    }

    /**
     * Rebuilds the adapter from a full message list and marks date header rows. A message gets
     * headerRow when the message after it falls on a different DAY_OF_YEAR, and the last message
     * always gets it. For days 12, 12, 11, adding the third flags the second, and the third is
     * flagged at the end. Failed local messages also cancel the notification keyed by the hash of
     * their dbId.
     */
    private fun setTextHistoryList(messages: List<Message>?) {
        val notificationManager =
            NotificationManagerCompat.from(requireContext())
        val dateSortedList = ArrayList<Message>()
        val prevDate = Calendar.getInstance()
        val newDate = Calendar.getInstance()
        messages?.forEach {
            if (it is LocalMessage && it.dbId != -1L
                && it.status == MessageStatus.ERROR
            ) {
                notificationManager.cancel(it.dbId.hashCode())
            }
            // A message without a sentDate is appended with no header check, and a predecessor
            // without a date is never compared.
            it.sentDate?.let { date ->
                newDate.time = date
                val first = dateSortedList.size == 0
                if (!first) {
                    val lastMessage = dateSortedList[dateSortedList.size - 1]
                    lastMessage.sentDate?.let { time ->
                        prevDate.time = time
                        if (prevDate[Calendar.DAY_OF_YEAR] != newDate[Calendar.DAY_OF_YEAR]
                            && !first
                        ) {
                            lastMessage.headerRow = true
                        }
                    }
                }
            }
            dateSortedList.add(it)
        }
        // The final item, drawn at the top, always starts a date section.
        if (dateSortedList.size > 0) {
            dateSortedList[dateSortedList.size - 1].headerRow = true
        }
        // The adapter is cleared and refilled in full; a null list leaves it empty.
        historyAdapter.clearItems()
        historyAdapter.setItems(dateSortedList)
    }

    /**
     * Registers every observer once per view. LiveData observers use viewLifecycleOwner so they
     * stop with the view. The suggest-edits flow is collected in the fragment's lifecycleScope,
     * and viewState in the view's scope. Each network observer ends by recomputing the spinner
     * from the view model's overall loading state, not only the request that just finished.
     */
    private fun setupObservers(textModel: TextDetailsViewModel) {
        textModel.isGenAIVisible.observe(viewLifecycleOwner, {
            binding.suggestEditsButton.visibility = if (it) View.VISIBLE else View.GONE
            binding.suggestEditsText.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.isGenAiButtonEnabled.observe(viewLifecycleOwner, {
            binding.suggestEditsButton.isEnabled = it
            binding.suggestEditsText.isEnabled = it
        })
        lifecycleScope.launch(coroutineExceptionHandler) {
            viewModel.suggestEditsViewState.collect(SuggestEditsStateCollector(this@TextDetailFragment))
        }
        textModel.getLeadInfoLiveData()
            .observe(viewLifecycleOwner, {
                when (it?.status) {
                    Status.SUCCESS -> {
                        updateLeadInfo(it.data as LeadItem?)
                    }
                    // Shows a network-error dialog, using "<Unknown>" when no error object is
                    // attached.
                    Status.ERROR -> requireContext().showNetworkError(
                        getScreenName(),
                        it.error?.toString() ?: "<Unknown>"
                    )
                    else -> {
                    }

                } // Update loading state once data has been handled
                updateLoading(textModel.isLoading())
            })
        textModel.getTextHistoryLiveData()
            .observe(viewLifecycleOwner, {
                when (it?.status) {
                    Status.SUCCESS -> {
                        updateInputBar()
                        setTextHistoryList((it.response as ConversationHistoryResponse?)?.messages)
                    }
                    Status.ERROR -> {
                        // A thrown exception is treated as a connectivity problem and broadcast on
                        // EventBus. An error without an exception shows the dialog, and only while
                        // the activity is valid.
                        if (it.exception != null) {
                            EventBus.getDefault().post(
                                NetworkConnectivityEvent(
                                    it.exception
                                )
                            )
                        } else if (isActivityValid()) {
                            requireContext().showNetworkError(
                                getScreenName(),
                                it.errorMessage,
                                it.errorCode,
                                requestUrl = it.requestUrl
                            )
                        }
                    }
                    else -> {
                    }

                } // Update loading state once data has been handled
                updateLoading(textModel.isLoading())
            })
        textModel.getUserPhoneNumberLiveData()
            .observe(viewLifecycleOwner, {
                when (it?.status) {
                    Status.SUCCESS -> {
                        updateInputBar()
                    }
                    Status.ERROR -> {
                        // The lambda is handed to ErrorUtils.displayErrorMessage rather than run
                        // here, the same hook assignLead uses for its retry action.
                        ErrorUtils.displayErrorMessage(it.errorMessage, view) { _ ->
                            if (it.exception != null) {
                                EventBus.getDefault().post(
                                    NetworkConnectivityEvent(
                                        it.exception
                                    )
                                )
                            } else if (isActivityValid()) {
                                requireContext().showNetworkError(
                                    getScreenName(),
                                    it.errorMessage,
                                    it.errorCode,
                                    requestUrl = it.requestUrl
                                )
                            }
                        }
                    }
                    else -> {
                    }

                } // Update loading state once data has been handled
                updateLoading(textModel.isLoading())
            })

        textModel.getTextMessageDeleteLiveData().observe(viewLifecycleOwner, { message ->
            // Pass on the data to the view
            message?.let {
                historyAdapter.removeItem(it)
            }
        })

        // A message is new to the list when findPosition is negative; it then goes in at position
        // 0, the bottom, and a known message is redrawn in place. SENT logs success and notifies
        // textSentCallback. ERROR cancels the message's notification and logs the error.
        textModel.getTextMessageUploadLiveData().observe(viewLifecycleOwner, { message ->
            // Pass on the data to the view
            message?.let {
                if (historyAdapter.findPosition(it) < 0) {
                    historyAdapter.addItem(it, 0)
                } else {
                    historyAdapter.refreshMessage(it)
                }
                if (it.status == MessageStatus.ERROR) {
                    val notificationManager =
                        NotificationManagerCompat.from(requireContext())
                    notificationManager.cancel(it.dbId.hashCode())
                }
                when (it.status) {
                    MessageStatus.SENT -> {
                        TextMessageAnalytics(it).sendSuccess(
                            FirebaseAnalytics.getInstance(requireContext())
                        )
                        textSentCallback?.onSuccess()
                    }
                    MessageStatus.ERROR -> {
                        TextMessageAnalytics(it).sendError(
                            FirebaseAnalytics.getInstance(requireContext())
                        )
                    }
                    else -> {
                    }
                }
            }
        })

        // Each attachment change refreshes the thumbnails, hides the strip when it is empty,
        // disables the add button at the maximum count and re-checks the send button. Errors show
        // a message instead.
        textModel.attachmentLiveData.observe(viewLifecycleOwner, {
            when (it) {
                is AttachmentUpdate.Updated -> {
                    thumbnailAdapter.updateAttachments(it.attachmentList)
                    toggleThumbnailRecyclerView(it.attachmentList)
                    toggleAddButton()
                    updateSendButton()
                }
                is AttachmentUpdate.Error -> ErrorUtils.displayErrorMessage(
                    it.error,
                    view,
                    null
                )
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect(TextDetailStateCollector(this@TextDetailFragment))
        }
    }

    /**
     * The add button rotates back to 0 degrees as the tray closes; the call does nothing when the
     * tray is already hidden.
     */
    internal fun hideTray() {
        if (isTrayVisible()) {
            binding.addButton.animate()?.rotation(0f)?.start()
            binding.tray.visibility = View.GONE
        }
    }

    /**
     * The add button rotates to 45 degrees while the tray is open; the call does nothing when the
     * tray is already visible.
     */
    private fun showTray() {
        if (!isTrayVisible()) {
            binding.addButton.animate()?.rotation(45f)?.start()
            binding.tray.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the send button's enabled state, and its alpha to 1.0 or 0.2, from isMessageSendable.
     * This is also where a deferred send completes. If shouldSend is set and the message is now
     * sendable, the flag is cleared before onSendClicked, so that path cannot trigger it again.
     */
    internal fun updateSendButton() {
        val canSendMessage = viewModel.isMessageSendable()
        binding.sendButton.isEnabled = canSendMessage
        binding.sendButton.alpha = if (canSendMessage) ENABLED_SEND else DISABLED_SEND
        if (canSendMessage) {
            if (shouldSend) {
                shouldSend = false
                onSendClicked()
            }
        }
    }

    /**
     * The whole input bar is hidden when texting is not enabled.
     */
    private fun updateInputBar() {
        binding.inputBar.visibility = if (viewModel.isTextingEnabled()) View.VISIBLE else View.GONE
        updateSendButton()
    }

    private fun updateHeaderView(customerId: Long, customerName: String?) {
        binding.customerHeader.setCustomerInfo(customerId, customerName)
    }

    /**
     * A lead with a null leadId updates the header but loads no vehicle.
     */
    private fun updateLeadInfo(leadInfo: LeadItem?) {
        binding.customerHeader.setLeadInfo(leadInfo)
        if (leadInfo != null && leadInfo.leadId != null) {
            binding.customerHeader.loadLeadPrimaryVehicle(this, leadInfo.leadId!!)
        }
    }

    /**
     * Must follow onLongClick, which is what sets selectedMessage.
     */
    fun onDelete() {
        viewModel.deleteMessage(selectedMessage)
        optionsListener?.hideOptions()
    }

    /**
     * Only a failed local message opens the options. Returning true consumes the press; false lets
     * it fall through.
     */
    override fun onLongClick(position: Int): Boolean {
        val message = historyAdapter.getItem(position) as? LocalMessage
        if (message != null) {
            if (message.status == MessageStatus.ERROR) {
                selectedMessage = message
                optionsListener?.showOptions()
                return true
            }
        }
        return false
    }

    /**
     * Tapping any local message sends it again through startSendMessage; other message types are
     * ignored.
     */
    override fun onMessageClicked(position: Int) {
        val message = historyAdapter.getItem(position) as? LocalMessage
        message?.let {
            startSendMessage(it)
            optionsListener?.hideOptions()
        }
    }

    /**
     * Tapping media in a failed local message retries the send instead of opening the media.
     * Otherwise the full-size URL opens when present, and a null position does nothing at all.
     */
    override fun onMediaClicked(messagePosition: Int?, fullSizedUrl: String?) {
        if (messagePosition != null) {
            val message = historyAdapter.getItem(messagePosition) as? LocalMessage
            var showMedia = true
            if (message != null && message.status == MessageStatus.ERROR) {
                startSendMessage(message)
                showMedia = false
            }
            if (showMedia && fullSizedUrl != null) {
                startMediaView(fullSizedUrl)
            }
            optionsListener?.hideOptions()
        }
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW. When none does, startActivity throws, so
     * the user gets an alert and the gap is logged as a screen error.
     */
    private fun startMediaView(fullSizedUrl: String) {
        try {
            startActivity(Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(fullSizedUrl)
            })
        } catch (ex: Exception) {
            if (isActivityValid()) {
                requireContext().showAlertWithClose(
                    R.string.title_no_media_viewer,
                    getString(R.string.message_no_media_viewer)
                )
                AnalyticsUtils.logScreenError(
                    requireContext(),
                    "Text_Detail",
                    "Missing Media Player"
                )
            }
        }
    }

    override fun scrollToPosition(position: Int) {
        binding.listView.scrollToPosition(position)
    }

    private fun updateLoading(loading: Boolean) {
        // Posted to the swipe layout's queue so the change runs on the UI thread after work
        // already queued there.
        binding.swiperefresh.post {
            binding.swiperefresh.isRefreshing = loading
        }
    }

    /**
     * Without a lead (-1), the lead picker opens under REQ_LEAD_ASSIGNMENT and the send resumes
     * from its result. Otherwise the draft is turned into a message and sent.
     */
    private fun onSendClicked() {
        if (viewModel.leadId == -1L) {
            selectLead(viewModel.customerId)
        } else {
            startSendMessage(viewModel.toMessage())
        }
    }

    /**
     * Used for each picked video: it sends, then empties the input and the network attachments so
     * the next item starts clean.
     */
    private fun onSendFlick(message: LocalMessage) {
        startSendMessage(message)
        binding.messageInput.setText("")
        viewModel.clearNetworkAttachments()
    }

    /**
     * The status is read before sendMessage so the final check uses the message's incoming status.
     * A false return shows a not-sent error and changes nothing else. On success, pending network
     * attachments and the deferred-send flag are cleared. The input is emptied only for a NEW
     * message, so retrying a failed one keeps the current draft.
     */
    private fun startSendMessage(message: LocalMessage) {
        val messageStatus = message.status
        if (!viewModel.sendMessage(message)) {
            ErrorUtils.displayErrorMessage(R.string.message_not_sent, view, null)
            return
        }
        viewModel.clearNetworkAttachments()
        shouldSend = false
        if (messageStatus == MessageStatus.NEW) binding.messageInput.setText(null)
    }

    /**
     * Opens the picker limited to TEXT templates; nothing happens when the fragment has no
     * context.
     */
    private fun selectTemplate() {
        context?.let { ctx ->
            templateActivityResult.launch(
                TemplateSelectActivity.newIntent(
                    ctx,
                    arrayOf(TemplateTypes.TEXT),
                    false
                )
            )
        }
    }

    /**
     * requestCode only chooses which launcher receives the picked lead; any value other than the
     * two known codes launches nothing.
     */
    private fun selectLead(
        customerId: Long,
        requestCode: Int = REQ_LEAD_ASSIGNMENT
    ) {
        val intent = LeadAssignmentActivity.newIntent(
            requireContext(),
            customerId
        )
        when (requestCode) {
            REQ_TEMPLATE_LEAD -> {
                templateLeadActivityResult.launch(intent)
            }
            REQ_LEAD_ASSIGNMENT -> {
                leadAssignmentActivityResult.launch(intent)
            }
        }
    }

    /**
     * Launchers are registered as property initialisers because registerForActivityResult must be
     * called before the fragment is created. After a valid lead is assigned, the send proceeds now
     * if the message is sendable, or is deferred through shouldSend. An invalid pick shows an
     * error whose retry reopens the picker.
     */
    private val leadAssignmentActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val assigned = assignLead(
                    it.data?.getParcelableExtra("key:selection")
                ) { selectLead(viewModel.customerId) }
                if (assigned) {
                    if (viewModel.isMessageSendable()) {
                        onSendClicked()
                    } else {
                        shouldSend = true
                    }
                }
            }
        }

    /**
     * Accepts only a lead with a positive id, stores it in the view model and returns true. A null
     * lead, a null id, or an id of 0 or less shows the assignment error with retry attached and
     * returns false.
     */
    private fun assignLead(
        selectedLead: LeadListItem?,
        retry: () -> Unit
    ): Boolean {
        if (selectedLead?.leadId != null && selectedLead.leadId!! > 0) {
            viewModel.setLeadInfo(selectedLead)
            return true
        } else {
            ErrorUtils.displayErrorMessage(
                R.string.error_assigning_a_lead,
                view
            ) { _ -> retry.invoke() }
            return false
        }
    }

    /**
     * Handles results started with a request code, which is how launchPellaVan hands
     * REQ_FLICK_FUSION to the video picker. Each returned item becomes its own message: its poster
     * image is added as a network attachment, its title and landing-page link are appended to the
     * input, and onSendFlick sends and clears. With two items, the first message also carries any
     * draft already typed, while the second holds only its own title and link.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_FLICK_FUSION && resultCode == Activity.RESULT_OK
            && data != null && data.hasExtra("ResultData")
        ) {
            viewModel.clearNetworkAttachments()
            val ffVideoItemArray =
                data.getSerializableExtra("ResultData") as ArrayList<FFVideoItem>
            for (play in ffVideoItemArray) {
                viewModel.addNetworkAttachment(
                    NetworkAttachment(
                        play.posterImage,
                        MediaType.IMAGE,
                        MediaSource.WEB
                    )
                )
                binding.messageInput.setText(
                    "${binding.messageInput.text}${play.videoTitle}\r\n${play.landingPageURL}"
                )
                onSendFlick(viewModel.toMessage())
            }
        }
    }

    private val selectPhotoActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // clipData is present when several items were picked under EXTRA_ALLOW_MULTIPLE; a
            // single pick comes back as data. A cancelled pick reopens the tray, which was hidden
            // when the picker was chosen.
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data?.clipData != null) {
                    loadSelectedLocalFiles(it.data!!.clipData!!, MediaType.IMAGE)
                } else if (it.data?.data != null) {
                    loadSelectedLocalFile(it.data!!.data!!, MediaType.IMAGE)
                }
            } else {
                showTray()
            }
        }


    private val selectVideoActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Same handling as for photos, but the picked items are tagged as VIDEO.
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data?.clipData != null) {
                    loadSelectedLocalFiles(it.data!!.clipData!!, MediaType.VIDEO)
                } else if (it.data?.data != null) {
                    loadSelectedLocalFile(it.data!!.data!!, MediaType.VIDEO)
                }
            } else {
                showTray()
            }
        }

    /**
     * Collects every clip item's URI as a MediaFile of the given type and passes them to
     * setSelectedMedia in one batch. Saving errors are shown as an alert, and only while the
     * activity is valid.
     */
    private fun loadSelectedLocalFiles(result: ClipData, type: MediaType) {
        val mediaFiles = ArrayList<MediaFile>()
        result.itemCount.let {
            for (i in 0 until it) {
                val item = result.getItemAt(i)
                mediaFiles.add(MediaFile(item.uri.toString(), type))
            }
        }
        setSelectedMedia(mediaFiles, {
            if (isActivityValid()) requireContext().showAlertWithClose(
                R.string.texts,
                it
            )
        })
    }

    /**
     * Single-item form of loadSelectedLocalFiles, with the same error alert.
     */
    private fun loadSelectedLocalFile(result: Uri, type: MediaType) {
        val mediaFiles = ArrayList<MediaFile>()
        mediaFiles.add(MediaFile(result.toString(), type))
        setSelectedMedia(mediaFiles, {
            if (isActivityValid()) requireContext().showAlertWithClose(
                R.string.texts,
                it
            )
        })
    }

    private fun isTrayVisible(): Boolean = binding.tray.visibility == View.VISIBLE

    /**
     * Results from the video picker come back through onActivityResult with REQ_FLICK_FUSION.
     */
    internal fun launchPellaVan() {
        FFVideoPickerSdk.getActivity()
            .setRooftopAuthorizationKey(pellaVanKey?.rooftopToken)
            .getFFVideosList(this@TextDetailFragment, REQ_FLICK_FUSION)
    }

    /**
     * Only asks for the camera permission; capture continues in onPermissionGranted.
     */
    private fun captureMedia() {
        requestPermission(Manifest.permission.CAMERA)
    }

    override fun onPermissionGranted(permission: String) {
        when (permission) {
            Manifest.permission.CAMERA -> showCaptureTypeSelector()
        }
    }

    /**
     * The same MediaCaptureDialog serves both capture and selection. Here the choice goes to the
     * camera intents, and the tray closes after either choice.
     */
    private fun showCaptureTypeSelector() {
        val mediaCaptureDialog = MediaCaptureDialog().apply {
            listener = (object : MediaCaptureDialog.Listener {
                override fun onSelected(dialog: MediaCaptureDialog, selectedType: CaptureType) {
                    when (selectedType) {
                        CaptureType.PHOTO -> dispatchTakePictureIntent()
                        CaptureType.VIDEO -> dispatchTakeVideoIntent()
                    }
                    hideTray()
                }

                override fun onDismiss(dialog: MediaCaptureDialog) {
                    dialog.dismiss()
                }
            })
        }
        showDialog(mediaCaptureDialog)
    }

    private fun showSelectionTypeSelector() {
        val mediaCaptureDialog = MediaCaptureDialog().apply {
            title = R.string.select_media
            listener = (object : MediaCaptureDialog.Listener {
                override fun onSelected(dialog: MediaCaptureDialog, selectedType: CaptureType) {
                    when (selectedType) {
                        CaptureType.PHOTO -> selectMedia(
                            "image/*",
                            REQ_SELECT_PHOTO
                        )
                        CaptureType.VIDEO -> selectMedia(
                            "video/*",
                            REQ_SELECT_VIDEO
                        )
                    }
                    hideTray()
                }

                override fun onDismiss(dialog: MediaCaptureDialog) {
                    dialog.dismiss()
                }
            })
        }
        showDialog(mediaCaptureDialog)
    }

    /**
     * A dialog is shown only when none tagged TAG_CAPTURE_FRAGMENT is already attached, so
     * repeated taps do not stack copies. The fade animations apply only to that show.
     */
    private fun showDialog(fragment: DialogFragment) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(
            android.R.anim.fade_in, android.R.anim.fade_out
        )
        val existingFragment = childFragmentManager.findFragmentByTag(TAG_CAPTURE_FRAGMENT)
        if (existingFragment == null) {
            fragment.show(fragmentTransaction, TAG_CAPTURE_FRAGMENT)
        }
    }

    /**
     * Creates the output file, remembers it in tempLoadingFile for the result handler, and passes
     * a FileProvider URI so the camera app can write to it. If createImageFile returns null,
     * nothing launches. Any exception, such as no camera app accepting the intent, shows an error
     * alert.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Create the File where the photo should go
        try {
            ImageUtils.createImageFile(requireContext())?.let {
                tempLoadingFile = it
                val photoUri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.privivel.vinconnect.fileprovider",
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                takePhotoActivityResult.launch(takePictureIntent)
            }
        } catch (ex: Exception) {
            if (isActivityValid()) {
                requireContext().showAlertWithClose(R.string.texts, getString(R.string.error_no_camera))
            }
        }

    }

    /**
     * On success the file written by the camera is added as a CAMERA image; on cancel the tray
     * reopens.
     */
    private val takePhotoActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                tempLoadingFile?.let { tempFile ->
                    addAttachment(
                        FileAttachment(
                            tempFile,
                            MediaType.IMAGE,
                            MediaSource.CAMERA
                        )
                    )
                }
            } else {
                showTray()
            }
        }

    /**
     * Same flow for video, except that a missing tempLoadingFile shows a loading error instead of
     * doing nothing.
     */
    private val takeVideoActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                tempLoadingFile?.let { tempFile ->
                    addAttachment(
                        FileAttachment(
                            tempFile,
                            MediaType.VIDEO,
                            MediaSource.CAMERA
                        )
                    )
                } ?: ErrorUtils.displayErrorMessage(
                    R.string.video_loading_error,
                    view,
                    null
                )
            } else {
                showTray()
            }
        }

    /**
     * Asks for any content matching the MIME pattern, with multiple selection allowed; the request
     * code only picks the launcher. If no app handles ACTION_GET_CONTENT the launch throws and an
     * alert is shown.
     */
    private fun selectMedia(type: String, requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            this.type = type
        }
        try {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            if (requestCode == REQ_SELECT_PHOTO) {
                selectPhotoActivityResult.launch(intent)
            }
            else if (requestCode == REQ_SELECT_VIDEO) {
                selectVideoActivityResult.launch(intent)
            }
        } catch (ex: Exception) {
            if (isActivityValid()) {
                requireContext().showAlertWithClose(
                    R.string.texts,
                    getString(R.string.error_no_gallery)
                )
            }
        }
    }

    /**
     * Saving runs on the IO dispatcher with failures routed to coroutineExceptionHandler.
     * SelectedMediaSaver receives this fragment and the error callback.
     */
    private fun setSelectedMedia(media: ArrayList<MediaFile>, error: (String) -> Unit) {
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            SelectedMediaSaver(
                media,
                this@TextDetailFragment,
                error
            ).save()
        }
    }

    /**
     * Mirrors dispatchTakePictureIntent for video and runs only while the activity is valid; the
     * output file comes from the same createImageFile call.
     */
    private fun dispatchTakeVideoIntent() {
        if (isActivityValid()) {
            with(Intent(MediaStore.ACTION_VIDEO_CAPTURE)) {
                // Create the File where the video should go
                try {
                    ImageUtils.createImageFile(requireContext())?.let {
                        tempLoadingFile = it
                        val photoUri = FileProvider.getUriForFile(
                            requireContext(),
                            "com.privivel.vinconnect.fileprovider",
                            it
                        )
                        putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        takeVideoActivityResult.launch(this)
                    }
                } catch (ex: Exception) {
                    if (isActivityValid()) {
                        requireContext().showAlertWithClose(
                            R.string.texts,
                            getString(R.string.unable_to_load_camera)
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the selection whatever the result code. A null template, including on cancel, leaves
     * everything unchanged.
     */
    private val templateActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val template = it.data?.let { data -> TemplateSelectActivity.getSelectedTemplate(data) }
            if (template != null) {
                viewModel.templateId = template.templateId
                fetchTemplate()
            }
        }

    /**
     * After a lead is chosen for a template request, the template picker opens. A bad pick retries
     * under REQ_TEMPLATE_LEAD.
     */
    private val templateLeadActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val assigned = assignLead(
                    it.data?.getParcelableExtra("key:selection")
                ) { selectLead(viewModel.customerId, REQ_TEMPLATE_LEAD) }
                if (assigned) {
                    selectTemplate()
                }
            }
        }

    /**
     * Internal, so other code in the module can start a lead pick that ends in the video picker. A
     * valid lead calls launchPellaVan.
     */
    internal val assignLeadFFActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val assigned = assignLead(
                    it.data?.getParcelableExtra("key:selection")
                ) { selectLead(viewModel.customerId) }
                if (assigned) {
                    launchPellaVan()
                }
            }
        }

    internal fun addAttachment(mediaFile: FileAttachment) {
        viewModel.addAttachment(mediaFile)
    }

    /**
     * Removes by position, passing true through to the view model.
     */
    override fun onItemRemoved(attachment: Attachment, position: Int) {
        viewModel.removeAttachment(position, true)
    }

    private fun toggleThumbnailRecyclerView(attachmentList: List<Attachment>) {
        binding.thumbnailRecyclerView.visibility =
            if (attachmentList.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * progressDialog is lateinit, so this throws unless it was assigned beforehand.
     */
    internal fun dismissProgressDialog() {
        progressDialog.dismiss()
    }

    /**
     * Once isMaxAttachmentCountReached is true, the add button is disabled, so no more media can
     * be picked from the tray.
     */
    private fun toggleAddButton() {
        if (viewModel.isMaxAttachmentCountReached()) {
            disableAddButton()
        } else {
            enableAddButton()
        }
    }

    private fun disableAddButton() {
        binding.addButton.isEnabled = false
    }

    private fun enableAddButton() {
        binding.addButton.isEnabled = true
    }


    /**
     * The KEY_ strings name bundle entries used in both arguments and saved state. The REQ_ values
     * only select launchers inside this class, except REQ_FLICK_FUSION, which is passed to the
     * video picker and matched in onActivityResult.
     */
    companion object {
        private const val KEY_CUSTOMER_ID = "key:customer_id"
        private const val KEY_LEAD_ID = "key:lead_id"
        private const val KEY_TEMPLATE_ID = "key:template_id"
        private const val KEY_SELECTED_PHONE = "key:selected_phone"
        private const val KEY_SHOULD_SEND = "key:should_send"
        private const val KEY_CUSTOMER_NAME = "key:customer_name"
        private const val REQ_LEAD_ASSIGNMENT = 67
        private const val REQ_FLICK_FUSION = 96
        private const val REQ_SELECT_PHOTO = 86
        private const val REQ_SELECT_VIDEO = 88
        private const val REQ_TEMPLATE_LEAD = 87
        private const val TAG_CAPTURE_FRAGMENT = "tag:capture_fragment"
        private const val KEY_TEMP_IMAGE = "key:temp_image"
        private const val KEY_SELECTED_IMAGE = "key:selected_image"
        /**
         * Alpha of the send button when enabled and when disabled.
         */
        private const val ENABLED_SEND = 1.0f
        private const val DISABLED_SEND = 0.2f

        @JvmOverloads
        fun newInstance(
            customerName: String?,
            customerId: Long,
            leadId: Long,
            selectedPhoneNumber: CustomerPhone?,
            templateId: Long = -1L
        ): TextDetailFragment {
            val args = Bundle()
            args.putLong(KEY_CUSTOMER_ID, customerId)
            args.putLong(KEY_LEAD_ID, leadId)
            args.putParcelable(KEY_SELECTED_PHONE, selectedPhoneNumber)
            args.putString(KEY_CUSTOMER_NAME, customerName)
            if (leadId > 0) {
                args.putLong(KEY_TEMPLATE_ID, templateId)
            }
            val fragment = TextDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
