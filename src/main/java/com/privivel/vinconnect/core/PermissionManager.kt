/*
 * Works out what the signed-in user may do in the app and keeps those flags in
 * `SharedPreferencesSettings`, so they survive a restart. Each flag is read from settings once,
 * when the manager is built, and can then only be changed by the update methods. `updateJWTClaims`
 * sets the employee flag from the token. `updatePermissions` maps resource/action pairs onto the
 * task, customer, lead, desking, mobile and legacy-role flags, and `savePermissions` writes those
 * flags back. `updateLoginResponse` fills a separate group of flags from the login payload.
 */
package com.privivel.vinconnect.core

import com.auth0.android.jwt.JWT
import com.privivel.vinconnect.authentication.model.LoginResponse
import com.privivel.vinconnect.authentication.model.Permission
import com.privivel.vinconnect.core.impl.SharedPreferencesSettings

class PermissionManager(
    val settings: SharedPreferencesSettings
) {
    // Permissions
    var canEditTasks = settings.canEditTasks
        private set

    var canDismissTask = settings.canDismissTasks
        private set

    var canOverrideTask = settings.canOverrideTasks
        private set

    var canReassignSalesperson = settings.canReassignSalesperson
        private set

    var canViewAllCustomers = settings.canViewAllCustomers
        private set

    var canViewVehicleCost = settings.canViewVehicleCost
        private set

    var canGenerateMarketingContent = settings.canGenerateMarketingContent
        private set

    var canMarkLeadsBad = settings.canMarkLeadsBad
        private set

    var canMarkLeadsLost = settings.canMarkLeadsLost
        private set

    var canAccessMobile = settings.canAccessMobile
        private set

    var isEmployeeRole = settings.isEmployeeRole
        private set

    /**
     * Returns true when any one of the three role flags is set; for example, a salesperson-only
     * user gets false.
     */
    fun isEmployeeAdminOrManagerRole(): Boolean {
        return isAdminRole || isManagerRole || isEmployeeRole
    }

    var isAdminRole = settings.isAdminRole
        private set

    var isManagerRole = settings.isManagerRole
        private set

    var isSalespersonRole = settings.isSalespersonRole
        private set

    var canAccessDesking = settings.canAccessDesking
        private set

    // other permissions
    var canUploadPhotos = settings.permissions.canUploadPhotos
        private set
    /**
     * Only `updateLoginResponse` changes these flags after construction, and `savePermissions`
     * does not write them back, so they hold only what settings held at creation plus the latest
     * login response.
     */
    var isManagerOrAdmin = settings.permissions.isManagerOrAdmin
        private set
    var isManager = settings.permissions.isManager
        private set
    var isAdmin = settings.permissions.isAdmin
        private set
    var isIlmOnlyManagerOrAdmin = settings.permissions.isIlmOnlyManagerOrAdmin
        private set
    var isSmsEnabled = settings.permissions.isSmsEnabled
        private set
    var isMmsEnabled = settings.permissions.isMmsEnabled
        private set
    var isVAutoUser = settings.permissions.isVAutoUser
        private set
    var isDlScannerEnabled = settings.permissions.isDlScannerEnabled
        private set
    var isAttachmentsEnabled = settings.permissions.isAttachmentsEnabled
        private set
    var isPreventTakingOwnership = settings.permissions.isPreventTakingOwnership

    companion object {
        private const val RESOURCE_CUSTOMER_TASK = "crn:cai:vin:customer:task"
        private const val RESOURCE_CUSTOMER_MANAGEMENT = "customer:management:customerdashboard"
        private const val RESOURCE_MANAGEMENT_REASSIGN_SALESREP =
            "crn:cai:vin:customer:management:salesperson"
        private const val RESOURCE_MARKETING_CONTENT_GENERATED =
            "crn:cai:vin:marketing:content:generated"
        private const val RESOURCE_VEHICLE_COST = "crn:cai:vin:vehicle:cost"
        private const val RESOURCE_DESKING = "crn:cai:vin:desking"
        private const val RESOURCE_LEGACY_ROLE = "crn:cai:vinconnect:legacyrole"
        private const val RESOURCE_MOBILE = "crn:cai:vin:mobile"
        private const val RESOURCE_MARK_LEAD_BAD = "crn:cai:vin:lead:status:bad"
        private const val RESOURCE_MARK_LEAD_LOST = "crn:cai:vin:lead:status:lost"

        private const val ACTION_DELETE = "delete"
        private const val ACTION_UPDATE = "update"
        private const val ACTION_REASSIGN = "reassign"
        private const val ACTION_READ = "read"
        private const val ACTION_OVERRIDE = "override"
        private const val ACTION_ADMIN = "admin"
        private const val ACTION_SALESPERSON = "salesperson"
        private const val ACTION_MANGER = "manager"
    }
    /**
     * `debugString` reads `auth_time` through a safe call, so it prints "null" while this is null.
     */
    private var jwtData: JwtData? = null

    /**
     * Updates permissions from a [List] of [Permission]
     * */
    fun updatePermissions(permissions: List<Permission>) {

        // Employees keep their stored flags whatever list arrives, so `updateJWTClaims` must run
        // first if the current token's access level should decide this branch. For employees
        // nothing is saved here either.
        if (!isEmployeeRole) // update these permissions only when not in the employee role
        {
            canEditTasks = hasPermission(permissions, RESOURCE_CUSTOMER_TASK, ACTION_UPDATE)
            canDismissTask = hasPermission(permissions, RESOURCE_CUSTOMER_TASK, ACTION_DELETE)
            canOverrideTask = hasPermission(permissions, RESOURCE_CUSTOMER_TASK, ACTION_OVERRIDE)

            canReassignSalesperson = hasPermission(
                permissions,
                RESOURCE_MANAGEMENT_REASSIGN_SALESREP, ACTION_REASSIGN
            )
            canViewVehicleCost = hasPermission(permissions, RESOURCE_VEHICLE_COST, ACTION_READ)
            canGenerateMarketingContent = hasPermission(
                permissions,
                RESOURCE_MARKETING_CONTENT_GENERATED, ACTION_READ
            )
            canViewAllCustomers =
                hasPermission(permissions, RESOURCE_CUSTOMER_MANAGEMENT, ACTION_READ)

            canAccessDesking = hasPermission(permissions, RESOURCE_DESKING, ACTION_UPDATE)
            canAccessMobile = hasPermission(permissions, RESOURCE_MOBILE, ACTION_READ)
            // The three legacy roles are checked on their own, so one list can set several of them
            // at once, or none.
            isAdminRole = hasPermission(permissions, RESOURCE_LEGACY_ROLE, ACTION_ADMIN)
            isManagerRole = hasPermission(permissions, RESOURCE_LEGACY_ROLE, ACTION_MANGER)

            isSalespersonRole =
                hasPermission(permissions, RESOURCE_LEGACY_ROLE, ACTION_SALESPERSON)
            canMarkLeadsBad = hasPermission(permissions, RESOURCE_MARK_LEAD_BAD, ACTION_UPDATE)
            canMarkLeadsLost = hasPermission(permissions, RESOURCE_MARK_LEAD_LOST, ACTION_UPDATE)
            // Saving inside the branch persists the recomputed flags together with the current
            // employee flag.
            savePermissions()
        }
    }

    /**
     * Updates permissions from [LoginResponse]
     * */
    fun updateLoginResponse(loginResponse: LoginResponse) {
        // These values are copied into memory only; `savePermissions` does not store this group.
        canUploadPhotos = loginResponse.isCanUploadPhotos
        isManagerOrAdmin = loginResponse.isManagerOrAdmin
        isManager = loginResponse.isManager
        isAdmin = loginResponse.isAdmin
        isIlmOnlyManagerOrAdmin = loginResponse.isILMOnlyManagerOrAdmin
        isSmsEnabled = loginResponse.isSmsEnabled
        isMmsEnabled = loginResponse.isMmsEnabled
        isVAutoUser = loginResponse.isVAutoUser
        isDlScannerEnabled = loginResponse.isDlScannerEnabled
        isAttachmentsEnabled = loginResponse.isAttachmentsEnabled
        isPreventTakingOwnership = loginResponse.isPreventTakingOwnership
    }

    /**
     * Updates the employee role from JWT claims
     * */
    fun updateJWTClaims(jwt: String) {
        // useraccesslevel 1 means employee
        isEmployeeRole = kotlin.runCatching {
            // A token that fails to parse, or a claim that is missing or not an integer, makes
            // `getOrNull` return null. The comparison with 1 then yields false, so a bad token
            // counts as a non-employee. A claim of 1 gives true, and a claim of 2 gives false.
            val jwt = JWT(jwt)
            jwt.getClaim("useraccesslevel").asInt()
        }.getOrNull() == 1
        savePermissions()
    }

    /**
     * Writes each flag that `updatePermissions` computes, plus `isEmployeeRole`, into settings,
     * and stamps `permissionsVersion`.
     */
    private fun savePermissions() {
        settings.canEditTasks = canEditTasks
        settings.canDismissTasks = canDismissTask
        settings.canGenerateMarketingContent = canGenerateMarketingContent
        settings.canOverrideTasks = canOverrideTask
        settings.canViewAllCustomers = canViewAllCustomers
        settings.canViewVehicleCost = canViewVehicleCost
        settings.canReassignSalesperson = canReassignSalesperson
        settings.canAccessMobile = canAccessMobile
        settings.canAccessDesking = canAccessDesking
        settings.canMarkLeadsBad = canMarkLeadsBad
        settings.canMarkLeadsLost = canMarkLeadsLost
        settings.isEmployeeRole = isEmployeeRole
        settings.isAdminRole = isAdminRole
        settings.isManagerRole = isManagerRole
        settings.isSalespersonRole = isSalespersonRole
        settings.permissionsVersion = "3.80.0"
    }

    /**
     * Looks only at the first permission whose resource matches case-insensitively, so a later
     * duplicate entry for the same resource is ignored. If no resource matches, `defaultAction` is
     * returned, which is false at every call site here. For example, [{resource
     * "CRN:CAI:VIN:DESKING", actions ["Update"]}] with `RESOURCE_DESKING` and `ACTION_UPDATE`
     * gives true.
     */
    private fun hasPermission(
        permissions: List<Permission>,
        resource: String,
        action: String,
        defaultAction: Boolean = false
    ): Boolean {
        // find matching resource in the perms
        val matchingResult = permissions.find {
            it.resource.equals(resource, ignoreCase = true)
        }

        return matchingResult?.let {
            // The inner lambda is invoked on the spot; its `it` is the action string from the
            // enclosing `find`. A non-null match therefore means the action is listed, compared
            // ignoring case.
            matchingResult.actions.find { { it.equals(action, ignoreCase = true) }() } != null
        }
            ?: defaultAction
    }

    /**
     * Debug Purpose only dont localize it*/
    fun debugString(): String {
        // Lists the in-memory values, not the stored ones. The raw string keeps line breaks as
        // written, so the output has one flag per line, with blank lines between the groups.
        return """
canEditTasks = $canEditTasks
canDismissTask = $canDismissTask
canOverrideTask = $canOverrideTask
canReassignSalesperson = $canReassignSalesperson
canViewAllCustomers = $canViewAllCustomers
canViewVehicleCost = $canViewVehicleCost
canAccessMobile = $canAccessMobile
isEmployeeRole = $isEmployeeRole
isAdminRole = $isAdminRole
isManagerRole = $isManagerRole
isSalespersonRole = $isSalespersonRole

canUploadPhotos = $canUploadPhotos
isManagerOrAdmin = $isManagerOrAdmin
isManager = $isManager
isAdmin = $isAdmin
isIlmOnlyManagerOrAdmin = $isIlmOnlyManagerOrAdmin
isSmsEnabled = $isSmsEnabled
isMmsEnabled = $isMmsEnabled
isVAutoUser = $isVAutoUser
isDlScannerEnabled = $isDlScannerEnabled
isAttachmentsEnabled = $isAttachmentsEnabled
isPreventTakingOwnership = $isPreventTakingOwnership

JWT auth time = ${jwtData?.auth_time}
"""
    }

    /**
     * Passes straight through to settings; this manager keeps no billing state of its own.
     */
    fun isBillingCodeEnabled(code: String) = settings.isBillingCodeEnabled(code)

}
