/*
 * Groups leads under an optional ID and title; items may be null.
 */
package com.privivel.vinconnect.leads.domain.model

data class LeadBucket(
    val leadBucketId: Long? = null,
    val leadBucketTitle: String? = null,
    val items: List<Lead>? = null
)
