/*
 * Shows the vehicles tied to a customer's lead in a swipe-to-refresh list, and lets the user add a
 * trade-in or a vehicle of interest, or open a vehicle's details. The fragment shares
 * CustomerDetailsViewModel with its activity. It reads each load result from leadVehicles and asks
 * for a reload by setting vehiclesRefreshNeeded to true. That happens on a swipe, on a network
 * retry event and when a launched screen returns. The primary lead comes from the view-state flow
 * and supplies the lead id every add screen needs, so nothing opens until a Success state has
 * arrived.
 */
package com.privivel.vinconnect.customers.details

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.CustomerDetailsVehicleFragmentBinding
import com.privivel.vinconnect.inventory.InventoryDetailsActivity
import com.privivel.vinconnect.inventory.model.InventoryDetailsNavigationOrigin
import com.privivel.vinconnect.leads.AddTradeInActivity
import com.privivel.vinconnect.leads.AddVehicleActivity
import com.privivel.vinconnect.leads.TradeInDetailsActivity
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.LeadVehicleCategory
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.view.SmartDividerItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The adapter calls back into onCustomerVehicleClicked through the CustomerVehicleClickListener
 * interface.
 */
class CustomerDetailsVehicleFragment : BaseFragment(), CustomerVehicleClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created again for each view in onViewCreated; the click handlers dereference it with !!, so
     * they rely on a view existing.
     */
    private var vehicleAdapter: VehicleAdapter? = null
    internal lateinit var binding: CustomerDetailsVehicleFragmentBinding
    /**
     * Set only from a Success view state; it stays null before that, and the add actions then do
     * nothing.
     */
    private var activeLead: LeadListItem? = null

    private lateinit var viewModel: CustomerDetailsViewModel

    override fun getScreenName(): String {
        return "Customer_Details_Vehicles"
    }

    override fun getScreenTitle(): String? {
        return null
    }

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the ViewModel to the activity lets the vehicle data outlive this fragment's
        // view, which is why leadVehicles may already hold a result when the view is rebuilt.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CustomerDetailsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomerDetailsVehicleFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = VehicleAdapter(viewModel.networkRepository, requireContext(), this, this)
        vehicleAdapter = adapter
        binding.recyclerView.adapter = adapter

        // The !! throws if the divider drawable cannot be resolved.
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!
        binding.recyclerView.addItemDecoration(SmartDividerItemDecoration(dividerDrawable))

        binding.swipeRefresh.setOnRefreshListener { viewModel.vehiclesRefreshNeeded.value = true }

        // Success with a non-null response replaces the list, and loading shows the spinner. Every
        // other case stops the spinner: an error, a null status, or success without a response. In
        // those cases the empty layout appears only when the adapter holds no items, so a list
        // that already loaded stays visible after a failed refresh.
        viewModel.leadVehicles.observe(
            viewLifecycleOwner,
            Observer<RetrofitStatus<List<LeadVehicle>>> { vehicleStatus ->
                if (vehicleStatus?.isSuccess == true && vehicleStatus.response != null) {
                    updateVehicles(vehicleStatus.response?.toTypedArray())
                } else if (vehicleStatus?.isLoading == true) {
                    binding.swipeRefresh.isRefreshing = true
                } else {
                    binding.swipeRefresh.isRefreshing = false
                    if (vehicleAdapter?.itemCount == 0) {
                        binding.recyclerView.visibility = View.INVISIBLE
                        binding.emptyLayout.visibility = View.VISIBLE
                    }
                }
            }
        )

        // A null value means no load has been requested yet, so the view shows the empty layout
        // and spinner and triggers the first fetch.
        if (viewModel.leadVehicles.value == null) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.swipeRefresh.isRefreshing = true
            viewModel.vehiclesRefreshNeeded.value = true
        } else {
            val vehicleStatus = viewModel.leadVehicles.value

            // A cached success is applied straight away; if its response is null, updateVehicles
            // shows the empty layout. A cached failure leaves the list hidden.
            if (vehicleStatus?.isSuccess == true) {
                binding.recyclerView.visibility = View.VISIBLE
                updateVehicles(vehicleStatus.response?.toTypedArray())
            } else {
                binding.recyclerView.visibility = View.INVISIBLE
                binding.emptyLayout.visibility = View.VISIBLE
                binding.swipeRefresh.isRefreshing = false
            }
        }

        // The trade-in label and the trade-in FAB run the same checks and launch the same screen.
        binding.tradeInLabel.setOnClickListener {
            if (!isActivityValid()) {
                return@setOnClickListener
            }

            // Moves the motion layout back to its start state before acting on the tap.
            binding.motionLayout.transitionToStart()

            // Trade-ins are capped at three: with tradeInCount at 3, the alert is shown and
            // AddTradeInActivity is not opened.
            if (vehicleAdapter!!.tradeInCount >= 3) {
                if (isActivityValid()) {
                    requireContext().showAlertWithClose(
                        R.string.nav_customer_details,
                        getString(R.string.max_trade_in_size)
                    )
                }
                return@setOnClickListener
            }

            // With no primary lead, or a lead without an id, the tap has no further effect.
            activeLead?.leadId?.let { leadId ->
                vehicleActivityResult.launch(
                    AddTradeInActivity.newIntent(requireContext(), leadId)
                )
            }
        }

        binding.tradeInFab.setOnClickListener {
            if (!isActivityValid()) {
                return@setOnClickListener
            }

            binding.motionLayout.transitionToStart()

            if (vehicleAdapter!!.tradeInCount >= 3) {
                requireContext().showAlertWithClose(
                    R.string.nav_customer_details,
                    getString(R.string.max_trade_in_size)
                )
                return@setOnClickListener
            }

            activeLead?.leadId?.let { leadId ->
                vehicleActivityResult.launch(
                    AddTradeInActivity.newIntent(requireContext(), leadId)
                )
            }
        }

        // Vehicles of interest have no count limit; the add screen opens with no brand preselected
        // and with inventory search enabled.
        binding.interestLabel.setOnClickListener {
            if (!isActivityValid()) {
                return@setOnClickListener
            }

            binding.motionLayout.transitionToStart()

            activeLead?.leadId?.let { leadId ->
                vehicleActivityResult.launch(
                    AddVehicleActivity.newIntent(
                        context = context,
                        leadId = leadId,
                        brandId = null,
                        shouldSearchInventory = true,
                    )
                )
            }
        }

        binding.interestFab.setOnClickListener {
            if (!isActivityValid()) {
                return@setOnClickListener
            }

            binding.motionLayout.transitionToStart()

            activeLead?.leadId?.let { leadId ->
                vehicleActivityResult.launch(
                    AddVehicleActivity.newIntent(
                        context = context,
                        leadId = leadId,
                        brandId = null,
                        shouldSearchInventory = true,
                    )
                )
            }
        }

        setupObservers()
    }

    private fun setupObservers() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and a
        // fresh collector starts with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only Success changes the screen; it stops the spinner, hides the empty layout and
            // stores the primary lead. The other states are ignored.
            viewModel.customerDetailsViewState.collect { viewState ->
                when (viewState) {
                    is CustomerDetailsViewState.InitialState -> {
                    }
                    is CustomerDetailsViewState.Loading -> {
                    }
                    is CustomerDetailsViewState.Error -> {
                    }
                    is CustomerDetailsViewState.Success -> {
                        binding.swipeRefresh.isRefreshing = false
                        binding.emptyLayout.visibility = View.GONE
                        activeLead = viewState.primaryLead
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so retry events reach this fragment only while it is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
        // A connectivity retry simply requests a new vehicle load, and the leadVehicles observer
        // shows the result.
        viewModel.vehiclesRefreshNeeded.value = true
    }

    /**
     * Update the vehicles in the list
     * @param vehicleArray Array of vehicles to replace the existing vehicles
     */
    private fun updateVehicles(vehicleArray: Array<LeadVehicle>?) {
        // Skips all view updates when isActivityValid reports false.
        if (isActivityValid()) {
            binding.swipeRefresh.isRefreshing = false
            if (vehicleArray.isNullOrEmpty()) {
                binding.emptyLayout.visibility = View.VISIBLE
                // An empty result hides the whole swipe container, list included; the non-empty
                // branch makes it visible again.
                binding.swipeRefresh.visibility = View.GONE
            } else {
                binding.swipeRefresh.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                // The adapter receives the whole array, as the KDoc says these vehicles replace
                // the existing ones.
                vehicleAdapter?.setItems(vehicleArray)
            }
        }
    }

    /**
     * Reloads only when the details screen returns RESULT_OK and also sets the boolean extra
     * refresh_customer_vehicles to true.
     */
    private val inventoryDetailsActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data?.getBooleanExtra("refresh_customer_vehicles", false) == true) {
                    viewModel.vehiclesRefreshNeeded.value = true
                }
            }
        }

    /**
     * Any result reloads the vehicles, including a cancelled one, because the add and trade-in
     * screens may have changed them.
     */
    private val vehicleActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            viewModel.vehiclesRefreshNeeded.value = true
        }


    override fun onCustomerVehicleClicked(vehicleItem: LeadVehicle) {
        if (!isActivityValid()) return

        // A trade-in opens its own details screen; a lead with a null id passes 0 as the lead id.
        if (vehicleItem.vehicleInterestType == LeadVehicleCategory.TRADE) {
            activeLead?.let { lead ->
                vehicleActivityResult.launch(
                    TradeInDetailsActivity.newIntent(
                        requireContext(),
                        vehicleItem,
                        lead.leadId ?: 0,
                    )
                )
            }
        } else {
            // A vehicle with no VIN cannot be shown as inventory, so the user gets the
            // not-in-stock alert instead.
            if (vehicleItem.vin == null) {
                requireContext().showAlertWithClose(
                    R.string.dialog_error_title_vehicle,
                    getString(R.string.dialog_message_not_in_stock),
                )
                return
            }
            val vehicles = viewModel.leadVehicles.value?.response ?: emptyList()
            // Compares references with ===, so only the same object found in the current list
            // matches. For example, a clicked item at position 2 gives index 2, and a copy that is
            // equal but not the same object gives -1.
            val selectedIndex = vehicles.indexOfFirst { it === vehicleItem }

            // The details screen receives the whole lead vehicle list and the clicked position; an
            // index of -1 is passed as null.
            inventoryDetailsActivityResult.launch(
                InventoryDetailsActivity.newIntent(
                    context = requireContext(),
                    vehicle = vehicleItem.toInventoryListItem(),
                    origin = InventoryDetailsNavigationOrigin.FromCustomerDetailsVehicles,
                    leadVehicles = viewModel.leadVehicles.value?.response,
                    leadId = activeLead?.leadId,
                    selectedVehicleIndex = if (selectedIndex >= 0) selectedIndex else null
                )
            )
        }
    }
}
