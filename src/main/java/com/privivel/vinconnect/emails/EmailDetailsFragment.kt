/*
 * Shows one email together with the lead and customer it belongs to, and lets the host screen
 * start a reply. Once the view exists, the read-only rich-text WebView loads a local editor page
 * and loadLead fetches the lead through LiveData. Whether that fetch succeeds or fails, it chains
 * into loadEmail, which fetches the email on an IO coroutine and fills in the headers and HTML
 * body on the main thread. Two in-flight flags make onLoadingComplete wait until neither request
 * is pending before it shows errors and rebuilds the menu. A back stack entry is pushed in
 * onCreate and popped in onDestroy, and goToCustomer checks that stack.
 */
package com.privivel.vinconnect.emails

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.databinding.EmailDetailsFragmentBinding
import com.privivel.vinconnect.emails.models.EmailRecord
import com.privivel.vinconnect.leads.models.LeadItem
import com.privivel.vinconnect.leads.models.LeadVehicleCategory
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.BackStackItem
import com.privivel.vinconnect.util.BackStackManager
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.NavDestination
import com.privivel.vinconnect.util.NavigateEvent
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.VehicleUtils
import com.privivel.vinconnect.util.colorForStatus
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.util.showNetworkError
import com.privivel.vinconnect.util.toCapitalized

import javax.inject.Inject

import jp.wasabeef.richeditor.RichEditor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * Hosts must implement EmailTaskListener, and the fragment must be built through newInstance,
 * because onCreate reads its arguments with a non-null assertion.
 */
class EmailDetailsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set to the host context in onAttach and used only to hand off a reply request.
     */
    private var listener: EmailTaskListener? = null

    @Inject
    lateinit var backStackManager: BackStackManager

    /**
     * Zero means no id was supplied. loadLead and loadEmail only send a request when their id is
     * above zero, so with leadId 0 loading goes straight to the email.
     */
    private var messageId: Long = 0L
    private var leadId: Long = 0L
    private var taskId: Long = 0L

    /**
     * Stays null until the email loads, and the reply menu item is enabled only when it is
     * non-null.
     */
    internal var emailRecord: EmailRecord? = null
    private var leadItem: LeadItem? = null

    /**
     * These flags stop duplicate requests and feed areRequestsInFlight, which decides when loading
     * counts as finished.
     */
    internal var isEmailInFlight: Boolean = false
    private var isLeadInFlight: Boolean = false
    private var isRefreshing: Boolean = false

    /**
     * The value -1 means the lead load has not failed. checkAndShowError looks at the lead message
     * only when this has changed and emailError is empty.
     */
    private var leadErrorCode: Int = -1
    private var leadErrorMessage: String? = null
    /**
     * An empty string means no email error.
     */
    internal var emailError: String = ""

    override fun getScreenName(): String = "Email_Details"
    override fun getScreenTitle(): String? = null

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    /**
     * A host that does not implement the interface fails here at once, with a message naming the
     * interface, instead of failing later on reply.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            context as EmailTaskListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Must implement EmailTaskListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // On first creation the ids come from the newInstance arguments. On recreation the ids,
        // plus the parcelled email and lead, come from onSaveInstanceState, although onViewCreated
        // still requests both again.
        if (savedInstanceState == null) {
            messageId = arguments!!.getLong(KEY_MESSAGE_ID)
            leadId = arguments!!.getLong(KEY_LEAD_ID)
            taskId = arguments!!.getLong(KEY_TASK_ID)
        } else {
            messageId = savedInstanceState.getLong(KEY_MESSAGE_ID)
            emailRecord = savedInstanceState.getParcelable(KEY_EMAIL)
            leadItem = savedInstanceState.getParcelable(KEY_LEAD)
            leadId = savedInstanceState.getLong(KEY_LEAD_ID)
            taskId = savedInstanceState.getLong(KEY_TASK_ID)
        }

        // Pairs with the pop in onDestroy, so "Task_Email" plus taskId stays on the stack only
        // while this fragment exists.
        backStackManager.push(BackStackItem("Task_Email", taskId))
    }

    /**
     * The WebView cleanup sits in a try so that any exception, including an uninitialized binding
     * when no view was created, cannot skip the back stack pop.
     */
    override fun onDestroy() {
        // clear and release the WebView before the fragment goes away
        try {
            binding.emailBody.loadUrl("about:blank")
            binding.emailBody.clearHistory()
            binding.emailBody.clearCache(true)
            binding.emailBody.destroy()
        } catch (e: Exception) { }

        backStackManager.pop()
        super.onDestroy()
    }

    private lateinit var binding: EmailDetailsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EmailDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buyerSection.setOnClickListener { leadItem?.run { goToCustomer(this) } }
        binding.customerInfo.root.setOnClickListener { leadItem?.run { goToCustomer(this) } }

        // The editor page must be loaded before setHtml can fill it later. Input is disabled so
        // the email is read-only.
        binding.emailBody.run {
            clearCache(true)
            clearHistory()
            loadUrl(RICH_TEXT_URL)
            setBackgroundColor(Color.TRANSPARENT)
            setInputEnabled(false)
        }

        loadItems()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_MESSAGE_ID, messageId)
        outState.putParcelable(KEY_LEAD, leadItem)
        outState.putParcelable(KEY_EMAIL, emailRecord)
        outState.putLong(KEY_LEAD_ID, leadId)
        outState.putLong(KEY_TASK_ID, taskId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.email_detail_menu, menu)
    }

    /**
     * Runs again after invalidateOptionsMenu in onLoadingComplete, which is how reply becomes
     * enabled once the email arrives. mutate keeps the alpha change (255 when enabled, 64 when
     * not) from affecting other users of the same drawable.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val reply = menu.findItem(R.id.reply) ?: return
        val enabled = emailRecord != null
        reply.isEnabled = enabled
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_reply)!!.mutate().apply {
            alpha = if (enabled) 255 else 64
            reply.icon = this
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.reply) {
            // The emailRecord assertion relies on reply being disabled until the email loads.
            // Length counts characters, and a null body counts as 0: a 600,000-character body
            // shows the alert and is logged, while a 400,000-character one opens the reply.
            if ((emailRecord!!.body?.length ?: 0) > MAX_BODY_SIZE) {
                requireContext().showAlertWithClose(R.string.email_error, getString(R.string.email_error_too_big))
                AnalyticsUtils.logScreenError(requireContext(), "Email_Compose",
                    "Email too big ${emailRecord!!.body!!.length}")
            } else {
                // Null to and from fields are passed as empty strings.
                listener!!.onReply(
                    messageId, emailRecord!!.customerId,
                    emailRecord!!.to ?: "",
                    emailRecord!!.from ?: ""
                )
            }
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onRefresh() { }

    private fun loadItems() {
        loadLead()
        updateRefreshing(true)
    }

    /**
     * Does nothing until leadItem is set. A null status is coloured as "". The portrait is
     * requested only when buyerId is above 0; otherwise the thumbnail keeps its layout image.
     */
    private fun updateCustomerInfo() {
        if (leadItem != null) {
            binding.customerInfo.customer.text = leadItem!!.buyerName
            binding.customerInfo.status.text = leadItem!!.statusType?.toCapitalized()
            binding.customerInfo.status.setTextColor(ContextCompat.getColor(requireContext(),
                colorForStatus(leadItem!!.statusType ?: "")))
            binding.customerInfo.vehicle.text = leadItem!!.vehicle
            binding.customerInfo.duration.text = DateUtils.formatAge(leadItem!!.leadCreatedDate)

            if ((leadItem!!.buyerId ?: 0L) > 0) {
                GlideApp.with(requireContext())
                    .load(leadItem!!.buyerId?.let { networkRepository.getAuthenticatedPortraitGlideUrl(it) })
                    .error(R.drawable.ic_avatar_person)
                    .placeholder(R.drawable.ic_avatar_person)
                    .apply(GlideOptions.circleCropTransform())
                    .into(binding.customerInfo.thumbnail)
            }
        }
    }

    /**
     * Only SUCCESS and ERROR are handled; other statuses are ignored. Without a lead id, or with a
     * lead request already pending, loading goes straight to the email.
     */
    private fun loadLead() {
        if ((leadId > 0) && !isLeadInFlight) {
            isLeadInFlight = true

            networkRepository.loadLeadInfo(leadId)
                .observe(viewLifecycleOwner, Observer { status ->
                    when (status?.status) {
                        Status.SUCCESS -> {
                            leadItem = status.response
                            updateCustomerInfo()
                            // The lead flag is cleared before loadEmail sets the email flag. The
                            // onLoadingComplete call right after therefore sees the email still
                            // pending and defers, so the final completion comes from the email
                            // result.
                            isLeadInFlight = false
                            loadEmail()
                            onLoadingComplete()
                        }
                        Status.ERROR -> {
                            isLeadInFlight = false
                            leadErrorCode = status.errorCode
                            leadErrorMessage = status.errorMessage
                            loadEmail()
                            onLoadingComplete()
                        }
                        else -> { }
                    }
                })
        } else {
            loadEmail()
            onLoadingComplete()
        }
    }

    /**
     * The network call runs on Dispatchers.IO, and every view change is switched to
     * Dispatchers.Main.
     */
    private fun loadEmail() {
        if ((messageId > 0) && !isEmailInFlight) {
            isEmailInFlight = true
            binding.progress.visibility = View.VISIBLE

            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                val status = networkRepository.getEmailRecordAsync(messageId)
                when (status.status) {
                    Status.SUCCESS -> {
                        // A success with no data leaves the views and emailRecord unchanged but
                        // still clears the in-flight flag.
                        if (status.response?.data != null) {
                            emailRecord = status.response!!.data

                            // When the email carries an autoLeadId above 0, a separate vehicle
                            // fetch starts. It runs alongside this one and may replace the vehicle
                            // text set by updateCustomerInfo.
                            if ((emailRecord?.autoLeadId ?: 0L) > 0) {
                                loadPrimaryLeadVehicle()
                            }

                            // switch http links ending in ".vin" to https
                            emailRecord!!.body = status.response!!.data!!.body
                                ?.replace(Regex("http://([^<]*).vin"), "https://$1.vin")

                            // include the task id with the email
                            if (taskId > 0) {
                                emailRecord!!.taskId = taskId
                            }

                            // Binding views may only be touched on the main thread, and this
                            // coroutine is running on IO.
                            withContext(Dispatchers.Main) {
                                with (binding) {
                                    toDetail.text = emailRecord?.to ?: ""
                                    fromDetail.text = emailRecord?.from ?: ""
                                    subjectDetail.text = emailRecord?.subject ?: ""
                                    dateDetail.text = DateUtils.formatEmail(emailRecord?.messageTime) ?: ""
                                    setWebView(emailBody, emailRecord)
                                    progress.visibility = View.GONE
                                }
                            }
                        }
                        isEmailInFlight = false
                        onLoadingComplete()
                    }
                    // The error is shown directly here rather than through onLoadingComplete, so
                    // it appears even if the lead request is still pending.
                    Status.ERROR -> {
                        withContext(Dispatchers.Main) {
                            binding.progress.visibility = View.GONE
                            isEmailInFlight = false
                            emailError = status.errorMessage.orEmpty()
                            checkAndShowError()
                        }
                    }
                    else -> { }
                }
            }
        }
    }

    /**
     * Uses the first vehicle marked PRIMARY, and leaves the text unchanged if none is. On failure,
     * an exception is posted as a connectivity event and any other error shows a dialog, both only
     * while the activity is valid.
     */
    private fun loadPrimaryLeadVehicle() {
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val status = networkRepository.getLeadVehicles(emailRecord!!.autoLeadId)
            withContext(Dispatchers.Main) {
                if (status.isSuccess) {
                    status.response!!.items.firstOrNull { it.vehicleInterestType == LeadVehicleCategory.PRIMARY }?.run {
                        binding.customerInfo.vehicle.text = VehicleUtils.buildTitle(year, make, model, trim)
                    }
                } else {
                    if (isActivityValid()) {
                        if (status.exception != null) {
                            EventBus.getDefault().post(NetworkConnectivityEvent(status.exception))
                        } else {
                            requireContext().showNetworkError(getScreenName(), status.errorMessage, status.errorCode, requestUrl = status.requestUrl)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing while either request is pending, so its effects happen once per load.
     */
    private fun onLoadingComplete() {
        if (!areRequestsInFlight()) {
            checkAndShowError()
            updateRefreshing(false)
            requireActivity().invalidateOptionsMenu()
        }
    }

    private fun areRequestsInFlight(): Boolean {
        return (isLeadInFlight || isEmailInFlight)
    }

    /**
     * The email error comes first. For example, with emailError "" and leadErrorCode 404,
     * leadErrorMessage is shown; if both failed, only the email error is shown. A null lead
     * message shows nothing.
     */
    internal fun checkAndShowError() {
        val message: String? =
            if (!TextUtils.isEmpty(emailError)) emailError
            else if (leadErrorCode != -1) leadErrorMessage
            else null
        if (message != null && isActivityValid()) {
            requireContext().showAlertWithClose(R.string.email, message)
        }
    }

    private fun updateRefreshing(isRefreshing: Boolean) {
        this.isRefreshing = isRefreshing
    }

    /**
     * The background is reset on every call, but HTML loads only when both arguments are non-null
     * and the body is non-empty. An empty body leaves the blank editor page in place.
     */
    internal fun setWebView(webView: RichEditor?, record: EmailRecord?) {
        binding.emailBody.setBackgroundColor(Color.TRANSPARENT)
        if (webView != null && record != null && !TextUtils.isEmpty(record.body)) {
            webView.run {
                clearCache(true)
                clearHistory()
                setHtml(record.body)
                setInputEnabled(false)
            }
        }
    }

    /**
     * If customer details for this buyer are already on the back stack (a null buyerId is checked
     * as 0), a navigate event is posted and this activity finishes, so no second copy is stacked.
     * Otherwise the activity starts only when a buyerId exists and the fragment is attached.
     */
    private fun goToCustomer(leadItem: LeadItem) {
        if (backStackManager.isItemOnStack(BackStackItem("Customer_Details", leadItem.buyerId ?: 0L))) {
            EventBus.getDefault().post(NavigateEvent(NavDestination.CustomerInfo))
            activity?.finish()
        } else if (context != null) {
            leadItem.buyerId?.run {
                startActivity(
                    CustomerDetailsTabActivity.newIntent(
                        requireContext(),
                        this,
                        leadItem.buyerName
                    )
                )
            }
        }
    }

    /**
     * Implemented by the host context, which onAttach checks.
     */
    interface EmailTaskListener {
        /**
         * Called when the user chooses to reply to the email.
         *
         * @param messageId   id of the email to reply to
         * @param customerId  id of the customer associated with this email
         * @param existingTo  the contents of the to field
         * @param existingFrom the contents of the from field
         */
        fun onReply(messageId: Long, customerId: Long, existingTo: String, existingFrom: String)
    }

    companion object {
        /**
         * The limit is in characters of the body string and is checked before reply.
         */
        private const val MAX_BODY_SIZE = 500_000
        /**
         * Local asset page that hosts the rich-text editor.
         */
        private const val RICH_TEXT_URL = "file:///android_asset/editor.html"

        /**
         * These keys are shared by the fragment arguments and the saved instance state.
         */
        private const val KEY_MESSAGE_ID = "key:message_id"
        private const val KEY_LEAD_ID = "key:lead_id"
        private const val KEY_TASK_ID = "key:task_id"
        private const val KEY_LEAD = "key:lead"
        private const val KEY_EMAIL = "key:email"

        /**
         * The only supported way to create the fragment, since onCreate asserts the arguments are
         * present. Pass 0 for an id to skip that request.
         */
        fun newInstance(messageId: Long, leadId: Long, taskId: Long): EmailDetailsFragment {
            return EmailDetailsFragment().apply {
                arguments = bundleOf(
                    KEY_MESSAGE_ID to messageId,
                    KEY_LEAD_ID to leadId,
                    KEY_TASK_ID to taskId
                )
            }
        }
    }
}
