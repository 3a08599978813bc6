/*
 * Describes one customer's assignments as decoded from remote data; every field is nullable with a
 * null default, so absent keys decode to null instead of failing.
 */
package com.privivel.vinconnect.leads.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

@Serializable
data class AssignmentsResponse(

    @Expose @Serializable
    val bdAgent: Int? = null,

    @Expose @Serializable
    val customerId: Long? = null,

    @Expose @Serializable
    val customerServiceAgent: Int? = null,

    @Expose @Serializable
    val manager: Int? = null,

    @Expose @Serializable
    val receiveServiceLeads: Int? = null,

    @Expose @Serializable
    val receiveServiceParts: Int? = null,

    @Expose @Serializable
    val salesRep: Int? = null,

    @Expose @Serializable
    val serviceRep: Int? = null,

    @Expose @Serializable
    val splitSalesRep: Int? = null,

    )
