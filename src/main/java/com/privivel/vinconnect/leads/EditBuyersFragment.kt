/*
 * Lets the user view a lead's buyer and add, replace or remove its co-buyer, keeping the edited
 * lead in leadItem. The lead comes from the arguments on first creation and from saved state
 * afterwards; onViewCreated wires the buttons, starts collecting the view model's state and
 * renders. Picking or removing a co-buyer changes leadItem in place and flags the change on the
 * activity-scoped view model. A save broadcast, received only between onStart and onStop, calls
 * onSave, which hands leadItem to the view model. The view state that follows is passed to
 * OnSavedListener or shown as an error.
 */
package com.privivel.vinconnect.leads

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.privivel.design_system.glide.GlideApp
import com.privivel.design_system.glide.GlideOptions
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.Updatable
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.CustomerSelectActivity
import com.privivel.vinconnect.databinding.EditBuyersFragmentBinding
import com.privivel.vinconnect.leads.models.LeadItem
import com.privivel.vinconnect.leads.presentation.EditBuyerViewModel
import com.privivel.vinconnect.leads.presentation.EditBuyerViewState
import com.privivel.vinconnect.net.NetworkComponent
import com.privivel.vinconnect.util.StringUtils
import com.privivel.vinconnect.util.showAlertWithClose
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class EditBuyersFragment : BaseFragment(), Updatable<LeadItem>, SaveBroadcastReceiver.OnSaveListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, not the fragment, so it outlives this fragment's recreation. The
     * lazy delegate has no locking, so its first access must come from the main thread, as the
     * click handlers and view callbacks here do.
     */
    private val editBuyerViewModel: EditBuyerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory).get(EditBuyerViewModel::class.java)
    }

    /**
     * Filled in onAttach from the parent fragment, or from the host context when there is no
     * parent.
     */
    var listener: OnSavedListener? = null

    /**
     * Assigned in the init block at the end of the class, which passes this fragment as the save
     * callback.
     */
    private val receiver: SaveBroadcastReceiver

    private lateinit var binding: EditBuyersFragmentBinding

    /**
     * Replaced whole by update(). Otherwise it is changed in place by the co-buyer handlers, which
     * use !! and so expect a lead to be present.
     */
    private var leadItem: LeadItem? = null

    /**
     * Zero marks "no co-buyer", because updateBuyersInfo and updateCustomerProfileImages only
     * treat ids above 0 as set. These views are toggled to the same states as updateBuyersInfo's
     * no-co-buyer branch.
     */
    private val removeCoBuyer = View.OnClickListener {
        leadItem!!.coBuyerId = 0
        binding.removeCoBuyerButton.visibility = View.GONE
        binding.coBuyerSection.visibility = View.GONE
        binding.coBuyerLabel.visibility = View.GONE
        binding.addCoBuyerButtonCard.visibility = View.VISIBLE
        editBuyerViewModel.setCoBuyerValueHasChanged()
    }

    // Sets the picked customer as co-buyer, unless it is the buyer itself
    private val selectCustomerActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val data = result.data
                val customer = CustomerSelectActivity.getCustomer(data!!.extras)
                if (customer != null) {
                    val globalCustomerId = customer.globalCustomerId
                    val buyerId = leadItem!!.buyerId
                    // A null buyer accepts any pick. With buyerId 42, picking customer 42 shows
                    // the alert and leaves the lead unchanged.
                    if (buyerId == null || globalCustomerId != buyerId) {
                        leadItem!!.coBuyerId = customer.globalCustomerId
                        leadItem!!.coBuyerName = customer.toString()
                        // Phones go to StringUtils.first in cell, home, work order, and emails go
                        // primary before alternate.
                        leadItem!!.coBuyerPhoneNumber = StringUtils.first(customer.cellPhone, customer.homePhone, customer.workPhone)
                        leadItem!!.coBuyerEmail = StringUtils.first(customer.email, customer.altEmail)

                        // Image
                        updateCustomerProfileImages()
                        // Re-renders from the updated leadItem, then flags the change so the next
                        // save sends it.
                        updateBuyersInfo()
                        editBuyerViewModel.setCoBuyerValueHasChanged()
                    } else if (isActivityValid) {
                        requireContext().showAlertWithClose(
                            R.string.customer,
                            getString(R.string.error_buyer_co_buyer_different)
                        )
                    }
                }
            }
        }

    private val addCoBuyer = View.OnClickListener {
        if (isActivityValid) {
                    // The current buyer id goes to the picker, together with the add_co_buyer
                    // title.
                    selectCustomerActivityResult.launch(
                         CustomerSelectActivity.newIntent(
                             requireContext(), false, null, StringUtils.s(R.string.add_co_buyer),
                             leadItem!!.buyerId
                         )
                    )
                }
            }

    override fun getScreenName() = "Buyers_Edit"
    override fun getScreenTitle(): String? = null

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment comes first, so a nested instance reports to its parent. If neither
        // the parent nor the context implements OnSavedListener, attach fails with the rethrown
        // ClassCastException.
        listener = try {
            (parentFragment ?: context) as OnSavedListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Must implement OnSavedListener in EditBuyersFragment")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Recreation reads the copy written in onSaveInstanceState, so a co-buyer picked before a
        // configuration change is kept.
        if (savedInstanceState == null) {
            val args = requireArguments()
            // API 33 has a typed getter. Older levels use the deprecated one, and the safe cast
            // yields null on a type mismatch.
            leadItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(KEY_LEAD_ITEM, LeadItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(KEY_LEAD_ITEM) as? LeadItem
            }
        } else {
            leadItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(KEY_LEAD_ITEM, LeadItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable<Parcelable>(KEY_LEAD_ITEM) as? LeadItem
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditBuyersFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.addCoBuyerButton.setOnClickListener(addCoBuyer)
        binding.removeCoBuyerButton.setOnClickListener(removeCoBuyer)
        // Observers start before the first render. Collection is tied to viewLifecycleOwner, so it
        // stops when the view is destroyed.
        setupObservers()
        updateCustomerProfileImages()
        updateBuyersInfo()
    }


    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch{
            editBuyerViewModel.getEditBuyerViewState().collect{ viewState ->
                if (viewState == EditBuyerViewState.LeadUpdated) {
                    listener?.onSuccess(EditBuyersFragment::class.java)
                } else if (viewState == EditBuyerViewState.NoCoBuyerChange) {
                    listener?.onSuccess(EditBuyersFragment::class.java)
                } else if (viewState is EditBuyerViewState.ShowError) {
                    // A null message falls back to the generic request error.
                    showError(
                        viewState.message ?: getString(R.string.error_request_message)
                    )
                }
            }
        }
    }


    /**
     * Each thumbnail loads only for an id above 0, and the placeholder also serves as the error
     * image.
     */
    private fun updateCustomerProfileImages() {
        if (leadItem != null) {
            val buyerId = leadItem!!.buyerId
            if (buyerId != null && buyerId > 0) {
                GlideApp.with(requireContext())
                    .load(networkRepository.getAuthenticatedPortraitGlideUrl(buyerId))
                    .error(R.drawable.ic_avatar_person)
                    .placeholder(R.drawable.ic_avatar_person)
                    .apply(GlideOptions.circleCropTransform())
                    .into(binding.buyer.thumbnail)
            }
            val coBuyerId = leadItem!!.coBuyerId
            if (coBuyerId != null && coBuyerId > 0) {
                GlideApp.with(requireContext())
                    .load(networkRepository.getAuthenticatedPortraitGlideUrl(coBuyerId))
                    .error(R.drawable.ic_avatar_person)
                    .placeholder(R.drawable.ic_avatar_person)
                    .apply(GlideOptions.circleCropTransform())
                    .into(binding.coBuyer.thumbnail)
            }
        }
    }


    /**
     * With no lead, only the co-buyer label and section are hidden. The buyer fields, the remove
     * button and the add card are left as they were.
     */
    private fun updateBuyersInfo() {
        if (leadItem == null) {
            binding.coBuyerLabel.visibility = View.GONE
            binding.coBuyerSection.visibility = View.GONE
            return
        }

        val coBuyerId = leadItem!!.coBuyerId
        // For example, coBuyerId null or 0 takes the else branch and shows the add card instead of
        // the co-buyer section.
        if (coBuyerId != null && coBuyerId > 0) {
            binding.coBuyerLabel.visibility = View.VISIBLE
            binding.coBuyerSection.visibility = View.VISIBLE
            binding.removeCoBuyerButton.visibility = View.VISIBLE
            binding.coBuyer.customer.text = if (leadItem!!.coBuyerName != null) leadItem!!.coBuyerName else ""
            binding.coBuyer.email.text = StringUtils.formatPhoneNumber(leadItem!!.coBuyerPhoneNumber)
            binding.coBuyer.phoneNumber.text = if (leadItem!!.coBuyerEmail != null) leadItem!!.coBuyerEmail else ""
            binding.addCoBuyerButtonCard.visibility = View.GONE

        } else {
            binding.coBuyerLabel.visibility = View.GONE
            binding.coBuyerSection.visibility = View.GONE
            binding.removeCoBuyerButton.visibility = View.GONE
            binding.addCoBuyerButtonCard.visibility = View.VISIBLE
        }

        // Buyer fields are rewritten on every call whenever a lead is present, and null names and
        // emails show as empty text.
        binding.buyer.customer.text = if (leadItem!!.buyerName != null) leadItem!!.buyerName else ""
        binding.buyer.email.text = StringUtils.formatPhoneNumber(leadItem!!.buyerPhoneNumber)
        binding.buyer.phoneNumber.text = if (leadItem!!.buyerEmail != null) leadItem!!.buyerEmail else ""

    }


    override fun onSaveInstanceState(savedInstance: Bundle) {
        super.onSaveInstanceState(savedInstance)
        // Holds any unsaved co-buyer edits so onCreate can restore them.
        savedInstance.putParcelable(KEY_LEAD_ITEM, leadItem)
    }


    override fun onStart() {
        super.onStart()
        // Save broadcasts reach onSave only while this fragment is started.
        receiver.registerReceiver(activity)
    }


    override fun onStop() {
        super.onStop()
        receiver.unRegisterReceiver(activity)
    }


    /**
     * The update's result arrives later through the view state flow collected in setupObservers,
     * not through this return value.
     */
    override fun onSave(): Int {
        editBuyerViewModel.updateLeadCoBuyer(leadItem)
        return 1
    }

    /**
     * Rendering touches binding, so this must only be called after onCreateView.
     */
    override fun update(data: LeadItem) {
        leadItem = data
        updateCustomerProfileImages()
        updateBuyersInfo()
    }


    companion object {

        private const val KEY_LEAD_ITEM = "key:lead_item"

        /**
         * A null lead is allowed. onCreate then reads null, and updateBuyersInfo hides the
         * co-buyer views.
         */
        fun newInstance(leadItem: LeadItem?): EditBuyersFragment {
            return EditBuyersFragment().apply {
                arguments = bundleOf(KEY_LEAD_ITEM to leadItem)
            }
        }
    }


    /**
     * Runs during construction, so receiver is set before any lifecycle callback uses it.
     */
    init {
        receiver = SaveBroadcastReceiver(this)
    }
}
