/*
 * Shows one lead's vehicles as a sectioned list, with a header wherever the interest type changes,
 * and opens screens to add or inspect vehicles. onViewCreated resolves the lead id, wires the
 * buttons, builds the adapter, starts collecting the activity-scoped view model's state and then
 * calls loadVehicles. loadVehicles clears the adapter and asks the view model for data, and each
 * VehiclesFetched state is turned into rows by convertItems. A successful result from a launched
 * screen triggers the same reload. tradeInCount is refreshed on every fetch and is what addTradeIn
 * checks against its limit.
 */
package com.privivel.vinconnect.leads.leaddetail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.interfaces.SectionItem
import com.privivel.vinconnect.core.list.BaseListAdapter
import com.privivel.vinconnect.core.list.NormalizedSectionListAdapter
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.databinding.LeadVehiclesFragmentBinding
import com.privivel.vinconnect.inventory.InventoryDetailsActivity
import com.privivel.vinconnect.inventory.model.InventoryDetailsNavigationOrigin
import com.privivel.vinconnect.leads.AddTradeInActivity
import com.privivel.vinconnect.leads.AddVehicleActivity
import com.privivel.vinconnect.leads.TradeInDetailsActivity
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.LeadVehicleCategory
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.util.showNetworkError
import com.privivel.vinconnect.view.SmartDividerItemDecoration

import kotlinx.coroutines.launch

import net.openid.appauth.AuthState

class LeadVehiclesFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, BaseListAdapter.OnRowSelectedListener<SectionItem<*>> {

    lateinit var binding: LeadVehiclesFragmentBinding

    private var leadId: Long = 0

    /**
     * Recomputed from every fetched list as the number of TRADE entries, and reset to 0 when the
     * result is null.
     */
    private var tradeInCount = 0 // used to prevent the number of trade in's from increasing past 3

    var adapter: LeadVehiclesAdapter? = null

    private val viewModel: LeadVehiclesViewModel by activityViewModels()

