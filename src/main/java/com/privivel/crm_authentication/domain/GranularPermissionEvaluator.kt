/*
 * Answers permission questions for a user from a list of granted resources, each with its allowed
 * actions. Every property passes a fixed resource string and action to hasPermission. checkRule
 * lets callers run rule objects that query this evaluator, and it throws an exception instead of
 * returning false. The evaluator holds no state beyond the list, so each access recomputes its
 * result.
 */
package com.privivel.crm_authentication.domain

import com.privivel.crm_authentication.domain.model.permissions.GranularPermission
import com.privivel.crm_authentication.domain.model.permissions.rules.GranularPermissionRule
import com.privivel.crm_authentication.exceptions.GranularPermissionError

class GranularPermissionEvaluator(
    private val permissions: List<GranularPermission>
) {

    companion object

    val canEditTasks: Boolean
        get() = hasPermission(resource = "crn:cai:vin:customer:task", action = "update")

    val canDismissTasks: Boolean
        get() = hasPermission(resource = "crn:cai:vin:customer:task", action = "delete")

    val canOverrideTask: Boolean
        get() = hasPermission(resource = "crn:cai:vin:customer:task", action = "override")

    val canReassignSalesperson: Boolean
        get() = hasPermission(
            resource = "crn:cai:vin:customer:management:salesperson",
            action = "reassign"
        )

    val canViewAllCustomers: Boolean
        get() = hasPermission(
            resource = "customer:management:customerdashboard",
            action = "read"
        )

    val canMarkLeadsLost: Boolean
        get() = hasPermission(
            resource = "crn:cai:vin:lead:status:lost",
            action = "update"
        )

    val canMarkLeadsBad: Boolean
        get() = hasPermission(
            resource = "crn:cai:vin:lead:status:bad",
            action = "update"
        )

    val canViewCost: Boolean
        get() = hasPermission(
            resource = "crn:cai:vin:vehicle:cost",
            action = "read"
        )

    val canDesk: Boolean
        get() = hasPermission(
            resource = "crn:cai:vin:desking",
            action = "update"
        )

    val canViewDeskingLog: Boolean
        get() = hasPermission(
            resource = "crn:cai:vin:crm:desklog",
            action = "read"
        )

    /**
     * The legacy role checks share one resource and use the action as the role name, so admin,
     * manager and salesperson are separate grants on it.
     */
    val isLegacyAdminRole: Boolean
        get() = hasPermission(
            resource = "crn:cai:vinconnect:legacyrole",
            action = "admin"
        )

    val isLegacyManagerRole: Boolean
        get() = hasPermission(
            resource = "crn:cai:vinconnect:legacyrole",
            action = "manager"
        )

    /**
     * True when either the legacy manager grant or the legacy admin grant is present.
     */
    val isAdministrativeRole: Boolean
        get() = isLegacyManagerRole || isLegacyAdminRole

    val isLegacySalespersonRole: Boolean
        get() = hasPermission(
            resource = "crn:cai:vinconnect:legacyrole",
            action = "salesperson"
        )

    val canAccessMobile: Boolean
        get() = hasPermission(
            resource = "crn:cai:vin:mobile",
            action = "read"
        )

    val canUseGenerativeAi: Boolean
        get() = hasPermission(
            resource = "crn:cai:vin:marketing:content:generated",
            action = "read"
        )

    /**
     * Rules are checked in order, and the first one that fails throws PermissionNotFound. With no
     * rules, or when all of them pass, an empty RuleCheckResult is returned.
     */
    fun checkRule(vararg rules: GranularPermissionRule): GranularPermissionRule.RuleCheckResult {
        rules.forEach { rule ->
            if (!rule.checkPermission(this)) {
                throw GranularPermissionError.PermissionNotFound()
            }
        }

        return GranularPermissionRule.RuleCheckResult()
    }

    /**
     * A permission qualifies if its resource matches and any of its actions matches, both ignoring
     * case, so an empty permissions list makes every check false.
     */
    private fun hasPermission(resource: String, action: String): Boolean {
        return permissions.any { permission ->
            permission.resource.equals(resource, ignoreCase = true) &&
                    permission.actions.any { it.equals(action, ignoreCase = true) }
        }
    }
}
