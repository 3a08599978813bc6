/*
 * Lets the user view and reassign the staff linked to one customer, then save the changes. These
 * roles are sales rep, split sales rep, manager, BD agent, CSI agent, service rep, and the
 * receivers of service and parts leads. The customer comes from the fragment arguments or saved
 * state, and its ids seed the SalesAssignmentViewState, which holds every role as LiveData and
 * also holds the candidate lists. Observers copy each role into its text field, click listeners
 * open a searchable picker whose choice is written back to the view state, and the save menu item
 * persists the assignments before notifying the host activity through Callbacks. The host must
 * implement Callbacks, or attaching fails.
 */
package com.privivel.vinconnect.customers

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.core.view.utilities.AlertFactory
import com.privivel.vinconnect.customers.model.Customer
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.salesassignments.SalesAssignmentContext
import com.privivel.vinconnect.customers.salesassignments.SalesAssignmentViewState
import com.privivel.vinconnect.databinding.SalesrepChangeFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.ErrorUtils
import com.privivel.vinconnect.util.ProgressStatusDialog
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.view.SearchableListDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SalesRepChangeFragment : BaseFragment() {
    private var customer: CustomerRecord? = null
    private var progressStatusDialog: ProgressStatusDialog? = null
    /**
     * The factory lambda runs lazily on the first access to viewState, which happens in
     * onViewCreated after onCreate has set customer. With no customer, a default
     * SalesAssignmentContext is passed under "State_Key" instead of the customer's global and
     * dealer ids.
     */
    private val viewState: SalesAssignmentViewState by viewModels {
        SalesAssignmentViewState.provideFactory(
            bundleOf(
                "State_Key" to (customer?.run {
                    SalesAssignmentContext(customerId = globalCustomerId, dealerId = dealerId)
                } ?: SalesAssignmentContext())
            )
        )
    }

    lateinit var binding: SalesrepChangeFragmentBinding
    override fun getScreenName(): String = "Update_Sale_Rep"

    /**
     * Set in onAttach to the host context. Save uses it to report a successful reassignment.
     */
    var callbacks: Callbacks? = null

    override fun getScreenTitle(): String? = null

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement Callbacks makes this cast throw, and the exception is
            // rethrown with a clearer message, so the fragment never attaches to such a host.
            callbacks = context as Callbacks?
        } catch (e: ClassCastException) {
            throw ClassCastException("Must implement Callbacks in ChangeSalesRepFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Arguments are checked first. The saved-state copy is used only when the arguments have
        // no customer under KEY_CUSTOMER.
        customer = arguments?.getParcelable(KEY_CUSTOMER)
                ?: savedInstanceState?.getParcelable(KEY_CUSTOMER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit, so every listener and observer depends on this inflation having run
        // first.
        binding = SalesrepChangeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the assignments load and before any picker can change a
        // value, so each field reflects the view state from the start.
        setObservers()
        setupViewState()
        setupListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreate recover the customer after the fragment is recreated.
        outState.putParcelable(KEY_CUSTOMER, customer)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.save_only_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Always show the save icon as a fresh, fully opaque copy.
        menu.findItem(R.id.save)?.let { menuItem ->
            val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check)!!.mutate()
            // 0xFF is 255, full opacity. mutate() gives this icon its own state, so changing the
            // alpha does not alter other drawables loaded from ic_check.
            icon.alpha = 0xFF
            menuItem.icon = icon
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            // Save runs only when isActivityValid() passes. Either way the call falls through to
            // super, whose result is returned.
            if (isActivityValid()) {
                saveSalesRep()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Copies the list and puts NONE_USER first without changing the caller's list. For example,
     * [A, B] becomes [NONE_USER, A, B].
     */
    private fun noneOption(sortedList: List<CrmUser>): Array<CrmUser> {
        return sortedList.toMutableList().also {
            it.add(0, CrmUser.NONE_USER)
        }.toTypedArray()
    }

    private fun setupListeners() {
        binding.salespersonAssignTo.setOnClickListener {
            loadSalesReps(
                viewState.salesRep.value,
                viewState.salesReps
            ) { item: Parcelable?, _: Int ->
                if (item == CrmUser.NONE_USER) return@loadSalesReps

                viewState.salesRep.value = item as CrmUser
            }
        }
        binding.splitSalesPersonAssignTo.setOnClickListener {
            loadSalesReps(
                viewState.splitSalesRep.value,
                viewState.salesReps
            ) { item: Parcelable?, _: Int ->
                // The split sales rep can't be the same user as the sales rep.
                val current = viewState.salesRep.value
                if (current != null && (item as CrmUser).userId == current.userId) return@loadSalesReps

                // The check above uses the primary sales rep, not the current split rep. Choosing
                // NONE_USER clears the split rep to null.
                if (item != CrmUser.NONE_USER) {
                    viewState.splitSalesRep.value = item as? CrmUser
                } else viewState.splitSalesRep.value = null
            }
        }
        binding.managerAssignTo.setOnClickListener {
            loadSalesReps(
                viewState.manager.value,
                viewState.managers
            ) { item: Parcelable?, _: Int ->
                val current = viewState.manager.value
                // Picking the user who already holds the role returns without writing, so
                // observers are not triggered again. NONE_USER clears the role to null. The BD
                // agent, CSI agent, service rep and both lead pickers below follow this same rule,
                // each with its own candidate list.
                if (current != null && (item as CrmUser).userId == current.userId) return@loadSalesReps

                if (item != CrmUser.NONE_USER) {
                    viewState.manager.value = item as? CrmUser
                } else viewState.manager.value = null
            }
        }
        binding.bdAgentAssignTo.setOnClickListener {
            loadSalesReps(
                viewState.bdAgent.value,
                viewState.bdAgents
            ) { item: Parcelable?, _: Int ->
                val current = viewState.bdAgent.value
                if (current != null && (item as CrmUser).userId == current.userId) return@loadSalesReps

                if (item != CrmUser.NONE_USER) {
                    viewState.bdAgent.value = item as? CrmUser
                } else viewState.bdAgent.value = null
            }
        }
        binding.csiAgentAssignTo.setOnClickListener {
            loadSalesReps(
                viewState.csiAgent.value,
                viewState.csiAgents
            ) { item: Parcelable?, _: Int ->
                val current = viewState.csiAgent.value
                if (current != null && (item as CrmUser).userId == current.userId) return@loadSalesReps

                if (item != CrmUser.NONE_USER) {
                    viewState.csiAgent.value = item as? CrmUser
                } else viewState.csiAgent.value = null
            }
        }
        binding.serviceRepAssignTo.setOnClickListener {
            loadSalesReps(
                viewState.serviceRep.value,
                viewState.serviceReps
            ) { item: Parcelable?, _: Int ->
                val current = viewState.serviceRep.value
                if (current != null && (item as CrmUser).userId == current.userId) return@loadSalesReps

                if (item != CrmUser.NONE_USER) {
                    viewState.serviceRep.value = item as? CrmUser
                } else viewState.serviceRep.value = null
            }
        }
        // Candidates come from serviceSaleLeads, and the choice is stored in receiveServiceLeads.
        binding.serviceLeadsRepAssignTo.setOnClickListener {
            loadSalesReps(
                viewState.receiveServiceLeads.value,
                viewState.serviceSaleLeads
            ) { item: Parcelable?, _: Int ->
                val current = viewState.receiveServiceLeads.value
                if (current != null && (item as CrmUser).userId == current.userId) return@loadSalesReps

                if (item != CrmUser.NONE_USER) {
                    viewState.receiveServiceLeads.value = item as? CrmUser
                } else viewState.receiveServiceLeads.value = null
            }
        }
        // Candidates come from servicePartsLeads, and the choice is stored in receiveServiceParts.
        binding.partsRepRepAssignTo.setOnClickListener {
            loadSalesReps(
                viewState.receiveServiceParts.value,
                viewState.servicePartsLeads
            ) { item: Parcelable?, _: Int ->
                val current = viewState.receiveServiceParts.value
                if (current != null && (item as CrmUser).userId == current.userId) return@loadSalesReps

                if (item != CrmUser.NONE_USER) {
                    viewState.receiveServiceParts.value = item as? CrmUser
                } else viewState.receiveServiceParts.value = null
            }
        }
    }

    private fun setupViewState() {
        // With no customer, nothing is loaded, and only the switch listener below is set up.
        customer?.let {
            // The load runs on the IO dispatcher, and UI changes hop back to Main. Exceptions
            // other than NetworkException fall to coroutineExceptionHandler.
            lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                try {
                    viewState.loadCustomerAssignmentsAsync()
                    withContext(Dispatchers.Main) {
                        // The salesperson field is enabled only after the assignments have loaded
                        // successfully.
                        binding.salespersonAssignTo.isEnabled = true
                    }
                } catch (exception: NetworkException) {
                    // A network failure while loading is printed and shown to the user; the
                    // salesperson field then stays as the layout left it.
                    exception.printStackTrace()
                    withContext(Dispatchers.Main) {
                        AlertFactory.showNetworkError(getScreenName(), requireActivity(), exception)
                    }
                }
            }
        }
        // The switch is wired regardless of whether a customer is present and forwards each toggle
        // straight to the view state.
        binding.switchStartProcess.setOnCheckedChangeListener { _, isChecked ->
            viewState.setStartProcess(isChecked)
        }
    }

    private fun setObservers() {
        // A null user sets null text through setText. The other roles below clear the editable
        // text instead.
        viewState.salesRep.observe(viewLifecycleOwner) { crmUser ->
            binding.salespersonAssignTo.setText(crmUser?.toString())
        }
        viewState.splitSalesRep.observe(viewLifecycleOwner) { crmUser ->
            if (crmUser != null)
                binding.splitSalesPersonAssignTo.setText(crmUser.toString())
            else binding.splitSalesPersonAssignTo.text?.clear()
        }
        viewState.manager.observe(viewLifecycleOwner) { crmUser ->
            if (crmUser != null)
                binding.managerAssignTo.setText(crmUser.toString())
            else binding.managerAssignTo.text?.clear()
        }
        viewState.bdAgent.observe(viewLifecycleOwner) { crmUser ->
            if (crmUser != null)
                binding.bdAgentAssignTo.setText(crmUser.toString())
            else binding.bdAgentAssignTo.text?.clear()
        }
        viewState.csiAgent.observe(viewLifecycleOwner) { crmUser ->
            if (crmUser != null)
                binding.csiAgentAssignTo.setText(crmUser.toString())
            else binding.csiAgentAssignTo.text?.clear()
        }
        viewState.serviceRep.observe(viewLifecycleOwner) { crmUser ->
            if (crmUser != null)
                binding.serviceRepAssignTo.setText(crmUser.toString())
            else binding.serviceRepAssignTo.text?.clear()
        }
        viewState.receiveServiceLeads.observe(viewLifecycleOwner) { crmUser ->
            if (crmUser != null)
                binding.serviceLeadsRepAssignTo.setText(crmUser.toString())
            else binding.serviceLeadsRepAssignTo.text?.clear()
        }
        viewState.receiveServiceParts.observe(viewLifecycleOwner) { crmUser ->
            if (crmUser != null)
                binding.partsRepRepAssignTo.setText(crmUser.toString())
            else binding.partsRepRepAssignTo.text?.clear()
        }
    }

    /**
     * Sorts the candidates by CrmUser's natural ordering, puts NONE_USER at the top, and shows the
     * picker in the child fragment manager under TAG_DIALOG_FRAGMENT. selectedUser falls back to
     * NONE_USER only when omitted. Every caller passes the role's current value, which may be
     * null.
     */
    private fun loadSalesReps(
        selectedUser: CrmUser? = CrmUser.NONE_USER,
        filteredUserList: List<CrmUser>,
        callback: (Parcelable?, Int) -> Unit
    ) {
        val searchableListDialogFragment =
            SearchableListDialogFragment.newInstance(
                StringUtils.s(R.string.assign_to),
                requestCode = 1,
                selectedData = selectedUser
            )
        // The picker reports the chosen item and an Int through this callback. The listeners above
        // ignore the Int.
        searchableListDialogFragment.onSelected = callback
        searchableListDialogFragment.setItems(noneOption(filteredUserList.sorted()))
        searchableListDialogFragment.show(childFragmentManager, TAG_DIALOG_FRAGMENT)
    }

    /**
     * Finds any open picker by its tag and dismisses it before showing the error message against
     * this fragment's view.
     */
    private fun errorLoadingUsers(e: String?) {
        val dialogFragment =
            childFragmentManager.findFragmentByTag(TAG_DIALOG_FRAGMENT)
        if (dialogFragment is SearchableListDialogFragment) {
            dialogFragment.dismiss()
        }
        ErrorUtils.displayErrorMessage(e, view, null)
    }

    private fun saveSalesRep() {
        // The snackbar is indefinite, so it stays visible until one of the branches below
        // dismisses it.
        snackbar = Snackbar.make(requireView(), R.string.saving, Snackbar.LENGTH_INDEFINITE)
        snackbar?.show()
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            try {
                // Persists whatever the view state currently holds. Nothing below runs if this
                // throws.
                viewState.saveCustomerAssignments()
                withContext(Dispatchers.Main) {
                    snackbar?.dismiss()
                    // The host is told on the main thread, after the save has succeeded.
                    callbacks?.onSalesRepChanged()
                    // The analytics event is logged only while the fragment still has a context.
                    context?.let {
                        AnalyticsUtils.logStandardEvent(it, "Customer_Reassignment")
                    }
                }
            } catch (exception: NetworkException) {
                // A NetworkException dismisses the saving snackbar and shows the network error.
                // The pickers keep the values the user chose.
                withContext(Dispatchers.Main) {
                    snackbar?.dismiss()
                    AlertFactory.showNetworkError(getScreenName(), requireActivity(), exception)
                }
            }
        }
    }

    companion object {
        private const val REQUEST_CODE = 1
        /**
         * The same key is used for both the arguments and the saved instance state, which is what
         * lets onCreate read either one.
         */
        private const val KEY_CUSTOMER = "key:customer"
        /**
         * loadSalesReps shows the picker under this tag, and errorLoadingUsers uses it to find the
         * picker again.
         */
        private const val TAG_DIALOG_FRAGMENT = "tag:dialog_fragment"

        /**
         * Puts the customer in the arguments so that onCreate can read it under KEY_CUSTOMER.
         */
        fun newInstance(customer: Customer): SalesRepChangeFragment =
            SalesRepChangeFragment().also {
                it.arguments = bundleOf(KEY_CUSTOMER to customer)
            }
    }

    /**
     * Must be implemented by the host activity, as onAttach enforces. onSalesRepChanged is called
     * after a successful save.
     */
    interface Callbacks {
        fun onSalesRepChanged()
    }
}
