/*
 * Hosts the mark-lead-status fragment for a lead passed in as a parcelable LeadStore extra.
 * newIntent builds the launching intent. onCreate reads the store, adds the fragment once under a
 * fixed tag and then inflates the layout. The overridden setContentView also sets up the toolbar
 * with an up button and title and logs a screen view, so any layout set through it gets that
 * setup.
 */
package com.privivel.vinconnect.leads.leaddetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.snackbar.Snackbar
import com.privivel.vinconnect.R
import com.privivel.vinconnect.util.AnalyticsUtils

class MarkLeadStatusActivity : AppCompatActivity() {

    private lateinit var activityToolbar: Toolbar

    companion object {
        private const val KEY_LEAD_STORE = "key:store"
        private const val KEY_MARK_LEAD_FRAGMENT = "key:mark_lead_fragment"

        fun newIntent(context: Context, store: LeadStore): Intent {
            return Intent(context, MarkLeadStatusActivity::class.java).apply {
                putExtra(KEY_LEAD_STORE, store)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The saved-state bundle is checked first, and the intent extra is used when that lookup
        // yields null.
        val leadStore = savedInstanceState?.getParcelable<LeadStore>(KEY_LEAD_STORE)
            ?: intent.getParcelableExtra(KEY_LEAD_STORE)

        // With no store the activity shows only the toolbar. On recreation the fragment manager
        // restores the earlier fragment, so no second one is added under the same tag.
        if (supportFragmentManager.findFragmentByTag(KEY_MARK_LEAD_FRAGMENT) == null) leadStore?.let {
            // commit schedules the transaction instead of running it at once, so the container
            // from the layout inflated below exists by the time the fragment is attached.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.markLeadFragmentView,
                    MarkLeadStatusFragment.newInstance(it),
                    KEY_MARK_LEAD_FRAGMENT
                )
                .commit()
        }

        setContentView(R.layout.activity_mark_lead_status)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        // The inflated layout must contain a Toolbar with the id standard_toolbar for the action
        // bar setup to work.
        activityToolbar = findViewById(R.id.standard_toolbar)
        setSupportActionBar(activityToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.mark_lead_status_title)

        AnalyticsUtils.logScreenView(this, "Mark_Lead_Status")
    }


    // MARK: - Snack Bar

    fun showSnackBar(message: Int, duration: Int) {
        // The message is a string resource id, and the snackbar is anchored to the activity's root
        // layout view.
        val layout = findViewById<View>(R.id.markLeadStatusActivityLayout)
        val snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_SHORT)
        snackbar.show()
    }

}
