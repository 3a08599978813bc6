/*
 * Fetches the PellaVan key for the fragment's dealer, stores it on the fragment, and picks the
 * next step, switching to the main dispatcher for every UI call. An error goes back to the
 * fragment. On success the tray is hidden, then the flow shows a missing-rooftop-key dialog,
 * assigns a lead, or launches PellaVan.
 */
package com.privivel.vinconnect.text

import android.text.TextUtils
import com.privivel.vinconnect.net.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PellaVanKeyLoader(private val fragment: TextDetailFragment) {

    suspend fun load() {
        val status = fragment.networkRepository.pellaVanKeyAsync(fragment.settings.dealerId)
        when (status.status) {
            Status.ERROR -> {
                withContext(Dispatchers.Main) {
                    fragment.pellaVanKeyResult(status)
                }
                return
            }
            Status.SUCCESS -> {
                // A successful status must carry a response, or the !! throws.
                fragment.pellaVanKey = status.response!!.data
                withContext(Dispatchers.Main) {
                    fragment.hideProgressAndTray()
                }
            }
            else -> return
        }

        // A null key or an empty token stops the launch. The dialog is skipped when the fragment
        // has no context.
        if (TextUtils.isEmpty(fragment.pellaVanKey?.rooftopToken)) {
            fragment.context?.let {
                withContext(Dispatchers.Main) {
                    fragment.showNoFfRooftopKeyDialog(it)
                }
            }
        } else if (fragment.viewModel.leadId == -1L) {
            withContext(Dispatchers.Main) {
                fragment.assignLead()
            }
        } else {
            withContext(Dispatchers.Main) {
                fragment.launchPellaVanFromTray()
            }
        }
    }
}