    /**
     * addTradeIn also launches through this launcher, so a trade-in added with RESULT_OK reloads
     * the list here.
     */
    private val vehicleActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            loadVehicles()
        }
    }

    /**
     * Serves the trade-in details screen opened from onRowSelected.
     */
    private val tradeInActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            loadVehicles()
        }
    }

    private val inventoryDetailsActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // Reloads only when the returned intent carries refresh_lead_vehicles set to true;
            // missing data or a false extra leaves the list as it is.
            it.data?.getBooleanExtra("refresh_lead_vehicles", false)?.let { refreshLeadVehicle ->
                if (refreshLeadVehicle) {
                    loadVehicles()
                }
            }
        }
    }

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LeadVehiclesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The token is read once per view creation and handed to the adapter.
        val accessToken = AuthState.jsonDeserialize(networkRepository.secureCredentialStorage.authState).accessToken

        // Saved state takes precedence over arguments, and onSaveInstanceState writes the id back
        // under the same key.
        this.leadId = savedInstanceState?.getLong(KEY_LEAD_ID) ?: requireArguments().getLong(KEY_LEAD_ID)

        binding.tradeInLabel.setOnClickListener { addTradeIn() }
        binding.tradeInFab.setOnClickListener { addTradeIn() }

        binding.interestLabel.setOnClickListener {
            // Puts the motion layout back in its start state before leaving the screen.
            binding.motionLayout.transitionToStart()
            vehicleActivityResult.launch(AddVehicleActivity.newIntent(context, leadId, null, true))
        }
        binding.interestFab.setOnClickListener {
            binding.motionLayout.transitionToStart()
            vehicleActivityResult.launch(AddVehicleActivity.newIntent(context, leadId, null, true))
        }

        adapter = LeadVehiclesAdapter(settings, accessToken).apply { setRowSelectedListener(this@LeadVehiclesFragment) }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(SmartDividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider)!!, 72f))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setEmpty(binding.empty)
        binding.swiperefresh.setOnRefreshListener(this)

        // Loading turns the refresh spinner on; a fetch or an error turns it off.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycle scope, so it stops when the view is
            // destroyed and cannot touch a stale binding.
            viewModel.viewState.collect { viewState ->
                when (viewState) {
                    LeadVehiclesViewModel.ViewState.Idle -> {}
                    LeadVehiclesViewModel.ViewState.Loading -> { binding.swiperefresh.isRefreshing = true}
                    is LeadVehiclesViewModel.ViewState.VehiclesFetched -> {
                        binding.swiperefresh.isRefreshing = false
                        // Example: a result with two TRADE vehicles and one PRIMARY gives a count
                        // of 2.
                        tradeInCount = viewState.result?.count { it.vehicleInterestType == LeadVehicleCategory.TRADE } ?: 0
                        adapter?.setItems(convertItems(viewState.result))
                    }
                    is LeadVehiclesViewModel.ViewState.Error -> {
                        binding.swiperefresh.isRefreshing = false
                        requireContext().showNetworkError(getScreenName(), viewState.errorMessage)
                    }
                }
            }
        }

        // Called after the collector is launched, so the states this request produces reach the
        // UI.
        loadVehicles()
    }

    private fun loadVehicles() {
        // Clearing first leaves realItemCount at 0, so the first vehicle of a fresh load always
        // gets a header.
        adapter?.clearItems()
        viewModel.requestAllLeadVehicles(leadId)
    }

    /**
     * Returns null when there is no list or no adapter. It sorts by LeadVehicle's natural order
     * and puts a header before a vehicle whenever shouldAddHeader sees a type change. Example with
     * an empty adapter: sorted [PRIMARY a, PRIMARY b, TRADE c] becomes [header with the primary
     * string, a, b, header "TRADE", c]. PRIMARY headers use a string resource, and other types use
     * the enum's toString.
     */
    fun convertItems(leadVehicles: List<LeadVehicle>?): List<SectionItem<*>>? =
        if (leadVehicles == null || adapter == null) {
            null
        } else {
            leadVehicles.sorted().let { sortedVehicles ->
                ArrayList<SectionItem<*>>(leadVehicles.size).also { items ->
                    for (i in sortedVehicles.indices) {
                        val vehicle = sortedVehicles[i]

                        // To make sure that there is a header displayed whenever there is a change in the lead vehicle interest type,
                        // the first vehicle is compared against the last item already shown by the adapter.
                        val prev = if (i == 0 && adapter!!.realItemCount > 0) {
                            adapter!!.getItem(adapter!!.realItemCount - 1)
                        } else {
                            items.lastOrNull()
                        }

                        if (shouldAddHeader(prev, vehicle)) {
                            // If the context is gone, or the type is not PRIMARY, the header falls
                            // back to the type's toString, which is "null" when the type is null.
                            items.add(NormalizedSectionListAdapter.HeaderSectionItem(vehicle.vehicleInterestType?.let {
                                when (it) {
                                    LeadVehicleCategory.PRIMARY -> context?.getString(R.string.primary_vehicle_of_interest)
                                    else -> null
                                }
                            } ?: vehicle.vehicleInterestType.toString()))
                        }

                        items.add(LeadVehicleSectionItem(vehicle))
                    }
                }
            }
        }

    /**
     * After a header, a new header is added only when the current type is non-null and its
     * toString differs from the header text. After a vehicle row, both types must be non-null and
     * different. With no previous row it is always true.
     */
    private fun shouldAddHeader(prev: SectionItem<*>?, curr: LeadVehicle) =
        if (prev is NormalizedSectionListAdapter.HeaderSectionItem) {
            curr.vehicleInterestType.let { currType ->
                currType != null && prev.item != currType.toString()
            }
        } else if (prev is LeadVehicleSectionItem) {
            prev.item!!.vehicleInterestType.let { prevType ->
                curr.vehicleInterestType.let { currType ->
                    prevType != null && currType != null && prevType != currType
                }
            }
        } else true

    private fun addTradeIn() {
        // Does nothing when BaseFragment reports the activity is no longer valid.
        if (!isActivityValid) {
            return
        }

        binding.motionLayout.transitionToStart()

        // Example: with 3 trade-ins already loaded, the alert is shown and no screen is launched;
        // with 2, the add screen opens.
        if (tradeInCount >= 3) {
            requireContext().showAlertWithClose(R.string.nav_leads, getString(R.string.max_trade_in_size))
            return
        }

        vehicleActivityResult.launch(AddTradeInActivity.newIntent(requireContext(), leadId))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the lead id across recreation even if the arguments are not read again.
        outState.putLong(KEY_LEAD_ID, leadId)
    }

    override fun getScreenName() = "Lead_Vehicle"
    override fun getScreenTitle(): String? = null

    override fun onRefresh() {
        loadVehicles()
    }

    /**
     * Header rows are ignored. Trade-ins open their details screen. Vehicles with a VIN open
     * inventory details. Any other vehicle gets a not-in-stock alert.
     */
    override fun onRowSelected(item: SectionItem<*>) {
        (item as? LeadVehicleSectionItem)?.item?.let { leadVehicle ->
            if (leadVehicle.vehicleInterestType == LeadVehicleCategory.TRADE) {
                tradeInActivityResult.launch(TradeInDetailsActivity.newIntent(requireContext(), leadVehicle, leadId))
                return
            }

            if (leadVehicle.vin != null) {
                // Looks the vehicle up by equality in the view model's cached list. The result is
                // -1 if it is not found and null if no list is cached.
                val selectedPosition = viewModel.leadVehicles?.indexOfFirst { it == leadVehicle }
                inventoryDetailsActivityResult.launch(
                    InventoryDetailsActivity.newIntent(
                        requireContext(),
                        leadVehicle.toInventoryListItem(),
                        InventoryDetailsNavigationOrigin.FromLeadVehicles,
                        viewModel.leadVehicles,
                        leadId,
                        selectedPosition
                    )
                )
                return
            }

            requireContext().showAlertWithClose(R.string.dialog_error_title_vehicle, getString(R.string.dialog_message_not_in_stock))
        }
    }

    companion object {
        private const val KEY_LEAD_ID = "key:lead_id"

        @JvmStatic
        fun newInstance(leadId: Long) = LeadVehiclesFragment().apply {
            arguments = bundleOf(KEY_LEAD_ID to leadId)
        }
    }
}
