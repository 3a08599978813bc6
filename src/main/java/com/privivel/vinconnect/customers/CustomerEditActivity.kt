/*
 * Hosts the customer edit fragment and hands the saved record back to the caller. The caller
 * starts it with newIntent, which puts the customer id under KEY_CUSTOMER; when the fragment
 * reports a save, the same key carries the saved record back with RESULT_OK and the activity
 * closes.
 */
package com.privivel.vinconnect.customers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.customers.model.CustomerRecord

class CustomerEditActivity : BaseActivity(), CustomerEditFragment.Callbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives 0L, which is passed on unchanged.
        val customerId = intent.getLongExtra(KEY_CUSTOMER, 0L)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = CustomerEditFragment.newInstance(customerId)
            supportFragmentManager.beginTransaction().add(
                com.privivel.vinconnect.R.id.details_fragment,
                fragment
            ).commit()
        }

        supportActionBar?.setTitle(com.privivel.vinconnect.R.string.edit_customer)
    }

    override fun onSaved(customerRecord: CustomerRecord) {
        // pass it back to the prior activity
        val intent = Intent()
        // The same key now holds a record instead of a Long, so the caller must read it as a
        // CustomerRecord.
        intent.putExtra(KEY_CUSTOMER, customerRecord)
        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    override fun getCustomLayoutId(): Int = com.privivel.vinconnect.R.layout.details_activity

    companion object {

        const val KEY_CUSTOMER = "key:customer"

        fun newIntent(context: Context, customerId: Long): Intent {
            val intent = Intent(context, CustomerEditActivity::class.java)
            intent.putExtra(KEY_CUSTOMER, customerId)
            return intent
        }
    }


}
