/*
 * Shows a labelled dropdown of sold statuses and writes each chosen status into the caller's
 * MutableState, so the caller reads the selection from that state.
 */
package com.privivel.crm_workflows.showroom.views.composing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.privivel.crm_storage.showroom.enums.SoldStatus
import com.privivel.crm_workflows.R
import com.privivel.crm_workflows.showroom.model.SoldStatusSelectableItem
import com.privivel.design_system.views.selectable_view.SelectableItem
import com.privivel.design_system.views.utility_views.StandardDropDownMenu

@Composable
fun SoldStatusRow(
    items: List<SelectableItem>,
    initialSelection: SelectableItem,
    state: MutableState<SoldStatus>
) {

    val title = stringResource(id = R.string.showroom_visit_sold_status_title)

    // Keyed on state, so the lambda is rebuilt only when a different state object is passed in.
    // The cast requires every entry in items to be a SoldStatusSelectableItem; any other entry
    // throws when selected.
    val onSelected = remember(state) {
        { selection: SelectableItem ->
            state.value = (selection as SoldStatusSelectableItem).item
        }
    }

    StandardDropDownMenu(
        items = items,
        initialSelection = initialSelection,
        labelText = title,
        onSelectedItem = onSelected
    )
}
