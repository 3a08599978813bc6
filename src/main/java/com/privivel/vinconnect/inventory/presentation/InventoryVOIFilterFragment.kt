/*
 * Lists the first inventory page and, when a row is tapped, asks the view model to save that
 * vehicle for the lead id held in the arguments. The list comes straight from networkRepository,
 * not from the view model, when the view is created and on each swipe to refresh. observeViewModel
 * collects the view model's state while the view lives: VehicleSaved finishes the host activity
 * with RESULT_OK, and Error shows a snackbar.
 */
package com.privivel.vinconnect.inventory.presentation

import android.app.Activity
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
import com.privivel.vinconnect.databinding.InventoryFragmentBinding
import com.privivel.vinconnect.inventory.InventoryAdapter
import com.privivel.vinconnect.inventory.InventoryClickListener
import com.privivel.vinconnect.inventory.model.InventoryFilters
import com.privivel.vinconnect.inventory.model.InventoryListItem
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.showIf
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Inventory list from which a vehicle is picked as a vehicle of interest of a lead (argument
 * `key:lead_id`); the host activity is finished with RESULT_OK once the vehicle is saved.
 */
class InventoryVOIFilterFragment : BaseFragment(), InventoryClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var binding: InventoryFragmentBinding
    private lateinit var adapter: InventoryAdapter

    /**
     * Built on first access, so viewModelFactory must already be injected by then; NONE skips
     * locking, and it is touched only from UI callbacks.
     */
    private val viewModel: InventoryVOIFilterViewmodel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[InventoryVOIFilterViewmodel::class.java]
    }

    override fun getScreenName(): String = "Inventory_VOI_List"
    override fun getScreenTitle(): String = getString(R.string.title_inventory)

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = InventoryFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = InventoryAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.scanVinFab.visibility = View.GONE
        binding.swipeRefresh.setOnRefreshListener { loadInventory() }
        observeViewModel()
        loadInventory()
    }

    /**
     * Asks for page 1 of 40 items with empty filters and replaces the adapter's items rather than
     * appending to them; a missing response or item list counts as empty and shows emptyLayout
     * instead of the list.
     */
    private fun loadInventory() {
        lifecycleScope.launch {
            binding.swipeRefresh.isRefreshing = true
            val status = networkRepository.inventoryAsync(40, 1, InventoryFilters())
            // Stopped before the result is checked, so it also stops when the response is null.
            binding.swipeRefresh.isRefreshing = false
            adapter.clearItems()
            val items = status.response?.items ?: emptyArray()
            adapter.addItems(items)
            binding.emptyLayout.showIf(items.isEmpty())
            binding.recyclerView.showIf(items.isNotEmpty())
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A StateFlow replays its current state to each new collector, so after the view is
            // recreated the last state is handled again; Idle and Saving change nothing.
            viewModel.viewState.collect { state ->
                when (state) {
                    is InventoryVOIFilterViewmodel.ViewState.VehicleSaved -> {
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    }
                    is InventoryVOIFilterViewmodel.ViewState.Error ->
                        Snackbar.make(requireView(), R.string.error, Snackbar.LENGTH_LONG).show()
                    else -> Unit
                }
            }
        }
    }

    override fun onInventoryClicked(inventoryItem: InventoryListItem) {
        // The tap is ignored when there are no arguments; a bundle without the key gives 0.
        val leadId = arguments?.getLong(KEY_LEAD_ID) ?: return
        viewModel.saveVehicleOfInterest(inventoryItem.autoId, leadId)
    }

    companion object {
        const val KEY_LEAD_ID = "key:lead_id"

        fun newInstance(leadId: Long) = InventoryVOIFilterFragment().apply {
            arguments = bundleOf(KEY_LEAD_ID to leadId)
        }
    }
}
