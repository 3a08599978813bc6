/*
 * Holds one item of any SelectableItem subtype and keeps its exact type T.
 */
package com.privivel.crm_workflows.showroom.model

import com.privivel.design_system.views.selectable_view.SelectableItem

class SelectionItem<T : SelectableItem>(
    val item: T
)
