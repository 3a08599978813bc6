/*
 * Builds an error alert from a Throwable, using string resources for the title and buttons, and
 * preferring text passed in by the caller over the defaults.
 */
package com.privivel.crm_workflows.core.utilities

import android.content.Context
import com.privivel.crm_workflows.R
import com.privivel.design_system.views.utility_views.AlertFactoryActionBuilder

data class AlertHelper(val context: Context) {
    fun getAlertDialog(
        error: Throwable,
        message: String? = null,
        confirmMessage: String? = null,
        confirmAction: () -> Unit,
        dismissAction: () -> Unit
    ): AlertFactoryActionBuilder {
        val title = context.getString(
            R.string.crm_workflows_general_error_title
        )
        // The description falls back from message to error.message to the general error title
        // string, so it is never null.
        val desc = message
            ?: error.message
            ?: context.getString(R.string.crm_workflows_general_error_title)
        // The confirm label defaults to the general OK string, while the dismiss label cannot be
        // overridden.
        val confirmText = confirmMessage
            ?: context.getString(R.string.crm_workflows_general_ok)
        val dismissText = context.getString(R.string.crm_workflows_general_dismiss)
        return AlertFactoryActionBuilder(
            title,
            desc,
            confirmText,
            confirmAction,
            dismissText,
            dismissAction
        )
    }
}
