/*
 * Hosts SalesRepChangeFragment for a customer passed in the launch intent and closes with
 * RESULT_OK once the fragment reports a change through its callback.
 */
package com.privivel.vinconnect.customers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.model.Customer

class SalesRepChangeActivity : BaseActivity(), SalesRepChangeFragment.Callbacks {

    companion object {
        private val KEY_CUSTOMER = "key:customer"

        fun newIntent(context: Context, customer: Customer): Intent {
            val intent = Intent(context, SalesRepChangeActivity::class.java)
            // The cast selects the Parcelable putExtra overload, which getParcelableExtra in
            // onCreate reads back.
            intent.putExtra(KEY_CUSTOMER, customer as Parcelable)
            return intent
        }
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.fragment_only_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, so adding it again would duplicate it. A missing extra makes customer!!
        // throw.
        if (savedInstanceState == null) {
            val customer = intent.getParcelableExtra<Customer>(KEY_CUSTOMER)
            supportFragmentManager.beginTransaction()
                    .add(R.id.base_fragment, SalesRepChangeFragment.newInstance(customer!!)).commit()
        }

        (supportActionBar)?.setHomeAsUpIndicator(R.drawable.ic_clear)
        (supportActionBar)?.setTitle(R.string.change_sales_rep)
    }

    override fun onSalesRepChanged() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
