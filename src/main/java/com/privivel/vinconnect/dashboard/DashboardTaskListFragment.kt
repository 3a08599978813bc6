/*
 * Shows one category of dashboard tasks in a pull-to-refresh list and opens the customer's Tasks
 * tab when a row is tapped. newInstance stores the category as a serializable argument, onCreate
 * reads it back, and onViewCreated builds the adapter and starts the first load. loadTasks fetches
 * the whole task dashboard on the IO dispatcher, then on the main thread picks out the list for
 * this category and toggles the empty view. While started, the fragment reloads on EventBus
 * connectivity-retry events.
 */
package com.privivel.vinconnect.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.Tabs
import com.privivel.vinconnect.dashboard.models.DashboardListType
import com.privivel.vinconnect.dashboard.models.DashboardTaskListItem
import com.privivel.vinconnect.databinding.RecyclerListFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.showNetworkError
import com.privivel.vinconnect.view.SmartDividerItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class DashboardTaskListFragment : BaseFragment(), TaskDashboardClickListener {

    
    lateinit var binding: RecyclerListFragmentBinding

    lateinit var dashboardAdapter: TaskDashboardAdapter

    lateinit var type: DashboardListType

    override fun getScreenTitle(): String? {
        return null
    }

    override fun getScreenName(): String {
        return "Dashboard_Task_List"
    }

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires creation through newInstance: the cast to a non-null type fails if the argument
        // is absent.
        type = arguments?.getSerializable(KEY_TYPE) as DashboardListType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecyclerListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onTaskClicked(dashboardTaskListItem: DashboardTaskListItem) {
        startActivity(CustomerDetailsTabActivity.newIntent(requireContext(), dashboardTaskListItem.globalCustomerId, dashboardTaskListItem.customerFullName.orEmpty(), Tabs.TASKS))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter starts empty and must exist before loadTasks runs, because loadTasks clears
        // it first.
        dashboardAdapter = TaskDashboardAdapter(networkRepository, this, ArrayList())

        binding.dateHeader.visibility = View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(SmartDividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!, 54f))
        binding.recyclerView.adapter = dashboardAdapter
        binding.recyclerView.setEmpty(binding.empty)

        // Shows the empty message until the first response replaces it.
        setEmptyState()
        binding.swipeRefresh.run {
            // The first load starts at once; later loads come from swipe gestures or retry events.
            loadTasks()
            isEnabled = true
            setOnRefreshListener { loadTasks() }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so retry events reload the list only
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
        loadTasks()
    }

    private fun loadTasks() {
        binding.swipeRefresh.isRefreshing = true
        // Clearing before the request keeps old rows from showing while the reload is in flight.
        dashboardAdapter.clear()
        lifecycleScope.launch (Dispatchers.IO + coroutineExceptionHandler) {
            val status = networkRepository.tasksDashboardAsync()

            // View and adapter changes must happen on the main thread, so the result is handled
            // there.
            withContext(Dispatchers.Main) {
                if (status.isSuccess) {
                    val taskList = status.response?.data?.getTasksFromType(type)

                    // A null response, null data or a missing list for this type all count as
                    // empty, so the empty view is shown.
                    if (taskList.isNullOrEmpty()) {
                        setEmptyState(true)
                    } else {
                        setEmptyState(false)
                        dashboardAdapter.addItems(taskList)
                    }

                } else {
                    // Failures are reported only while the hosting activity is still valid.
                    if (isActivityValid()) {
                        setEmptyState()
                        // Logs only when at least one Timber tree is planted.
                        if (Timber.treeCount != 0) {
                            Timber.e("Tasks request failed ${status.errorMessage}")
                        }
                        // A failure that carries an exception is posted as a connectivity event;
                        // one without an exception shows a network error with the status details
                        // instead.
                        status.exception?.let {
                            EventBus.getDefault().post(NetworkConnectivityEvent(status.exception))
                        } ?: requireContext().showNetworkError(screenName = getScreenName(), error = status.errorMessage, errorCode = status.errorCode, requestUrl = status.requestUrl)
                    }
                }
                // Runs after both success and failure, so the refresh spinner always stops.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Defaults to showing the empty view, which is why the bare call in onViewCreated displays the
     * empty message and image.
     */
    fun setEmptyState(showEmpty: Boolean = true) {
        if (isActivityValid()) {
            if (showEmpty) {
                binding.empty.visibility = View.VISIBLE
                binding.emptyText.setText(R.string.task_main_empty_message)
                binding.emptyTextDescription.setText(R.string.task_sub_empty_message)
                binding.emptyImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.dark_grey))
                binding.emptyImage.setImageResource(R.drawable.ic_task_large)
            } else {
                binding.empty.visibility = View.GONE
            }
        }
    }

    companion object {
        private val KEY_TYPE = "key:dashboard_type"

        /**
         * Packs the list type into the arguments bundle so that onCreate can read it back.
         */
        fun newInstance(taskListType: DashboardListType): DashboardTaskListFragment {
            val fragment = DashboardTaskListFragment()
            val args = Bundle()
            args.putSerializable(KEY_TYPE, taskListType)
            fragment.arguments = args
            return fragment
        }
    }
}
