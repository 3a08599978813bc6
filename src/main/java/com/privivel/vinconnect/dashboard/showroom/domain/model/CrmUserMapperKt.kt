/*
 * Copies each field of a core CRM user one to one into a storage CRM user, with no conversion or
 * defaults; JvmName sets the name of the Java class that holds the function.
 */
@file:JvmName("CrmUserMapperKt")

package com.privivel.vinconnect.dashboard.showroom.domain.model

import com.privivel.crm_storage.users.CrmUser as CrmStorageCrmUser
import com.privivel.vinconnect.core.models.CrmUser as CoreCrmUser

fun CoreCrmUser.convertToStorageCrmUser(): CrmStorageCrmUser
{
    return CrmStorageCrmUser(
            userId = userId,
            dealerId = dealerId,
            username = username,
            firstName = firstName,
            lastName = lastName,
            status = status,
            userTypeValues = userTypeValues
    )
}
