/*
 * Converts the library's granular permissions into the app's Permission model, copying resource,
 * scope and actions unchanged; the list version maps every element in order.
 */
package com.privivel.vinconnect.authentication.domain

import com.privivel.crm_authentication.domain.model.permissions.GranularPermission

fun GranularPermission.toPermission(): com.privivel.vinconnect.authentication.model.Permission =
    com.privivel.vinconnect.authentication.model.Permission(
        resource = resource,
        scope = scope,
        actions = actions,
    )

fun List<GranularPermission>.toPermissions(): List<com.privivel.vinconnect.authentication.model.Permission> =
    map(GranularPermission::toPermission)
