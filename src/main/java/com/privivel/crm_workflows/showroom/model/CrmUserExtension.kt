/*
 * Wraps a CrmUser as a SelectableItem through SelectableCrmUser.
 */
package com.privivel.crm_workflows.showroom.model

import com.privivel.crm_storage.users.CrmUser
import com.privivel.design_system.views.selectable_view.SelectableItem

fun CrmUser.getSelectable(): SelectableItem =
    SelectableCrmUser(this)
