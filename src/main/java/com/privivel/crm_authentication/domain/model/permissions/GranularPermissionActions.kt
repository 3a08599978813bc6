/*
 * Holds action name strings as compile-time constants in a companion object, so callers use them
 * without creating an instance of the sealed class.
 */
package com.privivel.crm_authentication.domain.model.permissions

sealed class GranularPermissionActions {
    companion object {
        const val READ = "read"
        const val UPDATE = "update"
        const val DELETE = "delete"
        const val OVERRIDE = "override"

        const val REASSIGN = "reassign"
        const val SALESPERSON = "salesperson"
        const val MANAGER = "manager"
        const val ADMIN = "admin"
    }
}
