/*
 * Shows a single showroom visit on a Compose screen and sends its actions to other screens. The
 * visit comes from the fragment arguments, or from saved state after recreation, and is handed to
 * a view model scoped to the host activity. Choosing a manager replaces this fragment with a
 * selectable list. That list's choice comes back through the parent fragment manager and is pushed
 * into the view model. Customer taps open customer details, and note taps launch the add-notes
 * activity for a result.
 */
package com.privivel.vinconnect.dashboard.showroom.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.privivel.crm_workflows.core.add_notes.AddNotesActivity
import com.privivel.design_system.theme.VinConnectTheme
import com.privivel.design_system.views.selectable_view.SelectableItemFragment
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.di.ViewModelFactory
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.customers.details.CustomerDetailsTabActivity
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.dashboard.models.DashboardVisitsListItem
import com.privivel.vinconnect.dashboard.showroom.view.composable.ShowroomVisitView
import com.privivel.vinconnect.net.NetworkComponent
import javax.inject.Inject

/**
 * Top-level constant for the whole package, used here as both the fragment tag and the back-stack
 * entry name.
 */
const val TAG = "ShowroomVisitDetailsFragment"

class ShowroomVisitDetailsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var visit: DashboardVisitsListItem

    private var managerSelected: String? = null

    lateinit var viewModel: LegacyShowroomVisitViewModel

    override fun inject(component: NetworkComponent) {
        component.inject(this)
    }

    override fun getScreenName(): String = "Showroom_Visit_Details"

    override fun getScreenTitle(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping to the activity keeps the same view model alive while this fragment is replaced
        // by the manager list, so its state is still there when back pops.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(LegacyShowroomVisitViewModel::class.java)

        // After recreation, the whole saved bundle goes to setArgs; it holds "key:visit" because
        // onSaveInstanceState writes it there. A missing visit throws through the non-null
        // assertion.
        if (savedInstanceState != null) {
            visit = savedInstanceState.getParcelable("key:visit")!!
            viewModel.setArgs(savedInstanceState)
        } else {
            visit = requireArguments().getParcelable("key:visit")!!
            viewModel.setArgs(bundleOf("key:visit" to visit))
        }

        // The listener is tied to this fragment's lifecycle and hears results only while it is at
        // least started. The value is the chosen display name ("first last") or null.
        parentFragmentManager.setFragmentResultListener(
            "key:itemSelected",
            this
        ) { _, bundle ->
            managerSelected = bundle.getString("key:itemSelected")
            viewModel.updateManagerSelected(managerSelected)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the visit under the same key that onCreate reads back on recreation.
        outState.putParcelable("key:visit", visit)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            VinConnectTheme {
                // Manager names are built as first name, space, last name, the same form the
                // selectable list returns, so the pre-selected item and the result match.
                Scaffold { contentPadding ->
                    ShowroomVisitView(
                        modifier = Modifier.padding(contentPadding),
                        viewModel = viewModel,
                        onCustomerDetails = { startCustomerActivity(it) },
                        onManagerSelected = { user: CrmUser?, managerList: List<CrmUser> ->
                            parentFragmentManager.beginTransaction()
                                .replace(
                                    R.id.base_fragment,
                                    SelectableItemFragment.newInstance(
                                        itemList = managerList.map { it.firstName + " " + it.lastName }.requireNoNulls(),
                                        itemSelected = user?.let { it.firstName + " " + it.lastName },
                                    ),
                                    TAG
                                )
                                .addToBackStack(TAG)
                                .commit()
                        },
                        onAddNotesSelected = { startAddNotesActivity(it) }
                    )
                }
            }
        }
    }

    /**
     * The launcher is registered in a property initializer because registration must happen before
     * the fragment is started.
     */
    val addNotesActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.resultCode
        }

    private fun startAddNotesActivity(notes: String) {
        val intent = AddNotesActivity.newInstance(requireContext(), notes)
        addNotesActivity.launch(intent)
    }

    private fun startCustomerActivity(customer: CustomerListItem) =
        startActivity(goToCustomerDetailsActivity(customer))

    /**
     * Only the global customer id and full name are passed on to the details activity.
     */
    private fun goToCustomerDetailsActivity(customer: CustomerListItem): Intent {
        return CustomerDetailsTabActivity.newIntent(
            requireContext(),
            customer.globalCustomerId,
            customer.fullName
        )
    }

    companion object {
        /**
         * The visit must be stored under "key:visit", because onCreate asserts that it is present.
         */
        fun newInstance(visit: DashboardVisitsListItem) = ShowroomVisitDetailsFragment().apply {
            arguments = bundleOf("key:visit" to visit)
        }
    }
}
