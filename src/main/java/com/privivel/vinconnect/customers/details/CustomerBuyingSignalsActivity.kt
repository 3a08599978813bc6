/*
 * Hosts CustomerBuyingSignalsFragment for the customer id that newIntent puts into the launching
 * Intent, and reads -1 when that extra is absent.
 */
package com.privivel.vinconnect.customers.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity

class CustomerBuyingSignalsActivity : BaseActivity() {

    companion object {
        private const val KEY_CUSTOMER_ID = "key:customer_id"

        fun newIntent(context: Context, customerId: Long): Intent {
            val intent = Intent(context, CustomerBuyingSignalsActivity::class.java)
            intent.putExtra(KEY_CUSTOMER_ID, customerId)
            return intent
        }
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.customer_buying_signals_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val customerId = intent.getLongExtra(KEY_CUSTOMER_ID, -1)

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, CustomerBuyingSignalsFragment.newInstance(customerId))
                    .commit()
        }
    }
}
