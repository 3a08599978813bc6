/*
 * Hosts the showroom visit detail screen. newIntent puts the visit into the intent, and onCreate
 * reads it back under the same key and adds the detail fragment. The up button and back press pop
 * the fragment back stack before falling back to default handling.
 */
package com.privivel.vinconnect.dashboard.showroom.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.dashboard.models.DashboardVisitsListItem

/**
 * The detail screen for a showroom visit
 * */
class ShowroomVisitDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // The extra must be present and be a DashboardVisitsListItem; otherwise the non-null
            // assertion or the cast throws.
            val item: DashboardVisitsListItem = intent.getParcelableExtra<Parcelable>(KEY_VISIT)!! as DashboardVisitsListItem
            val showroomVisitDetailsFragment = ShowroomVisitDetailsFragment.newInstance(item)
            supportFragmentManager.beginTransaction().add(R.id.base_fragment, showroomVisitDetailsFragment).commit()
        }
        supportActionBar?.setTitle(R.string.showroom_visit)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onOptionsItemSelected(item)
        }
        // Reports the item as handled even when the base class handled it.
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.basic_fragment_activity
    }

    companion object {
        /**
         * Inside this class KEY_VISIT resolves to this private key, not the package-level one, so
         * newIntent and onCreate use the same key.
         */
        private const val KEY_VISIT = "key:visit_item"

        fun newIntent(context: Context?, visit: DashboardVisitsListItem): Intent {
            return Intent(context, ShowroomVisitDetailsActivity::class.java).apply {
                putExtra(KEY_VISIT, visit)
            }
        }
    }
}
