/*
 * Shows a single note in a detail screen. newIntent packs the note and the customer name under
 * private keys. onCreate reads them back and hosts CustomerNoteDetailsFragment in the base
 * layout's container.
 */
package com.privivel.vinconnect.customers.notes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.leads.models.LeadMessageItem

class CustomerNoteDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so adding it again would stack a duplicate.
        savedInstanceState
            ?: supportFragmentManager.beginTransaction()
                .add(
                    R.id.base_fragment,
                    CustomerNoteDetailsFragment.newInstance(
                        intent.getParcelableExtra(KEY_MESSAGE_ITEM)!!,
                        intent.getStringExtra(KEY_CUSTOMER_NAME)!!
                    )
                )
                .commit()

        supportActionBar?.setTitle(R.string.note_details)
    }

    override fun getCustomLayoutId(): Int = R.layout.basic_fragment_activity

    companion object {
        private const val KEY_MESSAGE_ITEM = "key:message"
        private const val KEY_CUSTOMER_NAME = "key:customerName"

        /**
         * Because the keys are private, this is the only way callers can build an intent whose
         * extras match what onCreate reads.
         */
        fun newIntent(context: Context, leadMessageItem: LeadMessageItem, customerName: String) =
            Intent(context, CustomerNoteDetailsActivity::class.java).apply {
                putExtra(KEY_MESSAGE_ITEM, leadMessageItem)
                putExtra(KEY_CUSTOMER_NAME, customerName)
            }
    }
}
