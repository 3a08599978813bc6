/*
 * Shows a pager of detail pages for one customer and lead. It fetches the lead on a background
 * dispatcher and passes the result to the pager's adapter. onCreate reads the two ids from the
 * arguments or from saved state and builds the worker. Creating the view, certain EventBus
 * messages received between onStart and onStop, and an OK result from the edit screen each trigger
 * a refetch. The adapter is created lazily by getPagerAdapter, and a fetched lead reaches it only
 * if it already exists.
 */
package com.privivel.vinconnect.leads.leaddetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.detail.DetailHostFragment
import com.privivel.vinconnect.core.interfaces.FabDetails
import com.privivel.vinconnect.core.network.models.NetworkException
import com.privivel.vinconnect.leads.EditLeadActivity
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.showNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LeadDetailFragment : DetailHostFragment() {
    /**
     * Stays null until getPagerAdapter first runs; until then getTheLead stores the lead but hands
     * it to no adapter.
     */
    internal var adapter: LeadDetailAdapter? = null

    internal var leadStore: LeadStore? = null

    /**
     * Assigned in onCreate, so any fetch before onCreate would throw.
     */
    private lateinit var leadWorker: LeadWorker
    private var customerId: Long = 0
    private var leadId: Long = 0


    /**
     * Registered while the fields are initialized, before the fragment is created, which the
     * Activity Result API requires. The cast holds because getPagerAdapter only ever returns a
     * LeadDetailAdapter.
     */
    private val editActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            if (result.resultCode == Activity.RESULT_OK){
                lifecycleScope.launch {
                    delay(1000)
                    (getPagerAdapter() as LeadDetailAdapter).reload()
                }
            }
        }

    override fun getScreenName(): String = "Lead_Details"

    override fun getScreenTitle(): String? = null

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    /**
     * The adapter takes the ids as they are on its first call, so calling this before onCreate
     * would build it with ids of 0. The cast to T is unchecked.
     */
    override fun <T> getPagerAdapter(): T where T : PagerAdapter, T : FabDetails {
        if (adapter == null) {
            adapter = LeadDetailAdapter(childFragmentManager, customerId, leadId)
        }
        return adapter as T
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so messages arrive only while the fragment is
        // started.
        EventBus.getDefault().register(this)
    }


    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onMessageEvent(event: String){
        // The snackbar appears before the refetch finishes, because getTheLead only launches a
        // coroutine. The cast throws if the host activity is not a LeadDetailsActivity.
        if (event == "event:mark_lead_done"){
            updateAdapter(0)
            getTheLead()
            (activity as LeadDetailsActivity).showSnackbar(R.string.mark_lead_status_successful)
        } else if (event == REFRESH_MESSAGE){
            getTheLead()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Both keys are read with getLong, so a missing key gives 0 rather than an error.
        if (savedInstanceState == null) {
            customerId = requireArguments().getLong(KEY_CUSTOMER_ID)
            leadId = requireArguments().getLong(KEY_LEAD_ID)
        } else {
            customerId = savedInstanceState.getLong(KEY_CUSTOMER_ID)
            leadId = savedInstanceState.getLong(KEY_LEAD_ID)
        }

        leadWorker = LeadWorker(leadId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getTheLead()

    }

    private fun getTheLead(){
        // A NetworkException is caught and shown as a network error on Main. Any other exception
        // goes to coroutineExceptionHandler. A failed Result is ignored, leaving leadStore
        // unchanged.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            try {
                val leadItem = leadWorker.getLeadInfo()

                withContext(Dispatchers.Main){
                    if(leadItem.isSuccess) {
                        // If the Result succeeded but holds null, leadStore becomes null and the
                        // adapter is not updated.
                        leadStore = leadItem.getOrNull()?.let { LeadStore(it) }
                        leadStore?.let { store ->
                            adapter?.setDataStores(store)
                        }
                    }
                }
            } catch (e: NetworkException) {

                withContext(Dispatchers.Main) {
                    requireContext().showNetworkError(getScreenName(), e.message, e.errorCode, null, e.networkUrl)
                }
            }
        }

    }

    /**
     * Saves the ids so that onCreate can restore them after the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putLong(KEY_CUSTOMER_ID, customerId)
        outState.putLong(KEY_LEAD_ID, leadId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.lead_details_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.edit) {
            showEditScreen()
        }
        // After launching the editor, the edit item still falls through to the superclass and
        // returns its result.
        return super.onOptionsItemSelected(item)
    }


    private fun showEditScreen() {
        editActivityResult.launch(EditLeadActivity.newIntent(requireContext(), leadId))
    }

    companion object {
        private const val KEY_CUSTOMER_ID = "key:customer_id"
        private const val KEY_LEAD_ID = "key:lead_id"

        const val REFRESH_MESSAGE = "message:refresh"

        /**
         * Puts the ids into the arguments bundle, which is where onCreate reads them on first
         * creation.
         */
        fun newInstance(customerId: Long, leadId: Long): LeadDetailFragment {
            val fragment = LeadDetailFragment()

            val bundle = bundleOf(
                KEY_CUSTOMER_ID to customerId,
                KEY_LEAD_ID to leadId
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
