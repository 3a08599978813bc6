/*
 * Shows a customer's tasks in a swipe-to-refresh list and opens a screen that matches each tapped
 * task's type. Task data comes from a view model shared through the hosting activity. The fragment
 * asks for a reload by setting tasksRefreshNeeded to true and draws whatever the tasks live data
 * emits. Each launched screen reports back through its own activity-result launcher, and most of
 * them simply ask for a reload. The generic task detail screen instead returns an item and a flag,
 * which lead to a complete or dismiss request, then a snackbar and a reload on success.
 */
package com.privivel.vinconnect.customers.details

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.privivel.vinconnect.R
import com.privivel.vinconnect.calls.model.CallRecord
import com.privivel.vinconnect.calls.model.CallType
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.CustomerDetailsTasksFragmentBinding
import com.privivel.vinconnect.emails.EmailSelectActivity
import com.privivel.vinconnect.emails.models.EmailRecord
import com.privivel.vinconnect.emails.presentation.EmailComposeActivity
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.Status
import com.privivel.vinconnect.tasks.TaskDetailActivity
import com.privivel.vinconnect.tasks.TaskEditActivity
import com.privivel.vinconnect.tasks.models.TaskListItem
import com.privivel.vinconnect.tasks.models.TaskType
import com.privivel.vinconnect.text.TextDetailActivity
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.view.SmartDividerItemDecoration

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Tasks tab of the Customer Details Screen
 */
class CustomerDetailsTasksFragment : BaseFragment(), CustomerTaskClickListener {

    /**
     * Assigned in onCreateView, so it can only be read from then on; earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CustomerDetailsTasksFragmentBinding

    /**
     * Built once per fragment instance with this fragment as its click listener, so taps arrive in
     * onCustomerTaskClicked; onViewCreated attaches it to each new RecyclerView.
     */
    private val taskAdapter: TaskAdapter = TaskAdapter(this)
    /**
     * Holds the most recently tapped task.
     */
    private var selectedTaskListItem: TaskListItem? = null

