package com.privivel.vinconnect.customers.matches.presentation.model

import com.privivel.vinconnect.customers.model.CustomerListItem
import com.privivel.vinconnect.customers.views.model.CustomerItemAction

/**
 * A matching customer together with the action its row offers the current user.
 */
data class CustomerMatchesUIModel(
    val customer: CustomerListItem,
    val customerItemAction: CustomerItemAction,
)
