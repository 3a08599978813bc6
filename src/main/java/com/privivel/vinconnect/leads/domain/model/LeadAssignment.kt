/*
 * Carries lead assignment values tied to an optional customer ID; every field is nullable and
 * defaults to null.
 */
package com.privivel.vinconnect.leads.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation.
 */
@Parcelize
data class LeadAssignment(
    val bdAgent: Int? = null,
    val customerId: Long? = null,
    val customerServiceAgent: Int? = null,
    val manager: Int? = null,
    val receiveServiceLeads: Int? = null,
    val receiveServiceParts: Int? = null,
    val salesRep: Int? = null,
    val serviceRep: Int? = null,
    val splitSalesRep: Int? = null
) : Parcelable
