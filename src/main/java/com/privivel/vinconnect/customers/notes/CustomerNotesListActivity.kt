/*
 * Hosts the customer notes list in a fragment-only layout. newIntent puts a CustomerRecord into
 * the intent. onCreate stores that record in the activity-scoped view model and adds
 * CustomerNotesListFragment to the base_fragment container. The fragment can then get the customer
 * from the shared view model.
 */
package com.privivel.vinconnect.customers.notes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.model.CustomerRecord
import com.privivel.vinconnect.customers.notes.viewmodels.CustomerNotesListViewModel

class CustomerNotesListActivity : BaseActivity() {

    val viewModel: CustomerNotesListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs only on first creation, because after recreation the fragment manager restores
        // the fragment, and adding it again would stack a duplicate. The !! throws if the intent
        // was built without the customer extra, so newIntent is the expected entry point.
        if (savedInstanceState == null) with(intent.getParcelableExtra<CustomerRecord>(KEY_CUSTOMER)!!) {
            viewModel.customer = this

            supportFragmentManager.beginTransaction()
                .add(
                    R.id.base_fragment,
                    CustomerNotesListFragment.newInstance(),
                    TAG_CUSTOMER_NOTES_FRAG
                )
                .commit()
        }

        // The title is set outside the first-creation check, so it is applied on every creation.
        supportActionBar?.setTitle(R.string.lead_notes)
    }

    override fun getCustomLayoutId(): Int = R.layout.fragment_only_activity

    companion object {

        private const val KEY_CUSTOMER = "key:customer"
        private const val TAG_CUSTOMER_NOTES_FRAG = "tag:customer_notes_frag"

        fun newIntent(context: Context, customer: CustomerRecord) =
            Intent(context, CustomerNotesListActivity::class.java).apply {
                putExtra(KEY_CUSTOMER, customer)
            }
    }
}
