/*
 * A minimal SelectableItem whose title is the wrapped string ex.
 */
package com.privivel.design_system.views.utility_views

import com.privivel.design_system.views.selectable_view.SelectableItem

internal data class SelectItemExample(val ex: String): SelectableItem {
    override val title: String
        get() = ex
}
