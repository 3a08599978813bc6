/*
 * Edits or creates a task held in a TaskListItem and sends it to the server as a CreateTask. Each
 * form control writes its change straight into that item, then calls refreshOptionsMenu so
 * onPrepareOptionsMenu can enable Save only when the item is complete. The item is read from the
 * arguments on first creation and from the saved bundle after recreation, so edits survive
 * rotation. A save with no lead first launches the lead picker, whose result sets the lead and
 * calls saveTask again. The assignee list is read from the vehicleSourceData cache or fetched in
 * the background, and it fills the searchable dialog found by its fragment tag.
 */
package com.privivel.vinconnect.tasks

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.component1
import androidx.activity.result.component2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.VehicleSourceData
import com.privivel.vinconnect.core.interfaces.ErrorListener
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.core.network.models.RetrofitNetworkError
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.CustomerSelectActivity
import com.privivel.vinconnect.databinding.TaskEditBinding
import com.privivel.vinconnect.leads.LeadAssignmentActivity
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.tasks.models.CreateTask
import com.privivel.vinconnect.tasks.models.TaskListItem
import com.privivel.vinconnect.tasks.models.TaskType
import com.privivel.vinconnect.util.ArrayUtils
import com.privivel.vinconnect.util.CodeThrottle
import com.privivel.vinconnect.util.DateUtils
import com.privivel.vinconnect.util.ErrorUtils
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.onTextChanged
import com.privivel.vinconnect.view.SearchableListDialogFragment
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the listener for the searchable assignee dialog, and as the ErrorListener whose
 * onError offers a retry of the save.
 */
