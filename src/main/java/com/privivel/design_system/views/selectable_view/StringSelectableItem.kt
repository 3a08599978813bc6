package com.privivel.design_system.views.selectable_view

/**
 * A selectable item that is just its title (see String.getSelectable).
 */
data class StringSelectableItem(override val title: String) : SelectableItem
