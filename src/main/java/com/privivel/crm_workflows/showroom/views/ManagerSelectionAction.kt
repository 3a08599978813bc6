/*
 * Pairs a ManagerAction with a CrmUser as one immutable value.
 */
package com.privivel.crm_workflows.showroom.views

import com.privivel.crm_storage.users.CrmUser
import com.privivel.crm_workflows.showroom.views.composing.ManagerAction

data class ManagerSelectionAction(val action: ManagerAction, val user: CrmUser)
