/*
 * Shows one dashboard list screen, chosen by a list type and a time interval carried in the
 * launching intent. Callers build that intent with newIntent, which stores both values as
 * serializable extras. onCreate reads them back, picks the matching list fragment, adds it to the
 * list_fragment container on first creation only, and sets the action bar title from the type.
 */
package com.privivel.vinconnect.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.view.BaseActivity
import com.privivel.vinconnect.dashboard.models.DashboardIntervals
import com.privivel.vinconnect.dashboard.models.DashboardListType
import java.io.Serializable

class DashboardListActivity : BaseActivity() {
    override fun getCustomLayoutId(): Int = R.layout.dashboard_list_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type is read outside the saved-state check because the title below needs it on every
        // creation, including recreation.
        val type = intent.getSerializableExtra(KEY_TYPE) as DashboardListType
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would duplicate it.
        if (savedInstanceState == null) {
            val interval = intent.getSerializableExtra(KEY_INTERVAL) as DashboardIntervals
            // Branches are tried in order and the first true one wins; a type matching none leaves
            // the container empty.
            val fragment: Fragment? = when {
                type.isLead -> DashboardLeadListFragment.newInstance(interval, type)
                type.isEmail -> DashboardEmailListFragment.newInstance(interval, type)
                type.isPhone -> DashboardPhoneListFragment.newInstance(interval, type)
                type == DashboardListType.SOLD -> DashboardSoldListFragment.newInstance(interval)
                type.isVisit -> DashboardVisitsListFragment.newInstance(interval, type)
                type.isAppointment -> DashboardAppointmentListFragment.newInstance(interval, type)
                type.isTask -> DashboardTaskListFragment.newInstance(type)
                type.isSalespersonAppointment ->
                    DashboardAppointmentListFragment.newInstance(interval, type)
                else -> null
            }
            fragment?.let {
                supportFragmentManager.beginTransaction()
                        .add(R.id.list_fragment, it)
                        .commit()
            }
        }
        supportActionBar?.setTitle(type.title)
    }

    companion object {
        private const val KEY_INTERVAL = "key:interval"
        private const val KEY_TYPE = "key:type"

        fun newIntent(context: Context, interval: DashboardIntervals, type: DashboardListType): Intent {
            val intent = Intent(context, DashboardListActivity::class.java)
            // The Serializable casts select the putExtra(String, Serializable) overload, which
            // matches the getSerializableExtra reads in onCreate.
            intent.putExtra(KEY_INTERVAL, interval as Serializable)
            intent.putExtra(KEY_TYPE, type as Serializable)
            return intent
        }
    }
}
