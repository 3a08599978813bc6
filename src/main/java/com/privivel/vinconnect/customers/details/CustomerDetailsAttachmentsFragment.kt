/*
 * Shows a customer's attachments in a list and lets the user add one from the gallery or camera,
 * or open one's details. The fragment loads no data itself: it sets the shared view model's
 * attachmentsRefreshNeeded flag to true on first display without data, on swipe-to-refresh, on a
 * network retry event and after a successful capture, then renders whatever list the attachments
 * LiveData emits. The view model must be fetched in onCreate, before onViewCreated reads it. Bus
 * registration follows onStart and onStop, so retry events arrive only while the fragment is
 * started. After an earlier 403 the screen shows a no-access message and sets up nothing else.
 */
package com.privivel.vinconnect.customers.details

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.attachments.AttachmentDetailsActivity
import com.privivel.vinconnect.customers.attachments.AttachmentEditActivity
import com.privivel.vinconnect.customers.attachments.model.AttachmentListItem
import com.privivel.vinconnect.databinding.CustomerDetailsAttachmentsFragmentBinding
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.NetworkConnectivityRetryEvent
import com.privivel.vinconnect.view.SmartDividerItemDecoration
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerDetailsAttachmentsFragment : BaseFragment(), CustomerAttachmentClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun getScreenName(): String = "Customer_Details_Attachments"

    /**
     * The fragment is its own click listener, so the adapter can be built in a field initializer
     * that passes this.
     */
    private val attachmentAdapter = AttachmentAdapter(this)

    private lateinit var binding: CustomerDetailsAttachmentsFragmentBinding
    private lateinit var viewModel: CustomerDetailsViewModel

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started. Only RESULT_OK asks for a refresh, so a cancelled capture leaves the
     * list as it is.
     */
    private val captureActivityResult =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                viewModel.attachmentsRefreshNeeded.value = true
            }
        }

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the instance and its attachments list outlive this fragment's
        // view and are shared with anything else that asks the activity for it.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CustomerDetailsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CustomerDetailsAttachmentsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before the adapter, listeners and observer are set, so the list, refresh gesture
        // and add buttons stay inert.
        if (viewModel.hasShown403Error) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.emptySubText.text = getString(R.string.warning_attachments_no_access)
            binding.addAttachmentFab.visibility = View.GONE
            return
        }
        binding.recyclerView.adapter = attachmentAdapter
        binding.recyclerView.addItemDecoration(
            SmartDividerItemDecoration(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider
                )!!,
                58f
            )
        )
        binding.swipeRefresh.setOnRefreshListener {
            // Refreshes only once a first list has arrived, because before that the request at the
            // end of this method is already pending.
            if (viewModel.attachments.value != null) {
                viewModel.attachmentsRefreshNeeded.value = true
            }
        }
        viewModel.attachments.observe(viewLifecycleOwner, Observer<List<AttachmentListItem>> {
            // An empty emission keeps the rows already shown. For example, if 3 rows are shown and
            // an empty list arrives, the spinner stops and the 3 rows remain. The empty layout
            // appears only when nothing has been shown yet.
            if (it.isNotEmpty()) {
                this.updateAttachments(it)
            } else {
                binding.swipeRefresh.isRefreshing = false
                if (attachmentAdapter.itemCount == 0) {
                    binding.emptyLayout.visibility = View.VISIBLE
                }
            }
        })
        // Each label triggers the same action as its button; the action string goes unchanged to
        // AttachmentEditActivity.
        binding.galleryFab.setOnClickListener {
            startCapture("action:gallery")
        }
        binding.galleryLabel.setOnClickListener {
            startCapture("action:gallery")
        }
        binding.cameraFab.setOnClickListener {
            startCapture("action:camera")
        }
        binding.cameraLabel.setOnClickListener {
            startCapture("action:camera")
        }
        // Reuses a cached non-empty list when the view is recreated. Otherwise it shows the empty
        // layout and spinner and requests a load, which the observer above resolves.
        if (viewModel.attachments.value != null && viewModel.attachments.value!!.isNotEmpty()) {
            updateAttachments(viewModel.attachments.value!!)
        } else {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.swipeRefresh.isRefreshing = true
            viewModel.attachmentsRefreshNeeded.value = true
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
     * Delivered on the main thread, which assigning a LiveData value requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkRetryEvent(event: NetworkConnectivityRetryEvent) {
        viewModel.attachmentsRefreshNeeded.value = true
    }

    private fun startCapture(action: String) {
        // Returns the motion layout to its start state, then hands the edit screen a new item that
        // carries only the customer id.
        binding.motionLayout.transitionToStart()
        val attachment = AttachmentListItem()
        attachment.customerId = viewModel.customerId
        val intent = AttachmentEditActivity.newIntent(requireContext(), attachment, action)
        captureActivityResult.launch(intent)
    }

    /**
     * Stops the spinner and replaces the adapter's rows; the adapter never receives an empty list.
     */
    private fun updateAttachments(data: List<AttachmentListItem>) {
        binding.swipeRefresh.isRefreshing = false
        if (data.isEmpty()) {
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.visibility = View.GONE
            attachmentAdapter.setItems(data)
        }
    }

    /**
     * Starts the details screen without awaiting a result, so coming back from it does not refresh
     * the list.
     */
    override fun onCustomerAttachmentClicked(attachmentItem: AttachmentListItem) {
        startActivity(
            AttachmentDetailsActivity.newIntent(
                requireContext(),
                attachmentItem,
                viewModel.customerName
            )
        )
    }

}
