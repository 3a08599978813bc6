/*
 * Shows a read-only outlined text field holding the selected item's title, with an arrow icon that
 * opens a dropdown of all items. The dropdown takes its width from the text field's measured size.
 * The selection is kept in remembered local state, but an optional caller-supplied MutableState
 * overwrites it whenever it is given. Picking an entry sets the local selection, reports it
 * through onSelectedItem and closes the menu. The preview renders the component with an empty item
 * list.
 */
package com.privivel.design_system.views.utility_views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.toSize

import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.views.selectable_view.SelectableItem

@Composable
fun <T: SelectableItem> StandardDropDownMenu(items: List<T>, initialSelection: T, state: MutableState<T>? = null, labelText: String, onSelectedItem: (T) -> Unit) {
    // Drives both the menu's visibility and which arrow icon is drawn.
    var expanded by remember {
        mutableStateOf(false)
    }
    var selectedItem by remember {
        mutableStateOf(initialSelection)
    }

    var textValue by remember { mutableStateOf("") }
    // An externally supplied state overrides the local selection
    if (state != null) {
        // This runs on every recomposition, so while state is non-null the field shows
        // state.value, and a menu click stays visible only if onSelectedItem also writes to state.
        selectedItem = state.value
    }

    // Holds pixels reported by onGloballyPositioned; it stays Size.Zero until the first layout
    // pass, so until then the menu width is 0 dp.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }

    val icon = if (expanded)
        Icons.Filled.KeyboardArrowUp
    else
        Icons.Filled.KeyboardArrowDown

    Column {
        // With readOnly set, typing cannot change the text, so the menu opens and closes only
        // through the trailing icon's clickable.
        OutlinedTextField(
            value = selectedItem.title,
            onValueChange = { textValue = selectedItem.title },
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    textFieldSize = coordinates.size.toSize()
                },
            readOnly = true,
            label = { Text(labelText) },
            trailingIcon = {
                Icon(icon,null,
                    modifier = Modifier.clickable { expanded = !expanded })
            }
        )
        // Converts the pixel width to dp, so at density 3 a 1080 px field gives a 360 dp wide
        // menu.
        val density = LocalDensity.current

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier
                .background(ColorsPalette.white)
                .width(with(density) { textFieldSize.width.toDp() })
        ) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = { MenuItemText(item = item) },
                    onClick = {
                        selectedItem = item
                        onSelectedItem(item)
                        expanded = false
                    },
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun StandardDropDownMenuPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        // With no items, the opened menu has no entries while the field still shows the initial
        // selection.
        val itemList = emptyList<SelectItemExample>()
        StandardDropDownMenu(items = itemList, initialSelection = SelectItemExample("This"), labelText = "Title") {

        }
    }
}
