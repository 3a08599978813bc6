/*
 * Supplies four lead detail pages to a view pager: info, status, vehicles and history. It keeps a
 * reference to each fragment that getItem creates, so that reload and setDataStores can reach
 * those pages later. setFab and hideFab both hide the button, set the shouldShow flag and call
 * notifyDataSetChanged. That call makes the pager query getItemPosition for each fragment, which
 * passes the flag to onVisibilityChanging unless a reload is running.
 */
package com.privivel.vinconnect.leads.leaddetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.BaseFragmentStatePagerAdapter
import com.privivel.vinconnect.core.interfaces.FabDetails
import com.privivel.vinconnect.core.view.BaseFragment
import com.privivel.vinconnect.util.StringUtils

class LeadDetailAdapter(
        fm: FragmentManager,
        private val customerId: Long,
        private val leadId: Long
) : BaseFragmentStatePagerAdapter(fm), FabDetails {
    companion object {
        /**
         * These titles are resolved once, when the companion is first used. Their count sets
         * getCount, and their order must match the positions in getItem.
         */
        val titles: Array<String> = arrayOf(
                StringUtils.s(R.string.info),
                StringUtils.s(R.string.status),
                StringUtils.s(R.string.vehicles),
                StringUtils.s(R.string.history)
        )
    }

    /**
     * These stay null until the pager calls getItem for that position, so the ?. calls below skip
     * any page that hasn't been created yet.
     */
    private var leadInfoFragment: LeadInfoFragment? = null
    private var leadStatusFragment: LeadStatusFragment? = null
    private var leadVehiclesFragment: LeadVehiclesFragment? = null
    private var leadDetailsHistoryFragment: LeadDetailHistoryFragment? = null

    private var shouldShow: Boolean = false

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> LeadInfoFragment.newInstance(leadId).also { leadInfoFragment = it }
            // The status page takes no id; it gets its data only through setDataStores.
            1 -> LeadStatusFragment.newInstance().also { leadStatusFragment = it }
            2 -> LeadVehiclesFragment.newInstance(leadId).also { leadVehiclesFragment = it }
            3 -> LeadDetailHistoryFragment.newInstance("", customerId, leadId).also { leadDetailsHistoryFragment = it }
            else -> Fragment()
        }
    }

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = if (position < titles.size) {
        titles[position]
    } else {
        ""
    }

    override fun reload() {
        super.reload()
        leadInfoFragment?.update(leadId)
        // The status page is not refreshed here.
        leadVehiclesFragment?.onRefresh()
        leadDetailsHistoryFragment?.onRefresh()
    }

    /**
     * Only the info and status pages receive the store, and only when they implement
     * OnLeadFinishedListener; otherwise nothing happens.
     */
    fun setDataStores(leadInfo: LeadStore) {
        (leadInfoFragment as? OnLeadFinishedListener)?.setLead(leadInfo)
        (leadStatusFragment as? OnLeadFinishedListener)?.setLead(leadInfo)
    }

    override fun setFab(fab: FloatingActionButton, position: Int) {
        fab.hide()
        shouldShow = true
        notifyDataSetChanged()
    }

    override fun hideFab(fab: FloatingActionButton, position: Int) {
        fab.hide()
        shouldShow = false
        notifyDataSetChanged()
    }

    override fun getItemPosition(item: Any): Int {
        if (!isReloading && item is BaseFragment) {
            item.onVisibilityChanging(shouldShow)
        }
        // The visibility call above is only a side effect; the position comes unchanged from the
        // base adapter.
        return super.getItemPosition(item)
    }

}
