/*
 * Lets the user pick one customer from a list, either to hand back to the host activity or to set
 * as the co-buyer on a lead. Row clicks from the adapter set selectedCustomer, which enables the
 * done or next menu item. Tapping that item asks CoBuyerViewModel to update the lead or to load
 * the customer's first lead, or it calls the host's Callbacks directly. Results come back through
 * the view model's state flow, which setupObservers collects to finish the activity or show
 * errors. A customer created in CustomerAddActivity is kept in newCustomer and pinned to the top
 * of unsearched lists.
 */
package com.privivel.vinconnect.customers.reconcile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.VinConnect
import com.privivel.vinconnect.core.list.BaseListAdapter
import com.privivel.vinconnect.core.view.utilities.AlertFactory
import com.privivel.vinconnect.customers.CustomerListFragment
import com.privivel.vinconnect.customers.CustomerSelectActivity
import com.privivel.vinconnect.customers.CustomerSelectAdapter
import com.privivel.vinconnect.customers.addInformation.presentation.CustomerAddActivity
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.reconcile.CoBuyerViewModel.CustomerSelectViewState
import com.privivel.vinconnect.leads.domain.model.Lead
import com.privivel.vinconnect.leads.models.LeadListItem
import com.privivel.vinconnect.util.SnackBarUtils
import kotlinx.coroutines.launch

class CustomerSelectFragment : CustomerListFragment() {
	private lateinit var selectAdapter: CustomerSelectAdapter
	private var selectedCustomer: CustomerListItem? = null
	private lateinit var callBacks: Callbacks

	private var lead: Lead? = null
	private var buyer: CustomerRecord? = null
	private var doneItem: MenuItem? = null
	private var isNextStep: Boolean = false

	/**
	 * Stays 0L when no argument is supplied, and is passed as-is to the adapter.
	 */
	private var buyerCustomerId: Long = 0L

	override fun getScreenName(): String = "Customer_Select"

	/**
	 * The view model is scoped to the activity rather than the fragment, so its state is shared at
	 * that level. The first access needs an attached activity, because requireActivity throws
	 * otherwise.
	 */
	private val coBuyerViewModel by lazy(LazyThreadSafetyMode.NONE) {
		ViewModelProvider(requireActivity(), viewModelFactory).get(CoBuyerViewModel::class.java)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		VinConnect.instance.networkComponent.inject(this)
		setHasOptionsMenu(true)
		selectedCustomer = savedInstanceState?.getParcelable(KEY_SELECTED_CUSTOMER)
		// A saved state bundle, when present, takes precedence over the arguments. If both are
		// missing, the flag is false.
		isNextStep = (savedInstanceState ?: arguments)?.getBoolean(KEY_NEXT_STEP) ?: false
		newCustomer = savedInstanceState?.getParcelable(KEY_NEW_CUSTOMER)
		buyerCustomerId = arguments?.getLong(KEY_BUYER_CUSTOMER_ID) ?: 0L
		lead = arguments?.getParcelable(KEY_LEAD)
		buyer = arguments?.getParcelable(KEY_BUYER)
		// Defaults to true when the fragment has no arguments.
		isNewCobuyerEnabled = arguments?.getBoolean(KEY_NEW_COBUYER_ENABLED) ?: true
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupObservers()

		view.findViewById<FloatingActionButton>(R.id.addFab).setOnClickListener {
			if (isActivityValid()) {
				addCoBuyerActivityResult.launch(
					CustomerAddActivity.newIntent(requireContext(), lead, buyer)
				)
			}
		}
	}

	private fun setupObservers() {
		lifecycleScope.launch {
			coBuyerViewModel.customerSelectViewState.collect { coBuyerViewState ->
				when (coBuyerViewState) {
					CustomerSelectViewState.InitialState -> Unit
					// A successful co-buyer update ends the host activity with RESULT_OK.
					CustomerSelectViewState.LeadUpdated -> {
						activity?.setResult(Activity.RESULT_OK)
						activity?.finish()
					}
					is CustomerSelectViewState.CustomerFirstLeadLoaded -> {
						// Clears any retry snackbar still showing. The callback fires only when a
						// lead came back; a null lead leads to no navigation at all.
						snackbar?.dismiss()
						coBuyerViewState.lead?.let {
							callBacks.onCustomerSelected(coBuyerViewState.customerListItem, it)
						}
					}
					is CustomerSelectViewState.Error.LeadUpdatedError -> updateLeadFailed(
						coBuyerViewModel.customer,
						coBuyerViewState.throwable?.message
							?: getString(R.string.error_request_message)
					)
					is CustomerSelectViewState.Error.FirstBatchItemError -> AlertFactory.showNetworkError(
						getScreenName(),
						requireActivity(),
						throwable = coBuyerViewState.throwable
					)
				}
			}
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putParcelable(KEY_SELECTED_CUSTOMER, selectedCustomer)
		outState.putBoolean(KEY_NEXT_STEP, isNextStep)
		outState.putParcelable(KEY_NEW_CUSTOMER, newCustomer)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.select_customer_menu, menu)
	}

	/**
	 * onAttach runs before onCreate and before any menu action, so callBacks is always set by the
	 * time it is used. A host that does not implement Callbacks fails here.
	 */
	override fun onAttach(context: Context) {
		super.onAttach(context)

		try {
			callBacks = context as Callbacks
		} catch (e: ClassCastException) {
			throw ClassCastException("Must implement SelectCustomerFragment Callbacks")
		}
	}

