/*
 * Lists the states of the add-lead screen: idle, loading, failure, a created lead's id, and the
 * lead sources and lead types once they are loaded.
 */
package com.privivel.vinconnect.leads.presentation

import com.privivel.vinconnect.core.domain.model.LeadSource
import com.privivel.vinconnect.leads.presentation.model.LeadTypeModel

sealed class AddLeadState {
    object InitialState : AddLeadState()
    data class Loading(val isCreatingLead: Boolean = false) : AddLeadState()
    data class Error(val exception: Throwable) : AddLeadState()
    data class LeadCreated(val leadId: Long) : AddLeadState()
    data class LeadSourceLoaded(val leadSources: List<LeadSource>): AddLeadState()
    data class LeadTypesLoaded(val leadTypes: List<LeadTypeModel>): AddLeadState()
}
