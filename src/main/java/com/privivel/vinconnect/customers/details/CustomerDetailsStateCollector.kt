/*
 * Reacts to each customer-details view state emitted by a flow, driving the activity's tabs and
 * error display. Success states are gated by the activity's access check. With access, the
 * collector may add tabs, reselects the current tab and requests notes. Without access, it hides
 * four tabs. Error states show a network error only for lead-detail exceptions.
 */
package com.privivel.vinconnect.customers.details

import com.privivel.crm_storage.leads.LeadStatusType
import com.privivel.vinconnect.R
import com.privivel.vinconnect.customers.exception.LeadDetailException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Collects and processes different states of CustomerDetailsViewState.
 *
 * This class is responsible for handling the states emitted for the customer details screen
 * and taking appropriate actions in the CustomerDetailsTabActivity context.
 *
 * Parameters:
 * @property activity The reference to the CustomerDetailsTabActivity that will handle the actions based on state.
 */
internal class CustomerDetailsStateCollector(
    private val activity: CustomerDetailsTabActivity
) : FlowCollector<CustomerDetailsViewState> {

    override suspend fun emit(state: CustomerDetailsViewState) {
        when (state) {
            is CustomerDetailsViewState.InitialState, is CustomerDetailsViewState.Loading -> { /* Do nothing */ }

            is CustomerDetailsViewState.Success -> {
                // Without access, the leads, vehicles, tasks and attachments tabs are hidden. With
                // access but no primary lead, nothing changes.
                if (activity.checkAccess(state)) {
                    state.primaryLead?.let {
                        // The current tab is read before any tabs are added, so the same tab
                        // object is reselected afterwards.
                        val selectedPosition = activity.tabLayout.selectedTabPosition
                        val lead = activity.tabLayout.getTabAt(selectedPosition)

                        state.primaryLeadDetail?.let { detail ->
                            if (detail.leadStatusType == LeadStatusType.ACTIVE) {
                                activity.addTabIfMissing(R.string.tab_vehicles, R.string.tab_info)
                            }
                        }

                        if (activity.settings.permissions.isAttachmentsEnabled) {
                            activity.addTabIfMissing(R.string.tab_attachments, R.string.tab_tasks)
                        }

                        Timber.d("(Tab) Select tab being called from requestActiveLead -> ${lead?.text}")
                        activity.tabLayout.selectTab(lead)

                        // Notes are requested only after the tab setup, and only when a primary
                        // lead exists.
                        activity.requestNotes()
                    }
                } else {
                    activity.hideTab(activity.getString(R.string.tab_leads))
                    activity.hideTab(activity.getString(R.string.tab_vehicles))
                    activity.hideTab(activity.getString(R.string.tab_tasks))
                    activity.hideTab(activity.getString(R.string.tab_attachments))
                }
            }

            is CustomerDetailsViewState.Error -> {
                val exception = state.exception
                // Errors with any other exception type are not shown to the user.
                if (exception is LeadDetailException) {
                    activity.showNetworkError(
                        exception.errorCode,
                        exception.message
                    )
                }
            }
        }
    }
}
