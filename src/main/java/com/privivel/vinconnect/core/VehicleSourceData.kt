/*
 * Caches several lookup arrays that stay null until set and sorts two of them on each assignment;
 * clearState() nulls most of them and also clears DataRestorationHelper.
 */
package com.privivel.vinconnect.core

import com.privivel.vinconnect.core.domain.model.LeadSource
import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.vinconnect.leads.presentation.model.LeadTypeModel

class VehicleSourceData {

    var makes: Array<String>? = null
    var models: Array<String>? = null

    var dealerUsers: Array<CrmUser>? = null
        set(value) {
            // Sorted into a new array by CrmUser's natural order, so the caller's array keeps its
            // order; assigning null stores null.
            field = value?.sorted()?.toTypedArray()
        }

    var leadSources: Array<LeadSource>? = null
        set(value) {
            field = value
                ?.sortedBy { it.sourceName }
                ?.toTypedArray()
        }

    var leadTypes: Array<LeadTypeModel>? = null

    fun clearState() {
        dealerUsers = null
        leadTypes = null
        makes = null
        models = null
        DataRestorationHelper.clearData()
    }
}
