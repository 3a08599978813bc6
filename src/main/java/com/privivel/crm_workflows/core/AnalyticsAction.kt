/*
 * Holds one analytics event: its logged name and its parameter Bundle.
 */
package com.privivel.crm_workflows.core

import android.os.Bundle

data class AnalyticsAction(
    val name: String,
    val params: Bundle
)
