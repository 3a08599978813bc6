/*
 * Shows the buying-status question as a titled drop-down in a top-start column. The shared
 * MutableState holds the current BuyingStatus and is handed to the menu, and each pick is also
 * passed to the optional callback.
 */
package com.privivel.crm_workflows.showroom.views.composing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.privivel.crm_workflows.R
import com.privivel.crm_workflows.showroom.model.BuyingStatus
import com.privivel.crm_workflows.showroom.model.InitialStatus
import com.privivel.design_system.views.selectable_view.SelectableItem
import com.privivel.design_system.views.utility_views.StandardDropDownMenu

@Composable
fun VehicleQuestionRow(items: List<SelectableItem>, selected: MutableState<BuyingStatus>,
                    onSelected: ((BuyingStatus) -> Unit)? = null) {

    // An InitialStatus value means no answer yet, so it becomes null here.
    val initialItem = if(selected.value is InitialStatus) null else selected.value

    // With no answer the first item is shown; items.first() throws on an empty list.
    val selectedItem: SelectableItem = initialItem ?: items.first()
    val title = stringResource(id = R.string.showroom_buying_status_question_title)
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The cast is unchecked, so a chosen item that is not a BuyingStatus makes the callback's
        // cast throw.
        @Suppress("UNCHECKED_CAST")
        StandardDropDownMenu(items, selectedItem, selected as MutableState<SelectableItem>, title, onSelectedItem = {onSelected?.invoke(it as BuyingStatus)})
    }
}
