package com.privivel.vinconnect.leads.leaddetail

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.privivel.vinconnect.core.Coordinator

/**
 * Used to handle marking a lead's status.
 */
class MarkLeadStatusCoordinator(var navigator: FragmentActivity, val store: LeadStore) {

    val children: ArrayList<Coordinator> = ArrayList()

    var onFinish: ((Int) -> Unit)? = null
    /**
     * The cast runs at construction, so navigator must be a LeadDetailsActivity or creating this
     * coordinator throws ClassCastException.
     */
    private val markLeadResult = (navigator as LeadDetailsActivity).markLeadStatusResult

    /**
     * Registers itself on the activity first, then launches the mark-status screen through that
     * activity's result launcher.
     */
    fun start() {
        (navigator as LeadDetailsActivity).markLeadLostCoordinator = this
        markLeadResult.launch(MarkLeadStatusActivity.newIntent(navigator, store))
    }

    fun currentActivity(): Activity {
        // A FragmentActivity is always an Activity, so this cast cannot fail.
        return navigator as Activity
    }
}
