/*
 * Permits access to every customer when the evaluator reports either the view-all-customers
 * capability or an administrative role.
 */
package com.privivel.crm_authentication.domain.model.permissions.rules

import com.privivel.crm_authentication.domain.GranularPermissionEvaluator

class AccessAllCustomersRule : GranularPermissionRule {

    override fun checkPermission(evaluator: GranularPermissionEvaluator): Boolean {
        // Because of short-circuit evaluation, isAdministrativeRole is read only when
        // canViewAllCustomers is false.
        return evaluator.canViewAllCustomers || evaluator.isAdministrativeRole
    }
}
