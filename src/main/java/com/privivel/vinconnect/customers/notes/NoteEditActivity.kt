/*
 * Hosts NoteEditFragment for one customer. newIntent stores the CustomerRecord in the intent
 * extras, and onCreate reads it back, adds the fragment to the base layout and hides the toolbar.
 */
package com.privivel.vinconnect.customers.notes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.model.CustomerRecord

internal class NoteEditActivity : BaseActivity() {

    companion object {
        private const val KEY_CUSTOMER = "key:customer"

        fun newIntent(context: Context, customer: CustomerRecord): Intent {
            val intent = Intent(context, NoteEditActivity::class.java)
            intent.putExtra(KEY_CUSTOMER, customer)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding again would create a second copy.
        if (savedInstanceState == null) {
            val customerRecord = intent.getParcelableExtra<CustomerRecord>(KEY_CUSTOMER)!!

            val noteFragment = NoteEditFragment.newInstance(customerRecord)
            supportFragmentManager.beginTransaction().add(R.id.base_fragment, noteFragment).commit()
        }

        activityToolbar.visibility = View.GONE
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.basic_fragment_activity
    }
}
