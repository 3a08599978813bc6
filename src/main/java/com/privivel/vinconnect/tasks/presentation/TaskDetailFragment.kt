/*
 * Shows one task's details and reports the user's complete, dismiss and back actions to whichever
 * parent fragment or host activity implements GeneralTaskListener. The task and its list position
 * arrive as arguments from newInstance and are restored from saved state on recreation. While an
 * instance exists, its task id sits as one entry on the shared BackStackManager, pushed in
 * onCreate and popped in onDestroy. When the task lacks a customer or lead id, the view model
 * fetches an active lead and the collector in setupObservers fills the customer header from the
 * result.
 */
package com.privivel.vinconnect.tasks.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.Tabs
import com.privivel.vinconnect.databinding.TaskDetailFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.tasks.models.TaskListItem
import com.privivel.vinconnect.tasks.models.TaskType
import com.privivel.vinconnect.util.BackStackItem
import com.privivel.vinconnect.util.BackStackManager
import com.privivel.vinconnect.util.NavDestination
import com.privivel.vinconnect.util.NavigateEvent
import com.privivel.vinconnect.util.showIf

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class TaskDetailFragment : BaseFragment(), View.OnClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: TaskDetailFragmentBinding

    @Inject
    lateinit var backStackManager: BackStackManager

    companion object {
        const val KEY_ITEM = "key:item"
        const val KEY_POSITION = "key:position"

        fun newInstance(item: TaskListItem, position: Int): TaskDetailFragment {
            val fragment = TaskDetailFragment()
            // The item is stored as a parcelable, so onCreate and onSaveInstanceState read and
            // write it with the same key.
            fragment.arguments = bundleOf(KEY_ITEM to item, KEY_POSITION to position)
            return fragment
        }
    }

    private var taskItem: TaskListItem? = null
    private var position: Int = 0
    private var listener: GeneralTaskListener? = null
    /**
     * Scoped to the activity, so fragments of the same activity share one instance; it needs
     * viewModelFactory injected before first access.
     */
    private val taskDetailViewModel: TaskDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory).get(TaskDetailViewModel::class.java)
    }

    interface GeneralTaskListener {
        fun onTaskAction(item: TaskListItem, position: Int, completeTask: Boolean)
        fun onDone(taskListItem: TaskListItem)
    }

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun getScreenName(): String {
        // Only ALERT tasks report "Task_Alert"; every other type, and a null task, report
        // "Task_General".
        return if (taskItem?.taskType == TaskType.ALERT) "Task_Alert" else "Task_General"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A nested fragment reports to its parent fragment, otherwise to the host activity; a
            // host that does not implement the interface fails here with a ClassCastException
            // carrying a clearer message.
            listener =
                if (parentFragment == null) context as GeneralTaskListener else parentFragment as GeneralTaskListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("Must implement GeneralTaskListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            taskItem = requireArguments().getParcelable(KEY_ITEM)
            // A missing position reads as -1, which later disables the dismiss button.
            position = requireArguments().getInt(KEY_POSITION, -1)
        } else {
            taskItem = savedInstanceState.getParcelable(KEY_ITEM)
            // onSaveInstanceState always writes this key, so the default of 0 is not reached on a
            // normal restore.
            position = savedInstanceState.getInt(KEY_POSITION)
        }

        // Add task to back stack
        backStackManager.push(BackStackItem("Task_General", taskItem!!.taskId))
    }

    /**
     * Pops the entry pushed in onCreate, keeping one stack entry per live instance.
     */
    override fun onDestroy() {
        backStackManager.pop()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_ITEM, taskItem)
        outState.putInt(KEY_POSITION, position)
    }

    override fun getScreenTitle(): String? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TaskDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Buying-signal tasks can only be completed; every other type offers both dismiss and
        // complete.
        if (taskItem?.taskType == TaskType.BUYING_SIGNALS) {
            binding.dismissButton.visibility = View.GONE
            binding.completeButton.visibility = View.VISIBLE
        } else {
            binding.dismissButton.visibility = View.VISIBLE
            binding.completeButton.visibility = View.VISIBLE
        }

        // With position -1 there is no list row to act on, so dismiss stays disabled.
        binding.dismissButton.isEnabled = position != -1
        binding.dismissButton.setOnClickListener(dismissListener)
        binding.completeButton.setOnClickListener(completeListener)

        // Set up navigation button
        binding.toolbar.setNavigationOnClickListener(navigationListener)
        binding.toolbar.title = taskItem?.taskType.toString()


        binding.customerHeader.setOnClickListener(this)

        // The collector is started before the lead request below is made.
        setupObservers()

        // If either id is missing, the active lead is looked up by customer id and the header is
        // filled later by the Success state; otherwise the header is filled right away from the
        // task.
        if (taskItem?.customerId == null || taskItem?.leadId == null) {
            taskDetailViewModel.getActiveLead(taskItem!!.customerId)
        } else {
            binding.customerHeader.setupView(
                this,
                taskItem!!.customerId,
                taskItem!!.name,
                taskItem!!.leadId
            )
        }

        binding.textBox.text = taskItem?.description ?: ""
        // For example, an overdue ALERT task gets the header_alert text inserted into the
        // task_overdue format; a task that is not overdue keeps the plain header.
        var noteLabel = if (taskItem?.taskType == TaskType.ALERT)
            getString(R.string.header_alert)
        else
            getString(R.string.header_notes)
        if (taskItem?.isOverdue == true) {
            noteLabel = getString(R.string.task_overdue, noteLabel)
        }
        binding.importantFlag.showIf(taskItem?.isImportant == true)
        binding.noteLabel.text = noteLabel
    }

    override fun onClick(v: View) {
        // Taps are ignored once the fragment is detached or has no task.
        if (context != null && taskItem != null) {
            // If a customer details entry for this customer is already on the back stack, the app
            // goes back to it through an event and finishes this activity instead of opening
            // another copy.
            if (backStackManager.isItemOnStack(
                    BackStackItem("Customer_Details", taskItem!!.customerId)
                )
            ) {
                EventBus.getDefault()
                    .post(NavigateEvent(NavDestination.CustomerHistory))
                if (activity != null) {
                    requireActivity().finish()
                }
            } else {
                // Otherwise a new customer details screen opens on its history tab.
                startActivity(
                    CustomerDetailsTabActivity.newIntent(
                        requireContext(), taskItem!!.customerId,
                        taskItem.toString(), Tabs.HISTORY
                    )
                )
            }
        }
    }

    /**
     * The toolbar's navigation button hands the task back to the listener through onDone.
     */
    private val navigationListener: View.OnClickListener =
        View.OnClickListener { listener?.onDone(taskItem!!) }

    /**
     * The true flag marks completion; dismissListener sends the same call with false.
     */
    private val completeListener: View.OnClickListener =
        View.OnClickListener {
            listener?.onTaskAction(
                taskItem!!, position,
                true
            )
        }

    private val dismissListener: View.OnClickListener =
        View.OnClickListener { listener?.onTaskAction(taskItem!!, position, false) }

    private fun setupObservers() {
        // The collector runs on the view lifecycle's scope, so it stops at onDestroyView and a new
        // one starts with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Error shows an indefinite snackbar that stays until dismissed; Success fills the
            // header with the fetched active lead and no name; other states change nothing.
            taskDetailViewModel.viewState.collect { state ->
                when (state) {
                    is TaskDetailViewModel.TaskDetailViewState.Error -> {
                        Snackbar.make(requireView(), R.string.error, Snackbar.LENGTH_INDEFINITE)
                            .show()
                    }

                    is TaskDetailViewModel.TaskDetailViewState.Success -> {
                        binding.customerHeader
                            .setupView(
                                this@TaskDetailFragment,
                                taskItem!!.customerId,
                                null,
                                taskItem?.leadId,
                                state.activeLead
                            )
                    }

                    else -> {
                        // Nothing
                    }
                }
            }
        }
    }
}
