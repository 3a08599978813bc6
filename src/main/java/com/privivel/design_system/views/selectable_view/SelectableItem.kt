/*
 * Defines items displayed by title, and wraps plain strings as such items.
 */
package com.privivel.design_system.views.selectable_view

interface SelectableItem {
    val title: String
}

fun String.getSelectable(): SelectableItem {
    return StringSelectableItem(title = this)
}
