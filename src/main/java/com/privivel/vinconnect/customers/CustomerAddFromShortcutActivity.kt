/*
 * Entry point for the add-customer shortcut: it logs a screen view, opens the customer search
 * screen and finishes right away, so this activity does not stay on the back stack.
 */
package com.privivel.vinconnect.customers

import android.os.Bundle
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.util.AnalyticsUtils
import timber.log.Timber

class CustomerAddFromShortcutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("(Add Customer) Came in through the activity")

        // Main analytics launch
        AnalyticsUtils.logScreenView(this, "Customer_Add_Shortcut")

        startActivity(CustomerAddSearchActivity.newIntent(this))
        finish()
    }

}