class TaskEditFragment : BaseFragment(),
    SearchableListDialogFragment.SearchableDialogListener,
    ErrorListener {
    private lateinit var binding: TaskEditBinding
    /**
     * Shared mutable task that every handler writes into; most code asserts it non-null, so
     * onCreate must set it before any view callback runs.
     */
    @JvmField
    var item: TaskListItem? = null
    /**
     * Set in onAttach when the parent fragment, or the context if there is no parent, implements
     * Callbacks; otherwise null until setListener is called.
     */
    private var listener: Callbacks? = null
    private lateinit var codeThrottle: CodeThrottle
    /**
     * True from the moment saveTask sends the request until createTaskAsync returns; while it is
     * true, onPrepareOptionsMenu keeps Save disabled.
     */
    private var isTaskInFlight = false

    @Inject
    lateinit var vehicleSourceData: VehicleSourceData

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun getScreenTitle(): String? {
        return null
    }

    override fun getScreenName(): String? {
        // A positive taskId marks an existing task; zero or less marks a new one.
        return if (item!!.taskId > 0) "Task_Edit" else "Task_Create"
    }

    // Returns the cached dealer users; if none are cached yet, starts loading them and returns null.
    internal val userList: Array<CrmUser>?
        get() {
            val users1 = vehicleSourceData.dealerUsers
            // Each read while the cache is empty launches another load, so several reads before
            // the first load finishes start several requests.
            if (users1 == null) {
                lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    if (networkRepository.dealerUsersAsync()) {
                        withContext(Dispatchers.Main) {
                            // The loaded sales reps become the cache, so the userList read below
                            // returns them instead of starting another load.
                            vehicleSourceData.dealerUsers = settings.salesReps
                            val dialog = userDialog
                            dialog?.setItems(vehicleSourceData.dealerUsers)
                            var selected: CrmUser? = null
                            val userList1 = userList
                            if (userList1 != null) {
                                if ((item?.assignedUserId ?: 0L) > 0) {
                                    for (user in userList!!) {
                                        if (item != null && user.userId == item!!.assignedUserId) {
                                            selected = user
                                            break
                                        }
                                    }
                                }
                            }
                            dialog?.setSelected(selected)
                            // Runs again so an assignee known only by id can now get its name from
                            // the loaded list.
                            setAssignedToUser()
                        }
                    } else {
                        withContext(Dispatchers.Main) { errorLoadingUsers("Failed to load list") }
                    }
                }
            }
            // Returns the value read before the load started, so the first read gives null even
            // when the load later succeeds.
            return users1
        }
    internal val userDialog: SearchableListDialogFragment?
        get() = childFragmentManager.findFragmentByTag(TAG_DIALOG_FRAGMENT) as? SearchableListDialogFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        VinConnect.instance.networkComponent.inject(this)
        try {
            listener =
                (if (parentFragment != null) parentFragment else context) as Callbacks
        } catch (_: ClassCastException) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        codeThrottle = CodeThrottle(this)
        setHasOptionsMenu(true)
        // Restoring from the saved bundle keeps unsaved edits; only a fresh fragment reads the
        // arguments.
        item = if (savedInstanceState == null) {
            requireArguments().getParcelable(KEY_ITEM)
        } else {
            savedInstanceState.getParcelable(KEY_ITEM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TaskEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // May start the background user load. It also defaults the assignee to the signed-in user
        // when neither a name nor an id is set.
        setAssignedToUser()
        binding.dateZone.setOnClickListener { onDateClicked() }
        binding.timeZone.setOnClickListener { onTimeClicked() }
        binding.customer.setOnClickListener { customerActivityResult.launch(CustomerSelectActivity.newIntent(requireContext(), true)) }
        binding.salespersonAssignTo.setOnClickListener { onAssignedToClicked() }
        binding.type.adapter = ArrayUtils.createSpinnerArrayAdapter(
            context, arrayOf(
            TaskType.PHONE,
            TaskType.TEXT,
            TaskType.EMAIL,
            TaskType.ALERT,
            TaskType.GENERIC
        ))
        binding.type.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The chosen TaskType replaces the item's type, which is one of the fields Save
                // requires.
                item!!.taskType =
                    adapterView!!.adapter.getItem(position) as TaskType
                binding.notes.requestFocus()
                refreshOptionsMenu()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        binding.important.isChecked = item!!.isImportant
        binding.notes.setText(item!!.description)
        // Each edit rewrites the description and refreshes the menu, so Save turns off as soon as
        // the notes become empty.
        binding.notes.onTextChanged { newChars, _, _ ->
            item!!.description = newChars.toString()
            refreshOptionsMenu()
        }
        if (!item?.assignedUserName.isNullOrBlank()) {
            binding.salespersonAssignTo.dataText(item!!.assignedUserName)
        }
        if (!item?.name.isNullOrBlank()) {
            binding.customer.dataText(item!!.name)
        }
        // A task without a date starts at now; a restored or passed-in date is kept.
        if (item!!.taskDateUTC == null) item!!.taskDateUTC = Calendar.getInstance().time
        binding.appointmentDate.text = DateUtils.formatStandardDate(item!!.taskDateUTC)
        binding.appointmentDate.setTextColor(Color.BLACK)
        binding.appointmentTime.text = DateUtils.formatStandardTime(item!!.taskDateUTC)
        binding.appointmentTime.setTextColor(Color.BLACK)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the edited item under the same key that onCreate reads back.
        outState.putParcelable(KEY_ITEM, item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_only_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.save) ?: return
        // Save is disabled and its icon dimmed until the task is complete and no save is running,
        // so a tap reaches onOptionsItemSelected and saveTask only then.
        val enabled = if (isTaskInFlight ||
            TextUtils.isEmpty(this.item!!.name) ||
            TextUtils.isEmpty(this.item!!.description) ||
            this.item!!.taskType == null ||
            this.item!!.taskDateUTC == null
        ) {
            false
        } else {
            true
        }
        // mutate() gives this icon its own state, so setting its alpha does not dim other uses of
        // the same drawable; 64 of 255 is about a quarter opacity.
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check)!!.mutate()
        icon.alpha = if (enabled) 255 else 64
        item.icon = icon
        item.isEnabled = enabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.save -> {
                hideKeyboard()
                // The save call is passed through codeThrottle instead of being run directly.
                codeThrottle.throttleLong {
                    saveTask()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Accepts only a result that carries both a lead and a customer. The customer's full name
     * becomes the item's name, which Save requires.
     */
    private val customerActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { (resultCode, data) ->
        if (resultCode == Activity.RESULT_OK && data != null) {
            val lead = CustomerSelectActivity.getLead(data.extras)
            val customer = CustomerSelectActivity.getCustomer(data.extras)
            if (lead != null && customer != null) {
                item!!.leadId = lead.leadId!!
                item!!.customerId = customer.globalCustomerId
                item!!.name = customer.fullName
                binding.customer.dataText(item!!.name)
                refreshOptionsMenu()
            }
        }
    }
    /**
     * Started by saveTask when the item has no lead. Setting a picked lead's id makes the repeated
     * saveTask get past its lead check and send the request.
     */
    private val leadActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {  (resultCode, data) ->
        if (resultCode == Activity.RESULT_OK && data != null) {
            val lead = LeadAssignmentActivity.getSelectedLead(data)
            if (lead != null) {
                item!!.leadId = lead.leadId!!
                saveTask()
            }
        }
    }

    /**
     * Preselects the item's current assignee. If the list is not cached yet, the dialog opens with
     * no items, and the background load fills it later by finding it through TAG_DIALOG_FRAGMENT.
     */
    private fun onAssignedToClicked() {
        var user: CrmUser? = null
        if (userList != null) {
            if ((item?.assignedUserId ?: 0L) > 0) {
                for (u in userList!!) {
                    if (item != null && u.userId == item!!.assignedUserId) {
                        user = u
                        break
                    }
                }
            }
        }
        val dialog = SearchableListDialogFragment.newInstance(StringUtils.s(R.string.assign_to), REQUEST_CODE, user)
        dialog.setListener(this)
        dialog.setItems(userList)
        dialog.show(childFragmentManager, TAG_DIALOG_FRAGMENT)
    }

    /**
     * There are three cases. If a name is already set, nothing changes. If only an id is set, the
     * name is taken from the loaded list when a user matches. If neither is set, the signed-in
     * user becomes the assignee.
     */
    internal fun setAssignedToUser() {
        val userList1 = userList
        if (TextUtils.isEmpty(item!!.assignedUserName)) {
            if (item!!.assignedUserId > 0) {
                // There is no break, so if several users share the id, the last match supplies the
                // name.
                for (user in userList1.orEmpty()) {
                    if (user.userId == item!!.assignedUserId) {
                        item!!.assignedUserName = user.toString()
                    }
                }
                // Returns even if no user matched the id or the list is not loaded yet, leaving
                // the name empty rather than falling back to the signed-in user.
                return
            }
        } else {
            return
        }
        // Only a task with neither an assignee name nor an id falls back to the signed-in user.
        item!!.assignedUserId = settings.userId
        // Null name parts are dropped before joining, so a first name "A" with a null last name
        // gives "A" with no trailing space.
        item!!.assignedUserName =
            listOf(settings.firstName, settings.lastName)
                .asSequence()
                .filterNotNull()
                .joinToString(" ")
        binding.salespersonAssignTo.dataText(item!!.assignedUserName)
        refreshOptionsMenu()
    }

    override fun onSelected(selected: Parcelable, requestCode: Int) {
        // Only results tagged with REQUEST_CODE, which is the code onAssignedToClicked passes to
        // the dialog, change the assignee; the CrmUser's toString becomes the displayed name.
        if (requestCode == REQUEST_CODE) {
            val u = item
            if (u != null && selected is CrmUser) {
                u.assignedUserId = selected.userId
                u.assignedUserName = selected.toString()
                binding.salespersonAssignTo.dataText(u.assignedUserName)
                refreshOptionsMenu()
            }
        }
    }

    override fun onDismiss(requestCode: Int) { /* Intentionally empty */
    }

    /**
     * Closes any open assignee dialog so it does not stay empty, then shows the message on this
     * fragment's view.
     */
    internal fun errorLoadingUsers(e: String) {
        val dialog = userDialog
        dialog?.dismiss()
        ErrorUtils.displayErrorMessage(e, view, null)
    }

    /**
     * Requires a lead before sending. Without one, it hands control to the lead picker and
     * returns, and leadActivityResult calls it again later.
     */
    private fun saveTask() {
        val item = item
        if (item!!.leadId <= 0) {
            leadActivityResult.launch(LeadAssignmentActivity.newIntent(
                requireContext(),
                item.customerId,
                item
            ))
            return
        }
        // The checkbox and notes are copied into the item only here, so importance is read once,
        // just before the request is built.
        item.isImportant = binding.important.isChecked
        item.description = binding.notes.text.toString()
        snackbar = Snackbar.make(requireView(), R.string.saving_task, Snackbar.LENGTH_INDEFINITE)
        snackbar?.show()
        // This is set and the menu refreshed before the coroutine starts, so Save is already
        // disabled when a second tap could arrive.
        isTaskInFlight = true
        refreshOptionsMenu()
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // The non-null assertions rely on onPrepareOptionsMenu having allowed Save only when
            // the type, date and description were set.
            val task = CreateTask(
                item.assignedUserId,
                item.leadId,
                item.customerId,
                settings.dealerId,
                item.isImportant,
                item.taskDateUTC!!,
                item.taskType!!.name,
                item.description!!
            )
            val status = networkRepository.createTaskAsync(task)
            // Cleared on the IO thread before switching back; the menu is refreshed there, so
            // Save is enabled again after a failed request.
            isTaskInFlight = false
            withContext(Dispatchers.Main) {
                refreshOptionsMenu()
                when (status.status) {
                    Status.SUCCESS -> {
                        snackbar?.dismiss()
                        taskUploaded()
                    }
                    // A missing error message is passed on as an empty string; a status that is
                    // neither success nor error is ignored.
                    Status.ERROR -> onError(status.errorMessage ?: "")
                    else -> {}
                }
            }
        }
    }

    internal fun taskUploaded() {
        snackbar?.dismiss()
        saveFinished()
    }

    override fun onError(e: RetrofitNetworkError) {
        // The retry action shown with the error runs the whole save again, including the lead
        // check.
        ErrorUtils.displayErrorMessage(e, view) {
            saveTask()
        }
    }

    /**
     * Only the year, month and day change; the time of day already in taskDateUTC is kept.
     * Calendar and DatePickerDialog both count months from zero, so the month passes through
     * unchanged.
     */
    private fun onDateClicked() {
        if (item == null || context == null) return
        val calendar = Calendar.getInstance()
        if (item!!.taskDateUTC != null) {
            calendar.time = item!!.taskDateUTC
        } else {
            // With no date yet, the picker starts from the current time with seconds and
            // milliseconds set to zero.
            calendar[Calendar.MILLISECOND] = 0
            calendar[Calendar.SECOND] = 0
        }
        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = month
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                item!!.taskDateUTC = calendar.time
                binding.appointmentDate.text = DateUtils.formatStandardDate(item!!.taskDateUTC)
                binding.appointmentDate.setTextColor(Color.BLACK)
                refreshOptionsMenu()
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).show()
    }

    /**
     * Only the hour and minute change, so a date picked earlier is kept.
     */
    private fun onTimeClicked() {
        if (item == null || context == null) return
        val calendar = Calendar.getInstance()
        if (item!!.taskDateUTC != null) {
            calendar.time = item!!.taskDateUTC
        } else {
            calendar[Calendar.MILLISECOND] = 0
            calendar[Calendar.SECOND] = 0
        }
        // The false argument makes the time picker show a 12-hour clock with AM and PM.
        TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute ->
                calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                calendar[Calendar.MINUTE] = minute
                item!!.taskDateUTC = calendar.time
                binding.appointmentTime.text = DateUtils.formatStandardTime(item!!.taskDateUTC)
                binding.appointmentTime.setTextColor(Color.BLACK)
                refreshOptionsMenu()
            },
            calendar[Calendar.HOUR_OF_DAY],
            calendar[Calendar.MINUTE],
            false
        ).show()
    }

    /**
     * With a listener, the saved item is handed to it; without one, only the menu is refreshed and
     * the fragment stays open.
     */
    private fun saveFinished() {
        if (listener != null) {
            snackbar?.dismiss()
            listener!!.onSaved(item)
        } else {
            refreshOptionsMenu()
        }
    }

    /**
     * Replaces any listener found in onAttach.
     */
    fun setListener(listener: Callbacks) {
        this.listener = listener
    }

    interface Callbacks {
        fun onSaved(item: TaskListItem?)
    }

    /**
     * Skipped when the fragment is detached or its activity is finishing; otherwise
     * onPrepareOptionsMenu runs again.
     */
    private fun refreshOptionsMenu() {
        val activity: FragmentActivity? = activity
        if (activity != null && !activity.isFinishing) {
            activity.invalidateOptionsMenu()
        }
    }

    companion object {
        /**
         * Bundle key used for both the arguments and the saved instance state.
         */
        private const val KEY_ITEM = "key:item"
        /**
         * Request code passed to the assignee dialog; onSelected acts only on results that carry
         * it.
         */
        private const val REQUEST_CODE = 2
        private const val TAG_DIALOG_FRAGMENT = "tag:dialog_fragment"

        /**
         * A null item becomes a new blank TaskListItem. The value stored in the arguments is
         * TaskListItem.deepCopy of it, and onCreate reads it back from there.
         */
        fun newInstance(item: TaskListItem?): TaskEditFragment {
            val task = item ?: TaskListItem()
            val fragment = TaskEditFragment()
            fragment.arguments = bundleOf(KEY_ITEM to TaskListItem.deepCopy(task))
            return fragment
        }
    }
}
