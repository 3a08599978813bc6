/*
 * Shows a visit's end reason in one of two forms. The first is an editable drop-down that writes
 * the chosen VisitEndReason into a MutableState the caller owns. The second is a read-only
 * caption-and-value column for a closed visit. Both forms use the same title string, so the label
 * reads the same either way.
 */
package com.privivel.crm_workflows.showroom.views.composing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.privivel.crm_storage.showroom.enums.VisitEndReason
import com.privivel.crm_workflows.R
import com.privivel.crm_workflows.showroom.model.VisitEndReasonSelectableItem
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.views.selectable_view.SelectableItem
import com.privivel.design_system.views.utility_views.StandardDropDownMenu

/**
 * Drop-down of end reasons for a visit without a sale; the pick is written into state.
 */
@Composable
fun VisitEndReasonRow(
    items: List<SelectableItem>,
    selectedItem: SelectableItem,
    state: MutableState<VisitEndReason>
) {
    // The callback casts the selection to VisitEndReasonSelectableItem to read its endReason.
    // Every entry in items must therefore be that type, or the cast throws.
    StandardDropDownMenu(
        items = items,
        initialSelection = selectedItem,
        labelText = stringResource(id = R.string.showroom_visit_end_reason_title),
    ) { selection ->
        state.value = (selection as VisitEndReasonSelectableItem).endReason
    }
}

/**
 * Read-only end reason of a closed visit, laid out like ClosedManagerTurnoverRow.
 */
@Composable
fun ClosedVisitEndReasonRow(closedReason: SelectableItem) {
    // The column fills the width and aligns to the top start, so the caption sits directly above
    // the value.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A smaller gray caption over a larger value in the default color separates the label from
        // the content.
        Text(
            text = stringResource(id = R.string.showroom_visit_end_reason_title),
            color = ColorsPalette.gray400,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
        Text(text = closedReason.title, fontSize = 17.sp)
    }
}
