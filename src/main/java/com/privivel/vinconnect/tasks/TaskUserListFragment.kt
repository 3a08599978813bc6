/*
 * Shows the signed-in user's tasks in a paged list that loads more as the user scrolls and
 * restarts from page one on swipe-to-refresh or after a task screen returns. requestTaskList
 * fetches a page on an IO coroutine, then on the main thread adds its rows to tasks and hands a
 * copy to the adapter. endOfPages, requestInFlight and requestPage are shared by the scroll
 * listener, the refresh path and the fetch. Tapping a task opens a screen chosen by its type
 * through one of the result launchers, and their callbacks refresh the list or dismiss or complete
 * a task on the server.
 */
package com.privivel.vinconnect.tasks

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.privivel.vinconnect.R
import com.privivel.vinconnect.calls.model.CallRecord
import com.privivel.vinconnect.calls.model.CallType
import com.privivel.vinconnect.calls.presentation.CallDetailsActivity
import com.privivel.vinconnect.core.list.itemdecoration.VerticalDividerItemDecoration
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.details.CustomerTaskClickListener
import com.privivel.vinconnect.customers.details.TaskAdapter
import com.privivel.vinconnect.databinding.CustomerDetailsTasksFragmentBinding
import com.privivel.vinconnect.emails.EmailSelectActivity
import com.privivel.vinconnect.emails.models.EmailRecord
import com.privivel.vinconnect.emails.presentation.EmailComposeActivity
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.tasks.models.TaskFilter
import com.privivel.vinconnect.tasks.models.TaskListItem
import com.privivel.vinconnect.tasks.models.TaskType
import com.privivel.vinconnect.text.TextDetailActivity
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.themedIcon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskUserListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, CustomerTaskClickListener {
    companion object {
        fun newInstance() = TaskUserListFragment()
    }


    /**
     * Set once a page comes back shorter than 40 rows; the scroll listener then stops asking for
     * more.
     */
    private var endOfPages = false
    /**
     * True from the start of a fetch until its result reaches the main thread, so scrolling does
     * not start a second load meanwhile.
     */
    private var requestInFlight = false
    /**
     * Next page to fetch, starting at 1; it advances only after a successful page, so a failed
     * page is asked for again on the next load.
     */
    private var requestPage = 1
    private var taskListJob: Job? = null
    /**
     * Every row loaded so far across pages, in load order; it is cleared only when page 1 arrives.
     */
    private val tasks = mutableListOf<TaskListItem>()

    private lateinit var binding: CustomerDetailsTasksFragmentBinding

    private lateinit var emailReplyActivityResult: ActivityResultLauncher<Intent>
    private lateinit var emailActivityResult: ActivityResultLauncher<Intent>
    private lateinit var callCreateActivityResult: ActivityResultLauncher<Intent>
    private lateinit var taskCreateActivityResult: ActivityResultLauncher<Intent>
    private lateinit var generalActivityResult: ActivityResultLauncher<Intent>
    private lateinit var textActivityResult: ActivityResultLauncher<Intent>

    /**
     * Built with the fragment rather than the view, so its rows survive the view being destroyed
     * and rebuilt.
     */
    private val adapter = TaskAdapter(this, isUserTask = true)

    override fun getScreenName() = "Task_List"

    override fun getScreenTitle(): String {
        return StringUtils.s(R.string.tasks)!!
    }

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All six launchers are registered here, before any click handler can call launch on them;
        // each callback runs when the screen it started finishes.
        emailReplyActivityResult =
            registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    onRefresh()
                }
            }
        callCreateActivityResult =
            registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    onRefresh()
                }
            }
        // Refreshes whatever result code the task editor returns, including a cancel.
        taskCreateActivityResult =
            registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { onRefresh() }
        // The detail screen's result carries a Results object under "key:item"; its completeTask
        // flag picks completing the task over dismissing it, and each call then starts its own
        // network coroutine.
        generalActivityResult =
            registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                        val extras =
                            if (result.data != null) result.data!!.extras else null
                        if (extras != null) {
                            val results =
                                extras["key:item"] as TaskDetailActivity.Results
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
        // An OK result with data leads to a dismiss when the text screen reports a task id above
        // zero; a null or non-positive id does nothing. Any other result just refreshes the list.
        textActivityResult =
            registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
                val extras =
                    if (result.data != null) result.data else null
                if (result.resultCode == RESULT_OK && extras != null) {
                    val taskId = TextDetailActivity.getTaskId(extras)
                    if (taskId != null) {
                        // dismissTask refreshes the list itself once the server call succeeds, so
                        // no separate refresh is made here.
                        if (taskId > 0) {
                            dismissTask(taskId)
                        }
                    }
                } else {
                    onRefresh()
                }
            }
        emailActivityResult =
            registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    onRefresh()
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       binding = CustomerDetailsTasksFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val recyclerLayoutManager = binding.recyclerView.layoutManager!! as LinearLayoutManager
        // Starts the next page when the last visible row is within 20 of the total item count:
        // with 40 rows loaded, showing row 20 triggers a load because 20 >= 40 - 20.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(binding.recyclerView, dx, dy)
                val visibleItemCount = recyclerLayoutManager.itemCount
                val lastItemPosition = recyclerLayoutManager.findLastVisibleItemPosition()
                if (!endOfPages && !requestInFlight) {
                    // A last position of 0 or -1 (nothing laid out) is skipped, so an empty or
                    // single-row list never pages.
                    if (lastItemPosition > 0 && lastItemPosition >= visibleItemCount - 20) {
                        // load more tasks
                        requestTaskList()
                    }
                }
            }
        })

        val taskDivider = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        if (taskDivider != null) {
            val dividerItemDecoration = VerticalDividerItemDecoration(taskDivider)
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
        }
        setEmptyState()
        binding.addTaskFab.setOnClickListener {
            taskCreateActivityResult.launch(TaskEditActivity.newCreateIntent(requireContext()))
        }
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.swipeRefresh.isEnabled = true

        // Loads only on the first showing; when the view is rebuilt after pages have loaded,
        // requestPage is past 1 and the adapter still holds its rows.
        if (requestPage == 1 && !endOfPages && !requestInFlight) {
            requestTaskList()
        }
    }

    /**
     * Marks a load in progress and shows the spinner before the coroutine starts, so the scroll
     * listener sees the flag at once.
     */
    private fun requestTaskList() {
        requestInFlight = true
        binding.swipeRefresh.isRefreshing = true
        // A newer request replaces the one still running, so only one load changes the list.
        taskListJob?.cancel()
        taskListJob = lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val filter = TaskFilter(0L, -1L)
            // Asks for page requestPage with 40 rows per page; the 40 here and the 40 in the
            // end-of-pages check must stay equal.
            filter.setPagingInfo(requestPage, 40)
            val status = networkRepository.userTasksAsync(filter)
            withContext(Dispatchers.Main) {
                requestInFlight = false
                val response = status.response
                if (status.isSuccess && response != null && response.success) {
                    val taskListResponse = response.data
                    if (taskListResponse != null) {
                        // A page shorter than the requested size of 40 ends paging: 40 rows gives page
                        // 2, 25 rows marks the end. The check reads the item count of this page.
                        if (taskListResponse.items.size < 40) {
                            endOfPages = true
                        }
                        // Page 1 replaces the earlier rows, which is how a refresh drops stale
                        // tasks; later pages append.
                        if (requestPage == 1) {
                            tasks.clear()
                        }
                        requestPage++
                        tasks.addAll(taskListResponse.items)
                        // The rows are copied, so the adapter never shares the list that later
                        // loads change.
                        val rows = ArrayList(tasks)
                        binding.swipeRefresh.isRefreshing = false
                        adapter.setItems(rows)
                        if (adapter.itemCount == 0) {
                            binding.emptyLayout.visibility = View.VISIBLE
                        } else {
                            binding.emptyLayout.visibility = View.GONE
                        }
                    }
                } else {
                    // On a failed call or an unsuccessful response the shown list is emptied and a
                    // dialog reports the error. A successful response with no data changes nothing
                    // and leaves the spinner running.
                    adapter.setItems(emptyList())
                    binding.swipeRefresh.isRefreshing = false
                    showNetworkError(status.errorCode, status.errorMessage ?: "")
                }
            }
        }
    }

    /**
     * Builds the dialog text from the code and message: code -1 shows only the message, while code
     * 500 with "Timeout" shows "500 Timeout". Any exception while building or showing the dialog,
     * such as requireContext throwing when the fragment is detached, is caught and ignored.
     */
    private fun showNetworkError(errorCode: Int, errorText: String?, titleTextId: Int = R.string.network_error) {
        try {
            val message = if (errorCode == -1) errorText else "$errorCode $errorText"
            MaterialDialog(requireContext())
                    .icon(drawable = requireContext().themedIcon(R.drawable.ic_warning_black_24dp))
                    .title(titleTextId)
                    .message(text = message)
                    .negativeButton(R.string.close) {}.show()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Resets to page 1 so the next response clears tasks. A load still running is cancelled inside
     * requestTaskList.
     */
    override fun onRefresh() {
        requestPage = 1
        requestTaskList()
    }

    private fun setEmptyState() {
        binding.emptyHeader.setText(R.string.task_main_empty_message)
        binding.emptySubText.setText(R.string.task_sub_empty_message)
        binding.emptyImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.dark_grey))
        binding.emptyImage.setImageResource(R.drawable.ic_task_large)
    }

    private fun showTaskDetail(item: TaskListItem) {
        // Each task type opens its own screen through a launcher whose callback decides what
        // happens on return: generic, alert and buying-signal tasks open the task detail, phone
        // types open call details, email opens compose, email reply opens email select, and text
        // types open the text detail.
        when (item.taskType) {
            TaskType.GENERIC, TaskType.ALERT, TaskType.BUYING_SIGNALS -> showGeneralTaskDetails(item)
            TaskType.PHONE, TaskType.VCT_PHONE_CALL -> {
                val call = createCallRecord(item)
                callCreateActivityResult.launch(CallDetailsActivity.newIntent(requireContext(), call))
            }
            TaskType.EMAIL -> {
                val emailRecord = EmailRecord(item.customerId, item.leadId)
                emailRecord.taskId = item.taskId
                emailActivityResult.launch(EmailComposeActivity.newIntent(requireContext(), emailRecord, item.templateId, item.taskId))
            }
            TaskType.EMAIL_REPLY -> emailReplyActivityResult.launch(EmailSelectActivity.newIntent(requireContext(), item.customerId, item.taskId))
            TaskType.TEXT_REPLY, TaskType.TEXT -> textActivityResult.launch(
                TextDetailActivity.newIntent(
                    requireContext(), item.name, item.customerId, item.leadId,
                    item.taskId, item.templateId, null
                )
            )
            // Letters, NONE and a missing type open nothing when tapped.
            TaskType.LETTER, TaskType.NONE, null -> {}
        }
    }

    /**
     * Turns the task into an outbound call record for the call screen. Without a vehicle, make,
     * model and year keep the record's own defaults.
     */
    private fun createCallRecord(item: TaskListItem): CallRecord {
        val record = CallRecord()
        record.taskDescription = item.description
        record.leadId = item.leadId
        record.customerId = item.customerId
        record.taskId = item.taskId
        record.type = CallType.OUTBOUND
        val vehicle = item.vehicle
        if (vehicle != null) {
            record.make = vehicle.make
            record.model = vehicle.model
            // The year is numeric on the task and text on the call record, so 2019 becomes "2019".
            record.year = vehicle.year.toString()
        }
        return record
    }

    private fun showGeneralTaskDetails(item: TaskListItem) {
        if (isActivityValid) {
            generalActivityResult.launch(TaskDetailActivity.newIntent(requireContext(), item, 0))
        }
    }

    /**
     * Asks the server to dismiss the task, then on the main thread refreshes from page 1 on
     * success or shows the error code with the message, or the "unknown" string when the message
     * is null.
     */
    private fun dismissTask(taskId: Long) {
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val status = networkRepository.dismissTaskAsync(taskId)
            withContext(Dispatchers.Main) {
                if (status.isSuccess) {
                    onRefresh()
                } else {
                    showAlertError(
                        status.errorCode,
                        status.errorMessage ?: getString(R.string.unknown)
                    )
                }
            }
        }
    }

    /**
     * Same flow as dismissTask but marks the task complete; a success reloads the list from page
     * 1.
     */
    private fun completeTask(taskId: Long) {
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val status = networkRepository.completeTaskAsync(taskId)
            withContext(Dispatchers.Main) {
                if (status.isSuccess) {
                    onRefresh()
                } else {
                    showAlertError(
                        status.errorCode,
                        status.errorMessage ?: getString(R.string.unknown)
                    )
                }
            }
        }
    }

    /**
     * Adapter click callback; it checks isActivityValid before opening a screen, and
     * showGeneralTaskDetails checks it again before launching.
     */
    override fun onCustomerTaskClicked(taskItem: TaskListItem) {
        if (isActivityValid) {
            showTaskDetail(taskItem)
        }
    }

}