    /**
     * Set in onCreate from an activity-scoped provider, so any component using the same activity
     * and factory gets this same instance.
     */
    internal lateinit var viewModel: CustomerDetailsViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Handles results from TaskDetailActivity. The returned Results extra carries the task and a
     * completeTask flag: true completes the task, false dismisses it. A result with no task does
     * nothing. completeTask and dismissTask start their own coroutines, so this one only unpacks
     * the extras.
     */
    private val generalActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                val data = it.data
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        val results = extras["key:item"] as TaskDetailActivity.Results
                        val task = results.taskListItem
                        if (task != null) {
                            if (results.completeTask) {
                                completeTask(task.taskId)
                            } else {
                                dismissTask(task.taskId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only RESULT_OK triggers a reload, so cancelling the compose screen leaves the list as it is.
     */
    private val emailActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            viewModel.tasksRefreshNeeded.value = true
        }
    }

    private val taskActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            viewModel.tasksRefreshNeeded.value = true
        }
    }

    private val callActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            viewModel.tasksRefreshNeeded.value = true
        }
    }

    private val textActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            viewModel.tasksRefreshNeeded.value = true
        }
    }

    /**
     * Reloads whatever result code comes back.
     */
    private val emailReplyActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        // We just need to refresh the Task List here, no need to check Activity Result here.
        viewModel.tasksRefreshNeeded.value = true
    }

    override fun getScreenName() = "Customer_Details_Tasks"

    override fun getScreenTitle(): String? = null

    /**
     * Fills viewModelFactory, which onCreate reads.
     */
    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        // Scoping to the activity keeps the view model, and the tasks it holds, across recreation
        // of this fragment's view.
        viewModel = ViewModelProvider(activity, viewModelFactory)[CustomerDetailsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CustomerDetailsTasksFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = taskAdapter

        // The !! throws if the divider drawable can't be resolved.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!
        binding.recyclerView.addItemDecoration(SmartDividerItemDecoration(drawable, 58f))

        binding.swipeRefresh.setOnRefreshListener { viewModel.tasksRefreshNeeded.value = true }

        // A success with data replaces the list. Loading shows the spinner. Any other state, such
        // as an error or a success without data, stops the spinner. In that case the empty layout
        // appears only when the adapter has no rows, so a failed refresh keeps earlier rows
        // visible.
        viewModel.tasks.observe(viewLifecycleOwner) { resources ->
            val result = resources.response?.data
            if (resources.isSuccess && result != null) {
                updateTasks(result.items.toList())
            } else if (resources.isLoading) {
                binding.swipeRefresh.isRefreshing = true
            } else {
                binding.swipeRefresh.isRefreshing = false

                if (taskAdapter.itemCount == 0) {
                    binding.emptyLayout.visibility = View.VISIBLE
                }
            }
        }

        // Opens the task editor with a new task pre-filled for this customer and the signed-in
        // user. Taps are ignored until the customer has loaded.
        binding.addTaskFab.setOnClickListener {
            if (!isActivityValid()) return@setOnClickListener
            val customerData = viewModel.customer.value?.response ?: return@setOnClickListener

            val task = TaskListItem().apply {
                customerId = customerData.globalCustomerId
                firstName = customerData.firstName
                lastName = customerData.lastName
                assignedUserId = viewModel.settings.userId
                assignedUserName = getString(R.string.user_name_format, viewModel.settings.firstName, viewModel.settings.lastName )
                leadId = customerData.activeLeadId
            }

            taskActivityResult.launch(TaskEditActivity.newEditIntent(requireContext(), task))
        }

        // First display with no task data yet. If a 403 error was already shown, only the empty
        // layout appears and no load is requested. Otherwise the empty layout and the spinner show
        // while a load is requested.
        if (viewModel.tasks.value == null) {
            if (viewModel.hasShown403Error) {
                binding.emptyLayout.visibility = View.VISIBLE
            } else {
                // show loading
                binding.emptyLayout.visibility = View.VISIBLE
                binding.swipeRefresh.isRefreshing = true

                viewModel.tasksRefreshNeeded.value = true
            }
        } else if (viewModel.tasks.value?.isSuccess == true) {
            // A successful value without data throws IllegalStateException here.
            val tasks = checkNotNull(viewModel.tasks.value?.response?.data)

            updateTasks(tasks.items.toList())
        }
    }

    /**
     * Registering in onStart and unregistering in onStop means retry events are only handled while
     * the fragment is started. The two calls must stay paired, because EventBus rejects
     * registering the same subscriber twice.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery matters because setting a LiveData value must happen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
        viewModel.tasksRefreshNeeded.value = true
    }

    /**
     * Always stops the spinner. With a null or empty list, the empty layout shows and the whole
     * swipe-refresh container is hidden, so pull-to-refresh is not available in that state. With
     * at least one task, the list shows and the adapter gets the new items.
     */
    private fun updateTasks(tasks: List<TaskListItem>?) {
        binding.swipeRefresh.isRefreshing = false

        if (!tasks.isNullOrEmpty()) {
            binding.swipeRefresh.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE

            taskAdapter.setItems(tasks)
        } else {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.swipeRefresh.visibility = View.GONE
        }
    }

    /**
     * Chooses the screen by task type, and any type not listed falls back to the generic detail
     * screen. For example, VCT_PHONE_CALL opens the call screen as an outbound call.
     */
    override fun onCustomerTaskClicked(taskItem: TaskListItem) {
        selectedTaskListItem = taskItem
        when (taskItem.taskType) {
            TaskType.GENERIC, TaskType.ALERT, TaskType.BUYING_SIGNALS, TaskType.LETTER -> {
                showGenericTaskScreen(taskItem)
            }
            TaskType.PHONE, TaskType.VCT_PHONE_CALL -> showPhoneTaskScreen(taskItem)
            TaskType.EMAIL -> showEmailTaskScreen(taskItem)
            TaskType.EMAIL_REPLY -> showEmailReplyTaskScreen(taskItem)
            TaskType.TEXT_REPLY, TaskType.TEXT -> showTextConversationScreen(taskItem)
            else -> showGenericTaskScreen(taskItem)
        }
    }

    private fun showGenericTaskScreen(item: TaskListItem) {
        if (isActivityValid()) {
            val intent = TaskDetailActivity.newIntent(requireContext(), item, 0)
            generalActivityResult.launch(intent)
        }
    }

    /**
     * Builds an outbound call record from the task so the call screen opens already linked to the
     * task, lead and customer.
     */
    private fun showPhoneTaskScreen(item: TaskListItem) {
        if (isActivityValid()) {
            AnalyticsUtils.logScreenView(requireContext(), "Phone_Task")
            val call = CallRecord().apply {
                taskDescription = item.description
                leadId = item.leadId
                customerId = item.customerId
                taskId = item.taskId
                type = CallType.OUTBOUND
                make = item.vehicle?.make
                model = item.vehicle?.model
                // When vehicle or year is null, toString() on the nullable value yields the text
                // "null".
                year = item.vehicle?.year.toString()
            }

            callActivityResult.launch(CallDetailsActivity.newIntent(requireContext(), call))
        }
    }

    /**
     * Builds an email addressed to the customer's stored email. It returns silently if the
     * customer data hasn't loaded yet.
     */
    private fun showEmailTaskScreen(item: TaskListItem) {
        if (!isActivityValid()) return

        AnalyticsUtils.logScreenView(requireContext(), "Task_Email")

        val customer = viewModel.customer.value?.response ?: return

        val email = customer.email
        val emailRecord = EmailRecord(item.customerId, item.leadId).apply {
            to = email
        }

        val intent = EmailComposeActivity.newIntent(requireContext(), emailRecord, item.templateId, item.taskId)
        emailActivityResult.launch(intent)
    }

    /**
     * Opens email selection for replying to this customer's task; its result always triggers a
     * reload.
     */
    private fun showEmailReplyTaskScreen(item: TaskListItem) {
        if (!isActivityValid()) return
        AnalyticsUtils.logScreenView(requireContext(), "Task_Email")

        val intent = EmailSelectActivity.newIntent(requireContext(), item.customerId, item.taskId)

        emailReplyActivityResult.launch(intent)
    }

    /**
     * Opens the text conversation with the task's name, ids and template.
     */
    private fun showTextConversationScreen(item: TaskListItem) {
        if (!isActivityValid()) return
        val intent = TextDetailActivity.newIntent(requireContext(), item.getName(), item.customerId, item.leadId, item.taskId, item.templateId, null)
        textActivityResult.launch(intent)
    }

    /**
     * Runs the dismiss request on the IO dispatcher and returns to the main thread for UI work. An
     * ERROR status, or a SUCCESS status whose result reports failure, shows an alert; the message
     * falls back to the "unknown" string. Any other status is ignored. On success the snackbar
     * needs the host to be CustomerDetailsTabActivity, because the cast throws otherwise.
     */
    internal fun dismissTask(taskId: Long) {
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val result = viewModel.networkRepository.dismissTaskAsync(taskId)
            when(result.status) {
                Status.ERROR -> {
                    withContext(Dispatchers.Main) {
                        showAlertError(result.errorCode, result.errorMessage ?: getString(R.string.unknown))
                    }
                }
                Status.SUCCESS -> {
                    withContext(Dispatchers.Main) {
                        if (result.isSuccess) {
                            // Show Snackbar
                            (activity as CustomerDetailsTabActivity).showSnackbar(R.string.item_dismissed)
                            viewModel.tasksRefreshNeeded.value = true
                        } else {
                            showAlertError(result.errorCode, result.errorMessage ?: getString(R.string.unknown))
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Mirrors dismissTask but calls the complete endpoint and shows the completed message. Both
     * error paths show the same alert, and success asks for a list reload.
     */
    internal fun completeTask(taskId: Long) {
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val result = viewModel.networkRepository.completeTaskAsync(taskId)
            when(result.status) {
                Status.ERROR -> {
                    withContext(Dispatchers.Main) {
                        showAlertError(result.errorCode, result.errorMessage ?: getString(R.string.unknown))
                    }
                }
                Status.SUCCESS -> {
                    withContext(Dispatchers.Main) {
                        if (result.isSuccess) {
                            // Show Snackbar
                            (activity as CustomerDetailsTabActivity).showSnackbar(R.string.item_completed)
                            viewModel.tasksRefreshNeeded.value = true
                        } else {
                            showAlertError(result.errorCode, result.errorMessage ?: getString(R.string.unknown))
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
