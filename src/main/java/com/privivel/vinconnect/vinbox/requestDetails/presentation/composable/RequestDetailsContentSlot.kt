/*
 * Holds everything the request-details body needs so the screen can hand it over as a ready-made
 * composable slot. Calling the instance renders RequestDetailsContentView with the captured
 * context, shared manager-action state, request model and navigation callbacks. Only the add-notes
 * action is wrapped here, gated on the request status.
 */
package com.privivel.vinconnect.vinbox.requestDetails.presentation.composable

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.privivel.design_system.views.statusCard.model.CardStatus
import com.privivel.vinconnect.core.pushnotifications.model.PermissionOverrideAction
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.vinbox.requestDetails.presentation.model.RequestAccessUIModel

internal class RequestDetailsContentSlot(
    private val context: Context,
    private val managerPermissionOverrideActionSubmittedState: MutableState<PermissionOverrideAction?>,
    private val requestAccessUIModel: RequestAccessUIModel,
    private val goToAddNotes: () -> Unit,
    private val onCustomerDetails: (CustomerListItem) -> Unit,
    private val onGotoCustomerMatches: (Boolean) -> Unit,
    private val onGoToAddLead: (CustomerListItem) -> Unit
) {
    /**
     * Being a composable invoke operator, an instance can be called as slot() inside composition
     * like any other composable function.
     */
    @Composable
    operator fun invoke() {
        RequestDetailsContentView(
            context = context,
            managerRequestAction = managerPermissionOverrideActionSubmittedState,
            requestAccessUIModel = requestAccessUIModel,
            onAddNotes = {
                // Notes can only be added while the request is still pending
                if (requestAccessUIModel.cardStatus == CardStatus.AWAITING_RESPONSE) {
                    goToAddNotes()
                }
            },
            onCustomerDetails = onCustomerDetails,
            onGotoCustomerMatches = onGotoCustomerMatches,
            onGoToAddLead = onGoToAddLead
        )
    }
}
