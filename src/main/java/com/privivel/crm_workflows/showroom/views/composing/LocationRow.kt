/*
 * Two location rows for the visit form: an editable drop-down and a read-only label. Both take
 * their caption from showroom_location_title and their item text from
 * SalesAppointmentLocationSelectableItem titles.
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.privivel.crm_storage.appointments.SalesAppointmentLocationType
import com.privivel.crm_workflows.R
import com.privivel.crm_workflows.showroom.model.SalesAppointmentLocationSelectableItem
import com.privivel.design_system.color.ColorsPalette
import com.privivel.design_system.views.selectable_view.SelectableItem
import com.privivel.design_system.views.utility_views.StandardDropDownMenu

/**
 * Drop-down of where the visit takes place; state is the shown selection, the pick is written into
 * location.
 */
@Composable
fun LocationRow(
    items: List<SelectableItem>,
    state: SelectableItem,
    location: MutableState<SalesAppointmentLocationType>
) {
    // state only seeds the drop-down's initial selection, and each pick is written into location
    // for the caller to read. The cast requires every entry in items to be a
    // SalesAppointmentLocationSelectableItem, because any other SelectableItem would throw
    // ClassCastException when picked.
    StandardDropDownMenu(
        items = items,
        initialSelection = state,
        labelText = stringResource(id = R.string.showroom_location_title),
    ) { selection ->
        location.value = (selection as SalesAppointmentLocationSelectableItem).item
    }
}

/**
 * Read-only location of a closed visit, laid out like ClosedManagerTurnoverRow.
 */
@Composable
fun ClosedLocationRow(location: SalesAppointmentLocationType) {
    // Building the selectable item below needs a context to produce its title.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caption is smaller gray text set above the value.
        Text(
            text = stringResource(id = R.string.showroom_location_title),
            color = ColorsPalette.gray400,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
        // A temporary item is built only for its title, so the closed label reads the same as the
        // drop-down entry for that location.
        Text(text = SalesAppointmentLocationSelectableItem(context, location).title, fontSize = 17.sp)
    }
}