	/**
	 * The adapter is built with the current selection, so a selection restored from saved state is
	 * shown again. The reference is also kept in selectAdapter.
	 */
	override fun getAdapter(): BaseListAdapter<CustomerListItem, *> {
			val customerSelectAdapter = CustomerSelectAdapter(
				context,
				selectedCustomer,
				buyerCustomerId,
				permissionManager.isManagerOrAdmin
			)
			customerSelectAdapter.setRowSelectedListener(this)
			selectAdapter = customerSelectAdapter
			return customerSelectAdapter
		}

	/**
	 * Only one of done and next is visible, depending on isNextStep. doneItem remembers which one
	 * is shown, so that updateDone toggles the right item.
	 */
	override fun onPrepareOptionsMenu(menu: Menu) {
		val done = menu.findItem(R.id.done)
		val next = menu.findItem(R.id.next)
		if (isNextStep) {
			doneItem = next
			done.isVisible = false
		} else {
			doneItem = done
			next.isVisible = false
		}
		doneItem?.isVisible = true
		updateDone()
	}

	private fun updateDone() {
		// The item is enabled only while a customer is selected. Its icon is dimmed to alpha 64
		// otherwise, or drawn at 255 when enabled.
		doneItem?.isEnabled = selectedCustomer != null
		doneItem?.icon?.alpha = if (selectedCustomer != null) ENABLED_ALPHA else DISABLED_ALPHA
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.next -> {
				// With no selection, the tap is still consumed but does nothing.
				selectedCustomer?.let { coBuyerViewModel.getFirstCustomerLead(it) }
				return true
			}
			R.id.done -> {
				// When a lead was supplied, done updates that lead's co-buyer through the view
				// model. Otherwise, the selected customer is returned to the host.
				if (lead != null) {
					lead?.let { coBuyerViewModel.updateLeadCoBuyer(it, selectedCustomer) }
				} else {
					selectedCustomer?.let { callBacks.onCustomerSelected(it) }
				}
				return true
			}
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onRowSelected(item: CustomerListItem?) {
		selectedCustomer = item
		updateDone()
	}

	override fun onCustomersLoaded(customerList: List<CustomerListItem>?, searchTermLoad: String?) {
		var list = customerList
		// The new customer is prepended only for unfiltered loads. For example, three loaded
		// customers become four, with the new one at index 0. The list is copied first because the
		// incoming list may be read-only.
		if (searchTermLoad.isNullOrEmpty() && newCustomer != null && list != null) {
			list = list.toMutableList()
			list.add(0, newCustomer!!)
		}
		super.onCustomersLoaded(list, searchTermLoad)
	}

	interface Callbacks : CustomerListFragment.Callbacks {
		fun onCustomerSelected(customer: CustomerListItem, lead: LeadListItem)
	}

	/**
	 * Shows an indefinite snackbar whose retry resends the co-buyer update, using the current lead
	 * and the given customer.
	 */
	private fun updateLeadFailed(
		customerListItem: CustomerListItem?, message: String = getString(R.string.error_request_message)
	) {
		SnackBarUtils.make(view, message, Snackbar.LENGTH_INDEFINITE)
			?.setAction(R.string.retry) { coBuyerViewModel.updateLeadCoBuyer(lead, customerListItem) }
			?.show()
	}

	companion object {

		private const val KEY_SELECTED_CUSTOMER = "key:selected_customer"
		private const val KEY_NEXT_STEP = "key:next_step"
		private const val KEY_NEW_CUSTOMER = "key:new_customer"
		private const val KEY_NEW_COBUYER_ENABLED = "key:isNewCoBuyerEnabled"
		private const val KEY_BUYER_CUSTOMER_ID = "key:buyer_customer_id"
		private const val KEY_LEAD = "key:lead"
		private const val KEY_BUYER = "key:buyer"

		private const val ENABLED_ALPHA = 255

		private const val DISABLED_ALPHA = 64
		/**
		 * The add screen returns this code to report that it created a customer but could not
		 * attach it as co-buyer.
		 */
		const val RESULT_CO_BUYER_FAILED = Activity.RESULT_FIRST_USER

		/**
		 * Packs all inputs into the arguments bundle, so that onCreate can read them back after
		 * recreation.
		 */
		fun newInstance(
			isNextStep: Boolean,
			buyerCustomerId: Long,
			lead: Lead?,
			buyerCustomerRecord: CustomerRecord?,
			isNewBuyerEnabled: Boolean = true
		): CustomerSelectFragment = CustomerSelectFragment().apply {
			val bundle = Bundle()
			bundle.putBoolean(KEY_NEXT_STEP, isNextStep)
			bundle.putLong(KEY_BUYER_CUSTOMER_ID, buyerCustomerId)
			bundle.putParcelable(KEY_LEAD, lead)
			bundle.putParcelable(KEY_BUYER, buyerCustomerRecord)
			bundle.putBoolean(KEY_NEW_COBUYER_ENABLED, isNewBuyerEnabled)
			arguments = bundle
		}
	}

	/**
	 * Registered during construction, before the fragment is created, as the Activity Result API
	 * requires.
	 */
	private val addCoBuyerActivityResult: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			when (result.resultCode) {
				// On success, the add screen's result data is forwarded unchanged and the host
				// activity finishes.
				Activity.RESULT_OK -> {
					activity?.setResult(result.resultCode, result.data)
					activity?.finish()
				}
				// On failure, the created customer is recovered from the result extras and
				// remembered, so it appears first in the next unsearched list. A retry snackbar is
				// offered. Any other result code is ignored.
				RESULT_CO_BUYER_FAILED -> {
					newCustomer = CustomerSelectActivity.getCustomer(result.data?.extras)
					updateLeadFailed(
						newCustomer,
						getString(R.string.co_buyer_error_message)
					)
				}
			}
		}
}
