/*
 * Maps a lead status string to a palette color by parsing it into a LeadStatusType.
 */
package com.privivel.crm_workflows.core.utilities

import androidx.compose.ui.graphics.Color
import com.privivel.crm_storage.leads.LeadStatusType
import com.privivel.design_system.color.ColorsPalette

class LeadStatusColorConverter {
    fun getColorForStatusType(value: String): Color {
        // This when has no else branch, so it must cover every LeadStatusType value and needs
        // updating when one is added.
        return when (LeadStatusType.initializeFromString(value)) {
            // ACTIVE, NEW and COMPLETE share green, LOST and BAD share dark red, and only SOLD is
            // blue.
            LeadStatusType.UNKNOWN -> ColorsPalette.black
            LeadStatusType.ACTIVE -> ColorsPalette.green
            LeadStatusType.LOST -> ColorsPalette.darkRed
            LeadStatusType.NEW -> ColorsPalette.green
            LeadStatusType.COMPLETE -> ColorsPalette.green
            LeadStatusType.SOLD -> ColorsPalette.blue
            LeadStatusType.BAD -> ColorsPalette.darkRed
        }
    }
}
