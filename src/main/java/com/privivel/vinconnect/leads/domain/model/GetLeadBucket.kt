/*
 * Wraps a list of lead buckets, which is null when absent.
 */
package com.privivel.vinconnect.leads.domain.model

data class GetLeadBucket(
    val buckets: List<LeadBucket>? = null,
)
