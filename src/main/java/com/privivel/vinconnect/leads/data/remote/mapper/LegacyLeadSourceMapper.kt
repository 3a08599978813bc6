/*
 * Maps a lead source response to the core domain LeadSource, renaming leadSourceId and
 * leadSourceName to sourceId and sourceName.
 */
package com.privivel.vinconnect.leads.data.remote.mapper

import com.privivel.vinconnect.core.domain.model.LeadSource
import com.privivel.vinconnect.leads.data.remote.model.LeadSourceResponse

fun LeadSourceResponse.toLegacyLeadSource() = LeadSource(
    sourceId = this.leadSourceId,
    sourceName = this.leadSourceName
)
