/*
 * Holds loaded request details; statusCard keeps the raw status label as text, not a CardStatus
 * value.
 */
package com.privivel.vinconnect.vinbox.requestDetails.domain.model

import com.privivel.vinconnect.customers.model.CustomerListItem

data class RequestDetails(
    val notes: String?,
    val managerComments: String?,
    val customerListItem: CustomerListItem,
    val statusCard: String,
    val cardContent: String,
)
