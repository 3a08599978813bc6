/*
 * Lets the user reorder a lead's vehicles of interest in a list grouped under category headers and
 * sends the result back through EditLeadVehicleViewModel. Loading runs from the base list flow
 * into setItemsOnAdapter, which asks the view model to fetch. The FillVehiclesOfInterest state
 * then marks the primary vehicle, rebuilds the adapter rows and hands the data back. A save
 * broadcast, registered only between onStart and onStop, calls onSave, which does nothing until
 * onListUpdated has set hasBeenSet. Saving may move a concept vehicle to the front before the
 * update, and VehicleUpdated or NoVehicleChange reports success to the OnSavedListener found in
 * onAttach.
 */
package com.privivel.vinconnect.leads

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.Updatable
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.list.BaseListResultFragment
import com.privivel.vinconnect.leads.enums.LeadInterestType
import com.privivel.vinconnect.leads.models.LeadItem
import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.LeadVehicleCategory
import com.privivel.vinconnect.leads.models.VehiclesOfInterest
import com.privivel.vinconnect.leads.presentation.EditLeadVehicleState
import com.privivel.vinconnect.leads.presentation.EditLeadVehicleViewModel
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.model.ListResult
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.Response
import kotlinx.coroutines.Deferred

/**
 * Adapter rows are ItemHolder values holding either a LeadVehicle or, for headers, a
 * LeadVehicleCategory; the base class works with plain LeadVehicle lists, so getItemsFromAdapter
 * and convertItems translate between the two.
 */
