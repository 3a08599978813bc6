/*
 * Supplies three edit tabs for a lead (buyers, vehicles and trade-ins), each built from the
 * current lead item. When setLeadItem calls notifyDataSetChanged, the pager calls getItemPosition
 * for each live fragment, which pushes the new lead into Updatable fragments. The inherited result
 * keeps them in place rather than recreating them. The floating action button is hidden on every
 * page.
 */
package com.privivel.vinconnect.leads

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.privivel.vinconnect.R
import com.privivel.vinconnect.core.Updatable
import com.privivel.vinconnect.core.interfaces.FabDetails
import com.privivel.vinconnect.leads.models.LeadItem
import com.privivel.vinconnect.util.StringUtils

class EditLeadPagerAdapter @JvmOverloads constructor(fm: FragmentManager, private var leadItem: LeadItem? = null )
    : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), FabDetails {

    companion object {
        /**
         * Titles are resolved once, when the companion loads, and the array's size sets the page
         * count.
         */
        private val tabNames = arrayOf(
            StringUtils.s(R.string.buyers), StringUtils.s(R.string.vehicles), StringUtils.s(R.string.trade_ins)
        )
    }

    fun setLeadItem(leadItem: LeadItem) {
        this.leadItem = leadItem
        this.notifyDataSetChanged()
    }

    /**
     * Each fragment gets the lead held at creation time. Positions past 2 fall to an empty
     * Fragment, which getCount never requests.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> EditBuyersFragment.newInstance(leadItem)
            1 -> EditLeadVehiclesFragment.newInstance(leadItem)
            2 -> EditTradeInsFragment.newInstance(leadItem)
            else -> Fragment()
        }
    }

    /**
     * The lead must be set by now: the !! throws if it is still null when an Updatable fragment is
     * rechecked.
     */
    override fun getItemPosition(item: Any): Int {
        if (item is Updatable<*>) {
            @Suppress("UNCHECKED_CAST")
            (item as Updatable<LeadItem>).update(leadItem!!)
        }

        return super.getItemPosition(item)
    }

    override fun getCount(): Int = tabNames.size

    override fun getPageTitle(position: Int): CharSequence? = tabNames[position]

    override fun setFab(fab: FloatingActionButton, position: Int) {
        fab.hide()
    }

    override fun hideFab(fab: FloatingActionButton, position: Int) {
        fab.hide()
    }
}
