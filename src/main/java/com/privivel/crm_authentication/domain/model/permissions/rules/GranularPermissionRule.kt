/*
 * Defines a rule that returns a yes/no permission answer from an evaluator, plus a helper that
 * runs a follow-up action.
 */
package com.privivel.crm_authentication.domain.model.permissions.rules

import com.privivel.crm_authentication.domain.GranularPermissionEvaluator

interface GranularPermissionRule {
    fun checkPermission(evaluator: GranularPermissionEvaluator): Boolean

    class RuleCheckResult {
        /**
         * Runs the action at once and returns its Result unchanged; the class holds no state, so
         * nothing can stop the action from running.
         */
        suspend fun <T> andThen(action: suspend () -> Result<T>): Result<T> {
            return action()
        }
    }
}
