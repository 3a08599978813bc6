/*
 * Shows a lead's trade-in vehicles in an editable list and saves the remaining set for the lead
 * through a view model shared with the host activity. The base list fragment's API call still
 * runs, but its results are ignored; setItemsOnAdapter asks the view model to fetch, and the
 * LoadTradeIns state fills the adapter. Save requests come through a broadcast receiver that is
 * registered only between onStart and onStop. onSave sends the items still in the adapter, and the
 * TradesUpdated or Error state then reports back to the OnSavedListener resolved in onAttach.
 * Pending added and removed lists are kept across instance-state restore.
 */
package com.privivel.vinconnect.leads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.Updatable
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.list.BaseListResultFragment
import com.privivel.vinconnect.leads.domain.model.TradeInVehicleItem
import com.privivel.vinconnect.leads.models.LeadItem
import com.privivel.vinconnect.leads.models.TradeIn
import com.privivel.vinconnect.leads.presentation.EditTradeInsViewModel
import com.privivel.vinconnect.leads.presentation.EditTradeInsViewState
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.net.model.ListResult
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import retrofit2.Response

class EditTradeInsFragment: BaseListResultFragment<TradeIn, EditTradeInAdapter>(),
        Updatable<LeadItem?>,
        EditTradeInAdapter.Callbacks,
        SaveBroadcastReceiver.OnSaveListener {

    companion object {
        private const val KEY_LEAD_ID = "key:lead_id"
        private const val KEY_REMOVED_LIST = "key:removed_list"
        private const val KEY_ADDED_LIST = "key:added_list"

        fun newInstance(leadItem: LeadItem?): EditTradeInsFragment {
            // A null lead or null leadId becomes 0, and onSave sends nothing while the id is 0.
            val leadId = leadItem?.leadId ?: 0L
            val args = bundleOf(KEY_LEAD_ID to leadId)

            return EditTradeInsFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Set in onCreate from the arguments or from saved state, and replaced later by update().
     */
    private var leadId: Long = 0
    var listener: OnSavedListener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Saved in onSaveInstanceState and cleared when the view model reports TradesUpdated.
     */
    val addedTradeIns = ArrayList<TradeInVehicleItem>()
    /**
     * Vehicle ids collected by onTradeInRemoved, saved as a long array across recreation.
     */
    val removedTradeIns = mutableListOf<Long>()

    private val receiver = SaveBroadcastReceiver(this)

    /**
     * Scoped to the activity, so the changed flag and view state are shared by fragments of that
     * activity and survive fragment recreation. The first access needs viewModelFactory injected
     * and an attached activity.
     */
    private val viewModel: EditTradeInsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory)[EditTradeInsViewModel::class.java]
    }

    override fun getScreenName(): String {
        return "Lead_Trade_In_Edit"
    }

    override fun getScreenTitle(): String? = null

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the host context. A failed cast is rethrown with
        // a fixed message, so attaching to a host that is not a listener fails at once.
        try {
            listener = if (parentFragment != null) parentFragment  as OnSavedListener
                       else context as OnSavedListener

        } catch (e: ClassCastException) {
            throw ClassCastException("Must implement OnSavedListener in EditLeadVehiclesFragment")
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        setDisablePullToRefresh(true)

        // On a fresh creation only the lead id is read; a restore also refills the pending lists,
        // so an id set by update() survives recreation.
        if (savedInstanceState == null) {
            leadId = requireArguments().getLong(KEY_LEAD_ID)
            return
        }

        leadId = savedInstanceState.getLong(KEY_LEAD_ID)
        savedInstanceState.getParcelableArrayList<TradeInVehicleItem>(KEY_ADDED_LIST)?.let { addedTradeIns.addAll(it) }
        savedInstanceState.getLongArray(KEY_REMOVED_LIST)?.let { removedTradeIns.addAll(it.toMutableList()) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putLong(KEY_LEAD_ID, leadId)
            putLongArray(KEY_REMOVED_LIST, removedTradeIns.toLongArray())
            putParcelableArrayList(KEY_ADDED_LIST, addedTradeIns)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs for the lifetime of the view, not the fragment, so it also continues
            // while the fragment is stopped.
            viewModel.viewState.collect { viewState ->
                when (viewState) {
                    EditTradeInsViewState.InitialState -> {
                    }
                    // A finished save drops the pending changes and hides the snackbar before
                    // reporting success. listener is non-null here because onAttach either set it
                    // or threw.
                    EditTradeInsViewState.TradesUpdated -> {
                        addedTradeIns.clear()
                        removedTradeIns.clear()
                        dismissSnackbar()
                        listener!!.onSuccess(EditTradeInsFragment::class.java)
                    }
                    is EditTradeInsViewState.Error -> {
                        val message = viewState.message ?: getString(R.string.error_request_message)
                        // Every view-model error is reported with the fixed code 400, using the
                        // default request-error text when the message is null.
                        listener!!.onError(EditTradeInsFragment::class.java, 400, message)
                    }
                    is EditTradeInsViewState.LoadTradeIns -> {
                        val tradeIns = viewState.data
                        val adapter = (currentAdapter as EditTradeInAdapter)
                        // Each loaded trade-in is wrapped in an ItemHolder whose second argument
                        // is false.
                        adapter.addItems(tradeIns.map { EditTradeInAdapter.ItemHolder(it, false)})
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to the started state, so save broadcasts that arrive while the
        // fragment is stopped are not handled here.
        receiver.registerReceiver((requireActivity() as Activity))
    }

    override fun onStop() {
        super.onStop()
        receiver.unRegisterReceiver(requireActivity() as Activity)
    }

    override fun update(data: LeadItem?) {
        // A null lead or null leadId keeps the current lead and does not reload.
        data?.leadId?.let {
            leadId = it
            reload()
        }
    }

    /**
     * Sends every item still in the adapter as the new trade-in set. With no adapter nothing is
     * sent. Counts 1 when the view model sends, as its answer (TradesUpdated or Error) reports
     * back to the listener; the save then waits for it.
     */
    override fun onSave(): Int {
        val adapter = (currentAdapter as EditTradeInAdapter?)
        // For example, an adapter is present, leadId is 12 and the changed flag is set, so 1 is
        // returned; with leadId 0 the result is 0.
        val sends = adapter != null && leadId != 0L && viewModel.tradeInVehiclesChanged
        if (adapter != null) {
            val tradeIns = adapter.items.map { it.item }
            viewModel.updateLeadVehicleTradeIns(leadId, tradeIns)
        }

        return if (sends) 1 else 0
    }

    override fun getAdapter(): EditTradeInAdapter {
        return EditTradeInAdapter(this)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun onTradeInRemoved(tradeIn: TradeInVehicleItem) {
        // A trade-in without a vehicle id is not recorded, but the changed flag is still set.
        tradeIn.vehicleId?.let { removedTradeIns.add(it) }
        viewModel.setTradeInVehiclesChanged()
    }

    override fun setListData() {
        // Only negative ids skip loading; an id of 0 still loads.
        if (leadId >= 0) {
            super.setListData()
        }
    }

    override fun callApiAsync(page: Int, pageSize: Int): Deferred<Response<ListResult<TradeIn>>> {
        // page and pageSize are ignored, and the whole trade-in list for the lead is requested.
        return networkRepository.getTradeInVehiclesAsync(leadId)
    }

    // Trade-ins are loaded through the view model instead of the list API result
    override fun setItemsOnAdapter(adapter: EditTradeInAdapter, items: List<TradeIn>) {
        // The API items are discarded; the view model fetches again and delivers the result as
        // LoadTradeIns.
        viewModel.fetchTradeIns(leadId)
    }

    override fun getItemsFromAdapter(adapter: EditTradeInAdapter): ArrayList<TradeIn> {
        // A new empty list each time, so the base class reads no items back from the adapter.
        return arrayListOf()
    }
}
