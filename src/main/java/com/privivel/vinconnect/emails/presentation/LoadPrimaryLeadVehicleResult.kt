/*
 * Runnable that applies a lead-vehicle list result to EmailComposeFragment. It first queues the
 * refresh. On success it keeps the primary vehicle and starts a template load if no template
 * exists yet. On failure it reports the error, but only while the activity is valid.
 */
package com.privivel.vinconnect.emails.presentation

import com.privivel.vinconnect.leads.models.LeadVehicle
import com.privivel.vinconnect.leads.models.LeadVehicleCategory
import com.privivel.vinconnect.net.RetrofitStatus
import com.privivel.vinconnect.net.model.ListResult
import com.privivel.vinconnect.util.NetworkConnectivityEvent
import com.privivel.vinconnect.util.showNetworkError

import org.greenrobot.eventbus.EventBus

internal class LoadPrimaryLeadVehicleResult(
    private val fragment: EmailComposeFragment,
    private val result: RetrofitStatus<ListResult<LeadVehicle>>
) : Runnable {
    override fun run() {
        fragment.apply {
            binding.swiperefresh.post(refresh)
            if (result.isSuccess) {
                // This takes the first item whose interest type is PRIMARY, compared by identity.
                // If no item matches, primaryLeadVehicle becomes null.
                primaryLeadVehicle = result.response!!.items.firstOrNull {
                    it.vehicleInterestType === LeadVehicleCategory.PRIMARY
                }
                if (template == null) {
                    loadTemplate()
                }
            } else {
                // When isActivityValid is false, the failure is dropped with no report.
                if (isActivityValid()) {
                    if (result.exception != null) {
                        EventBus.getDefault().post(NetworkConnectivityEvent(result.exception!!))
                    } else {
                        requireContext().showNetworkError(
                            getScreenName(),
                            result.errorMessage,
                            result.errorCode,
                            requestUrl = result.requestUrl
                        )
                    }
                }
            }
        }
    }
}
