package com.privivel.design_system.views.utility_views

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.privivel.design_system.views.selectable_view.SelectableItem

/**
 * One entry of StandardDropDownMenu: the item's title.
 */
@Composable
fun MenuItemText(item: SelectableItem) {
    Text(text = item.title)
}
