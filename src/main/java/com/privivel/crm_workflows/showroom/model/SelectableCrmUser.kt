/*
 * Picker item for a user whose title is whatever CrmUser.toString returns; equality follows the
 * wrapped user.
 */
package com.privivel.crm_workflows.showroom.model

import com.privivel.crm_storage.users.CrmUser
import com.privivel.design_system.views.selectable_view.SelectableItem

data class SelectableCrmUser(
    val crmUser: CrmUser
) : SelectableItem {
    override val title: String
        get() {
            return crmUser.toString()
        }
}
