package com.privivel.vinconnect.customers.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.CustomerEditActivity
import com.privivel.vinconnect.customers.SalesRepChangeActivity
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.notes.CustomerInfoNotesAdapter
import com.privivel.vinconnect.customers.updateLicense.CustomerUpdateLicenseActivity
import com.privivel.vinconnect.databinding.CustomerDetailsInfoFragmentBinding
import com.privivel.vinconnect.util.AnalyticsUtils
import com.privivel.vinconnect.util.CodeThrottle
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.util.showAlertWithClose
import com.privivel.vinconnect.util.showIf
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerDetailsInfoFragment : BaseFragment() {
  lateinit var binding: CustomerDetailsInfoFragmentBinding
  private lateinit var codeThrottle: CodeThrottle
  lateinit var viewModel: CustomerDetailsViewModel
  private val notesAdapter: CustomerInfoNotesAdapter
  private val editActivityResult: ActivityResultLauncher<Intent>
  private val salesRepActivityResult: ActivityResultLauncher<Intent>

  companion object

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    setHasOptionsMenu(true)
    codeThrottle = CodeThrottle(this)
    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    with(binding.notesRecyclerView) {
      this.layoutManager = layoutManager
      adapter = notesAdapter
      val snapHelper = LinearSnapHelper()
      snapHelper.attachToRecyclerView(this)
    }
    binding.swipeRefresh.setOnRefreshListener {
      viewModel.customerRefreshNeeded.value = true
    }
    configureObservers()
    configureClickListeners()
    // The note layout starts hidden each time the view is created.
    binding.noteLayout.visibility = View.GONE
    binding.scanDlQuickAction.showIf(viewModel.settings.permissions.isDlScannerEnabled, true)
  }

  fun readOnlyView() {
    binding.noteLayout.visibility = View.GONE
    binding.notesRecyclerView.visibility = View.GONE
    binding.coBuyerLayout.visibility = View.GONE
    binding.accelerateLayout.visibility = View.GONE
    binding.addCoBuyer.visibility = View.GONE
  }

  override fun onStart() {
    super.onStart()
    // Registration is tied to onStart/onStop, so retry events are handled only while the fragment
    // is visible and stop before it can be destroyed.
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this)
  }

  override fun onResume() {
    super.onResume()
    // force refresh on resume
    viewModel.customerRefreshNeeded.value = true
  }

  @Suppress("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onNetworkRetryEvent(@Suppress("UNUSED_PARAMETER") event: NetworkConnectivityRetryEvent) {
    viewModel.customerRefreshNeeded.value = true
  }

  override fun onCreateOptionsMenu(
    menu: Menu,
    inflater: MenuInflater
  ) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.customer_details_menu, menu)
    // The menu resource may lack this item, so the lookup is checked before setting visibility; it
    // shows only for admins, managers or users allowed to reassign salespeople.
    if (menu.findItem(R.id.change_sales_rep) != null) {
      menu.findItem(R.id.change_sales_rep).isVisible =
        (viewModel.permissionManager.isEmployeeAdminOrManagerRole ||
          viewModel.permissionManager.canReassignSalesperson)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // If no customer status has loaded yet, neither menu action does anything.
    val customerRetrofitStatus = viewModel.customer.value
    customerRetrofitStatus?.let {
      when (item.itemId) {
        R.id.change_sales_rep -> {
          // Throttled so repeated taps do not launch the activity more than once.
          codeThrottle.throttleLong {
            it.response?.let { customer ->
              salesRepActivityResult.launch(
                SalesRepChangeActivity.newIntent(
                  requireContext(),
                  customer
                )
              )
            }
          }
        }
        R.id.edit -> {
          codeThrottle.throttleLong {
            // Editing is not opened once a 403 error has been shown for this customer.
            if (!viewModel.hasShown403Error) {
              // Scanner state is cleared before editing so a previous scan is not carried into the
              // edit screen.
              dlScannerHelper.setEmpty()
              editActivityResult.launch(
                CustomerEditActivity.newIntent(
                  requireContext(),
                  viewModel.customerId
                )
              )
            }
          }
        }
      }
    }
    return super.onOptionsItemSelected(item)
  }

  private fun processScanResult(activityResult: ActivityResult) {
    val context = requireContext()
    AnalyticsUtils.logScreenView(context, "DLScanner_Finish_ExistingCustomer")
    val customer = activityResult.data?.getParcelableExtra<CustomerListItem>("key: dl_customer")
    // A missing customer in the result is treated as a failed scan and reported to the user.
    if (null != customer) {
      if (isActivityValid) {
        // The update screen needs both the stored customer and the scanned one; if the stored
        // customer has not loaded, nothing is opened.
        viewModel.customer.value?.response?.let {
          startActivity(
            CustomerUpdateLicenseActivity.newIntent(
              requireContext(),
              CustomerListItem(it),
              customer
            )
          )
        }
      }
    } else {
      requireContext().showAlertWithClose(
        R.string.scan_license,
        getString(R.string.error_scanning_drivers_licence)
      )
    }
  }

  private fun configureViewStateObserver() {
    // Collection is bound to the view lifecycle, so it stops when the view is destroyed even if
    // the fragment is kept.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.customerDetailsViewState.collect(
        CustomerDetailsViewStateCollector(this@CustomerDetailsInfoFragment)
      )
    }
  }
}
