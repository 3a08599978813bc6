/*
 * Shows a customer's leads in a list, driven by a view model shared with the hosting activity. The
 * view model's view-state flow sets the refresh spinner, the empty layout and the error dialog,
 * and each success state that carries leads is passed to getLeads for display. Adding a lead or
 * opening one launches another activity for a result, and a RESULT_OK return forces a reload of
 * the leads. While the fragment is started, network retry events from EventBus also reload the
 * leads. If the view model has already recorded a 403 error, the list is never wired up and a
 * no-access message is shown instead.
 */
package com.privivel.vinconnect.customers.details

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.CustomerDetailsLeadsFragmentBinding
import com.privivel.vinconnect.leads.leaddetail.LeadDetailsActivity
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.models.LeadStatus
import com.privivel.vinconnect.leads.presentation.LeadAddActivity
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.util.themedIcon
import com.privivel.vinconnect.view.SmartDividerItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerDetailsLeadsFragment : BaseFragment(), CustomerLeadClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var binding: CustomerDetailsLeadsFragmentBinding
    private lateinit var viewModel: CustomerDetailsViewModel
    /**
     * Updated from each success state and read by the add button. A null value lets the user add a
     * lead, the same as any status other than ACTIVE.
     */
    var primaryLead: LeadListItem? = null
    /**
     * The fragment passes itself as the click listener, so taps on a row arrive in
     * onCustomerLeadClicked.
     */
    private val leadAdapter = LeadAdapter(this)

    override fun getScreenName() = "Customer_Details_Leads"

    /**
     * Fills viewModelFactory, which onCreate needs before it can build the shared view model.
     */
    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    /**
     * Both launchers are registered as property initializers, so registration happens while the
     * fragment is being constructed, before it starts. On any result other than RESULT_OK, nothing
     * is reloaded.
     */
    private val leadActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.getCustomerLeads(forceRefresh = true)
        }
    }

    /**
     * Returning from lead details refreshes the lead vehicles as well as the leads, because the
     * details screen can change both.
     */
    private val leadDetailsActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.getCustomerLeads(forceRefresh = true)
            viewModel.requestAllLeadVehicles()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared with the hosting activity
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(CustomerDetailsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = CustomerDetailsLeadsFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached for every new view, including the no-access branch below.
        setupObservers()

        // In this branch no adapter or listeners are attached, so swipe-to-refresh and the add
        // button do nothing.
        if (viewModel.hasShown403Error) {
            binding.emptyLayout.visibility = VISIBLE
            binding.emptySubText.text = getString(R.string.warning_leads_no_access)
            binding.addLeadFab.visibility = GONE
        } else {
            binding.recyclerView.adapter = leadAdapter

            binding.recyclerView.addItemDecoration(
                SmartDividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!)
            )

            binding.swipeRefresh.setOnRefreshListener {
                viewModel.getCustomerLeads(forceRefresh = true)
            }

            binding.addLeadFab.setOnClickListener {
                if (isActivityValid()) {
                    // Only an active primary lead blocks adding. In that case the user gets an
                    // alert instead of the add screen.
                    if (primaryLead?.leadStatusType != LeadStatus.ACTIVE) {
                        leadActivityResult.launch(
                            LeadAddActivity.newIntent(
                                context = requireContext(), customerId = viewModel.customerId, canStartShowroomVisit = true
                            )
                        )
                    } else {
                        requireContext().showAlertWithClose(
                            titleRes = R.string.title_add_lead,
                            messageText = getString(R.string.message_customer_active_lead)
                        )
                    }
                }
            }

            // With a success state, use its leads if available, otherwise make call
            val contentViewState = viewModel.customerDetailsViewState.value
            (contentViewState as? CustomerDetailsViewState.Success)?.let { successState ->
                successState.customerLeads?.let { leads ->
                    getLeads(leads)
                } ?: viewModel.getCustomerLeads()
            }
        }
    }

    private fun setupObservers() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and a
        // fresh collector starts with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // A success state whose customerLeads is null leaves the current list untouched and
            // only updates primaryLead.
            viewModel.customerDetailsViewState.collect { viewState ->
                when (viewState) {
                    is CustomerDetailsViewState.InitialState -> {
                        binding.emptyLayout.visibility = VISIBLE
                    }
                    is CustomerDetailsViewState.Loading -> {
                        binding.emptyLayout.visibility = GONE
                        binding.swipeRefresh.isRefreshing = true
                    }
                    is CustomerDetailsViewState.Error -> {
                        binding.swipeRefresh.isRefreshing = false
                        binding.emptyLayout.visibility = VISIBLE
                        // A dialog opens on every Error state collected, so repeated errors show
                        // repeated dialogs.
                        errorDialog(titleTextId = R.string.network_error)
                    }
                    is CustomerDetailsViewState.Success -> {
                        binding.swipeRefresh.isRefreshing = false
                        binding.emptyLayout.visibility = GONE
                        viewState.customerLeads?.let { getLeads(it) }
                        primaryLead = viewState.primaryLead
                    }
                }
            }
        }
    }

    override fun getScreenTitle(): String? = null

    override fun onStart() {
        super.onStart()

        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery means the reload below starts on the main thread, whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
        // No forceRefresh is passed, so the view model's default for that argument applies.
        viewModel.getCustomerLeads()
    }

    fun getLeads(leadList: List<LeadListItem>) {
        binding.swipeRefresh.isRefreshing = false
        // An empty list shows the empty layout and leaves the adapter alone. A non-empty list
        // hides the empty layout and hands its items to the adapter.
        if (leadList.isEmpty()){
            binding.emptyLayout.visibility = VISIBLE
        }else {
            binding.emptyLayout.visibility = GONE
            leadAdapter.setItems(leadList)
        }
    }

    /**
     * Only the title varies. The message is always the lead-information error text, and Close just
     * dismisses the dialog.
     */
    private fun errorDialog(titleTextId: Int = R.string.network_error) {
        val context = requireContext()
        MaterialDialog(context).show {
            icon(drawable = context.themedIcon(R.drawable.ic_warning_black_24dp))
            title(titleTextId)
            message(text = context.getString(R.string.error_lead_information))
            positiveButton(R.string.close) { }
        }
    }

    override fun onCustomerLeadClicked(leadItem: LeadListItem) {
        if (isActivityValid()) {
            leadDetailsActivityResult.launch(
                LeadDetailsActivity.newIntent(requireContext(), leadItem.contactId, leadItem.leadId ?: 0L)
            )
        }
    }
}
