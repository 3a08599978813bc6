/*
 * Lets the user write and send an email reply to a customer inside a rich-text web editor,
 * starting from an EmailRecord passed in the fragment arguments. When a message id is given, the
 * full message is fetched first, and the customer and the primary lead vehicle are fetched on
 * start. A chosen template's subject and body go through a server token-replacement call before
 * they fill the form. On send, the editor HTML is read back, wrapped together with the earlier
 * thread into one body, and sent as a deep copy, and the host activity is told through Callbacks.
 * Three in-flight flags feed one shared spinner Runnable, and the text watchers keep emailRecord
 * current so that the menu can re-check whether sending is allowed.
 */
package com.privivel.vinconnect.emails.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.pellavan.ffcapturesdk.model.FFVideoItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.models.OrchestrationResponse
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.model.PellaVanKey
import com.privivel.vinconnect.databinding.EmailComposeFragmentBinding
import com.privivel.vinconnect.emails.models.EmailRecord
import com.privivel.vinconnect.leads.LeadAssignmentActivity
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.net.DataResult
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.templates.TemplateSelectActivity
import com.privivel.vinconnect.templates.models.TemplateContent
import com.privivel.vinconnect.templates.models.TemplateTypes
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.BackStackItem
import com.privivel.vinconnect.util.BackStackManager
import com.privivel.vinconnect.util.NavDestination
import com.privivel.vinconnect.util.NavigateEvent
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.showAlertWithClose
import java.util.Date
import javax.inject.Inject
import jp.wasabeef.richeditor.RichEditor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Handles clicks on the customer header as a View.OnClickListener and the indent items of the
 * editor's overflow popup as a PopupMenu.OnMenuItemClickListener.
 */
