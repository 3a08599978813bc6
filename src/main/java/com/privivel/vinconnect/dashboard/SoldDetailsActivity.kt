/*
 * Hosts a SoldDetailsFragment for one sold item passed in through the launching intent, inside the
 * shared base fragment layout.
 */
package com.privivel.vinconnect.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.dashboard.models.DashboardSoldListItem

class SoldDetailsActivity: BaseActivity() {
    companion object {
        private const val KEY_SOLD = "key:sold_item"

        fun newIntent(context: Context?, sold: DashboardSoldListItem): Intent {
            return Intent(context, SoldDetailsActivity::class.java).apply {
                putExtra(KEY_SOLD, sold)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // The !! throws if the activity starts without the extra, so launch it through
            // newIntent.
            val sold = intent.getParcelableExtra<Parcelable>(KEY_SOLD)!! as DashboardSoldListItem
            val fragment = SoldDetailsFragment.newInstance(sold)
            supportFragmentManager.beginTransaction().add(R.id.base_fragment, fragment).commit()
        }
        supportActionBar?.setTitle(R.string.sold_details)
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.basic_fragment_activity
    }
}
