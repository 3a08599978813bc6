/*
 * Holds the per-request data that statusTextProvider reads to build a status card: the card
 * status, the customer, both participants' names, and flags that choose between manager and
 * salesperson wording and between duplicate and override text.
 */
package com.privivel.vinconnect.vinbox.requestDetails.presentation.model

import com.privivel.design_system.views.statusCard.model.CardStatus
import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.vinbox.model.PermissionOverrideRequestContext

data class RequestAccessUIModel(
    val cardStatus: CardStatus,
    val customerListItem: CustomerListItem,
    val salespersonComments: String?,
    val managerComments: String?,
    val isManagerView: Boolean = false,
    val context: PermissionOverrideRequestContext? = null,
    val salesPersonName: String,
    val managerName: String,
    val isCustomerDuplicate: Boolean = false
)
