package com.privivel.vinconnect.authentication.data

import com.privivel.crm_authentication.domain.model.permissions.GranularPermission
import com.privivel.vinconnect.authentication.data.remote.models.UserPermissionResponse

/**
 * Mapper to convert [UserPermissionResponse] (DTO) to [GranularPermission] (Domain).
 */
fun UserPermissionResponse.toGranularPermission(): GranularPermission =
    GranularPermission(
        resource = this.resource ?: "",
        scope = this.scope ?: "",
        actions = this.actions ?: emptyList(),
    )

/**
 * Mapper to convert [List<UserPermissionResponse>] (DTO) to [List<GranularPermission>] (Domain).
 */
fun List<UserPermissionResponse>.toGranularPermissionList(): List<GranularPermission> =
    this.map { it.toGranularPermission() }
