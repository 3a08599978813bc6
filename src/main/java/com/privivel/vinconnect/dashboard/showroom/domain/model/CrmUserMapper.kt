/*
 * Converts core CRM users into storage CRM users one element at a time, keeping their order; an
 * empty list gives an empty list.
 */
package com.privivel.vinconnect.dashboard.showroom.domain.model

import com.privivel.vinconnect.core.models.CrmUser
import com.privivel.crm_storage.users.CrmUser as CrmStorageCrmUser

class CrmUserMapper
{
    fun mapFromCrmUserToAppCrmUser(crmUser: List<CrmUser>): List<CrmStorageCrmUser>
    {
        return crmUser.map { user -> user.convertToStorageCrmUser() }
    }
}