class EditLeadVehiclesFragment :
    BaseListResultFragment<LeadVehicle, EditLeadVehiclesAdapter>(),
    Updatable<LeadItem?>,
    EditLeadVehiclesAdapter.Callbacks,
    SaveBroadcastReceiver.OnSaveListener {

    companion object {
        private const val KEY_LEAD_ID = "key:lead_id"
        private const val KEY_SET = "key:set"
        private const val KEY_PRIMARY_ID = "key:primary_id"
        fun newInstance(leadItem: LeadItem?): EditLeadVehiclesFragment {
            return EditLeadVehiclesFragment().apply {
                // A null lead is stored as id 0; setListData only skips negative ids, so id 0
                // still loads.
                arguments = bundleOf(KEY_LEAD_ID to (leadItem?.leadId ?: 0L))
            }
        }
    }

    /**
     * Calls back onSave when the save broadcast arrives while registered.
     */
    private val receiver = SaveBroadcastReceiver(this)
    /**
     * Stays false until onListUpdated runs; onSave sends nothing while it is false. It survives
     * recreation under KEY_SET.
     */
    private var hasBeenSet = false
    private var itemTouchHelper: ItemTouchHelper? = null
    internal var listener: OnSavedListener? = null
    private var leadId: Long = 0L

    /**
     * Scoped to the activity, so fragments of the same activity share this instance. There is no
     * locking, and viewModelFactory must be injected before the first access.
     */
    internal val viewModel: EditLeadVehicleViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory).get(EditLeadVehicleViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * True when the last loaded primary vehicle is a concept vehicle; onSave uses it to decide
     * whether a concept vehicle must be moved to the front.
     */
    internal var hasPrimaryConceptVehicle = false

    /**
     * Id of the last loaded primary vehicle, kept across recreation; onSave writes it back onto a
     * primary vehicle that is not a concept.
     */
    internal var primaryVehicleId: Long = 0L

    override fun getScreenTitle(): String? {
        return null
    }

    override fun getScreenName(): String {
        return "Lead_Vehicles_Edit"
    }

    override fun getAdapter(): EditLeadVehiclesAdapter {
        return EditLeadVehiclesAdapter(this)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun onDragSelected(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper?.startDrag(viewHolder)
    }

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Prefers the parent fragment when nested, else the host context; the cast applies to
            // the whole if expression, so a host of the wrong type fails here with a clearer
            // message.
            listener = if (parentFragment != null) {
                parentFragment
            } else {
                context
            } as OnSavedListener?
        } catch (e: ClassCastException) {
            throw ClassCastException("Must implement OnSavedListener in EditLeadVehiclesFragment")
        }
    }

    /**
     * page and count are ignored: the whole INTEREST list for leadId is requested at once.
     */
    override fun callApiAsync(page: Int, count: Int): Deferred<Response<ListResult<LeadVehicle>>> {
        return networkRepository.getLeadVehiclesDeferredAsync(leadId, LeadInterestType.INTEREST)
    }

    internal fun isPrimaryVehicle(currentItem: LeadVehicle): Boolean {
        return currentItem.vehicleInterestType == LeadVehicleCategory.PRIMARY
    }

    private fun setupObservers() {
        // Collection runs in the view's lifecycle scope, so it stops when the view is destroyed
        // and starts again with each onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {
                    EditLeadVehicleState.InitialState -> {
                        // Initial state
                    }

                    is EditLeadVehicleState.FillVehiclesOfInterest -> {
                        var newData = state.data

                        // Primary vehicles get vehicleIdType 0 and the rest 1. With several
                        // primaries the last one wins; with none, primaryVehicleId and
                        // hasPrimaryConceptVehicle keep their earlier values.
                        for (item in newData) {
                            if (isPrimaryVehicle(item)) {
                                primaryVehicleId = item.vehicleId
                                item.vehicleIdType = 0
                                hasPrimaryConceptVehicle = isConceptVehicle(item)
                            } else {
                                item.vehicleIdType = 1
                            }
                        }
                        // Cleared first so a repeated emission replaces the rows rather than
                        // appending to them.
                        this@EditLeadVehiclesFragment.currentAdapter
                            ?.clearItems()
                        currentAdapter
                            ?.setItems(
                                convertItems(
                                    newData,
                                    this@EditLeadVehiclesFragment.currentAdapter!!
                                )
                            )

                        // The view model receives the same objects just marked with vehicleIdType.
                        viewModel.setInitialData(newData)
                    }

                    EditLeadVehicleState.VehicleUpdated -> {
                        listener?.onSuccess(EditLeadVehiclesFragment::class.java)
                    }

                    is EditLeadVehicleState.Error -> {
                        onError(state.message)
                    }

                    EditLeadVehicleState.NoVehicleChange -> {
                        listener?.onSuccess(EditLeadVehiclesFragment::class.java)
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        setDisablePullToRefresh(true)

        if (savedInstanceState == null) {
            leadId = requireArguments().getLong(KEY_LEAD_ID)
            hasBeenSet = false
        } else {
            leadId = savedInstanceState.getLong(KEY_LEAD_ID)
            hasBeenSet = savedInstanceState.getBoolean(KEY_SET)
            primaryVehicleId = savedInstanceState.getLong(KEY_PRIMARY_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows are dragged by their handle (onDragSelected) once the helper is on the list.
        currentAdapter?.let { itemTouchHelper = ItemTouchHelper(SectionItemTouchHelperCallback(it)).apply { attachToRecyclerView(recyclerView) } }
        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        receiver.registerReceiver(activity)
    }

    override fun onStop() {
        super.onStop()
        receiver.unRegisterReceiver(activity)
    }

    override fun onSave(): Int {
        // Returns 0 on both paths.
        if (!hasBeenSet) return 0
        val request = VehiclesOfInterest(leadId)
        // Header rows are dropped and on-screen order is kept, so items[0] is the first vehicle
        // after any drags; the elements are the adapter's own objects.
        var items: List<LeadVehicle> = getItemsFromAdapter(currentAdapter!!).toList()
        // hasConceptVehicle is checked first, so items[0] is only read on a non-empty list.
        // Example: the loaded primary was a concept and A (autoId 5) now sits above concept B
        // (autoId 0): [A, B, C] becomes [B, A, C].
        if (hasPrimaryConceptVehicle
                && hasConceptVehicle(items)
                && !isConceptVehicle(items[0])) {
            items = switchConceptToPrimary(items)
            request.vehicles = items
        } else {
            // Concept vehicles keep their vehicleId; every other vehicle gets primaryVehicleId if
            // its category is primary, else 0. This changes the adapter's objects in place.
            for (i in 0 until items.size) {
                val item = items[i]
                if (isConceptVehicle(item)) continue
                item.vehicleId = if (isPrimaryVehicle(item)) primaryVehicleId else 0L
            }
            request.vehicles = items
        }
        viewModel.updateLeadVehiclesOfInterest(leadId,items)
        return 0
    }

    override fun onListUpdated() {
        // Unlocks onSave and tells the view model the vehicles have changed.
        hasBeenSet = true
        viewModel.setLeadVehiclesHaveChanged()
    }

    override fun setListData() {
        // A negative lead id skips loading altogether.
        if (leadId < 0) return
        super.setListData()
    }

    override fun update(data: LeadItem?) {
        // A null item returns early, keeping the current lead and list.
        val newLeadId = data?.leadId ?: return
        leadId = newLeadId
        reload()
    }

    /**
     * Only the first concept vehicle is swapped with index 0, so the vehicle formerly at index 0
     * takes its old slot instead of shifting down.
     */
    private fun switchConceptToPrimary(vehicles: List<LeadVehicle>): List<LeadVehicle> {
        val vehiclesCopy = ArrayList<LeadVehicle>(vehicles.size)
        // With size minus one as the upper bound, an empty list gives the empty range 0..-1.
        val itSize = vehicles.size - 1
        for (i in 0..itSize) {
            vehiclesCopy.add(vehicles[i].copy())
        }

        val vehiclesSize = vehiclesCopy.size - 1
        for (i in 0..vehiclesSize) {
            if (isConceptVehicle(vehiclesCopy[i])) {
                java.util.Collections.swap(vehiclesCopy, i, 0)
                break
            }
        }
        return vehiclesCopy
    }

    /**
     * Returns false for an empty list, since the range 0..-1 has no elements.
     */
    private fun hasConceptVehicle(vehicles: List<LeadVehicle>): Boolean {
        var hasConcept = false
        val vehiclesSize  = vehicles.size - 1
        for (i in 0..vehiclesSize) {
            val vehicle = vehicles[i]
            if (isConceptVehicle(vehicle)) {
                hasConcept = true
                break
            }
        }
        return hasConcept
    }

    internal fun isConceptVehicle(leadVehicle: LeadVehicle): Boolean {
        // Example: autoId 0 or -1 marks a concept vehicle; autoId 1 does not.
        return leadVehicle.autoId <= 0
    }

    internal fun convertItems(
        leadVehicles: List<LeadVehicle>?,
        adapter: EditLeadVehiclesAdapter
    ): List<EditLeadVehiclesAdapter.ItemHolder>? {
        if (leadVehicles == null) return null
        // Order comes from LeadVehicle's own comparison. Example on an empty adapter: categories
        // P, P, Q give header P, v1, v2, header Q, v3.
        val sortedVehicles = leadVehicles.sorted()
        val holders = ArrayList<EditLeadVehiclesAdapter.ItemHolder>(leadVehicles.size)
        for (i in sortedVehicles.indices) {
            val vehicle = sortedVehicles[i]
            // The first new item follows whatever the adapter already shows
            val previous = if (i == 0 && adapter.realItemCount > 0) {
                adapter.getItem(adapter.realItemCount - 1)
            } else if (holders.size > 0) {
                holders[holders.size - 1]
            } else {
                null
            }
            if (shouldAddHeader(previous, vehicle)) {
                holders.add(EditLeadVehiclesAdapter.ItemHolder(vehicle.vehicleInterestType, true))
            }
            holders.add(EditLeadVehiclesAdapter.ItemHolder(vehicle, false))
        }
        return holders
    }

    // A header goes in front of the first item and wherever the interest category changes
    private fun shouldAddHeader(prev: EditLeadVehiclesAdapter.ItemHolder?, curr: LeadVehicle): Boolean {
        if (prev == null) return true
        // Header rows carry the category itself as item, vehicle rows a LeadVehicle; if either
        // category is null, no header is added.
        val prevCategory = when {
            prev.isHeader -> prev.item as LeadVehicleCategory
            prev.item is LeadVehicle -> (prev.item as LeadVehicle).vehicleInterestType
            else -> null
        }
        return prevCategory != null && curr.vehicleInterestType != null && prevCategory != curr.vehicleInterestType
    }

    override fun onDeleteLocked() {
        // Shows the string resource as an error when the adapter reports a locked delete.
        showError(getString(R.string.keep_almost_one_vehicle_of_interest))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_LEAD_ID, leadId)
        outState.putBoolean(KEY_SET, hasBeenSet)
        outState.putLong(KEY_PRIMARY_ID, primaryVehicleId)
    }

    override fun getItemsFromAdapter(adapter: EditLeadVehiclesAdapter): ArrayList<LeadVehicle> {
        val items = ArrayList<LeadVehicle>()
        for (holder in adapter.items) {
            // Skips header rows, whose item is a category.
            if (holder.item is LeadVehicle)
                items.add(holder.item as LeadVehicle)
        }
        return items
    }

    override fun setItemsOnAdapter(adapter: EditLeadVehiclesAdapter, items: List<LeadVehicle>) {
        // The items argument is ignored; the view model fetches the vehicles and the rows are
        // rebuilt when FillVehiclesOfInterest arrives.
        viewModel.fetchLeadVehicles(leadId)
    }
}
