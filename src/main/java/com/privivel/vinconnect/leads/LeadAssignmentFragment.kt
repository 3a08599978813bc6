/*
 * Shows a customer's leads as a single-choice list and hands the chosen lead to the host activity.
 * The base list fragment loads rows through callApiAsync, which gets the leads from the
 * activity-scoped view model and wraps them in a successful Response, so they are handled like API
 * data. Tapping a row stores selectedLead and rebuilds the menu, which enables and fades the done
 * icon to match. Pressing done sends the selection to Callbacks.onDone. customerId and
 * selectedLead are kept in the saved state bundle across recreation.
 */
package com.privivel.vinconnect.leads

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.list.BaseListAdapter
import com.privivel.vinconnect.core.list.BaseListResultFragment
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.model.ListResult
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import retrofit2.Response

open class LeadAssignmentFragment : BaseListResultFragment<LeadListItem, LeadAssignmentAdapter>(), BaseListAdapter.OnRowSelectedListener<LeadListItem> {
    /**
     * Scoped to the activity, so fragments of the same activity share one instance;
     * viewModelFactory must be injected before the first access.
     */
    private val leadAssignmentViewModel: LeadAssignmentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().let { activity ->
            ViewModelProvider(activity, viewModelFactory).get(LeadAssignmentViewModel::class.java)
        }
    }
    interface Callbacks {
        fun onDone(item: LeadListItem?)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var callbacks: Callbacks? = null

    private var customerId: Long = 0
    private var selectedLead: LeadListItem? = null

    companion object {
        private const val KEY_CUSTOMER_ID = "key:customer_id"
        private const val KEY_SELECTED_LEAD = "key:selected_lead"
        /**
         * Default customerId used when the caller gives none or the arguments lack the key.
         */
        private const val USER_LIST = -5

        @JvmOverloads
        fun newInstance(customerId: Long = USER_LIST.toLong()): LeadAssignmentFragment {
            val fragment = LeadAssignmentFragment()
            fragment.arguments = buildArguments(customerId)

            return fragment
        }

        fun buildArguments(customerId: Long) = Bundle().apply {
            putLong(KEY_CUSTOMER_ID, customerId)
        }
    }

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement Callbacks, or attaching fails with ClassCastException.
        callbacks = context as? Callbacks ?: throw ClassCastException("Need to implement LeadAssignmentFragment Callbacks")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // Saved state takes priority over the arguments, so a selection made before recreation is
        // not lost.
        if (savedInstanceState != null) {
            customerId = savedInstanceState.getLong(KEY_CUSTOMER_ID)
            // API 33 and above uses the typed lookup; older versions use the untyped call, and the
            // safe cast yields null for a value of another type.
            selectedLead = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(KEY_SELECTED_LEAD, LeadListItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable(KEY_SELECTED_LEAD) as? LeadListItem
            }
        }
        else {
            customerId = requireArguments().getLong(KEY_CUSTOMER_ID, USER_LIST.toLong())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putLong(KEY_CUSTOMER_ID, customerId)
        // A null selection is stored as null and comes back as null in onCreate.
        outState.putParcelable(KEY_SELECTED_LEAD, selectedLead)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.done_only_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val doneItem = menu.findItem(R.id.done)

        if (doneItem != null) {
            // Done stays disabled until a row has been picked.
            doneItem.isEnabled = selectedLead != null

            // mutate keeps the alpha change off other users of the same drawable; 255 is fully
            // opaque and 64 shows a faded icon. The !! throws if the resource cannot be loaded.
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check)!!.mutate().apply {
                alpha = if (doneItem.isEnabled) 255 else 64
            }

            doneItem.icon = drawable
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The selection is forwarded only while the activity is valid, and the super result is
        // returned either way.
        if (isActivityValid()) {
            when (item.itemId) {
                R.id.done -> callbacks?.onDone(selectedLead)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun getScreenName(): String {
        return "Lead_Assignment"
    }

    override fun getScreenTitle(): String? {
        return null
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    /**
     * @param adapter The adapter to send items to
     * @param items The items to be displayed in the list
     */
    override fun setItemsOnAdapter(adapter: LeadAssignmentAdapter, items: List<LeadListItem>) {
        adapter.setItems(items)
    }

    override fun getItemsFromAdapter(adapter: LeadAssignmentAdapter): ArrayList<LeadListItem> {
        return adapter.items
    }

    override fun getAdapter(): LeadAssignmentAdapter {
        // Passing the current selection lets the adapter show a restored choice.
        val adapter = LeadAssignmentAdapter(requireContext(), selectedLead)
        adapter.setRowSelectedListener(this)
        return adapter
    }

    override fun onRowSelected(item: LeadListItem) {
        if (isActivityValid()) {
            selectedLead = item

            // Triggers onPrepareOptionsMenu, which re-evaluates the done item.
            requireActivity().invalidateOptionsMenu()
        }
    }

    override fun callApiAsync(page: Int, pageSize: Int): Deferred<Response<ListResult<LeadListItem>>> {
        // page and pageSize play no part here; the request is built only from customerId.
        // lifecycleScope cancels the load when the fragment is destroyed, and the result is always
        // a success, even when the view model returns an empty list.
        return lifecycleScope.async {

            val usersAPI = ListResult<LeadListItem>()

            usersAPI.setItems(
                    leadAssignmentViewModel
                    .getCustomerLeadsList(customerId)
                    .toTypedArray()
            )

            Response.success(usersAPI)
        }
    }
}