class EmailComposeFragment : BaseFragment(), View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Restored from saved state in onCreate. While it is null, onStart asks for the customer
     * again, and clicks on the customer header do nothing.
     */
    internal var customerRecord: CustomerRecord? = null
    /**
     * Assigned in onCreateView. The refresh Runnable swallows the exception that is thrown if it
     * runs before this is set.
     */
    internal lateinit var binding: EmailComposeFragmentBinding

    /**
     * The draft being edited, read with !! throughout, so it must be non-null once onCreate has
     * run. The text watchers write its recipient and subject, and both loadEmail and the
     * lead-assignment result replace it as a whole.
     */
    internal var emailRecord: EmailRecord? = null
    /**
     * A non-null template whose body is empty disables the send item in onPrepareOptionsMenu.
     */
    internal var template: TemplateContent? = null
    /**
     * When present with a nonzero autoId, that id is the only vehicle id sent with each
     * token-replacement request. onStart loads it while it is null.
     */
    internal var primaryLeadVehicle: LeadVehicle? = null
    /**
     * Set in onAttach from the host context. It receives the draft after a successful send.
     */
    var callbacks: Callbacks? = null
    /**
     * The spinner shows while any of these three flags is true. isEmailInFlight also disables the
     * send item.
     */
    private var isTemplateInFlight: Boolean = false
    private var isCustomerInFlight: Boolean = false
    private var isEmailInFlight: Boolean = false

    /**
     * Comes from the arguments and is replaced by the template picker. loadTemplate does nothing
     * unless it is positive.
     */
    private var templateId: Long = 0
    /**
     * Only a positive value is copied onto the record. A missing argument reads as 0, so the -1
     * set here is always overwritten in onCreate.
     */
    private var taskId: Long = -1

    /**
     * A positive id makes onViewCreated fetch the full message before the editors are filled.
     */
    private var messageId: Long = -1

    /**
     * Formatted addresses captured in onCreate. At most one of the two is set, with the recipient
     * taking priority. loadEmail writes them back onto the fetched record.
     */
    private var to: String = ""
    private var from: String = ""

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so every fragment of the same activity shares one instance. The
     * unsynchronized lazy relies on being read only from the main thread.
     */
    private val emailComposeViewModel: EmailComposeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory).get(EmailComposeViewModel::class.java)
    }

    @Inject
    lateinit var backStackManager: BackStackManager

    override fun getScreenName() = "Email_Compose"

    /**
     * Reads the flags when it runs, not when it is posted, so callers change a flag and then post
     * this to show the current busy state.
     */
    val refresh = Runnable {
        val doSpin = isTemplateInFlight || isCustomerInFlight || isEmailInFlight
        try {
            binding.swiperefresh.isRefreshing = doSpin
        }
        catch(e: Exception) {
            // do nothing
        }
    }
    /**
     * The host activity must implement this, or onAttach throws.
     */
    interface Callbacks {
        fun onEmailSent(record: EmailRecord)
    }

    override fun getScreenTitle(): String? = null

    override fun inject(component: NetworkComponent) = component.inject(this)

    /**
     * Fails as soon as the fragment is attached when the host does not implement Callbacks, rather
     * than at the first send.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callbacks = context as Callbacks
        } catch (e: ClassCastException) {
            throw ClassCastException("Must implement ComposeEmailFragment Callbacks")
        }
    }

    /**
     * Needs arguments holding an EmailRecord, or the !! below throws. The customer and template
     * come back from saved state, while the record and the three ids are always read from the
     * arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        if (savedInstanceState != null) {
            customerRecord = savedInstanceState.getParcelable(KEY_CUSTOMER)
            template = savedInstanceState.getParcelable(KEY_TEMPLATE)
        }
        emailRecord = requireArguments().getParcelable(KEY_EMAIL)
        templateId = requireArguments().getLong(KEY_TEMPLATE_ID)
        taskId = requireArguments().getLong(KEY_TASK_ID)
        messageId = requireArguments().getLong(KEY_MESSAGE_ID)

        // Paired with the pop in onDestroy, so each created instance adds exactly one entry keyed
        // by the customer id.
        backStackManager.push(BackStackItem("Email_Compose", emailRecord!!.customerId))

        // Example: a task id of 42 from the arguments is stamped onto the draft, while 0 leaves
        // the record's own taskId alone.
        if (taskId > 0)
            emailRecord?.taskId = taskId

        // The recipient wins: the sender is formatted only when the record has no recipient.
        if (emailRecord!!.to != null)
            to = StringUtils.formatEmail(emailRecord!!.to)
        else if (emailRecord!!.from != null)
            from = StringUtils.formatEmail(emailRecord!!.from)
    }

    override fun onDestroy() {
        backStackManager.pop()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EmailComposeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The active lead is fetched only for a record already tied to a lead (autoLeadId > 0).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emailRecord?.let {
            val customerId = it.customerId
            if (it.autoLeadId > 0) {
                emailComposeViewModel.getActiveLead(customerId)
            }
        }

        setupObservers()

        binding.customerHeader.setOnClickListener(this)
        // Swipe gestures are disabled, so the refresh layout only serves as a busy indicator
        // driven by the refresh Runnable.
        binding.swiperefresh.isEnabled = false
        binding.toDetail.setText(emailRecord?.to)
        // Each edit is copied into the draft and the menu is invalidated, so onPrepareOptionsMenu
        // re-checks the send conditions on every keystroke.
        binding.toDetail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                emailRecord!!.to = s.toString()
                activity!!.invalidateOptionsMenu()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding.subjectDetail.setText(emailRecord?.subject)
        binding.subjectDetail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                emailRecord!!.subject = s.toString()
                activity!!.invalidateOptionsMenu()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Both web views load the same local editor page. newMessage holds the editable reply and
        // emailBody shows the earlier thread.
        binding.newMessage.loadUrl(RICH_TEXT_URL)
        binding.emailBody.loadUrl(RICH_TEXT_URL)

        setupWebViewControls()

        // With a message id, filling the editors waits for the fetched record. Otherwise the
        // thread and any restored template are rendered from the record already held.
        if (messageId > 0) {
            binding.progressBar.visibility = View.VISIBLE
            loadEmail()
        } else {
            setupWebView()
        }

        // The formatting buttons work only while the reply editor has focus.
        binding.newMessage.setOnFocusChangeListener { _, isFocused -> setFormatButtonState(isFocused) }

        // The overflow button opens a popup whose indent items are handled by onMenuItemClick.
        binding.editControls.richEditMore.setOnClickListener { view ->
            val popup = PopupMenu(requireContext(), view)
            popup.setOnMenuItemClickListener(this@EmailComposeFragment)
            popup.inflate(R.menu.rich_toolbar_menu)
            popup.show()
        }

        setUpButtons()
    }

    /**
     * Each bottom-sheet button inserts a bracketed placeholder at the caret. For example, the
     * brochure button inserts "[VEHICLE BROCHURE]", which the server resolves later.
     */
    private fun setUpButtons() {
        binding.vehicleBrochure.setOnClickListener {
            insertToken("VEHICLE BROCHURE")
        }
        binding.similarVehicles.setOnClickListener {
            insertToken("SIMILAR VEHICLES")
        }
        binding.salesSignature.setOnClickListener {
            insertToken("SALESPERSON SIGNATURE")
        }
        binding.bdSignature.setOnClickListener {
            insertToken("BD AGENT SIGNATURE")
        }
        binding.dealerPage.setOnClickListener {
            insertToken("LINK-DEALERHOMEPAGE")
        }
        binding.financeApp.setOnClickListener {
            insertToken("LINK-FINANCEAPPLICATION")
        }
        binding.mapToDealer.setOnClickListener {
            insertToken("LINK-MAPTODEALERSHIP")
        }
    }

    /**
     * Each view-state emission first invalidates the menu and then hands the state to the observer
     * helper along with this fragment.
     */
    private fun setupObservers() {
        lifecycleScope.launch {
            emailComposeViewModel.viewState.collect {
                activity?.invalidateOptionsMenu()
                EmailComposeFragmentSetupObservers(this@EmailComposeFragment).emit(it)
            }
        }
    }

    /**
     * Enables or disables every child of the edit-controls row together. Nothing happens unless
     * isActivityValid returns true, and exceptions from a detached view are ignored.
     */
    private fun setFormatButtonState(enabled: Boolean) {
        if (isActivityValid()) {
            try {
                for (v in binding.editControls.root.children) {
                    v.isEnabled = enabled
                }
            } catch (e: Exception) {
                // do nothing
            }
        }
    }

    /**
     * Local mirror of the bold, italic and underline state. A click flips it at once, and
     * decorationChange later overwrites it with what the editor reports.
     */
    private var isBold: Boolean = false
    private var isItalics: Boolean = false
    private var isUnderline: Boolean = false

    /**
     * Bold, italic and underline are toggles whose highlight is flipped right away. Lists, undo
     * and redo are one-shot commands with no tracked state. Every button logs an analytics event.
     */
    private fun setupWebViewControls() {
        binding.editControls.actionBold.setOnClickListener {
            binding.newMessage.setBold()
            AnalyticsUtils.logButtonEvent(requireContext(), "EmailFormatting_Bold")
            isBold = !isBold
            setButtonBackground(binding.editControls.actionBold, isBold)
        }
        binding.editControls.actionInsertBullets.setOnClickListener {
            binding.newMessage.setBullets()
            AnalyticsUtils.logButtonEvent(requireContext(), "EmailFormatting_BulletList")
        }
        binding.editControls.actionInsertNumbers.setOnClickListener {
            binding.newMessage.setNumbers()
            AnalyticsUtils.logButtonEvent(requireContext(), "EmailFormatting_NumberList")
        }
        binding.editControls.actionItalic.setOnClickListener {
            binding.newMessage.setItalic()
            AnalyticsUtils.logButtonEvent(requireContext(), "EmailFormatting_Italics")
            isItalics = !isItalics
            setButtonBackground(binding.editControls.actionItalic, isItalics)
        }
        binding.editControls.actionRedo.setOnClickListener {
            binding.newMessage.redo()
            AnalyticsUtils.logButtonEvent(requireContext(), "EmailFormatting_Redo")
        }
        binding.editControls.actionUnderline.setOnClickListener {
            binding.newMessage.setUnderline()
            AnalyticsUtils.logButtonEvent(requireContext(), "EmailFormatting_Underline")
            isUnderline = !isUnderline
            setButtonBackground(binding.editControls.actionUnderline, isUnderline)
        }
        binding.editControls.actionUndo.setOnClickListener {
            binding.newMessage.undo()
            AnalyticsUtils.logButtonEvent(requireContext(), "EmailFormatting_Undo")
        }

        // Forwards the editor's active decoration types, so the highlights follow the caret as it
        // moves through formatted text.
        binding.newMessage.setOnDecorationChangeListener { _, types -> decorationChange(types!!) }

        // Shows or hides the quoted thread below the reply.
        binding.history.setOnClickListener {
            if (binding.emailBody.visibility == View.VISIBLE)
                binding.emailBody.visibility = View.GONE
            else
                binding.emailBody.visibility = View.VISIBLE
        }
    }

    /**
     * Derives all three flags from the reported types. For example, [BOLD, ITALIC] gives accent to
     * bold and italic and primary to underline.
     */
    private fun decorationChange(types: List<RichEditor.Type>) {
        isBold = types.contains(RichEditor.Type.BOLD)
        isItalics = types.contains(RichEditor.Type.ITALIC)
        isUnderline = types.contains(RichEditor.Type.UNDERLINE)

        setButtonBackground(binding.editControls.actionBold, isBold)
        setButtonBackground(binding.editControls.actionItalic, isItalics)
        setButtonBackground(binding.editControls.actionUnderline, isUnderline)
    }

    /**
     * Uses the accent color for an active style and the primary color otherwise. It is skipped
     * when isActivityValid is false, so requireContext is never reached without an activity.
     */
    private fun setButtonBackground(button: ImageButton, isFocus: Boolean) {
        if (isActivityValid()) {
            val color: Int = if (isFocus)
                R.color.colorAccent
            else
                R.color.colorPrimary
            button.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        }
    }

    /**
     * Fetches the full message on the IO dispatcher, clears the flag, and posts the spinner update
     * before the status is checked. On ERROR the result goes to LoadEmailResult on the main thread
     * and the coroutine stops.
     */
    private fun loadEmail() {

        if (messageId <= 0) return else {
        isEmailInFlight = true
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val dataResult = networkRepository.getEmailRecordAsync(messageId)
            isEmailInFlight = false
            withContext(Dispatchers.Main) {
                binding.swiperefresh.post(refresh)
            }
                when (dataResult.status) {
                    Status.SUCCESS -> {}
                    Status.ERROR -> {
                        withContext(Dispatchers.Main) {
                            LoadEmailResult(this@EmailComposeFragment, dataResult).run()
                        }
                        return@launch
                    }
                    else -> return@launch
                }


            // A null response or a non-record payload skips the block, and only the progress bar
            // is hidden.
            val response = dataResult.response as OrchestrationResponse<*>?
            (response?.data as EmailRecord?)?.also { record ->
                emailRecord = record
                // switch ".vin" links from http to https
                record.body = record.body?.replace("http://([^<]*).vin".toRegex(), "https://$1.vin")

                // The fetched record replaces the draft, so the task id applied in onCreate has to
                // be stamped again.
                if (taskId > 0)
                    record.taskId = taskId

                // Only the field that is non-null on the fetched record takes the address captured
                // in onCreate, and the recipient is checked first.
                if (record.to != null) record.to = to
                else if (record.from != null) record.from = from

                withContext(Dispatchers.Main) {
                    // The subject and other view updates for the fetched record run on the main
                    // thread.
                    LoadEmailSetSubject(this@EmailComposeFragment).run()
                }
            }

            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
            }
        }
    }
}

    /**
     * Runs on every start, so coming back to the screen fetches again whichever of the customer or
     * lead vehicle is still missing.
     */
    override fun onStart() {
        super.onStart()

        if (customerRecord == null || emailRecord?.to == null) {
            loadEmailAddress()
        }

        if (primaryLeadVehicle == null) {
            loadPrimaryLeadVehicle()
        }
    }

    // region Menu

    override fun onSaveInstanceState(outState: Bundle) {
        // onCreate reads back only the customer and template keys from this bundle.
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_EMAIL, emailRecord)
        outState.putParcelable(KEY_TEMPLATE, template)
        outState.putLong(KEY_TEMPLATE_ID, templateId)
        outState.putParcelable(KEY_CUSTOMER, customerRecord)
    }

    /**
     * The PellaVan menu variant is used only when the setting is on.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) = with(inflater) {
        if (settings.isPellaVanEnabled) {
            inflate(R.menu.email_reply_menu_ff, menu)
        }
        else inflate(R.menu.email_reply_menu, menu)
    }

    /**
     * Returns early when the inflated menu has no send item. Otherwise sending is allowed only
     * when no send is running, the customer id is positive, the recipient and subject are
     * non-empty, and any chosen template has a body.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val sendMenuItem = menu.findItem(R.id.send) ?: return

        val isEnabled = when {
            isEmailInFlight -> false
            emailRecord!!.customerId <= 0 -> false
            TextUtils.isEmpty(emailRecord!!.to) -> false
            TextUtils.isEmpty(emailRecord!!.subject) -> false
            // Example: a template with an empty body makes this condition true, which disables
            // sending. No template, or a template with a body, falls through.
            !(template == null || !TextUtils.isEmpty(template!!.body)) -> false
            else -> true
        }
        // mutate gives this icon its own state, so the alpha (255 when enabled, 64 when disabled)
        // does not change other uses of the same drawable.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_send)!!.mutate()
        drawable.alpha = if (isEnabled) 255 else 64
        sendMenuItem.icon = drawable
        sendMenuItem.isEnabled = isEnabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Fetches the dealer's video key. SUCCESS hides the progress bar, ERROR goes to a
            // helper and stops, and any other status stops. Then the rooftop token is checked
            // before the video picker helper runs.
            R.id.ff_add -> {
                binding.progressBar.visibility = View.VISIBLE
                lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    // An empty rooftop token counts as a failure and says that videos need a rooftop key.
                    val dataResult = networkRepository.pellaVanKeyAsync(settings.dealerId)
                    when (dataResult.status) {
                        Status.SUCCESS -> withContext(Dispatchers.Main) {
                            binding.progressBar.visibility = View.GONE
                        }
                        Status.ERROR -> {
                            withContext(Dispatchers.Main) {
                                EmailComposeFragmentOptionsKeyResult(this@EmailComposeFragment, dataResult).invoke()
                            }
                            return@launch
                        }
                        else -> return@launch
                    }

                    val orchResponse = dataResult.response as OrchestrationResponse<*>
                    // Kept in the pellaVanKey field. A null key or a blank rooftop token shows the
                    // no-support dialog and ends the flow.
                    pellaVanKey = orchResponse.data as PellaVanKey?
                    if (TextUtils.isEmpty(pellaVanKey?.rooftopToken)) {
                        withContext(Dispatchers.Main) {
                            EmailComposeFragmentOptionsNoRooftopSupportDialog(this@EmailComposeFragment).invoke()
                        }
                        return@launch
                    }
                    withContext(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        EmailComposeFragmentOptionsPickVideos(this@EmailComposeFragment).invoke()
                    }
                }
            }

            // Toggles the token bottom sheet. Expanding hides the keyboard first and posts the
            // expansion 100 ms later on the main looper.
            R.id.insert_token -> {
                val behavior = BottomSheetBehavior.from(binding.bottomSheet)

                if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    hideKeyboard()
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }, 100)
                }
                AnalyticsUtils.logButtonEvent(requireContext(), "EmailFormatting_InsertToken")
            }

            // Opens the picker limited to HTML and plain-text email templates. The choice comes
            // back through templateActivityResult.
            R.id.select_template -> {
                val templateTypes = arrayOf(TemplateTypes.EMAIL_HTML, TemplateTypes.EMAIL_TEXT)
                val intent = TemplateSelectActivity.newIntent(requireContext(), templateTypes, true)
                templateActivityResult.launch(intent)
            }

            R.id.send -> onSendButtonClicked()
        }

        // Handled items also fall through to the base implementation, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item)
    }

    // endregion

    // region Click handling

    override fun onClick(v: View) {
        // Only the customer header reacts, and only once a customer is loaded. If a details screen
        // for this customer's global id is already on the back stack, a navigation event is posted
        // and this activity finishes; otherwise the details screen is opened.
        when (v.id) {
            R.id.customerHeader -> if (customerRecord != null) {
                when {
                    backStackManager.isItemOnStack(BackStackItem("Customer_Details", customerRecord!!.globalCustomerId)) -> {
                        EventBus.getDefault().post(NavigateEvent(NavDestination.CustomerInfo))
                        this.activity?.apply {
                            finish()
                            return
                        }
                    }
                    else -> {
                        val intent = CustomerDetailsTabActivity.newIntent(requireContext(), customerRecord!!.globalCustomerId, customerRecord!!.fullName)
                        startActivity(intent)
                        return
                    }
                }
            }
        }
    }

    /**
     * Collects the video items from every pick, added in onActivityResult.
     */
    private val pellaVanAttachments = ArrayList<FFVideoItem>()
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. Both the
     * selected lead and the returned record must be present, and then the lead id becomes
     * autoLeadId, the returned record replaces the draft, and the email is sent.
     */
    private val leadAssignActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val selectedLead = result.data!!.getParcelableExtra<LeadListItem>("key:selection")
                val emailRecord = result.data!!.getParcelableExtra<EmailRecord>("key:payload")

                if (selectedLead !=null && emailRecord != null) {
                    emailRecord.autoLeadId = selectedLead.leadId!!
                    this.emailRecord = emailRecord
                    sendEmail()
                }
            }
        }

    /**
     * An OK result with a template loads that template. An OK result with nothing selected shows
     * an alert. A cancelled result does nothing.
     */
    private val templateActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val selectedTemplate = TemplateSelectActivity.getSelectedTemplate(result.data)
                if (selectedTemplate != null) {
                    templateId = selectedTemplate.templateId
                    loadTemplate()
                } else if (isActivityValid()) {
                    requireContext().showAlertWithClose(
                        R.string.email,
                        getString(R.string.no_template_selected)
                    )
                }
            }
        }

    /**
     * A draft without a lead (autoLeadId <= 0) goes to lead assignment first, and the send happens
     * only after leadAssignActivityResult gets a lead back.
     */
    private fun onSendButtonClicked() {
        if (emailRecord!!.autoLeadId <= 0) {
            val intent = LeadAssignmentActivity.newIntent(
                requireContext(),
                emailRecord!!.customerId,
                emailRecord // Use this emailRecord to send to lead assignment..
            )
            leadAssignActivityResult.launch(intent)
        } else
            sendEmail()
    }

    private fun sendEmail() {
        // evaluateJavascript returns the body HTML as a JSON string literal, so the surrounding
        // quotes are stripped and the escapes undone. For example, "\"<b>Hi</b>\"" becomes
        // <b>Hi</b>, which is then passed through getUneditableHtml.
        binding.newMessage.evaluateJavascript("(function(){return document.body.innerHTML})();") { html ->
            val contentWithoutToken = html!!.removePrefix("\"").removeSuffix("\"")
            sendEmail(StringUtils.getUneditableHtml(StringUtils.unescapeJavaString(contentWithoutToken))!!)
        }
    }

    private fun sendEmail(html: CharSequence) {
        // Works on a deep copy, so the draft keeps only the thread in its body, and a failed send
        // can be retried without the reply being merged in twice.
        val deepCopy: EmailRecord
        try {
            // Any failure while copying is reported to the user as a message that is too big,
            // logged, and the send is abandoned.
            deepCopy = emailRecord!!.deepCopy()
        } catch (e: Exception) {
            requireActivity().showAlertWithClose(
                R.string.email_error,
                getString(R.string.email_error_too_big)
            )
            AnalyticsUtils.logScreenError(requireContext(), "Email_Compose", e.toString(), e)
            if (Timber.treeCount != 0)
                Timber.e("(Email) Crash during deep copy $e")
            e.printStackTrace()
            return
        }
        val body = deepCopy.body ?: ""

        // Merges the new reply with the earlier thread from the copy's body, which is "" when the
        // body is null.
        deepCopy.body = concatEmails(html, body)
        deepCopy.messageTime = Date()

        // This indefinite snackbar stays up until another snackbar replaces it, such as the error
        // one below.
        Snackbar.make(requireView(), R.string.sending, Snackbar.LENGTH_INDEFINITE).show()

        requireActivity().invalidateOptionsMenu()

        // The flag is set before the spinner post so the Runnable sees the send in progress.
        isEmailInFlight = true
        binding.swiperefresh.post(refresh)

        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val dataResult = networkRepository.sendEmailAsync(deepCopy)
            isEmailInFlight = false
                withContext(Dispatchers.Main) {
                    binding.swiperefresh.post(refresh)
                }
                when (dataResult.status) {
                    Status.SUCCESS -> {
                    withContext(Dispatchers.Main) {
                        // The host receives the draft, not the copy with the merged body and
                        // timestamp.
                        emailRecord?.let { callbacks?.onEmailSent(it) }
                    }
                }
                    Status.ERROR -> {
                    withContext(Dispatchers.Main) {
                        // The send item is re-checked now that the flag is cleared, so the user
                        // can try again.
                        requireActivity().invalidateOptionsMenu()
                        Snackbar.make(requireView(), R.string.email_error, Snackbar.LENGTH_LONG).show()
                    }
                }
                    else -> {}
                }
        }
    }

    // endregion

    // region Sync API

    private fun concatEmails(currentMessage: CharSequence, previousMessages: CharSequence): String {
        // Example: "Hi" with an empty thread gives <div>Hi</div>. "Hi" with <p>old</p> gives
        // <div>Hi</div><div style="margin-left:10px;"><br><p>old</p></div>.
        val builder = StringBuilder("<div>$currentMessage</div>")
        if (previousMessages.isNotEmpty()) {
            builder.append("<div style=\"margin-left:10px;\"><br>")
            builder.append(previousMessages)
            builder.append("</div>")
        }
        return builder.toString()
    }

    /**
     * Does nothing for a non-positive customer id. customerErrorCode is reset to -1 before each
     * fetch, and the result is handled on the main thread by LoadEmailAddressResult.
     */
    private fun loadEmailAddress() {
        if (emailRecord!!.customerId > 0) {
            isCustomerInFlight = true
            customerErrorCode = -1
            binding.swiperefresh.post(refresh)

            lifecycleScope.launch (Dispatchers.IO + coroutineExceptionHandler) {
                val dataResult = networkRepository.getCustomerAsync(emailRecord!!.customerId)
                isCustomerInFlight = false
                    withContext(Dispatchers.Main) {
                        LoadEmailAddressResult(this@EmailComposeFragment, dataResult).run()
                    }
            }
        }
    }

    /**
     * Fetches the vehicles for the draft's lead. It shares isTemplateInFlight for the spinner, and
     * the result goes to LoadPrimaryLeadVehicleResult on the main thread.
     */
    private fun loadPrimaryLeadVehicle() {
        binding.swiperefresh.post(refresh)

        isTemplateInFlight = true
        lifecycleScope.launch (Dispatchers.IO + coroutineExceptionHandler) {
            val dataResult = networkRepository.getLeadVehicles(emailRecord!!.autoLeadId)
            isTemplateInFlight = false
                withContext(Dispatchers.Main) {
                    LoadPrimaryLeadVehicleResult(this@EmailComposeFragment, dataResult).run()
                }

        }
    }

    /**
     * Fetches the template by id. On success the subject and body are token-replaced by two
     * separate requests, and on error LoadTemplateResult handles it on the main thread.
     */
    fun loadTemplate() {
        if (templateId > 0) {
            isTemplateInFlight = true
            binding.swiperefresh.post(refresh)

            lifecycleScope.launch (Dispatchers.IO + coroutineExceptionHandler) {
                val dataResult = networkRepository.templateContentAsync(templateId)
                when(dataResult.status) {
                    Status.SUCCESS -> {
                    isTemplateInFlight = false
                        // A null response leaves template null, so neither the subject nor the
                        // body is loaded.
                        template = if (dataResult.response != null) (dataResult.response as DataResult<TemplateContent>).item else null
                        withContext(Dispatchers.Main) {
                            template?.let {
                                loadTemplateSubject(it)
                                loadTemplateContent(it)
                            }
                        }
                        return@launch
                    }
                    Status.ERROR -> {
                    isTemplateInFlight = false
                        withContext(Dispatchers.Main) {
                            LoadTemplateResult(this@EmailComposeFragment, dataResult).run()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sends the template subject, or "" when it has none, for token replacement. The returned
     * string goes into the subject field, whose watcher copies it into the draft and re-checks the
     * menu.
     */
    fun loadTemplateSubject(content: TemplateContent) {
        isTemplateInFlight = false
        binding.swiperefresh.post(refresh)

        val leadVehicleIds = ArrayList<Int>()
        // Example: autoId 12 gives [12], while a missing vehicle, a null autoId or 0 gives an
        // empty list.
        if (primaryLeadVehicle?.autoId ?: 0L != 0L)
            leadVehicleIds.add(primaryLeadVehicle!!.autoId!!.toInt())

        lifecycleScope.launch (Dispatchers.IO + coroutineExceptionHandler) {
            val dataResult = networkRepository.templateContentReplaceTokensAsync(leadVehicleIds, emailRecord!!.customerId, emailRecord!!.autoLeadId, content.subject ?: "")

            when(dataResult.status) {
                Status.SUCCESS -> {
                    isTemplateInFlight = false
                    withContext(Dispatchers.Main) {
                        ((dataResult.response as? DataResult<*>)?.item as? String)?.let {
                            binding.subjectDetail.setText(it)
                        }
                    }
                }
                Status.ERROR -> {
                    isTemplateInFlight = false
                    withContext(Dispatchers.Main) {
                        EmailComposeFragmentLoadTemplateSubjectError(this@EmailComposeFragment, dataResult).invoke()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Replaces tokens in the template's editableBody, not its body. The returned HTML replaces the
     * whole reply editor.
     */
    fun loadTemplateContent(content: TemplateContent) {
        isTemplateInFlight = false
        binding.swiperefresh.post(refresh)

        val leadVehicleIds = ArrayList<Int>()
        if (primaryLeadVehicle?.autoId ?: 0L != 0L) {
            leadVehicleIds.add(primaryLeadVehicle!!.autoId!!.toInt())
        }

        lifecycleScope.launch (Dispatchers.IO + coroutineExceptionHandler) {
            val dataResult = networkRepository.templateContentReplaceTokensAsync(leadVehicleIds, emailRecord!!.customerId, emailRecord!!.autoLeadId, content.editableBody)

            when(dataResult.status) {
                Status.SUCCESS -> {
                    isTemplateInFlight = false
                    withContext(Dispatchers.Main) {
                        ((dataResult.response as? DataResult<*>)?.item as? String)?.let {
                            setWebViewForTokenReplacement(it)
                        }
                    }
                }
                Status.ERROR -> {
                    isTemplateInFlight = false
                    withContext(Dispatchers.Main) {
                        EmailComposeFragmentLoadTemplateContentError(this@EmailComposeFragment, dataResult).invoke()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Takes arbitrary HTML instead of a template. Unlike the two template loaders, it adds the
     * vehicle id whenever a vehicle exists, even when its id is 0, and on error it only refreshes
     * the spinner.
     */
    private fun replaceTokenValues(content: String) {
        isTemplateInFlight = false
        binding.swiperefresh.post(refresh)
        val leadVehicleIds = ArrayList<Int>()
        if (primaryLeadVehicle != null) {
            leadVehicleIds.add(primaryLeadVehicle!!.autoId.toInt())
        }
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val dataResult = networkRepository.templateContentReplaceTokensAsync(leadVehicleIds, emailRecord!!.customerId, emailRecord!!.autoLeadId,content)

                when(dataResult.status) {
                    Status.SUCCESS -> {
                        isTemplateInFlight = false
                        withContext(Dispatchers.Main) {
                            ((dataResult.response as? DataResult<*>)?.item as? String)?.let {
                                setWebViewForTokenReplacement(it)
                            }
                        }
                    }
                    Status.ERROR -> {
                        isTemplateInFlight = false
                        withContext(Dispatchers.Main) {
                            binding.swiperefresh.post(refresh)
                        }
                    }
                    else -> {}
                }
        }
    }

    // endregion

    // region Update UI
    fun setWebViewForTokenReplacement(content: String) {
        // The same http-to-https rewrite as loadEmail. Anything the user had typed in the editor
        // is replaced.
        val newBody = content.replace("http://([^<]*).vin".toRegex(), "https://$1.vin")
        binding.newMessage.setHtml(newBody)
    }

    private fun insertToken(token: String) {
        // The token sits inside a single-quoted JavaScript string, so a token containing a quote
        // would break the command. The tokens passed from setUpButtons contain none.
        val command = "document.execCommand('insertHtml', false,'[$token]');"
        binding.newMessage.evaluateJavascript("(function() { $command })();", null)

        val behavior = BottomSheetBehavior.from(binding.bottomSheet)
        // Collapses the sheet after each insertion, so one tap inserts exactly one token.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Called directly when there is no message id to fetch.
     */
    fun setupWebView() {
        binding.newMessage.setPlaceholder(StringUtils.s(R.string.compose_email))
        setThreadView(emailRecord)
        setTemplateView(template)
    }

    private fun setThreadView(message: EmailRecord?) {
        // An empty thread hides both the thread view and its toggle button.
        if (message?.body.isNullOrEmpty()) {
            binding.emailBody.visibility = View.GONE
            binding.history.visibility = View.GONE
            return
        }
        binding.emailBody.setHtml(message?.body)
        binding.history.visibility = View.VISIBLE
    }

    fun setTemplateView(content: TemplateContent?) {
        // A template without a body leaves the form untouched and is not stored.
        if (content == null || content.body.isNullOrEmpty()) return

        // Storing the template makes onPrepareOptionsMenu take it into account.
        this.template = content

        val newBody = content.body?.replace("http://([^<]*).vin".toRegex(), "https://$1.vin")
        binding.newMessage.setHtml(newBody)
        // Setting the subject fires its watcher, which updates the draft's subject.
        binding.subjectDetail.setText(content.subject)
    }

    /**
     * Inserts video links before the last closing div, or appends them when there is none. For
     * example, <div>Hi</div> plus <br>L<br> gives <div>Hi<br>L<br></div>. An editor with no HTML
     * gets the links alone.
     */
    private fun addPellaVanLinksToMessage(templateAttachments: String) {
        if (binding.newMessage.html == null) {
            binding.newMessage.setHtml(templateAttachments)
            return
        }
        val cleanHtml = StringBuilder(binding.newMessage.html)
        val index = cleanHtml.lastIndexOf("</div>")
        if (index < 0) cleanHtml.insert(cleanHtml.length, templateAttachments)
        else cleanHtml.insert(index, templateAttachments)

        binding.newMessage.setHtml(cleanHtml.toString())
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only OK results for REQ_FLICK_FUSION that carry a "ResultData" list are used.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_FLICK_FUSION) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.hasExtra("ResultData")) {
                    val items: ArrayList<FFVideoItem> = data.getSerializableExtra("ResultData") as ArrayList<FFVideoItem>
                    pellaVanAttachments.addAll(items)
                    var links = ""
                    for (item in items) {
                        // Example: two items with HTML A and B give <br>A<br><br>B<br>.
                        links += "<br>${item.html}<br>"
                    }
                    addPellaVanLinksToMessage(links)
                }
            }
        }
    }

    // endregion

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returns true only for the two indent items it handles, so other items are left to the
        // popup.
        when (item.itemId) {
            R.id.actionIndentDecrease -> {
                binding.newMessage.setOutdent()
                AnalyticsUtils.logButtonEvent(requireContext(), "EmailFormatting_DecreaseIndent")
                return true
            }
            R.id.actionIndentIncrease -> {
                binding.newMessage.setIndent()
                AnalyticsUtils.logButtonEvent(requireContext(), "EmailFormatting_IncreaseIndent")
                return true
            }
            else -> return false
        }
    }

    /**
     * toString returns the text passed at construction, which StringUtils.s reads when the enum
     * class is first initialized.
     */
    enum class TokenType(private val str: String) {
        VEHICLE_BROCHURE(StringUtils.s(R.string.token_vehicle_brochure)),
        SIMILAR_VEHICLES(StringUtils.s(R.string.token_similar_vehicles)),
        SALESPERSON_SIGNATURE(StringUtils.s(R.string.token_salesperson_signature)),
        BD_AGENT_SIGNATURE(StringUtils.s(R.string.token_bd_agent_signature)),
        DEALER_HOME_PAGE(StringUtils.s(R.string.token_link_dealer_home_page)),
        FINANCE_APPLICATION(StringUtils.s(R.string.token_finance_application));

        override fun toString(): String {
            return str
        }
    }

    /**
     * These keys are shared by the fragment arguments and the saved-state bundle. RICH_TEXT_URL
     * points at the editor page bundled in the app assets.
     */
    companion object {
        private const val KEY_EMAIL = "key:email"
        private const val KEY_TEMPLATE = "key:template"
        private const val KEY_TEMPLATE_ID = "key:template_id"
        private const val KEY_CUSTOMER = "key:customer"
        private const val KEY_TASK_ID = "key:task_id"
        private const val KEY_MESSAGE_ID = "key:message_id"
        private const val RICH_TEXT_URL = "file:///android_asset/editor.html"

        /**
         * Packs all four values into the arguments, and onCreate reads each one back with
         * requireArguments.
         */
        fun newInstance(emailRecord: EmailRecord, templateId: Long, taskId: Long, messageId: Long): EmailComposeFragment {
            val fragment = EmailComposeFragment()
            fragment.arguments = bundleOf(
                KEY_EMAIL to emailRecord,
                KEY_TEMPLATE_ID to templateId,
                KEY_TASK_ID to taskId,
                KEY_MESSAGE_ID to messageId
            )
            return fragment
        }

        /**
         * The request code that onActivityResult matches before reading video results.
         */
        private const val REQ_FLICK_FUSION = 67
    }

    /**
     * Reset to -1 each time loadEmailAddress starts a customer fetch.
     */
    var customerErrorCode = -1
    /**
     * Filled from the key response when the video menu item is chosen.
     */
    internal var pellaVanKey: PellaVanKey? = null
}
